/*
 * Starts screens from anywhere in the app: plain activity launches with a short fade, the media
 * gallery with a scale-up from the tapped image, web pages in a custom tab, and two
 * server-supplied pages in the in-app browser. The three public gallery overloads fill in
 * defaults, and all of them funnel into one private method that builds the gallery intent and
 * picks the animation by API level. The two navigate methods first get a URL from CoreApi, then
 * open WebBrowserActivity for a result with request code 1001.
 */
package com.dalsaren.root;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.widget.ImageView;

import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.app.ActivityCompat;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.content.ContextCompat;

import com.dalsaren.root.core.ActivityLifecycle;
import com.dalsaren.root.core.api.CoreApi;
import com.dalsaren.root.core.api.lightbox.LightBox;
import com.dalsaren.root.core.media.MediaItem;
import com.dalsaren.root.custom.customtabs.CustomTabActivityHelper;
import com.dalsaren.root.models.SearchParams;
import com.dalsaren.root.rx.Actions;
import com.dalsaren.root.rx.Rx;
import com.dalsaren.root.view.activities.WebBrowserActivity;
import com.dalsaren.root.view.gallery.GalleryActivity;

import java.util.ArrayList;

public class NavigationUtils {

    /**
     * A null context is silently ignored here. The fade-in and fade-out pair is the same one
     * startActivityForResult uses, so both kinds of launch look alike.
     */
    public static void startActivity(Context context, Intent intent) {

        if (context == null)
            return;

        context.startActivity(intent, ActivityOptionsCompat.makeCustomAnimation(context, R.anim.fade_in_short, R.anim.fade_out_short).toBundle());
    }

    /**
     * Requires a non-null Activity, since there is no guard like the one in startActivity.
     */
    public static void startActivityForResult(Activity context, Intent intent, int requestCode) {

        context.startActivityForResult(intent, requestCode, ActivityOptionsCompat.makeCustomAnimation(context, R.anim.fade_in_short, R.anim.fade_out_short).toBundle());
    }

    /**
     * For a list that is already fully in memory: there are no search params and no light box, the
     * page is 0, and the total is the list size. For example, 20 loaded items give a totalMedia of
     * 20.
     */
    public static void makeTransitionToMediaDetails(ImageView element, MediaItem item, int itemSearchPosition, ArrayList<MediaItem> allMedia) {
        makeTransitionToMediaDetailsInternal(
                element,
                null,
                itemSearchPosition,
                item,
                allMedia,
                0,
                null,
                allMedia.size()
        );
    }

    /**
     * For search results: the caller supplies the search params, the current page and the total,
     * and the total is passed through as given rather than taken from mediaItems.size().
     */
    public static void makeTransitionToMediaDetails(ImageView element, MediaItem item, SearchParams searchParams, int itemSearchPosition, ArrayList<MediaItem> mediaItems, int currentPage, int totalMedia) {
        makeTransitionToMediaDetailsInternal(
                element,
                searchParams,
                itemSearchPosition,
                item,
                mediaItems,
                currentPage,
                null,
                totalMedia
        );
    }

    /**
     * For a light box's contents: there are no search params and the page is 0, while the light
     * box and the caller's total are handed on to the gallery intent.
     */
    public static void makeTransitionToMediaDetails(ImageView element, MediaItem item, ArrayList<MediaItem> mediaItems, int itemSearchPosition, LightBox lightBox, int totalMedia) {
        makeTransitionToMediaDetailsInternal(
                element,
                null,
                itemSearchPosition,
                item,
                mediaItems,
                0,
                lightBox,
                totalMedia
        );
    }

    /**
     * Note that the parameter order differs from the public overloads: searchParams and the
     * position come before the item.
     */
    private static void makeTransitionToMediaDetailsInternal(ImageView element,
            SearchParams searchParams, int itemSearchPosition, MediaItem item,
            ArrayList<MediaItem> mediaItems, int currentPage, LightBox lightBox, int totalMedia) {

        // Without a view there is neither a context to launch from nor bounds to scale from, so
        // the call is dropped.
        if (element == null)
            return;

        Intent intent = GalleryActivity.generateIntent(element.getContext(), searchParams, itemSearchPosition, item, mediaItems, currentPage, lightBox, totalMedia);

        // On Lollipop and later, the gallery scales up from a rectangle given by the image's left,
        // top, width and height.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ActivityOptionsCompat options = ActivityOptionsCompat.makeScaleUpAnimation(element,
                    element.getLeft(), element.getTop(), element.getWidth(), element.getHeight());
            ActivityCompat.startActivity(element.getContext(), intent, options.toBundle());
        } else {
            // Below Lollipop, the gallery opens with the default transition.
            element.getContext().startActivity(intent);
        }
    }

    /**
     * The custom tab's toolbar takes the app's primary color and shows the page title. The back
     * argument is handed to openCustomTab as the fallback.
     */
    public static void showWebContent(String url, String title, Activity context, CustomTabActivityHelper.CustomTabFallback back) {
        CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();

        // ContextCompat resolves the color resource against the given Activity, so the color
        // follows that context's resources.
        builder.setToolbarColor(ContextCompat.getColor(context, R.color.primary));
        builder.setShowTitle(true);

        CustomTabActivityHelper.openCustomTab(context, builder.build(), Uri.parse(url), back);
    }

    /**
     * The URL stream goes through Rx.applyDebounceOnMainThread(100L), and each URL that comes out
     * opens the in-app browser for a result, titled with the plans menu string.
     */
    public static void navigateSubscriptions(ActivityLifecycle activityLifecycle) {
        CoreApi.getInstance(activityLifecycle)
                .getBuyMoreUrl()
                .compose(Rx.applyDebounceOnMainThread(100L))
                .subscribe(Actions.base(url -> activityLifecycle.context().startActivityForResult(
                        WebBrowserActivity.getLaunchIntent(activityLifecycle.context(), App.getStr(R.string.menu_plans), url),
                        1001
                )));
    }

    /**
     * Follows the same flow as navigateSubscriptions, but the launch runs in doOnNext and the
     * subscriber from Actions.base() gets no action of its own. Both methods use request code
     * 1001, so a result handler sees the same code for either page.
     */
    public static void navigateRequestEarnings(ActivityLifecycle activityLifecycle) {
        CoreApi.getInstance(activityLifecycle)
                .getRequestEarningsUrl()
                .compose(Rx.applyDebounceOnMainThread(100L))
                .doOnNext(url -> activityLifecycle.context().startActivityForResult(WebBrowserActivity.getLaunchIntent(activityLifecycle.context(), App.getStr(R.string.plans_earned_money), url), 1001))
                .subscribe(Actions.base());
    }
}
