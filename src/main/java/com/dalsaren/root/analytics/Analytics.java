/*
 * Sends app events to Firebase Analytics and exceptions to Firebase Crashlytics, all through
 * static methods. init stores the FirebaseAnalytics instance that every event method uses. Most of
 * those methods first tag the user with the session username when logged in, then fill a Bundle
 * whose keys come from ParamNames or SearchParamNames. The event name is either an Event token or
 * a standard Firebase event.
 */
package com.dalsaren.root.analytics;

import android.content.Context;
import android.os.Bundle;

import com.dalsaren.root.core.user.UserSession;
import com.dalsaren.root.models.MediaSize;
import com.dalsaren.root.models.SearchParams;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

public final class Analytics {

    public final static String API_KEY = "YOUR_API_KEY";
    /**
     * Stays null until init runs. Every event method dereferences it, so init must come before any
     * of them; logError is the exception, since it goes to Crashlytics only.
     */
    private static FirebaseAnalytics analytics;

    public static void init(Context context) {
        analytics = FirebaseAnalytics.getInstance(context);
    }

    /**
     * Sets the Crashlytics user id rather than the Analytics one, so a recorded exception is tied
     * to the logged-in username.
     */
    public static void logError(Throwable e) {

        if (UserSession.isLoggedIn()) {
            FirebaseCrashlytics.getInstance().setUserId(UserSession.getUserInfo().getUsername());
        }

        FirebaseCrashlytics.getInstance().recordException(e);
    }

    /**
     * Unlike the other event methods, this one does not set the user id first. The screen name
     * goes under Firebase's ITEM_NAME parameter of a "view_item" event.
     */
    public static void onScreenOpen(String screenName) {
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, screenName);
        analytics.logEvent("view_item", bundle);
    }

    /**
     * The image type argument is stored under the "License" key, not "Type".
     */
    public static void logReDownload(String itemId, String imageType, String imageSize) {
        if (UserSession.isLoggedIn()) {
            analytics.setUserId(UserSession.getUserInfo().getUsername());
        }

        Bundle bundle = new Bundle();
        bundle.putString(ParamNames.IMAGE_SIZE.getValue(), imageSize);
        bundle.putString(ParamNames.LICENSE.getValue(), imageType);
        bundle.putString(ParamNames.ITEM_ID.getValue(), itemId);

        analytics.logEvent(Event.ITEM_REDOWNLOAD.token, bundle);
    }

    public static void logDownload(String itemId, String imageLink, String imageSize) {
        if (UserSession.isLoggedIn()) {
            analytics.setUserId(UserSession.getUserInfo().getUsername());
        }

        Bundle bundle = new Bundle();

        bundle.putString(ParamNames.IMAGE_SIZE.getValue(), imageSize);
        bundle.putString(ParamNames.IMAGE_LINK.getValue(), imageLink);
        bundle.putString(ParamNames.ITEM_ID.getValue(), itemId);

        analytics.logEvent(Event.ITEM_DOWNLOAD.token, bundle);
    }

    /**
     * The size is recorded as the MediaSize constant's name, so mediaSize must not be null. The
     * event is PAYMENT_SYNCED, which differs from logInapp's PAYMENT.
     */
    public static void logPurchase(MediaSize mediaSize, String purchaseMethod, String imageLink, String imageType, String imagePrice, String license, String itemId) {
        if (UserSession.isLoggedIn()) {
            analytics.setUserId(UserSession.getUserInfo().getUsername());
        }

        Bundle bundle = new Bundle();

        bundle.putString(ParamNames.IMAGE_SIZE.getValue(), mediaSize.name());
        bundle.putString(ParamNames.IMAGE_LINK.getValue(), imageLink);
        bundle.putString(ParamNames.ITEM_ID.getValue(), itemId);
        bundle.putString(ParamNames.IMAGE_TYPE.getValue(), imageType);
        bundle.putString(ParamNames.IMAGE_PRICE.getValue(), imagePrice);
        bundle.putString(ParamNames.PURCHASE_METHOD.getValue(), purchaseMethod);
        bundle.putString(ParamNames.LICENSE.getValue(), license);

        analytics.logEvent(Event.PAYMENT_SYNCED.token, bundle);
    }

    /**
     * Logs the same bundle twice: once as Firebase's standard PURCHASE event and once as the
     * custom PAYMENT event. The price is turned into text with String.valueOf, so 4.99 becomes
     * "4.99". The purchase method is fixed at "mobile", and the signature is stored under the
     * "name" key.
     */
    public static void logInapp(String paymentId, String signature, String sku, double price) {
        if (UserSession.isLoggedIn()) {
            analytics.setUserId(UserSession.getUserInfo().getUsername());
        }

        Bundle bundle = new Bundle();

        bundle.putString(ParamNames.IMAGE_PRICE.getValue(), String.valueOf(price));
        bundle.putString(ParamNames.TRANSACTION_ID.getValue(), paymentId);
        bundle.putString(ParamNames.PURCHASE_METHOD.getValue(), "mobile");
        bundle.putString(ParamNames.NAME.getValue(), signature);
        bundle.putString(ParamNames.PRODUCT.getValue(), sku);

        analytics.logEvent(FirebaseAnalytics.Event.PURCHASE, bundle);
        analytics.logEvent(Event.PAYMENT.token, bundle);
    }

    /**
     * APP_OPEN is logged with no parameters, which is why null is passed instead of a Bundle.
     */
    public static void onAppStart() {
        if (UserSession.isLoggedIn()) {
            analytics.setUserId(UserSession.getUserInfo().getUsername());
        }
        analytics.logEvent(FirebaseAnalytics.Event.APP_OPEN, null);
    }

    /**
     * Each argument maps to one key (name, subject, email and message) under the CONTACT_SUPPORT
     * event.
     */
    public static void logContactSupport(String nameId, String orderSubjectOptions, String submittedEmail, String submittedOrderMessage) {
        if (UserSession.isLoggedIn()) {
            analytics.setUserId(UserSession.getUserInfo().getUsername());
        }
        Bundle bundle = new Bundle();
        bundle.putString(ParamNames.NAME.getValue(), nameId);
        bundle.putString(ParamNames.SUBJECT.getValue(), orderSubjectOptions);
        bundle.putString(ParamNames.EMAIL.getValue(), submittedEmail);
        bundle.putString(ParamNames.MESSAGE.getValue(), submittedOrderMessage);

        analytics.logEvent(Event.CONTACT_SUPPORT.token, bundle);
    }


    /**
     * The Facebook sign-in puts the address under "email", while logSignUp, logSignIn and
     * logRestorePassword put it under "login".
     */
    public static void logSignInFacebook(String email) {
        if (UserSession.isLoggedIn()) {
            analytics.setUserId(UserSession.getUserInfo().getUsername());
        }

        Bundle bundle = new Bundle();
        bundle.putString(ParamNames.EMAIL.getValue(), email);
        analytics.logEvent(Event.LOGIN_FACEBOOK.token, bundle);
    }

    public static void logSignUp(String email) {
        if (UserSession.isLoggedIn()) {
            analytics.setUserId(UserSession.getUserInfo().getUsername());
        }
        Bundle bundle = new Bundle();
        bundle.putString(ParamNames.LOGIN.getValue(), email);
        analytics.logEvent(Event.SIGN_UP.token, bundle);
    }

    /**
     * Each constant carries the literal key written into event bundles, and getValue returns it.
     * The keys mix cases and spaces, for example "Purchase Method" next to "transaction_id".
     */
    public enum ParamNames {
        USER_ID("User"),
        MENU_ITEM("Menu"),
        IMAGE_SIZE("Size"),
        IMAGE_LINK("Link"),
        IMAGE_TYPE("Type"),
        IMAGE_PRICE("Price"),
        PURCHASE_METHOD("Purchase Method"),
        LICENSE("License"),
        ITEM_ID("ItemID"),
        AUTHOR_ID("AuthorId"),
        EXCEPTION("ApplicationError"),
        DEVICE("Device"),
        BILLING_PAYLOAD("billing_patyload"),
        TRANSACTION_ID("transaction_id"),
        NAME("name"),
        PRODUCT("product"),
        SUBJECT("subject"),
        LOGIN("login"),
        EMAIL("email"),
        MESSAGE("message"),
        USER("USER"),
        LOGGED_IN("IS_LOGGED_IN");

        String value;

        ParamNames(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }

    /**
     * Logs the tapped menu title under the "Menu" key of the MAIN_MENU_CLICK event.
     */
    public static void onMenuClick(String menuTitle) {
        if (UserSession.isLoggedIn()) {
            analytics.setUserId(UserSession.getUserInfo().getUsername());
        }
        Bundle bundle = new Bundle();
        bundle.putString(ParamNames.MENU_ITEM.getValue(), menuTitle);
        analytics.logEvent(Event.MAIN_MENU_CLICK.token, bundle);
    }


    public static void logSignIn(String email) {
        if (UserSession.isLoggedIn()) {
            analytics.setUserId(UserSession.getUserInfo().getUsername());
        }
        Bundle bundle = new Bundle();
        bundle.putString(ParamNames.LOGIN.getValue(), email);
        analytics.logEvent(Event.LOGIN.token, bundle);
    }

    /**
     * The user id is set before the logout event, so if the session still reports a login the
     * event is attributed to that user.
     */
    public static void logSignOut() {
        if (UserSession.isLoggedIn()) {
            analytics.setUserId(UserSession.getUserInfo().getUsername());
        }
        analytics.logEvent(Event.PROFILE_LOGOUT.token, new Bundle());
    }

    public static void logRestorePassword(String email) {
        if (UserSession.isLoggedIn()) {
            analytics.setUserId(UserSession.getUserInfo().getUsername());
        }
        Bundle bundle = new Bundle();
        bundle.putString(ParamNames.LOGIN.getValue(), email);
        analytics.logEvent(Event.PASSWORD_RESTORE.token, bundle);
    }

    public static void logNavigateLogin() {
        if (UserSession.isLoggedIn()) {
            analytics.setUserId(UserSession.getUserInfo().getUsername());
        }
        analytics.logEvent(Event.NAVIGATE_LOGIN.token, new Bundle());
    }

    /**
     * LOGGED_IN is stored as the text "true" or "false". The USER key is added only when the
     * username is non-null, so a bundle without it means no username was available.
     */
    public static void logDownloadAfterPayment() {
        if (UserSession.isLoggedIn()) {
            analytics.setUserId(UserSession.getUserInfo().getUsername());
        }

        Bundle bundle = new Bundle();
        bundle.putString(ParamNames.LOGGED_IN.getValue(), String.valueOf(UserSession.isLoggedIn()));


        if (UserSession.getUserInfo().getUsername() != null) {
            bundle.putString(ParamNames.USER.getValue(), UserSession.getUserInfo().getUsername());
        }

        analytics.logEvent(Event.ITEM_DOWNLOAD_AFTER_PAYMENT.token, bundle);
    }

    /**
     * Each field is written with "" + value, so a null field is logged as the text "null". The
     * enum fields are checked first and written by name. Any exception stops the filling, but the
     * event is still logged with whatever keys were already added; for example, a null
     * searchParams fails on the first put, and an empty bundle is sent.
     */
    public static void logSearch(SearchParams searchParams) {
        if (UserSession.isLoggedIn()) {
            analytics.setUserId(UserSession.getUserInfo().getUsername());
        }

        Bundle bundle = new Bundle();

        try {
            bundle.putString(SearchParamNames.contributorName.name(), "" + searchParams.contributorName);
            bundle.putString(SearchParamNames.query.name(), "" + searchParams.query);
            if (searchParams.searchFileType != null)
                bundle.putString(SearchParamNames.searchFileType.name(), "" + searchParams.searchFileType.name());
            if (searchParams.sort != null)
                bundle.putString(SearchParamNames.sort.name(), searchParams.sort.getName());
            bundle.putString(SearchParamNames.userId.name(), "" + searchParams.userId);
            bundle.putString(SearchParamNames.orientation.name(), "" + searchParams.orientation);
            bundle.putString(SearchParamNames.editorial.name(), "" + searchParams.editorial);
            bundle.putString(SearchParamNames.userName.name(), "" + searchParams.userName);
            bundle.putString(SearchParamNames.peopleCount.name(), "" + searchParams.peopleCount);
            bundle.putString(SearchParamNames.color.name(), "" + searchParams.color);
            bundle.putString(SearchParamNames.category.name(), "" + searchParams.category);
            bundle.putString(SearchParamNames.peopleOnly.name(), "" + searchParams.peopleOnly);
            bundle.putString(SearchParamNames.gender.name(), "" + searchParams.gender);
            bundle.putString(SearchParamNames.age.name(), "" + searchParams.age);
            bundle.putString(SearchParamNames.race.name(), "" + searchParams.race);
            bundle.putString(SearchParamNames.mediaId.name(), "" + searchParams.mediaId);
            if (searchParams.lightBox != null)
                bundle.putString(SearchParamNames.lightBox.name(), searchParams.lightBox.toString());
            bundle.putString(SearchParamNames.relatedType.name(), "" + searchParams.relatedType);
            if (searchParams.searchType != null)
                bundle.putString(SearchParamNames.searchType.name(), searchParams.searchType.name());
        } catch (Exception ignored) {
        }

        analytics.logEvent(Event.SEARCH.token, bundle);
    }

    /**
     * The three rate-dialog methods send parameterless events that differ only in their Event
     * token.
     */
    public static void logRateDialogShowed() {
        if (UserSession.isLoggedIn()) {
            analytics.setUserId(UserSession.getUserInfo().getUsername());
        }
        analytics.logEvent(Event.RATE_DIALOG_SHOWED.token, new Bundle());
    }

    public static void logRateNowPressed() {
        if (UserSession.isLoggedIn()) {
            analytics.setUserId(UserSession.getUserInfo().getUsername());
        }
        analytics.logEvent(Event.RATE_NOW_PRESSED.token, new Bundle());
    }

    public static void logRateLaterPressed() {
        if (UserSession.isLoggedIn()) {
            analytics.setUserId(UserSession.getUserInfo().getUsername());
        }
        analytics.logEvent(Event.RATE_LATER_PRESSED.token, new Bundle());
    }

    /**
     * The constant names themselves are the bundle keys, through name(), so renaming a constant
     * changes the key that is logged.
     */
    public enum SearchParamNames {
        contributorName,
        query,
        searchFileType,
        sort,
        userId,
        orientation,
        editorial,
        userName,
        peopleCount,
        color,
        category,
        peopleOnly,
        gender,
        age,
        race,
        mediaId,
        lightBox, relatedType, searchType

    }


}
