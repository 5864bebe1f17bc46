/*
 * An image view that, with adjustViewBounds on, sizes itself from the drawable's aspect ratio when
 * exactly one dimension is fixed. The fixed side is kept and the other is scaled to match. Inside
 * a scrolling ancestor the scaled side may exceed the parent's size. Elsewhere it is capped to the
 * available space. All other cases use the standard ImageView measuring.
 */
package com.dalsaren.root.custom.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.appcompat.widget.AppCompatImageView;

public class AdjustableImageView extends AppCompatImageView {

    /**
     * Copy of the adjustViewBounds flag kept by the setter override so onMeasure can read it.
     */
    boolean mAdjustViewBounds;

    public AdjustableImageView( Context context )
    {
        super( context );
    }

    public AdjustableImageView( Context context, AttributeSet attrs )
    {
        super( context, attrs );
    }

    public AdjustableImageView( Context context, AttributeSet attrs, int defStyle )
    {
        super( context, attrs, defStyle );
    }

    @Override
    public void setAdjustViewBounds( boolean adjustViewBounds )
    {
        this.mAdjustViewBounds = adjustViewBounds;
        super.setAdjustViewBounds( adjustViewBounds );
    }

    @Override
    protected void onMeasure( int widthMeasureSpec, int heightMeasureSpec )
    {
        Drawable d = getDrawable();

        // With no drawable there is no ratio to keep, so normal measuring applies.
        if ( d == null )
        {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }

        if ( mAdjustViewBounds )
        {
            int nDWidth = d.getIntrinsicWidth();
            int nDHeight = d.getIntrinsicHeight();
            int nW, nH;

            int nMaxY = MeasureSpec.getSize( heightMeasureSpec );
            int nMaxX = MeasureSpec.getSize( widthMeasureSpec );
            int nSpecMode = MeasureSpec.getMode( heightMeasureSpec );
            int nWSpecMode = MeasureSpec.getMode( widthMeasureSpec );

            // Exact height with a free width. Example: drawable 200×100, exact height 300 gives
            // width 200 × 300 / 100 = 600. In a scroll container the view measures 600×300.
            // Otherwise, with 400 available, it measures 400×300. Integer division truncates.
            if (nSpecMode==MeasureSpec.EXACTLY && nWSpecMode!=MeasureSpec.EXACTLY) {
                nW = nDWidth * nMaxY / nDHeight;
                if ( checkInScrollingContainer() )
                    setMeasuredDimension( nW, nMaxY );
                else
                    setMeasuredDimension( Math.min(nW,nMaxX), Math.min(nMaxY, nMaxY) );
                return;
            }
            // Exact width with a free height. Example: drawable 200×100, exact width 300 gives
            // height 100 × 300 / 200 = 150, capped to the spec's height outside scrolling
            // containers.
            if (nWSpecMode==MeasureSpec.EXACTLY && nSpecMode!=MeasureSpec.EXACTLY) {
                nH = nDHeight * nMaxX / nDWidth;
                if ( checkInScrollingContainer() )
                    setMeasuredDimension( nMaxX, nH );
                else
                    setMeasuredDimension( Math.min(nMaxX, nMaxX), Math.min(nH, nMaxY) );
                return;
            }
        }
        // Reached when both or neither dimension is exact, or when the flag is off.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Walks up the ancestors and returns true at the first ViewGroup whose
     * shouldDelayChildPressedState() is true, which scrolling containers report. Returns false at
     * the first parent that is not a ViewGroup, or at the top.
     */
    private boolean checkInScrollingContainer ()
    {
        ViewParent p = getParent();
        while ( p != null && p instanceof ViewGroup )
        {
            if ( ((ViewGroup) p).shouldDelayChildPressedState() )
                return true;
            p = p.getParent();
        }
        return false;
    }
}
