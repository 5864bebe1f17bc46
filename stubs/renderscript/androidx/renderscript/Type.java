// Stand-in for androidx.renderscript (support RenderScript): no native code; the blur hands the bitmap on unchanged.
package androidx.renderscript;

/** Layout of an allocation's data. */
public class Type {

    Type() {
    }
}
