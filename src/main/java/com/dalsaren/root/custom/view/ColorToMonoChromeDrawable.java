/*
 * A state-list drawable that shows one drawable in every state but renders it in grayscale while
 * pressed. The grayscale filter is applied or cleared on each state change, before the normal
 * state-list selection runs.
 */
package com.dalsaren.root.custom.view;

import android.content.Context;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;

import androidx.annotation.DrawableRes;
import androidx.appcompat.content.res.AppCompatResources;

public class ColorToMonoChromeDrawable extends StateListDrawable {

    public ColorToMonoChromeDrawable(Drawable drawable) {
        // One drawable is registered for three states, so state changes never swap the image. They
        // only toggle the filter.
        addState(new int[]{android.R.attr.state_active}, drawable);
        addState(new int[]{android.R.attr.state_pressed}, drawable);
        addState(new int[]{android.R.attr.state_enabled}, drawable);
    }

    public ColorToMonoChromeDrawable(Context context, @DrawableRes final int resId) {
        this(AppCompatResources.getDrawable(context, resId));
    }

    @Override
    protected boolean onStateChange(int[] stateSet) {
        boolean isPressedStateSet = false;
        // The loop only looks for the pressed attribute. Order and other states in the set do not
        // matter.
        for (int state : stateSet) {
            if (state == android.R.attr.state_pressed) {
                isPressedStateSet = true;
            }
        }
        if (isPressedStateSet) {
            ColorMatrix matrix = new ColorMatrix();
            // Saturation 0 drops all color, leaving luminance only.
            matrix.setSaturation(0);
            ColorMatrixColorFilter filter = new ColorMatrixColorFilter(matrix);
            setColorFilter(filter);
        } else {
            clearColorFilter();
        }
        // Super still performs the state-list selection, and its return value reports whether the
        // drawable changed.
        return super.onStateChange(stateSet);
    }
}
