/*
 * Holds the current user's session id, user id, profile response and unit system in fields.
 * Changes to the session and user id are written straight through to UserProperties, while
 * updateUserData changes memory only. Login state depends only on a non-null session id. clear()
 * resets the fields and wipes the stored user preferences.
 */
package com.dalsaren.root.core.user;

import android.net.Uri;

import com.dalsaren.root.network.response.GetUserDataResponse;
import com.dalsaren.root.utils.LocaleUtils;
import com.dalsaren.root.utils.TxtUtils;

import javax.annotation.Nullable;

/**
 * In-memory view of the current user, loaded from UserProperties. The session id, user id and user
 * data are read once, in the constructor.
 */
public class UserInfo {

    private final UserProperties userProperties;
    private GetUserDataResponse userData;
    private String sessionId;
    @Nullable
    private String userid;
    private LocaleUtils.UnitSystem unitSystem;

    /**
     * Package-private; userData starts as an empty response rather than null when nothing has been
     * saved.
     */
    UserInfo(UserProperties userProperties) {
        this.userProperties = userProperties;
        sessionId = userProperties.getSessionId();
        userid = userProperties.getUserId();
        userData = userProperties.getUserData();
        unitSystem = LocaleUtils.getDefaultUnitSystem();
    }

    /**
     * Persisted with putString, which commits synchronously.
     */
    void updateSessionId(String sessionId) {
        this.sessionId = sessionId;
        UserProperties.setSessionId(sessionId);
    }

    @Nullable
    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
        UserProperties.setUserId(userid);
    }

    /**
     * Not persisted; a later UserInfo built from UserProperties sees the previously saved data.
     */
    void updateUserData(GetUserDataResponse userData) {
        this.userData = userData;
    }

    public String getSessionId() {
        return sessionId;
    }

    public boolean isLoggedIn() {
        return sessionId != null;
    }

    public String getEmail() {
        return userData != null && userData.email != null ? userData.email : "";
    }

    /**
     * Returns "Anonymous" only when userData is null; an empty response yields its username field
     * as is.
     */
    public String getUsername() {
        return userData == null ? "Anonymous" : userData.username;
    }

    /**
     * Throws when userData is null. With only a last name there is no leading space, for example
     * "" + "" + "Smith". With only a first name, nothing is appended.
     */
    public String getFullName() {
        if(TxtUtils.isEmptyOrNull(userData.firstName) && TxtUtils.isEmptyOrNull(userData.lastName))
            return null;

        String lastName = TxtUtils.isEmptyOrNull(userData.lastName) ? "" : userData.lastName;
        String separator = (TxtUtils.isEmptyOrNull(userData.firstName) || lastName.isEmpty()) ? "" : " ";

        return userData .firstName+separator+lastName;
    }

    public UserProperties getUserProperties() {
        return userProperties;
    }

    public Uri getAvatarUrl(){
        return userData != null && userData.avatarBig != null ? Uri.parse(userData.avatarBig) : null;
    }

    /**
     * Acts on the UserSession instance rather than a given one, and saves the whole profile as
     * JSON.
     */
    @Deprecated
    public static void setAvatarUrl(Uri url){
        UserSession.getUserInfo().userData.avatarBig = url.toString();
        UserProperties.saveUserData(UserSession.getUserInfo().userData);
    }

    /**
     * clearUserData erases every key of the user preferences file, including session id, user id
     * and default lightbox id.
     */
    public void clear() {
        sessionId = null;
        userid = null;
        userData = null;
        unitSystem = LocaleUtils.getDefaultUnitSystem();
        userProperties.clearUserData();
    }

    public LocaleUtils.UnitSystem getUnitSystem() {
        return unitSystem;
    }

    /**
     * Re-reads the locale default; nothing stores a user choice of unit system.
     */
    public void updateUnitSystem() {
        unitSystem = LocaleUtils.getDefaultUnitSystem();
    }
}
