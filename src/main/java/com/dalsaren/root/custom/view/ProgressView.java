/*
 * Shows a centered, square MaterialProgressDrawable on a plain child view, hidden until asked for.
 * show creates the drawable on first use, attaches and starts it and makes the layout visible;
 * hide stops it and hides the layout. Each measure pass resizes the child to a square fitted to
 * the smaller side.
 */
package com.dalsaren.root.custom.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.dalsaren.root.custom.MaterialProgressDrawable;

@SuppressWarnings({"unused", "FieldCanBeLocal"})
public class ProgressView extends FrameLayout {

    private MaterialProgressDrawable drawable;
    private View view;

    public ProgressView(Context context) {
        super(context);
        warmUp(context);
    }

    public ProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        warmUp(context);
    }

    private void warmUp(Context context) {
        // Starts hidden; nothing appears until show is called.
        setVisibility(View.GONE);
        view = new View(context);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER;
        view.setLayoutParams(params);
        addView(view);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Keep the progress indicator square, sized to the smaller side
        int size = Math.min(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.getSize(heightMeasureSpec));
        // Example: a 300 by 200 measure gives a 200 by 200 child in the center; setting the params
        // before super.onMeasure lets this same pass use the new size.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) view.getLayoutParams();
        layoutParams.gravity = Gravity.CENTER;
        layoutParams.width = size;
        layoutParams.height = size;
        view.setLayoutParams(layoutParams);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void show() {
        // Made once on the first show and reused afterwards.
        if (drawable == null)
            drawable = new MaterialProgressDrawable(this);
        view.setBackgroundDrawable(drawable);
        drawable.start();
        setVisibility(View.VISIBLE);
    }

    public void hide() {
        // Before the first show there is no drawable and the view is still GONE from warmUp, so
        // there is nothing to stop or hide.
        if (drawable != null) {
            drawable.stop();
            setVisibility(View.GONE);
        }
    }

    public void show(boolean show) {
        if (show)
            show();
        else
            hide();
    }

    // Checks only this view's own visibility flag, unlike the base View method, which also checks
    // every ancestor.
    @Override
    public boolean isShown() {
        return getVisibility() == View.VISIBLE;
    }
}
