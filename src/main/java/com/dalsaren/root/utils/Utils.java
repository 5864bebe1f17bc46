/*
 * Static helpers used across the app. They build share and search link strings from ids and
 * SearchParams, and check connectivity through ConnectivityManager, showing a snackbar when
 * offline. They also assemble a client identifier string, convert drawables to bitmaps, and format
 * numbers and counts with localized words. Methods that take no Context read App.getAppContext(),
 * so that context must exist before they are called. No state is kept between calls.
 */
package com.dalsaren.root.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;

import com.dalsaren.root.App;
import com.dalsaren.root.R;
import com.dalsaren.root.core.media.ExtendedMediaItem;
import com.dalsaren.root.core.media.MediaItem;
import com.dalsaren.root.models.MediaType;
import com.dalsaren.root.models.SearchParams;
import com.dalsaren.root.network.requests.SearchRelatedRequest;
import com.google.android.material.snackbar.Snackbar;

import java.text.NumberFormat;
import java.util.Objects;

public class Utils {

    /**
     * True on API 22 and below, since LOLLIPOP_MR1 is the last Lollipop level; 21 and 22 both
     * count.
     */
    public static boolean isLollipopOrLower() {
        return Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1;
    }

    public static String createShareLinkToItem(long id) {
        return "http://dalsaren.com/" + id;
    }

    /**
     * Picks the link form from searchType, and each case reads only the fields it needs. Any other
     * search type falls back to the query-based static link. For SEARCH_RELATED, relatedType is
     * compared with the SIMILAR and SERIE values, and anything else gets the model path;
     * relatedType must be non-null there because equals is called on it.
     */
    public static String createShareLink(SearchParams searchParams) {
        switch (searchParams.searchType) {
            case SEARCH_CONTRIBUTOR: {
                return "http://dalsaren.com/portfolio-" + searchParams.userId + ".html";
            }
            case SEARCH_BY_LIGHTBOX: {
                // The lightbox title has spaces percent-encoded by toHtmlSpace and is joined to
                // the server id with a hyphen.
                return "https://dalsaren.com/folder/" + toHtmlSpace(searchParams.lightBox.getTitle()) + "-" + searchParams.lightBox.getServerId() + ".html";
            }
            case SEARCH_FREE_ITEMS: {
                return "https://dalsaren.com/free-files.html";
            }
            case SEARCH_RELATED: {
                if (searchParams.relatedType.equals(SearchRelatedRequest.RelatedTypes.SIMILAR.getValue())) {
                    return "http://dalsaren.com/similar-images/" + searchParams.mediaId + ".html";
                } else if (searchParams.relatedType.equals(SearchRelatedRequest.RelatedTypes.SERIE.getValue())) {
                    return "http://dalsaren.com/serie/" + searchParams.mediaId + ".html";
                }
                return "http://dalsaren.com/model/" + searchParams.mediaId + ".html";
            }
            default: {
                return createStaticLink(searchParams.query);
            }
        }
    }

    /**
     * A null query is treated as empty, and each space becomes a hyphen, so "red car" turns into
     * "red-car" before the .html suffix is added.
     */
    public static String createStaticLink(String query) {
        if (query == null) {
            query = "";
        }
        return "http://dalsaren.com" + "/search/".concat(query.replace(" ", "-")).concat(".html");
    }

    public static String getLinkForSearchResults(String query, String encodedQuery) {
        return String.format(
                "http://www.dalsaren.com/search.html?%s", encodedQuery
        );
    }

    /**
     * Only the active network is checked: no active network (null) counts as offline, and an
     * active network that is not connected also gives false.
     */
    public static boolean isInternetAvailable(Context context) {
        ConnectivityManager connectivityManager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo info = connectivityManager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * The snackbar is anchored on the activity's android.R.id.content view so it shows inside the
     * app layout; nothing is shown when a network is available.
     */
    public static void showMessageIfNoInternet(Activity activity) {
        if (!isInternetAvailable()) {
            Snackbar
                    .make(activity.getWindow().getDecorView().findViewById(android.R.id.content), R.string.no_internet_message, Snackbar.LENGTH_LONG)
                    .show();
        }
    }
    public static void showMessageIfNoInternet(View view) {
        if (!isInternetAvailable()) {
            Snackbar
                    .make(view, R.string.no_internet_message, Snackbar.LENGTH_LONG)
                    .show();
        }
    }

    /**
     * Same check as the Context overload, but it resolves the service through the application
     * context so it can run without an Activity.
     */
    public static boolean isInternetAvailable() {
        ConnectivityManager connectivityManager =
                (ConnectivityManager) App.getAppContext().getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo info = connectivityManager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static String getUUID() {
        return "ANDROID" + Settings.Secure.getString(App.getAppContext().getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * Result has the form android_<versionName>_<OS release>_<getUUID()>; version 2.0 on release
     * 10 gives android_2.0_10_ANDROID followed by the secure id.
     */
    public static String getAppIDString() {
        Context context = App.getAppContext();
        // Used only when looking up the app's own package throws NameNotFoundException.
        String versionName = "1.4";
        try {
            PackageInfo pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            versionName = pInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return "android_".concat(versionName).concat("_").concat(Build.VERSION.RELEASE).concat("_").concat(getUUID());
    }

    public static int[] getColorScheme() {
        Resources res = App.getAppContext().getResources();
        int[] colorScheme = new int[]{
                res.getColor(android.R.color.holo_blue_bright),
                res.getColor(android.R.color.holo_green_light),
                res.getColor(android.R.color.holo_orange_light),
                res.getColor(android.R.color.holo_red_light)
        };
        return colorScheme;
    }

    /**
     * A BitmapDrawable that already holds a bitmap returns that same bitmap. Any other drawable is
     * drawn onto a new ARGB_8888 bitmap at its intrinsic size. A drawable with no intrinsic size,
     * such as a ColorDrawable that reports -1, gets a 1x1 bitmap.
     */
    public static Bitmap drawableToBitmap(Drawable drawable) {
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            return ((BitmapDrawable) drawable).getBitmap();
        }

        Bitmap bitmap;
        if (drawable.getIntrinsicWidth() > 0 && drawable.getIntrinsicHeight() > 0) {
            bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        } else {
            bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
        }
        Canvas canvas = new Canvas(bitmap);
        // Bounds must be set before draw; matching them to the canvas makes the drawable fill the
        // whole bitmap.
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }

    /**
     * Null-safe: two nulls are equal, a single null is unequal, and otherwise a.equals(b) decides.
     */
    public static boolean equals(Object a, Object b) {
        return Objects.equals(a, b);
    }

    /**
     * Returns negative, zero or positive by comparison, without the overflow that subtracting two
     * longs can cause.
     */
    public static int compareLong(long a, long b) {
        return Long.compare(a, b);
    }

    /**
     * Only an ExtendedMediaItem carries a type, so a plain MediaItem, or null, is never a video.
     */
    public static boolean isVideo(MediaItem item) {
        return item instanceof ExtendedMediaItem && ((ExtendedMediaItem)item).type == MediaType.video;
    }

    /**
     * Always exactly two fraction digits in the default locale, so 3.456f gives "3.46" and 5f
     * gives "5.00". Grouping and decimal separators follow the locale.
     */
    public static String roundTwoDecimalPlaces(float num) {
        NumberFormat numberFormat = NumberFormat.getNumberInstance();
        numberFormat.setMinimumFractionDigits(2);
        numberFormat.setMaximumFractionDigits(2);
        return numberFormat.format(num);
    }

    /**
     * Builds "<deleted> : N <folder word>" from resources. The plural word is used only when
     * number > 1, so 0 and 1 both take the singular.
     */
    public static String getDeletedFoldersText(int number) {
        return new StringBuilder()
                .append(App.getStr(R.string.deleted))
                .append(" : ")
                .append(number)
                .append(" ")
                .append(App.getStr(number > 1 ? R.string.folders : R.string.folder)).toString();
    }

    public static String getDeletedItemsText(int number) {
        return new StringBuilder()
                .append(App.getStr(R.string.deleted))
                .append(" : ")
                .append(number)
                .append(" ")
                .append(App.getStr(number > 1 ? R.string.items : R.string.item)).toString();
    }

    public static String getSelectedFoldersText(int number) {
        return new StringBuilder()
                .append(App.getStr(R.string.selected))
                .append(" : ")
                .append(number)
                .append(" ")
                .append(App.getStr(number > 1 ? R.string.folders : R.string.folder)).toString();
    }

    public static String getSelectedItemsText(int number) {
        return new StringBuilder()
                .append(App.getStr(R.string.selected))
                .append(" : ")
                .append(number)
                .append(" ")
                .append(App.getStr(number > 1 ? R.string.items : R.string.item)).toString();
    }

    /**
     * Count followed by the noun, using the same rule: 1 takes the singular and 3 the plural.
     */
    public static String getFoldersText(int number) {
        return new StringBuilder()
                .append(number)
                .append(" ")
                .append(App.getStr(number > 1 ? R.string.folders : R.string.folder)).toString();
    }

    public static String getItemsText(int number) {
        return new StringBuilder()
                .append(number)
                .append(" ")
                .append(App.getStr(number > 1 ? R.string.items : R.string.item)).toString();
    }

    /**
     * Null or empty input is returned unchanged; otherwise only spaces become %20, and other
     * characters pass through.
     */
    private static String toHtmlSpace(String string) {
        if (TextUtils.isEmpty(string)) {
            return string;
        }
        return string.replace(" ", "%20");
    }
}
