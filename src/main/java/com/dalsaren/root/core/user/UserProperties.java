/*
 * Wraps two private SharedPreferences files, opened once at class load. The device file holds
 * settings kept across logout: splash, tutorial, menu cover, last plan and size choices, the
 * permission prompt and a purchase counter. The user file holds the session id, user id, cached
 * profile JSON and default lightbox id, and clearUserData erases it. putString commits
 * synchronously, while the other writes use apply.
 */
package com.dalsaren.root.core.user;

import android.content.Context;
import android.content.SharedPreferences;

import com.dalsaren.root.App;
import com.dalsaren.root.R;
import com.dalsaren.root.models.MediaSize;
import com.dalsaren.root.network.response.GetUserDataResponse;
import com.google.gson.Gson;

public class UserProperties {

    private static final String DEFAULT_LIGHTBOX_ID = "_default_lightbox_local_id";
    private static final String ASKED_FOR_PERMISSION = "asked_for_permission";
    private static final String SESSION_ID = "session_id";
    private static final String USER_ID = "user_id";
    private static final String DEVICE_PREFERENCES_NAME = "PersistPrefs";
    private static final String USER_PREFERENCES_NAME = "dpUserPrefs";
    private static final String USER_DATA_JSON = "user_data_json";
    private static final String MENU_COVER = "cover";
    private static final String PAYED_COUNT_WHEN_RATE_SHOWED = "payed_count_when_rate_showed";
    private static final String PAYED_COUNT = "payed_count";
    /**
     * Allowed menu cover drawables; getMenuCover accepts only a stored id found here.
     */
    private int[] covers = new int[]{R.drawable.cover1,R.drawable.cover2,R.drawable.cover3,R.drawable.cover4,R.drawable.cover5,R.drawable.cover6,
            R.drawable.cover7,R.drawable.cover8,R.drawable.cover9,R.drawable.cover10,R.drawable.cover11,R.drawable.cover12};
    /**
     * Opened in static initializers, so App.getAppContext() must already return a context when
     * this class is first touched.
     */
    static SharedPreferences devicePreferences = App.getAppContext().getSharedPreferences(DEVICE_PREFERENCES_NAME, Context.MODE_PRIVATE);
    static SharedPreferences userPreferences = App.getAppContext().getSharedPreferences(USER_PREFERENCES_NAME, Context.MODE_PRIVATE);

    public static boolean getShowSplash(){
        return devicePreferences.getBoolean("ex_show_splash", true);
    }

    public static void setShowSplash(boolean show){
        devicePreferences.edit().putBoolean("ex_show_splash", show).apply();
    }

    /**
     * Gson serializes the whole response to JSON, and getUserData parses it back.
     */
    static void saveUserData(GetUserDataResponse userData) {
        Gson gson = new Gson();
        String json = gson.toJson(userData);
        putString(USER_DATA_JSON, json, userPreferences);
    }

    static void putString(String key, String value, SharedPreferences preferences) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(key, value);
        editor.commit();
    }

    static void putLong(String key, long value, SharedPreferences preferences) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putLong(key, value);
        editor.apply();
    }

    static void putInt(String key, int value, SharedPreferences preferences) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt(key, value);
        editor.apply();
    }

    static void putBoolean(String key, boolean value, SharedPreferences preferences) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(key, value);
        editor.apply();
    }

    public String getDefaultLightBoxId() {
        return userPreferences.getString(DEFAULT_LIGHTBOX_ID, null);
    }

    public void setDefaultLightboxId(String lightboxId) {
        userPreferences.edit().putString(DEFAULT_LIGHTBOX_ID, lightboxId).apply();
    }

    public int[] getCovers() {
        return covers;
    }

    /**
     * Defaults to cover2 when nothing is stored, and also when the stored id is not in covers.
     */
    public int getMenuCover() {
        int cover = devicePreferences.getInt(MENU_COVER, R.drawable.cover2);

        boolean find = false;
        for (int cover1: covers) {
            if (cover1 == cover) {
                find = true;
                break;
            }
        }

        if (!find) cover = R.drawable.cover2;
        return cover;
    }

    public void setMenuCover(int cover) {
        putInt(MENU_COVER, cover, devicePreferences);
    }

    public long getLastSelectedVideoPlan() {
        return devicePreferences.getLong("selectedVideoPlan", -1);
    }

    public void setLastSelectedVideoPlan(long id) {
        devicePreferences.edit().putLong("selectedVideoPlan", id).apply();
    }

    public long getLastSelectedImagePlan() {
        return devicePreferences.getLong("selectedImagePlan", -1);
    }

    public void setLastSelectedImagePlan(long id) {
        devicePreferences.edit().putLong("selectedImagePlan", id).apply();
    }

    /**
     * Stores the enum ordinal, with -1 meaning unset. Reordering MediaSize changes what stored
     * values mean, and an ordinal past the end throws.
     */
    public MediaSize getLastSelectedImageSize() {
        int i = devicePreferences.getInt("selectedImageSize", -1);
        return i == -1 ? null : MediaSize.values()[i];
    }

    public void setLastSelectedImageSize(MediaSize size) {
        devicePreferences.edit().putInt("selectedImageSize", size.ordinal()).apply();
    }

    public MediaSize getLastSelectedVideoSize() {
        int i = devicePreferences.getInt("selectedImageSize", -1);
        return i == -1 ? null : MediaSize.values()[i];
    }

    public void setLastSelectedVideoSize(MediaSize size) {
        devicePreferences.edit().putInt("selectedImageSize", size.ordinal()).apply();
    }

    public boolean getNeedsTutorial() {
        return devicePreferences.getBoolean("needsTutorial", true);
    }

    public void setNeedsTutorial(boolean val) {
        devicePreferences.edit().putBoolean("needsTutorial", val).apply();
    }

    String getSessionId() {
        return userPreferences.getString(SESSION_ID, null);
    }

    static void setSessionId(String sessionId) {
        putString(SESSION_ID, sessionId, userPreferences);
    }

    String getUserId() {
        return userPreferences.getString(USER_ID, null);
    }

    static void setUserId(String userId) {
        putString(USER_ID, userId, userPreferences);
    }

    public boolean getHaveAskedForPermission() {
        return devicePreferences.getBoolean(ASKED_FOR_PERMISSION, false);
    }

    public void setHaveAskedForPermission() {
        devicePreferences.edit().putBoolean(ASKED_FOR_PERMISSION, true).apply();
    }

    /**
     * Example: once incrementPayedCount reaches 3, this returns true until
     * updateWhenLastShowedRateMe stores 3. It then stays false until the count reaches 8. Counts
     * above 23 never prompt.
     */
    public static boolean needShowRateMe(){

        int payedCount = getPayedCount();
        int payedCountRateMe = getPayedCountWhenRateShowed();
        if(payedCount == payedCountRateMe)
            return false;

        return payedCount == 3 || payedCount == 8 || payedCount == 13 || payedCount == 18 || payedCount == 23;
    }

    private static int getPayedCountWhenRateShowed(){
        return devicePreferences.getInt(PAYED_COUNT_WHEN_RATE_SHOWED, 0);
    }

    private static int getPayedCount(){
        return devicePreferences.getInt(PAYED_COUNT, 0);
    }

    /**
     * Records the current count as the one already prompted for, which suppresses needShowRateMe
     * until the count changes.
     */
    public static void updateWhenLastShowedRateMe(){

        devicePreferences.edit().putInt(PAYED_COUNT_WHEN_RATE_SHOWED, getPayedCount()).apply();

    }

    public static void setPayedCount(int count){
        devicePreferences.edit().putInt(PAYED_COUNT, count).apply();
    }

    /**
     * The read-increment-write is not atomic, and apply writes asynchronously; the in-memory value
     * is visible immediately.
     */
    public static int incrementPayedCount(){
        int payedCount = getPayedCount() + 1;
        setPayedCount(payedCount);
        return payedCount;
    }

    /**
     * Returns an empty response instead of null when no JSON has been saved.
     */
    GetUserDataResponse getUserData() {
        String json = userPreferences.getString(USER_DATA_JSON, null);

        if (json == null)
            return new GetUserDataResponse();

        Gson gson = new Gson();
        return gson.fromJson(json, GetUserDataResponse.class);
    }

    /**
     * Clears the entire user file, not only the profile JSON.
     */
    void clearUserData() {
        userPreferences.edit().clear().apply();
    }
}
