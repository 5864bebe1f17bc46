/*
 * Image view whose measured height is always set equal to its measured width.
 */
package com.dalsaren.root.custom.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class SquareImageView extends androidx.appcompat.widget.AppCompatImageView {

    public SquareImageView(Context context) {
        super(context);
    }

    public SquareImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The base measure runs first so the width is known; a 300 px wide result becomes 300 by
        // 300 whatever height the spec allowed.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Height always follows the width
        setMeasuredDimension(getMeasuredWidth(), getMeasuredWidth());
    }

}
