// Stand-in for androidx.renderscript (support RenderScript): no native code; the blur hands the bitmap on unchanged.
package androidx.renderscript;

/** Blur that does nothing: the output keeps the input's pixels. */
public class ScriptIntrinsicBlur {

    private ScriptIntrinsicBlur() {
    }

    public static ScriptIntrinsicBlur create(RenderScript rs, Element e) {
        return new ScriptIntrinsicBlur();
    }

    public void setInput(Allocation ain) {
    }

    public void setRadius(float radius) {
    }

    public void forEach(Allocation aout) {
    }
}
