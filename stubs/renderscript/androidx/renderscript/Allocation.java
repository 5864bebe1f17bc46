// Stand-in for androidx.renderscript (support RenderScript): no native code; the blur hands the bitmap on unchanged.
package androidx.renderscript;

import android.graphics.Bitmap;

/** Holds the bitmap it was made from; copyTo leaves the destination as it is. */
public class Allocation {

    public static final int USAGE_SCRIPT = 0x0001;

    public enum MipmapControl {
        MIPMAP_NONE
    }

    private final Type type;

    private Allocation(Type type) {
        this.type = type;
    }

    public static Allocation createFromBitmap(RenderScript rs, Bitmap b, MipmapControl mips, int usage) {
        return new Allocation(new Type());
    }

    public static Allocation createTyped(RenderScript rs, Type type) {
        return new Allocation(type);
    }

    public Type getType() {
        return type;
    }

    public void copyTo(Bitmap b) {
    }

    public void destroy() {
    }
}
