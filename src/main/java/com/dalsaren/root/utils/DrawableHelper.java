/*
 * Fluent helper that tints a drawable and applies it to a view background, an ImageView, a menu
 * item or returns it. Calls go in order: withContext, then withDrawable and withColor, then tint,
 * and only then an apply method or get. Each of these throws when tint has not produced a wrapped
 * drawable, and tint itself throws when the drawable or color is missing.
 */
package com.dalsaren.root.utils;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.graphics.drawable.DrawableCompat;

public class DrawableHelper {

    Context mContext;

    private Drawable mWrappedDrawable;

    private Drawable mDrawable;

    private int mColor;

    public DrawableHelper(Context context) {
        mContext = context;
    }

    public static DrawableHelper withContext(Context context) {
        return new DrawableHelper(context);
    }

    public DrawableHelper withDrawable(@DrawableRes int drawableRes) {
        // Loaded via AppCompatResources so vector drawables also work on older platform versions.
        mDrawable = AppCompatResources.getDrawable(mContext, drawableRes);
        return this;
    }

    public DrawableHelper withDrawable(Drawable drawable) {
        mDrawable = drawable;
        return this;
    }

    public DrawableHelper withColor(@ColorInt int color) {
        mColor = color;
        return this;
    }

    public DrawableHelper tint() {
        if (null == mDrawable) {
            throw new NullPointerException("DrawableHelper tint() drawable is null");
        }
        // Zero doubles as "no color set", so fully transparent black cannot be used as a tint.
        if (0 == mColor) {
            throw new IllegalStateException("DrawableHelper tint() color is 0");
        }
        // mutate stops the tint from reaching other drawables that share the same constant state.
        mWrappedDrawable = mDrawable.mutate();
        mWrappedDrawable = DrawableCompat.wrap(mWrappedDrawable);
        DrawableCompat.setTint(mWrappedDrawable, mColor);
        // SRC_IN keeps the drawable's alpha shape and replaces its color with the tint.
        DrawableCompat.setTintMode(mWrappedDrawable, PorterDuff.Mode.SRC_IN);
        return this;
    }

    /**
     * @param view view to set drawable as background
     */
    public void applyToBackground(View view) {
        if (null == mWrappedDrawable) {
            throw new NullPointerException("DrawableHelper applyToBackground() wrappedDrawable is null");
        }
        view.setBackground(mWrappedDrawable);
    }

    public void applyTo(ImageView imageView) {
        if (null == mWrappedDrawable) {
            throw new NullPointerException("DrawableHelper applyTo() wrappedDrawable is null");
        }
        imageView.setImageDrawable(mWrappedDrawable);
    }

    /**
     * @param menuItem menuItem to set drawable
     */
    public void applyTo(MenuItem menuItem) {
        if (null == mWrappedDrawable) {
            throw new NullPointerException("DrawableHelper applyTo() wrappedDrawable is null");
        }
        menuItem.setIcon(mWrappedDrawable);
    }

    public Drawable get() {
        if (null == mWrappedDrawable) {
            throw new NullPointerException("DrawableHelper get() wrappedDrawable is null");
        }
        return mWrappedDrawable;
    }
}
