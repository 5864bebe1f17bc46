/*
 * Paints one filled, anti-aliased circle described by a RevealCircleInfo, with radius and alpha
 * pushed in through onUpdate by animations. Nothing is drawn until setCircleInfo supplies the info
 * and builds the paint.
 */
package com.dalsaren.root.custom.featureDiscovery;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class CircleView extends View {

    RevealCircleInfo info;
    int radius;
    int alpha;

    Paint paint;

    public CircleView(Context context) {
        super(context);
    }

    public CircleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setCircleInfo(RevealCircleInfo circleInfo) {
        this.info = circleInfo;
        createPaint(circleInfo);
        // Only the radius is seeded. Alpha keeps its last value (0 at first), because draw
        // overwrites the paint's start alpha with the field.
        this.radius = info.startRadius;
    }

    private void createPaint(RevealCircleInfo info) {
        this.paint = new Paint();
        paint.setColor(info.color);
        paint.setAntiAlias(true);
        paint.setAlpha(info.startAlpha);
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        if (info == null) return;
        paint.setAlpha(alpha);
        // When the full circle fits, the centre is moved one radius away so the circle's edge
        // touches the anchor point: below it by default, above it when isTopSide. Otherwise the
        // circle is centred on the anchor.
        if (info.canFitFullCircle && !info.isTopSide()) {
            canvas.drawCircle(info.xPosition, info.yPosition + radius, radius, paint);
        } else if (info.canFitFullCircle && info.isTopSide()) {
            canvas.drawCircle(info.xPosition, info.yPosition - radius, radius, paint);
        } else {
            canvas.drawCircle(info.xPosition, info.yPosition, radius, paint);
        }
    }

    public void onUpdate(int radius, int alpha) {
        this.radius = radius;
        this.alpha = alpha;
        invalidate();
    }

}
