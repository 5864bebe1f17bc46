/*
 * Static Android UI helpers with no fields and no state kept between calls. They show and hide the
 * soft keyboard through InputMethodManager, measure the screen from DisplayMetrics, and pick grid
 * column counts. They build snackbars that clear a hidden navigation bar, reach toolbar and
 * action-mode views that have no public accessors, and tint drawables. Most helpers read resources
 * from App.getAppContext() rather than a passed context, so they follow the application's
 * configuration. The snackbar calls chain: showSnackbar builds through getNavBarAdjustedSnackbar,
 * which consults isNavigationBarHidden and getNavigationBarHeight.
 */
package com.dalsaren.root.utils;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.view.ActionMode;
import androidx.appcompat.widget.ActionBarContextView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.fragment.app.DialogFragment;

import com.dalsaren.root.App;
import com.dalsaren.root.R;
import com.google.android.material.snackbar.Snackbar;

import io.reactivex.Observable;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class UiUtils {

    /**
     * Uses the fragment's root view; if getView returns null, the View overload returns without
     * doing anything.
     */
    public static void hideKeyboard(@Nullable DialogFragment fragment) {
        if (fragment != null)
            hideKeyboard(fragment.getView());
    }

    /**
     * Only the focused view's window token can close the keyboard, so with no current focus
     * nothing is done.
     */
    public static void hideKeyboard(@Nullable Activity activity) {
        if (activity != null && activity.getCurrentFocus() != null) {
            hideKeyboard(activity.getCurrentFocus());
        }
    }

    public static void hideKeyboard(@Nullable View view) {
        InputMethodManager inputMethodManager = (InputMethodManager)
                App.getAppContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // The service is fetched before this check, but a null view still returns without hiding
        // anything.
        if (view == null) {
            return;
        }

        // HIDE_NOT_ALWAYS leaves the keyboard up if it was opened with SHOW_FORCED.
        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    public static void showKeyboard(View view) {
        // Focus is requested first so the input method has a focused view to attach to; flag 0
        // makes a plain show request.
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(view, 0);
    }

    public static boolean isKeyboardVisible(Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // This is true when a view holds an active text input connection, which is not strictly
        // the same as the keyboard being on screen.
        return imm.isAcceptingText();
    }

    public static boolean callOnClick(View view) {
        return view.callOnClick();
    }

    /**
     * Decodes twice: first with inJustDecodeBounds to fill outHeight without allocating pixels,
     * then for real with a power-of-two sample size, so width shrinks by the same factor as
     * height.
     */
    public static Bitmap cropToLowerSizeBitmap(int id, int maxHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(App.getAppContext().getResources(), id, options);
        options.inJustDecodeBounds = false;
        options.inSampleSize = calculateInSampleSize(options, maxHeight);
        return BitmapFactory.decodeResource(App.getAppContext().getResources(), id, options);
    }

    /**
     * Doubles the factor until the integer height divided by it no longer exceeds maxHeight; for
     * example outHeight 2000 and maxHeight 600 go 2000, 1000, 500, giving 4. A height within the
     * limit returns 1.
     */
    public static int calculateInSampleSize(BitmapFactory.Options options, int maxHeight) {
        final int height = options.outHeight;
        int inSampleSize = 1;

        if (height > maxHeight) {
            while ((height / inSampleSize) > maxHeight) {
                inSampleSize *= 2;
            }
        }
        return inSampleSize;
    }

    public static int convertDpToPx(int dp) {
        // The cast truncates: 3dp at density 1.5 is 4.5, which returns 4.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, App.getAppContext().getResources().getDisplayMetrics());
    }

    public static int getWindowHeight(Window window) {
        // This is the content frame below the system and action bars; before the first layout pass
        // its height is 0.
        return window.findViewById(Window.ID_ANDROID_CONTENT).getHeight();
    }

    public static void setToolbarTitleClickListener(@NonNull Toolbar toolbar, @NonNull View.OnClickListener onClickListener) {
        try {
            // The title TextView has no public getter, so the private field is read by reflection;
            // any reflection failure is caught and only printed.
            Field f = Toolbar.class.getDeclaredField("mTitleTextView");
            f.setAccessible(true);
            TextView mTitleTextView = (TextView) f.get(toolbar);

            // If the field holds null, the toolbar is left untouched.
            if (mTitleTextView == null) return;

            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                mTitleTextView.setBackgroundResource(R.drawable.abc_list_selector_holo_light);
            } else {
                mTitleTextView.setBackgroundResource(R.drawable.light_ripple);
            }
            // The 8dp vertical padding enlarges the touch and ripple area around the title text.
            int padding = convertDpToPx(8);
            mTitleTextView.setPadding(0, padding, 0, padding);

            mTitleTextView.setOnClickListener(onClickListener);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void removeToolbarTitleClickListener(@NonNull Toolbar toolbar) {
        try {
            Field f = Toolbar.class.getDeclaredField("mTitleTextView");
            f.setAccessible(true);
            // There is no null check here: a null field throws inside the try and is only printed.
            // The background and padding added by setToolbarTitleClickListener stay in place.
            TextView mTitleTextView = (TextView) f.get(toolbar);

            mTitleTextView.setOnClickListener(null);
            // Clickable is cleared explicitly because setting a listener had made the view
            // clickable.
            mTitleTextView.setClickable(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void smoothScrollToViewIsDisappear(ScrollView scrollView, View view) {
        // This scrolls only when the view's top has moved above the current scroll offset; a view
        // below the visible area causes no scroll.
        if (view.getY() < scrollView.getScrollY()) {
            scrollView.smoothScrollTo(0, view.getTop());
        }
    }

    public static boolean isTablet() {
        // The value comes from the isSw600dp boolean resource, so resource qualifiers decide it
        // rather than a measurement.
        return App.getAppContext().getResources().getBoolean(R.bool.isSw600dp);
    }

    public static boolean isPortrait() {
        return App.getAppContext().getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
    }

    public static int getScreenHeight() {
        DisplayMetrics displayMetrics = App.getAppContext().getResources().getDisplayMetrics();
        return displayMetrics.heightPixels;
    }

    public static int getScreenWidth() {
        DisplayMetrics displayMetrics = App.getAppContext().getResources().getDisplayMetrics();
        return displayMetrics.widthPixels;
    }


    public static float convertDpToPx(Context context, int dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    public static int getScreenHeightDp() {
        DisplayMetrics displayMetrics = App.getAppContext().getResources().getDisplayMetrics();
        // Pixels are divided by density and truncated: 1080 px at density 2.625 gives 411.
        int dpHeight = (int) (displayMetrics.heightPixels / displayMetrics.density);
        return dpHeight;
    }

    public static int getScreenWidthDp() {
        DisplayMetrics displayMetrics = App.getAppContext().getResources().getDisplayMetrics();
        int dpWidth = (int) (displayMetrics.widthPixels / displayMetrics.density);
        return dpWidth;
    }

    public static int getToolBarHeight(Context context) {
        int[] abSzAttr = new int[]{R.attr.actionBarSize};
        // The size is resolved from this context's theme; -1 comes back when the theme does not
        // define actionBarSize. The array goes back to the pool on recycle and must not be read
        // afterwards.
        TypedArray a = context.obtainStyledAttributes(abSzAttr);
        int toolbarHeight = a.getDimensionPixelSize(0, -1);
        a.recycle();
        return toolbarHeight;
    }

    /**
     * Uses the dp width: below 480 gives 4, 480 to 839 gives 8, and 840 or more gives 12, so a
     * 411dp phone gets 4.
     */
    public static int getGridItemCount() {
        int width = getScreenWidthDp();
        if (width < 480) {
            return 4;
        } else if (width < 840) {
            return 8;
        }
        return 12;
    }

    public static boolean isWidthMore600dp() {
        DisplayMetrics displayMetrics = App.getAppContext().getResources().getDisplayMetrics();
        // densityDpi/160 is the same ratio as density; 1440 px at 560 dpi gives 1440 / 3.5 ≈ 411,
        // so the result is false.
        float widthDps = displayMetrics.widthPixels / (displayMetrics.densityDpi / 160f);
        return widthDps >= 600;
    }

    public static boolean isHeightMore1024dp() {
        DisplayMetrics displayMetrics = App.getAppContext().getResources().getDisplayMetrics();
        float heightDps = displayMetrics.heightPixels / (displayMetrics.densityDpi / 160f);
        return heightDps >= 1024;
    }

    public static Snackbar showLongSnackbar(View view, String snackbarString) {
        return showSnackbar(view, snackbarString, Snackbar.LENGTH_LONG);
    }

    public static Snackbar showLongSnackbar(View view, @StringRes int snackbarString) {
        // String resources are resolved through the application context, not the view's context.
        return showSnackbar(view, App.getAppContext().getString(snackbarString), Snackbar.LENGTH_LONG);
    }

    public static Snackbar showSnackbar(View view, @StringRes int snackbarString, int duration) {
        return showSnackbar(view, App.getAppContext().getString(snackbarString), duration);
    }

    public static Snackbar showSnackbar(View view, String snackbarString, int duration) {
        Snackbar snackbar = getNavBarAdjustedSnackbar(view, snackbarString, duration);
        snackbar.show();
        // Bringing the view to the front is posted so it runs after show has queued the snackbar,
        // keeping it above sibling views in the same parent.
        snackbar.getView().post(() -> snackbar.getView().bringToFront());
        return snackbar;
    }

    public static Snackbar getNavBarAdjustedSnackbar(View view, String snackbarString, int duration) {
        final Snackbar snackbar = Snackbar.make(view, snackbarString, duration);

        // When the window lays out behind the navigation bar, the bottom margin is set to that
        // bar's height so the snackbar is not drawn under it.
        if (isNavigationBarHidden(view)) {
            //set bottom margin if nav bar is disappear
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) snackbar.getView().getLayoutParams();
            params.bottomMargin = getNavigationBarHeight(view.getContext());
            snackbar.getView().setLayoutParams(params);
        }
        return snackbar;
    }

    public static Observable<Boolean> showSnackbarObservable(View view, String snackbarText, @StringRes int action) {
        // Each subscription shows its own snackbar. Tapping the action completes with no item,
        // while a dismissal emits true and then completes. Because tapping also dismisses, that
        // later onNext comes after completion and the emitter drops it. isEmpty then turns this
        // into one boolean: true when the action was tapped, false for any other dismissal.
        return Observable.create(subscriber -> showSnackbar(view, snackbarText, Snackbar.LENGTH_LONG)
                .setAction(action, view1 -> subscriber.onComplete())
                .addCallback(new Snackbar.Callback() {
                    @Override
                    public void onDismissed(Snackbar snackbar, int event) {
                        subscriber.onNext(true);
                        subscriber.onComplete();
                    }
                })
                .show())
                .isEmpty()
                .toObservable();
    }


    public static boolean isNavigationBarHidden(View view) {
        final int uiOptions = view.getWindowSystemUiVisibility();
        // Both conditions must hold: the device reports no hardware back or home key, and
        // LAYOUT_HIDE_NAVIGATION is set in the window's system UI flags.
        return UiUtils.hasSoftwareButtons() &&
                (uiOptions & View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION) == View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION;
    }

    private static boolean hasSoftwareButtons() {
        boolean hasBackKey = KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_BACK);
        boolean hasHomeKey = KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_HOME);
        // The absence of both hardware keys is taken to mean navigation is on screen.
        return !hasBackKey && !hasHomeKey;
    }

    public static int getNavigationBarHeight(Context c) {
        Resources resources = c.getResources();
        // The app's isLandscape resource picks the landscape variant of the framework dimension
        // name.
        String s = resources.getBoolean(R.bool.isLandscape) ?
                "navigation_bar_height_landscape" : "navigation_bar_height";
        // getIdentifier returns 0 when the framework has no such dimension, and 0 is then returned
        // as the height.
        int resourceId = resources.getIdentifier(s, "dimen", "android");
        if (resourceId > 0) {
            return resources.getDimensionPixelSize(resourceId);
        }
        return 0;
    }


    public static void setGridItemMargins(View view) {
        // The new params replace any existing ones, so earlier width, height and params type are
        // dropped. The margins come from getDimension and are truncated by the cast.
        ViewGroup.MarginLayoutParams marginLayoutParams =
                new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.WRAP_CONTENT, ViewGroup.MarginLayoutParams.WRAP_CONTENT);
        int marginHorizontal = (int) view.getResources().getDimension(R.dimen.grid_item_margin_left_right);
        int marginVertical = (int) view.getResources().getDimension(R.dimen.grid_item_margin_top_bottom);

        marginLayoutParams.setMargins(marginHorizontal, marginVertical, marginHorizontal, marginVertical);

        view.setLayoutParams(marginLayoutParams);
    }


    public static int getPhotoGridItemCount(Context context) {
        int screenWidth = UiUtils.getScreenWidth();
        int dimension = context.getResources().getDimensionPixelOffset(R.dimen.mat_medium_thumb);
        // Integer division drops the leftover width: 1080 px with a 300 px thumbnail gives 3
        // columns.
        return screenWidth / dimension;
    }


    public static View createPopupItem(Context context, int icon, int title) {
        // The item is inflated with a null parent, so root layout attributes from the XML are not
        // applied until it is added to a container. icon and title are resource ids.
        View view = LayoutInflater.from(context).inflate(R.layout.popup_window_item, null);
        ((ImageView) view.findViewById(R.id.icon)).setImageResource(icon);
        ((TextView) view.findViewById(R.id.text)).setText(title);
        return view;
    }


    public static View createPopupItemWithNoLeftPadding(Context context, int icon, int title) {
        View view = createPopupItem(context, icon, title);
        // The 24 is raw pixels, not dp, and it replaces all four paddings, including those set by
        // the layout.
        view.setPadding(0, 0, 24, 0);
        return view;
    }

    public static boolean isImageSquare(int width, int height) {
        //The ratio can be 1:1.2 or 1.2:1, which is the same

        float aspectRatio = width > height ? (float) height / (float) width : (float) width / (float) height;
        return Math.abs(aspectRatio - 1) > 0.2f ? false : true;
    }

    /**
     * This differs from getNavigationBarHeight in its gate: no permanent menu key and no back key.
     * It also picks the dimension by live orientation: on non-tablets, landscape uses
     * navigation_bar_width, the size of a bar along the side.
     */
    public static int getNavBarHeight(Context context) {
        boolean hasMenuKey = ViewConfiguration.get(context).hasPermanentMenuKey();
        boolean hasBackKey = KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_BACK);
        if (!hasMenuKey && !hasBackKey) {
            //The device has a navigation bar
            Resources resources = context.getResources();

            int orientation = context.getResources().getConfiguration().orientation;
            int resourceId;
            if (isTablet(context)) {
                resourceId = resources.getIdentifier(orientation == Configuration.ORIENTATION_PORTRAIT ? "navigation_bar_height" : "navigation_bar_height_landscape", "dimen", "android");
            } else {
                resourceId = resources.getIdentifier(orientation == Configuration.ORIENTATION_PORTRAIT ? "navigation_bar_height" : "navigation_bar_width", "dimen", "android");
            }

            // Returns 0 when hardware keys exist or the dimension is not found.
            if (resourceId > 0) {
                return context.getResources().getDimensionPixelSize(resourceId);
            }
        }
        return 0;
    }

    private static boolean isTablet(Context context) {
        // The screen size bits are compared as ordered constants, so LARGE and XLARGE both count.
        // This is separate from the public isTablet, which uses the sw600dp resource.
        return (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    public static boolean hasText(String s) {
        // Whitespace-only strings count as having no text.
        return !(s == null || s.trim().isEmpty());
    }

    public static EditText getNameFolderInputView(Context context, String text) {
        EditText editText = new EditText(context);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        editText.setLayoutParams(lp);
        editText.setText(text);
        editText.setSingleLine();
        // The field allows one line and at most 50 characters. The cursor goes after the prefilled
        // text, and the fixed id lets callers find the field later.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(50)});
        editText.setSelection(editText.getText().length());
        editText.setId(R.id.favorites_input);
        return editText;
    }

    @NonNull
    public static PendingIntent getAppSettingsIntent(@NonNull Context context) {
        // Opens this app's system details screen. With request code 0 and FLAG_UPDATE_CURRENT,
        // repeated calls reuse one PendingIntent and update its intent.
        return PendingIntent.getActivity(context,
                0,
                new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        Uri.fromParts("package", context.getPackageName(), null)),
                PendingIntent.FLAG_UPDATE_CURRENT);
    }

    ///
    /// The navigation button is not exposed by the toolbar, but its content description is.
    /// So the content description is set to a known value, the view is found by it using findViewsWithText,
    /// and a temporary description is cleared again afterwards.
    public static View getToolbarNavigationIcon(@NonNull final Toolbar toolbar) {
        // hadContentDescription is true when the toolbar had no description; only then is the
        // placeholder set and later cleared.
        boolean hadContentDescription = TextUtils.isEmpty(toolbar.getNavigationContentDescription());

        final CharSequence
                contentDescription = !hadContentDescription
                ? toolbar.getNavigationContentDescription()
                : "navigationIcon";

        toolbar.setNavigationContentDescription(contentDescription);

        final List<View> potentialViews = new ArrayList<>();
        toolbar.findViewsWithText((ArrayList<View>) potentialViews, contentDescription, View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);

        @Nullable
        View navIcon = null;
        // The first view whose description matches is taken; with no match the method returns
        // null.
        if (potentialViews.size() > 0) {
            navIcon = potentialViews.get(0);
        }

        if (hadContentDescription) {
            toolbar.setNavigationContentDescription(null);
        }

        return navIcon;
    }

    public static void setUpActionMode(@NonNull ActionMode actionMode,
                                       int left,
                                       int top,
                                       int right,
                                       int bottom,
                                       int insetStart,
                                       int drawableId,
                                       View.OnClickListener clickListener) {
        //The ActionBarContextView is created lazily, so to get access to it we first need to set a custom view, then we can get the parent of it.
        actionMode.setCustomView(new View(App.getAppContext()));

        // The custom view's parent is taken as the context bar, then padded and given drawableId
        // as its background.
        ActionBarContextView view = (ActionBarContextView) actionMode.getCustomView().getParent();
        view.setPadding(left, top, right, bottom);
        view.setBackgroundResource(drawableId);

        // The placeholder view is removed again so only the title shows.
        actionMode.setCustomView(null);
        actionMode.setTitle("");

        //The Action Bar Title is created lazily, so setting the title above makes it available here.
        View actionBarTitle = view.findViewById(R.id.action_bar_title);

        if (actionBarTitle != null) {
            actionBarTitle.setOnClickListener(clickListener);

            // insetStart replaces the left padding, the right padding is kept and the vertical
            // padding is zeroed.
            actionBarTitle.setPadding(insetStart, 0, actionBarTitle.getPaddingRight(), 0);

            // A full-height title makes its click and ripple area span the bar; the params are
            // changed in place and take effect on the next layout.
            actionBarTitle.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;

            //Apply a ripple background to the title

            int rippleAttr = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP
                    ? android.R.attr.selectableItemBackgroundBorderless
                    : android.R.attr.selectableItemBackground;

            TypedValue outValue = new TypedValue();
            // The theme attribute is resolved to a drawable resource id; API 21 and later use the
            // borderless variant.
            actionBarTitle.getContext().getTheme().resolveAttribute(rippleAttr, outValue, true);
            actionBarTitle.setBackgroundResource(outValue.resourceId);
        }
    }

    public static int getStatusBarHeight() {
        int result = 0;
        // This is the framework's status bar dimension, or 0 when the lookup finds none.
        int resourceId = App.getAppContext().getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = App.getAppContext().getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    public static int fetchPrimaryColor() {
        final TypedValue value = new TypedValue();
        // colorPrimary is read from the application context's styled attributes; 0, a transparent
        // color, is returned when nothing resolves, and the array is recycled after reading.
        final TypedArray array = App.getAppContext().obtainStyledAttributes(value.data, new int[]{R.attr.colorPrimary});
        final int color = array.getColor(0, 0);
        array.recycle();
        return color;
    }

    public static int fetchTextColor() {
        final TypedValue value = new TypedValue();
        final TypedArray array = App.getAppContext().obtainStyledAttributes(value.data, new int[]{R.attr.titleTextColor});
        final int color = array.getColor(0, 0);
        array.recycle();
        return color;
    }

    /**
     *
     * @param screenWidthPx  the screen width
     * @param isMasonryStyle whether the grid is masonry style or not
     *
     * @return the number of columns in the grid
     */
    public static int getColumnCountForMediaGrid(int screenWidthPx, boolean isMasonryStyle) {
        // The minimum thumbnail size comes from media_thumbnail_minimum_size in pixels.
        return getColumnCountForMediaGrid(screenWidthPx, isMasonryStyle, App.getAppContext().getResources().getDimensionPixelSize(R.dimen.media_thumbnail_minimum_size));
    }

    /**
     * @param screenWidthPx   the screen width
     * @param isMasonryStyle  whether the grid is masonry style or not
     * @param thumbnailSizePx the minimum thumbnail size
     *
     * @return the number of columns in the grid
     */
    public static int getColumnCountForMediaGrid(int screenWidthPx, boolean isMasonryStyle, int thumbnailSizePx) {
        // if screenWidth is not positive, get it from the system
        if (screenWidthPx <= 0) {
            screenWidthPx = UiUtils.getScreenWidth();
        }
        // At least 3 columns are used before masonry halving. With 1080 px and 200 px thumbnails
        // this gives 5, or 2 for masonry; 400 px gives 3, or 1 for masonry.
        int columnCount = Math.max(screenWidthPx / thumbnailSizePx, 3);
        if (isMasonryStyle) {
            columnCount = columnCount / 2;
        }
        return columnCount;
    }

    public static void changeMenuItemsState(boolean isEnabled, @Nullable MenuItem... items) {
        for (MenuItem item : items) {
            // Null items are skipped. Enabled items are tinted white and disabled ones
            // text_secondary, with the color resolved through the application context.
            if (item != null) {
                item.setEnabled(isEnabled);
                int menuIconColor = isEnabled ? R.color.white : R.color.text_secondary;
                DrawableCompat.setTint(item.getIcon(), ContextCompat.getColor(App.getAppContext(), menuIconColor));
            }
        }
    }

    public static void tintDrawable(Drawable drawable, int colorRes) {
        drawable = DrawableCompat.wrap(drawable);
        // The value goes straight to setTint, so it acts as a packed ARGB color, not a resource
        // id.
        DrawableCompat.setTint(drawable, colorRes);
    }

    public static Drawable getTintDrawable(Context context, int drawableRes, int colorRes) {
        Drawable drawable = AppCompatResources.getDrawable(context, drawableRes);
        // Unlike tintDrawable, colorRes here is resolved as a color resource before tinting.
        DrawableCompat.setTint(drawable, ContextCompat.getColor(App.getAppContext(), colorRes));
        return drawable;
    }
}
