package com.dalsaren.root.core.user;

import com.dalsaren.root.App;
import com.dalsaren.root.core.ActivityLifecycle;
import com.dalsaren.root.core.api.FacebookApi;
import com.dalsaren.root.core.api.user.LoginState;
import com.dalsaren.root.events.LoginStateChangedEvent;
import com.dalsaren.root.network.API;
import com.dalsaren.root.network.DepositNetworkUtils;
import com.dalsaren.root.network.response.GetUserDataResponse;
import com.dalsaren.root.network.response.LoginResponse;
import com.facebook.FacebookSdk;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * The signed-in user of the process. The session id and the user data are kept through
 * UserProperties, so a session survives a restart; one UserInfo instance is shared by everyone.
 */
public class UserSession {

    private static final String SOCIAL_FACEBOOK = "facebook";

    /**
     * Created lazily by getUserInfo. onApplicationCreate replaces it with a freshly loaded one.
     */
    private static UserInfo userInfo;
    /**
     * Volatile because it is written from subscribe and finally callbacks on other threads and
     * read from the UI.
     */
    private static volatile boolean loginInProgress;

    /**
     * Loads the stored session.
     */
    public static void onApplicationCreate() {
        userInfo = new UserInfo(new UserProperties());
    }

    /**
     * Synchronized, so concurrent first callers create only one UserInfo.
     */
    public static synchronized UserInfo getUserInfo() {
        if (userInfo == null) {
            onApplicationCreate();
        }
        return userInfo;
    }

    public static boolean isLoggedIn() {
        return getUserInfo().isLoggedIn();
    }

    public static boolean isLoginInProgress() {
        return loginInProgress;
    }

    /**
     * Logs in with login (or e-mail) and password. On success the session is stored, the user data
     * is loaded and LOGGED_IN is posted on the bus; results arrive on the main thread.
     */
    public static Observable<GetUserDataResponse> login(String login, String password) {
        return startSession(API.requestV2().loginAsUser(login, password));
    }

    /**
     * Same as login, with the token of a Facebook login run from the given activity.
     */
    public static Observable<GetUserDataResponse> facebookLogin(ActivityLifecycle activityLifecycle) {
        // An error from the Facebook token step ends the chain before any login request is made.
        return FacebookApi.getInstance().sessionToken(activityLifecycle)
                .flatMap(token -> startSession(API.requestV2().loginSocial(SOCIAL_FACEBOOK, token)));
    }

    private static Observable<GetUserDataResponse> startSession(Observable<LoginResponse> loginRequest) {
        // doOnSubscribe and doFinally bracket the whole chain. loginInProgress stays true until
        // completion, error or disposal.
        return loginRequest
                .subscribeOn(DepositNetworkUtils.getIOScheduler())
                .compose(DepositNetworkUtils.applySessionHandling())
                .flatMap(response -> {
                    // The session id is stored first, because the syncUserData request reads the
                    // session from UserInfo.
                    getUserInfo().updateSessionId(response.sessionid);
                    getUserInfo().setUserid(response.userid);
                    return syncUserData(response.sessionid, response.userid);
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(userData -> App.getBus().post(new LoginStateChangedEvent(LoginState.LOGGED_IN)))
                .doOnSubscribe(disposable -> loginInProgress = true)
                .doFinally(() -> loginInProgress = false);
    }

    /**
     * Loads the data of the user of the held session and stores it. The request itself reads the
     * session from UserInfo; results arrive on the main thread.
     */
    public static Observable<GetUserDataResponse> syncUserData(String sessionId, String userId) {
        return API.requestV3().getUserData()
                .compose(DepositNetworkUtils.applySessionHandling())
                .doOnNext(userData -> {
                    UserProperties.saveUserData(userData);
                    getUserInfo().updateUserData(userData);
                })
                .compose(DepositNetworkUtils.applySchedulers());
    }

    /**
     * Ends the session on the server and here, and posts LOGGED_OUT. The server call carries the
     * session id held at call time; its outcome does not matter.
     */
    public static void logout() {
        // The server call is fired and not awaited, so the local session is cleared right away.
        if (isLoggedIn()) {
            API.requestV3().logout()
                    .compose(DepositNetworkUtils.applyDepositTransformer())
                    .subscribe(response -> {
                    }, Throwable::printStackTrace);
        }
        // Local state is cleared even when the server call fails or is never made.
        logoutInternally();
        App.getBus().post(new LoginStateChangedEvent(LoginState.LOGGED_OUT));
    }

    /**
     * Drops the local session and user data, without a server call or an event.
     */
    public static void logoutInternally() {
        getUserInfo().clear();
        // FacebookApi is only touched once the SDK is initialized.
        if (FacebookSdk.isInitialized()) {
            FacebookApi.getInstance().logout();
        }
    }

    /**
     * Posted when the server rejects the login name.
     */
    public static class WrongLoginEvent {
    }

    /**
     * Posted when the server rejects the password.
     */
    public static class WrongPasswordEvent {
    }
}
