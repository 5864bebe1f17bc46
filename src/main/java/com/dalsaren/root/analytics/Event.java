/*
 * Lists custom analytics event names. Each constant carries the token string that Analytics passes
 * to logEvent, so the token is what gets recorded.
 */
package com.dalsaren.root.analytics;

public enum Event {
    MAIN_MENU_CLICK("main_menu_clicked"),
    PAYMENT("item_payed"),
    PAYMENT_SYNCED("item_payed_and_synchronized_with_backend"),
    PROFILE_LOGOUT("profile_logout"),
    CONTACT_SUPPORT("contact_support"),
    LOGIN("login"),
    LOGIN_FACEBOOK("login_facebook"),
    LOGIN_GOOGLE("login_google"),
    LOGIN_FORGOT_PASSWORD("login_forgot_password"),
    NAVIGATE_LOGIN("navigate_login"),
    PASSWORD_RESTORE("password_restore"),
    SIGN_UP("sign_up_create_account"),

    VIDEO_NOT_LOADING("video_not_loaded"),
    ITEM_DOWNLOAD_AFTER_PAYMENT("image_downloaded_with_payment"),
    ITEM_DOWNLOAD("item_download"),
    ITEM_REDOWNLOAD("item_redownload"),
    APPLICATION_ERROR("applicationError"),

    SEARCH("search"),

    RATE_DIALOG_SHOWED("rate_dialog_showed"),
    RATE_NOW_PRESSED("rate_now_pressed"),
    RATE_LATER_PRESSED("rate_later_pressed");

    /**
     * Package-private so that Analytics, in the same package, can read it directly; there is no
     * getter.
     */
    final String token;

    Event(String token) {
        this.token = token;
    }
}
