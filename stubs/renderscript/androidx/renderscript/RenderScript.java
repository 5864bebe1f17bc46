// Stand-in for androidx.renderscript (support RenderScript): no native code; the blur hands the bitmap on unchanged.
package androidx.renderscript;

import android.content.Context;

public class RenderScript {

    private RenderScript() {
    }

    public static RenderScript create(Context context) {
        return new RenderScript();
    }

    public void destroy() {
    }
}
