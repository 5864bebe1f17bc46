/*
 * Shows a slowly zooming background that cycles through a fixed list of drawable resources,
 * changing the picture each time the zoom turns around. An endlessly reversing scale animator on
 * the view drives the cycle: each repeat advances a position shared by all instances and asks
 * ImageLoaderUtils for that drawable at the last known view size, passing this view as the Picasso
 * Target. Loaded bitmaps arrive in onBitmapLoaded and go to the ImageSwitcher, which swaps between
 * its two factory-made image views. The position and the animator's play time are kept across
 * instance-state save and restore.
 */
package com.dalsaren.root.custom.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageSwitcher;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;

import com.dalsaren.root.R;
import com.dalsaren.root.view.bindingutils.ImageLoaderUtils;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.util.concurrent.atomic.AtomicInteger;

public class PhotoBackgroundView extends ImageSwitcher implements Target {

    /**
     * Size used for image requests until onSizeChanged reports a real one; the first image,
     * requested from the constructor before layout, always uses it.
     */
    int width = 800;
    int height = 600;
    public static final int[] drawables = {R.drawable.bg5, R.drawable.bg2, R.drawable.bg7, R.drawable.bg1, R.drawable.bg3};
    /**
     * Static, so every instance, including one rebuilt after a restore, continues from the same
     * index into drawables.
     */
    private static AtomicInteger picturePosition = new AtomicInteger();
    private ObjectAnimator scaleAnim;
    private boolean doDebug = false;
    private String EXTRA_IMAGE_INDEX = "ex_img_index";
    private String EXTRA_IMAGE_CURRENT_PLAY_TIME = "ex_img_current_playtime";
    private String EXTRA_IMAGE_PARCEL = "ex_img_PARCEL";

    public PhotoBackgroundView(Context context) {
        super(context);
        if (!isInEditMode())
            init();
    }

    public PhotoBackgroundView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (!isInEditMode())
            init();
    }

    /**
     * Advances the shared index and wraps it to zero: with five drawables, 4 becomes 5, which is
     * not below the length, so 0 is returned.
     */
    private int nextId() {
        picturePosition.set(picturePosition.get() + 1);
        if (picturePosition.get() >= drawables.length)
            picturePosition.set(0);
        return picturePosition.get();
    }

    private void init() {
        if (doDebug)
            Log.e("INIT", "INIT");
        // Zooms the whole view to 1.2 times its size. With REVERSE and INFINITE each 10000 ms leg
        // alternates zooming in and out, and the repeat listener fires at every turn, so a new
        // picture is requested every ten seconds.
        scaleAnim = ObjectAnimator.ofPropertyValuesHolder(this,
                PropertyValuesHolder.ofFloat(View.SCALE_X, 1.2f),
                PropertyValuesHolder.ofFloat(View.SCALE_Y, 1.2f));
        scaleAnim.setRepeatCount(ObjectAnimator.INFINITE);
        scaleAnim.setRepeatMode(ObjectAnimator.REVERSE);
        scaleAnim.setDuration(10000);
        scaleAnim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationRepeat(Animator animation) {
                super.onAnimationRepeat(animation);
                // Switch to the next background on every zoom cycle
                loadImage(drawables[nextId()]);
            }
        });
        // The switcher calls this factory for each of its child views; each one crops its picture
        // to fill the whole frame.
        setFactory(() -> {
            AppCompatImageView appCompatImageView = new AppCompatImageView(getContext());
            appCompatImageView.setAdjustViewBounds(true);
            appCompatImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            appCompatImageView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
            return appCompatImageView;
        });
        // Loads the picture at the current shared index before the first cycle, so a new instance
        // shows the picture where the last one stopped.
        loadImage(drawables[picturePosition.get()]);
        startAnimation();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (doDebug)
            Log.e("DETACH", "DETACH");
        // Cancelling ends the repeat callbacks, so no further images are requested once the view
        // leaves the window.
        stopAnimation();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // A zero width, as for a collapsed view, keeps the previous size rather than requesting
        // zero-sized images.
        if (w > 0) {
            width = w;
            height = h;
        }
    }

    @Override
    public void onPrepareLoad(Drawable placeHolderDrawable) {
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
        if (doDebug)
            Log.e("LOADED", "LOADED");
        // ImageSwitcher puts the drawable on its hidden child and shows that child, running
        // whatever in and out animations are set.
        setImageDrawable(new BitmapDrawable(getResources(), bitmap));
        // Fades are set only after the first bitmap, so the first picture appears at once and each
        // later one cross-fades.
        if (getInAnimation() == null) {
            setOutAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.photo_view_faded_out));
            setInAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.photo_view_faded_in));
        }
    }

    @Override
    public void onBitmapFailed(Exception e, Drawable errorDrawable) {

    }

    public void stopAnimation() {
        if (doDebug)
            Log.e("STOP", "STOP");
        // Guarded so stopping an idle animator does nothing.
        if (scaleAnim.isRunning())
            scaleAnim.cancel();
    }

    public void startAnimation() {
        if (doDebug)
            Log.e("START", "START");
        // Guarded so a second start does not restart the zoom from the beginning.
        if (!scaleAnim.isRunning())
            scaleAnim.start();
    }

    private void loadImage(int id) {
        ImageLoaderUtils.loadBackgroundDrawable(getContext(), id, width, height, this);
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        if (doDebug)
            Log.e("SAVE", "SAVE");
        // Wraps the parent state in a Bundle next to the index and the play time, so
        // onRestoreInstanceState can take all three back out.
        Bundle bundle = new Bundle();
        bundle.putInt(EXTRA_IMAGE_INDEX, picturePosition.get());
        bundle.putLong(EXTRA_IMAGE_CURRENT_PLAY_TIME, scaleAnim.getCurrentPlayTime());
        bundle.putParcelable(EXTRA_IMAGE_PARCEL, super.onSaveInstanceState());
        return bundle;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        if (doDebug)
            Log.e("RESTORE", "RESTORE");
        // Only a Bundle made by onSaveInstanceState carries the extra values; any other state goes
        // straight to the parent.
        if (state instanceof Bundle) {
            Bundle bundle = ((Bundle) state);
            picturePosition.set(bundle.getInt(EXTRA_IMAGE_INDEX, 0));
            // Seeks the zoom to the saved play time so the scale goes on from where it was instead
            // of from 1.0.
            scaleAnim.setCurrentPlayTime(bundle.getLong(EXTRA_IMAGE_CURRENT_PLAY_TIME));
            super.onRestoreInstanceState(bundle.getParcelable(EXTRA_IMAGE_PARCEL));
            return;
        }
        super.onRestoreInstanceState(state);
    }
}
