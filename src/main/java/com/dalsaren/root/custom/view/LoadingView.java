/*
 * Shows a loading placeholder. Every constructor inflates the empty_view_content_loading layout
 * through data binding, attaches it to this frame, and then tints it with the accent color.
 * setColor recolors the title text and both the determinate and the indeterminate progress
 * drawables, so the bar matches whichever mode it is in.
 */
package com.dalsaren.root.custom.view;

import android.content.Context;
import android.graphics.PorterDuff;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.databinding.DataBindingUtil;

import com.dalsaren.root.R;
import com.dalsaren.root.databinding.EmptyViewContentLoadingBinding;

public class LoadingView extends FrameLayout {
    private EmptyViewContentLoadingBinding binding;
    public LoadingView(@NonNull Context context) {
        super(context);
        init();
    }

    public LoadingView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public LoadingView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public LoadingView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init(){

        binding =  DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.empty_view_content_loading, this, true);
        // This must run after inflation, because setColor dereferences the binding's title and
        // progress views.
        setColor(getResources().getColor(R.color.accent));

    }

    public void setColor (int color) {
        binding.title.setTextColor(color);
        // SRC_IN keeps each drawable's alpha shape and replaces its color with the given one;
        // invalidate then requests a redraw.
        binding.progress.getProgressDrawable().setColorFilter(color, PorterDuff.Mode.SRC_IN);
        binding.progress.getIndeterminateDrawable().setColorFilter(color, PorterDuff.Mode.SRC_IN);
        invalidate();
    }
}
