// Stand-in for androidx.renderscript (support RenderScript): no native code; the blur hands the bitmap on unchanged.
package androidx.renderscript;

public class Element {

    private Element() {
    }

    public static Element U8_4(RenderScript rs) {
        return new Element();
    }
}
