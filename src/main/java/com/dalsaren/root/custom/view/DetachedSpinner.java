/*
 * A Spinner whose constructors pass straight through to AppCompatSpinner. It overrides
 * onDetachedFromWindow only to declare it public, so code outside the view hierarchy can call it
 * directly. The body just calls super, so its behavior is the parent's detach handling.
 */
package com.dalsaren.root.custom.view;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;

public class DetachedSpinner extends AppCompatSpinner {
    public DetachedSpinner(Context context) {
        super(context);
    }

    public DetachedSpinner(Context context, int mode) {
        super(context, mode);
    }

    public DetachedSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DetachedSpinner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public DetachedSpinner(@NonNull Context context, AttributeSet attrs, int defStyleAttr, int mode) {
        super(context, attrs, defStyleAttr, mode);
    }

    public DetachedSpinner(@NonNull Context context, AttributeSet attrs, int defStyleAttr, int mode, @Nullable Resources.Theme popupTheme) {
        super(context, attrs, defStyleAttr, mode, popupTheme);
    }

    /**
     * Public visibility widens the inherited method's access, which Java allows for overrides.
     * Callers invoking it manually run the same teardown the framework runs on detach.
     */
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }
}
