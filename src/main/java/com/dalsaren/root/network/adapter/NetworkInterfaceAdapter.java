/*
 * Turns app-level calls into RequestInterface requests and returns their Observables. Form calls
 * start from generateDefaultRequestMap, add dp_command and command-specific fields, and send the
 * map as form fields. Batch calls wrap a typed request in ParentRequest and unwrap the reply with
 * ParentResponse::getData. The session id is read from UserSession when a method is called, not
 * when its Observable is subscribed.
 */
package com.dalsaren.root.network.adapter;

import com.dalsaren.root.core.media.DetailedMediaItem;
import com.dalsaren.root.core.user.UserSession;
import com.dalsaren.root.network.BaseResponse;
import com.dalsaren.root.network.RequestInterface;
import com.dalsaren.root.network.requests.GetDetailedMediaDataRequest;
import com.dalsaren.root.network.requests.GetUserDataRequest;
import com.dalsaren.root.network.requests.LogoutRequest;
import com.dalsaren.root.network.requests.ParentRequest;
import com.dalsaren.root.network.requests.RecoverPasswordRequest;
import com.dalsaren.root.network.requests.RegisterRequest;
import com.dalsaren.root.network.response.GetCategoriesResponse;
import com.dalsaren.root.network.response.GetUploadAvatarUrlResponse;
import com.dalsaren.root.network.response.GetUserDataResponse;
import com.dalsaren.root.network.response.LoginResponse;
import com.dalsaren.root.network.response.ParentResponse;
import com.dalsaren.root.network.response.RegisterResponse;
import com.dalsaren.root.network.response.WebPurchaseReceipt;
import com.dalsaren.root.utils.Utils;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class NetworkInterfaceAdapter {

    /**
     * The Retrofit-generated endpoints. Each public method delegates to them and adds nothing to
     * the returned Observable except the getData mapping on batch calls.
     */
    private final RequestInterface requestInterface;
    private static final String timeFormat = "unix";

    public NetworkInterfaceAdapter(RequestInterface requestInterface) {
        this.requestInterface = requestInterface;
    }

    public Observable<LoginResponse> loginAsUser(String username, String value) {

        Map<String, String> fieldsMap = generateDefaultRequestMap();
        fieldsMap.put("dp_command", "loginAsUser");
        fieldsMap.put("dp_login_user", username);
        fieldsMap.put("dp_login_password", value);
        return requestInterface.loginAsUser(fieldsMap);
    }

    public Observable<LoginResponse> loginSocial(String social_name, String access_token) {
        Map<String, String> fieldsMap = generateDefaultRequestMap();

        fieldsMap.put("dp_command", "loginSocial");
        fieldsMap.put("dp_access_token", access_token);
        fieldsMap.put("dp_social_name", social_name);

        return requestInterface.loginSocial(fieldsMap);
    }

    public Observable<BaseResponse> logout() {
        // The request object is built eagerly here, so getSessionId runs at call time. map then
        // pulls the payload from the wrapper, and RxJava 2 emits a NullPointerException error if
        // getData returns null.
        return requestInterface.logout(new ParentRequest(new LogoutRequest(getSessionId())))
                .map(ParentResponse::getData);
    }

    public Observable<RegisterResponse> registerNewUser(String email, String password) {
        return requestInterface.registerNewUser(new ParentRequest(new RegisterRequest(email, password)))
                .map(ParentResponse::getData);
    }

    public Observable<BaseResponse> recoverPassword(String email, String sdk_ver) {
        return requestInterface.recoverPassword(new ParentRequest(new RecoverPasswordRequest(email, sdk_ver)))
                .map(ParentResponse::getData);
    }

    public Observable<GetUserDataResponse> getUserData() {
        // Reads both the session id and the user id from UserSession.getUserInfo() at call time,
        // so user info must already be set.
        return requestInterface.getUserData(new ParentRequest(new GetUserDataRequest(getSessionId(), UserSession.getUserInfo().getUserid())))
                .map(ParentResponse::getData);
    }

    public Observable<GetUploadAvatarUrlResponse> getUploadAvatarUrl() {
        Map<String, String> fieldsMap = generateDefaultRequestMap();
        fieldsMap.put("dp_command", "getUploadAvatarUrl");
        fieldsMap.put("dp_session_id", getSessionId());

        return requestInterface.getUploadAvatarUrl(fieldsMap);
    }

    public Observable<GetCategoriesResponse> getCategoriesList() {
        Map<String, String> fieldsMap = generateDefaultRequestMap();

        fieldsMap.put("dp_command", "getCategoriesList");
        fieldsMap.put("dp_session_id", getSessionId());

        return requestInterface.getCategoriesList(fieldsMap);
    }

    public Observable<BaseResponse> sendMessage(String name, String email, String subject, String msg) {
        Map<String, String> fieldsMap = generateDefaultRequestMap();

        fieldsMap.put("dp_command", "sendMessage");
        // The session field is added only when an id exists, so a message can be sent without a
        // session. Retrofit would reject a null value in the field map.
        if (getSessionId() != null) {
            fieldsMap.put("dp_session_id", getSessionId());
        }
        fieldsMap.put("dp_fullname", name);
        fieldsMap.put("dp_email", email);
        fieldsMap.put("dp_subject", subject);
        fieldsMap.put("dp_message", msg);

        return requestInterface.sendMessage(fieldsMap);
    }

    public Observable<DetailedMediaItem> getMediaDataAsUser(long media_id, boolean all_info) {
        return requestInterface.getMediaData(new ParentRequest(new GetDetailedMediaDataRequest(getSessionId(), media_id, all_info)))
                .map(ParentResponse::getData);
    }

    public Observable<WebPurchaseReceipt> getMediaAP(long media_id, String media_option, String media_license,
                                                     String device_id, String product_id, String iap_receipt) {
        Map<String, String> fieldsMap = generateDefaultRequestMap();

        // The command string sent is getMediaIAP, although the method and endpoint are named
        // getMediaAP. The store receipt travels in iap_receipt, the only key added here without
        // the dp_ prefix.
        fieldsMap.put("dp_command", "getMediaIAP");
        fieldsMap.put("dp_session_id", getSessionId());
        fieldsMap.put("dp_media_id", String.valueOf(media_id));
        fieldsMap.put("dp_media_option", media_option);
        fieldsMap.put("dp_media_license", media_license);
        fieldsMap.put("dp_device_id", device_id);
        fieldsMap.put("dp_product_id", product_id);
        fieldsMap.put("iap_receipt", iap_receipt);

        return requestInterface.getMediaAP(fieldsMap);
    }

    public Observable<WebPurchaseReceipt> reDownload(long license_id) {
        Map<String, String> fieldsMap = generateDefaultRequestMap();
        fieldsMap.put("dp_command", "reDownload");
        fieldsMap.put("dp_session_id", getSessionId());
        fieldsMap.put("dp_license_id", String.valueOf(license_id));

        return requestInterface.reDownload(fieldsMap);
    }

    /**
     * Each call builds a new HashMap, so fields added for one request never leak into another. The
     * command-specific keys callers add differ from these defaults, so nothing here is
     * overwritten.
     */
    private Map<String, String> generateDefaultRequestMap() {
        Map<String, String> fieldsMap = new HashMap<>();

        fieldsMap.put("dp_apikey", "YOUR_API_KEY");
        // Both language keys get the same value, the default locale's language code such as en.
        fieldsMap.put("dp_lang", Locale.getDefault().getLanguage());
        fieldsMap.put("dp_language", Locale.getDefault().getLanguage());
        // Every form request sends the session expiry as the fixed string 30.
        fieldsMap.put("dp_session_expire", "30");
        fieldsMap.put("dp_udid", Utils.getUUID());
        fieldsMap.put("app_version", Utils.getAppIDString());

        return fieldsMap;
    }

    /**
     * Reads the id from UserSession on every call, so the value reflects the session at the moment
     * each request is built. sendMessage treats a null result as having no session.
     */
    private String getSessionId() {
        return UserSession.getUserInfo().getSessionId();
    }

    private boolean hasUserSession() {
        return UserSession.isLoggedIn();
    }
}
