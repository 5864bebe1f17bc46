package com.dalsaren.root.view.bindingutils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import com.dalsaren.root.R;
import com.dalsaren.root.view.utils.BlurTransformation;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.squareup.picasso.Target;

import uk.co.senab.photoview.PhotoView;

/**
 * Image loading through Picasso for bindings and adapters. Resource ids of 0 mean "none".
 */
public class ImageLoaderUtils {

    /**
     * Loads url into the view, or into target when one is given (the target then shows the
     * bitmap itself). A missing url leaves the placeholder in the view.
     *
     * @param thumbSize   size of the thumbnail asked for, 0 for the url as it is
     * @param mediaId     id of the media shown, if known (String or long); not needed to load
     * @param blurSample  sampling of the blur, used only with blur
     * @param blur        blurs the image
     * @param centerCrop  crops the image to fill the view; otherwise it fits inside it
     * @param placeholder drawable shown while loading
     * @param tint        colour resource the placeholder is tinted with
     * @param circle      round crop (not used by any layout)
     * @param noFade      shows the image without the fade-in
     * @param error       drawable shown when loading fails
     * @param fullSize    loads the image at its own size instead of the view's
     * @param target      receives the bitmap instead of the view
     */
    public static void bindOptimalImageUrl(ImageView view, String url, int thumbSize, Object mediaId, int blurSample,
                                           boolean blur, boolean centerCrop, int placeholder, int tint,
                                           boolean circle, boolean noFade, int error, boolean fullSize, Target target) {
        // Tinted once, this drawable serves both as the empty-url image and as the loading
        // placeholder.
        Drawable placeholderDrawable = placeholder == 0 ? null : tinted(view.getContext(), placeholder, tint);
        // No request is made; the view shows the placeholder, or nothing when placeholder is 0.
        if (TextUtils.isEmpty(url)) {
            view.setImageDrawable(placeholderDrawable);
            return;
        }
        RequestCreator request = Picasso.get().load(url);
        if (placeholderDrawable != null) request.placeholder(placeholderDrawable);
        if (error != 0) request.error(tinted(view.getContext(), error, tint));
        if (blur) request.transform(new BlurTransformation(view.getContext()));
        if (noFade) request.noFade();
        // Picasso's fit() needs an ImageView to measure, so a target gets the image without
        // centerCrop or fit sizing.
        if (target != null) {
            request.into(target);
            return;
        }
        // centerCrop wins over fullSize. fullSize without centerCrop loads the image at its own
        // size.
        if (centerCrop) {
            request.fit().centerCrop();
        } else if (!fullSize) {
            request.fit().centerInside();
        }
        request.into(view);
    }

    public static void loadThumb(ImageView view, String url, float width, float height) {
        if (TextUtils.isEmpty(url)) {
            view.setImageDrawable(null);
            return;
        }
        RequestCreator request = Picasso.get().load(url);
        // An explicit size is used only when both sides are positive. Otherwise fit() waits for
        // the view's measured size. Picasso's centerCrop needs one of the two.
        if (width > 0 && height > 0) {
            request.resize((int) width, (int) height);
        } else {
            request.fit();
        }
        request.centerCrop().into(view);
    }

    /**
     * A null uri shows the default avatar.
     */
    public static void loadAvatar(ImageView view, Uri uri) {
        if (uri == null) {
            view.setImageResource(R.drawable.ic_account_circle_black_48dp);
            return;
        }
        Picasso.get().load(uri)
                .placeholder(R.drawable.ic_account_circle_black_48dp)
                .error(R.drawable.ic_account_circle_black_48dp)
                .fit().centerCrop()
                .into(view);
    }

    public static void loadResourceFit(ImageView view, int drawableRes) {
        Picasso.get().load(drawableRes).fit().centerCrop().into(view);
    }

    public static void loadBackgroundDrawable(Context context, int drawableRes, int width, int height, Target target) {
        RequestCreator request = Picasso.get().load(drawableRes);
        // centerCrop is set only with a resize, since Picasso needs a target size for it. Without
        // a size the drawable loads at its own size.
        if (width > 0 && height > 0) request.resize(width, height).centerCrop();
        request.into(target);
    }

    /**
     * Stops a pending load into this view, so a late image does not land in a reused view.
     */
    public static void cancelRequest(ImageView view) {
        Picasso.get().cancelRequest(view);
    }

    public static void setZoomable(PhotoView view, boolean zoomable) {
        view.setZoomable(zoomable);
    }

    /**
     * mutate() keeps the tint off other users of the same drawable resource. A tint of 0 returns
     * the drawable untinted.
     */
    private static Drawable tinted(Context context, int drawableRes, int tint) {
        Drawable drawable = ContextCompat.getDrawable(context, drawableRes);
        if (drawable == null || tint == 0) return drawable;
        drawable = DrawableCompat.wrap(drawable.mutate());
        DrawableCompat.setTint(drawable, ContextCompat.getColor(context, tint));
        return drawable;
    }
}
