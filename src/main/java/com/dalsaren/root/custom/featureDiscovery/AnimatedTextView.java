/*
 * Text view whose opacity is driven as a 0–255 integer. setTextInfo starts it at the info's end
 * alpha, onUpdate stores a new value and requests a redraw, and each draw converts the value to
 * the view's 0–1 alpha.
 */
package com.dalsaren.root.custom.featureDiscovery;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.TextView;

public class AnimatedTextView extends TextView {

    RevealTextInfo info;
    int alpha;

    public AnimatedTextView(Context context) {
        super(context);
    }

    public AnimatedTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AnimatedTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setTextInfo(RevealTextInfo revealTextInfo) {
        this.info = revealTextInfo;
        alpha = info.endAlpha;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Until setTextInfo or onUpdate runs, the field is 0, so the text draws fully transparent.
        setAlpha(alpha / 255f);
        super.onDraw(canvas);
    }

    public void onUpdate(int alpha) {
        this.alpha = alpha;
        invalidate();
    }
}
