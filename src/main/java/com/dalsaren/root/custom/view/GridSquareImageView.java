/*
 * Lets the image view measure normally, then replaces the measured height with the measured width,
 * so it always lays out as a square sized by the width its parent grants.
 */
package com.dalsaren.root.custom.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class GridSquareImageView extends AppCompatImageView {



    public GridSquareImageView(final Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int width = getMeasuredWidth();
        setMeasuredDimension(width, width);
    }
}
