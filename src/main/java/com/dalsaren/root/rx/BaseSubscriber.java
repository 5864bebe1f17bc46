/*
 * Handles errors from RxJava streams: onError routes to the static handleError, which shows a
 * snackbar on a view (taken from App.findErrorView() when none is passed), then prints, logs and
 * reports the error to Analytics. The snackbar text is chosen by network-error check, by exact or
 * partial message text and by DPServerError field. Some branches also log the user out or post
 * events on the app bus. A static timestamp, shared by every caller, suppresses some repeat
 * snackbars within one second.
 */
package com.dalsaren.root.rx;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.dalsaren.root.App;
import com.dalsaren.root.R;
import com.dalsaren.root.analytics.Analytics;
import com.dalsaren.root.core.api.user.LoginState;
import com.dalsaren.root.core.user.UserSession;
import com.dalsaren.root.events.LoginStateChangedEvent;
import com.dalsaren.root.network.DepositNetworkUtils;
import com.dalsaren.root.network.error.DPServerError;
import com.dalsaren.root.utils.UiUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public abstract class BaseSubscriber<T> implements Observer<T> {

    /**
     * Milliseconds of the last snackbar request that passed the one-second gate; it starts at
     * zero, so the first error always passes.
     */
    private static long lastTime;

    @Override
    public void onSubscribe(Disposable d) {

    }

    /**
     * No-op, so subclasses override only the callbacks they need.
     */
    @Override
    public void onNext(T value) {

    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onError(Throwable e) {
        handleError(e);
    }

    public static void handleError(Throwable e) {
        // If the lookup yields null, the snackbar is skipped but logging and Analytics still run.
        handleError(e, App.findErrorView());
    }

    public static void handleError(Throwable e, View v) {
        if (v != null) {
            showErrorSnackbar(v, e);
        }

        e.printStackTrace();
        Log.e(BaseSubscriber.class.getSimpleName(), "caught error: ", e);
        Analytics.logError(e);
    }

    /**
     * Shows snackbar with error;
     *
     * @param v {@link View} that will be used to display snackbar
     * @param e {@link Throwable} that will be displayed
     */
    private static void showErrorSnackbar(View v, Throwable e) {
        // Only the "Message was not sent", expired-session and raw server-message branches obey
        // this flag; the other branches show their snackbar regardless. Example: errors at 0 ms
        // and 400 ms set it true then false, and because lastTime stays at 0, a third error at
        // 1100 ms passes again.
        boolean needShowSnackbar;
        // if called again in 1 second
        if (System.currentTimeMillis() - lastTime < 1000) {
            // we should not show snackbar
            needShowSnackbar = false;
        } else {
            // we should show snackbar
            needShowSnackbar = true;
            // Updated only when the gate opens, so a burst of errors does not keep pushing the
            // window forward.
            lastTime = System.currentTimeMillis();
        }
        if (v == null || v.getContext() == null) {
            return;
        }
        // Network errors are checked first, whatever their message.
        if (DepositNetworkUtils.isInternetError(e)) {
            UiUtils.showLongSnackbar(v, R.string.no_internet_message);
        } else if ("Message was not sent".equals(e.getMessage())) {
            if (needShowSnackbar)
                UiUtils.showLongSnackbar(v, R.string.error_message);
        } else if ("e_no_credits".equals(e.getMessage())) {
            UiUtils.showLongSnackbar(v, R.string.not_enough_credits_message);
        } else if (e.getMessage() != null && ("User has not been found".equalsIgnoreCase(e.getMessage())
                || "User has not been found".contains(e.getMessage()))) {
            // nothing to show
        } else if (e.getMessage() != null && ("Dp_session_id is required and cannot be empty".equalsIgnoreCase(e.getMessage())
                || "Dp_session_id is required and cannot be empty".contains(e.getMessage()))) {
            // nothing to show
        } else if (e.getMessage() != null && ("Session ID invalid or session is expired".equalsIgnoreCase(e.getMessage())
                || "Session ID invalid or session is expired".contains(e.getMessage()))) {
            // The branch is reached when the message equals the expired-session text ignoring case
            // or is any substring of it. Earlier branches win, so an empty message already stops
            // at the user-not-found branch and shows nothing. Logout runs on every match; only the
            // snackbar is throttled.
            UserSession.logout();
            if (needShowSnackbar) {
                UiUtils.showLongSnackbar(v, R.string.logout_success_message);
            }
            // Posted after the session is cleared so listeners can ask for a new login.
            App.getBus().post(new LoginStateChangedEvent(LoginState.LOGIN_REQUESTED));
        } else if (e instanceof DPServerError) {
            DPServerError error = (DPServerError) e;
            // Field names are checked before message text; both credential cases post an event and
            // always show a snackbar.
            if ("dp_login_password".equals(error.getField())) {
                App.getBus().post(new UserSession.WrongPasswordEvent());
                UiUtils.showLongSnackbar(v, R.string.auth_password_invalid);
            } else if ("dp_login_user".equals(error.getField())) {
                App.getBus().post(new UserSession.WrongLoginEvent());
                UiUtils.showLongSnackbar(v, R.string.auth_login_invalid);
            } else if (v.getContext().getString(R.string.auth_login_in_use).equals(e.getMessage())) {
                UiUtils.showLongSnackbar(v, R.string.auth_login_in_use);
            } else if (v.getContext().getString(R.string.auth_email_inuse).equals(e.getMessage())) {
                UiUtils.showLongSnackbar(v, R.string.auth_email_inuse);
            } else if (v.getContext().getString(R.string.error_user_and_email_not_belongs).equals(e.getMessage())) {
                UiUtils.showLongSnackbar(v, R.string.error_user_and_email_not_belongs);
            } else if (v.getContext().getString(R.string.message_invalid_email).equals(e.getMessage())) {
                UiUtils.showLongSnackbar(v, R.string.message_invalid_email);
            } else if (!TextUtils.isEmpty(error.getMessage())) {
                if (needShowSnackbar) {
                    UiUtils.showLongSnackbar(v, error.getMessage());
                }
            } else {
                e.printStackTrace();
            }
        } else {
            // Any other error gets the generic message, without the throttle.
            UiUtils.showLongSnackbar(v, R.string.error_message);
        }
    }
}
