/*
 * Checks how a failure reply becomes an error and how session errors end the login. A failure
 * reply passed through the network layer's session-handling transformer comes out as a
 * DPServerError that counts as an auth error. An expired-token error handed to the shared error
 * handler logs the user out. The handler also posts a login-requested state on the app's event
 * bus, which this test records through its subscriber.
 */
package com.dalsaren.root.core.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.ContextThemeWrapper;
import android.widget.FrameLayout;

import com.dalsaren.root.App;
import com.dalsaren.root.R;
import com.dalsaren.root.core.api.user.LoginState;
import com.dalsaren.root.events.LoginStateChangedEvent;
import com.dalsaren.root.network.BaseResponse;
import com.dalsaren.root.network.DepositNetworkUtils;
import com.dalsaren.root.network.error.DPServerError;
import com.dalsaren.root.rx.BaseSubscriber;
import com.squareup.otto.Subscribe;

import io.reactivex.Observable;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * An invalid or expired session reported by the server ends the local session.
 */
@RunWith(RobolectricTestRunner.class)
public class SessionErrorTest {

    private final List<LoginState> states = new ArrayList<>();
    private App app;

    @Before
    public void setUp() {
        app = App.getAppContext();
        // Runs the session start-up the app uses, so UserSession has its state before any test
        // reads it.
        UserSession.onApplicationCreate();
    }

    private static BaseResponse failure(String message, String exception) {
        BaseResponse response = new BaseResponse();
        response.type = "failure";
        // Error is an inner class, so it has to be created through the response instance.
        response.error = response.new Error();
        response.error.message = message;
        response.error.exception = exception;
        return response;
    }

    @Test
    public void failedReplyBecomesAuthError() {
        Throwable error = Observable.just(failure("session gone", DPServerError.EXCEPTION_INVALID_SESSION))
                .compose(DepositNetworkUtils.applySessionHandling())
                .test()
                .errors().get(0);

        assertTrue(error instanceof DPServerError);
        assertTrue(DepositNetworkUtils.isAuthError(error));
    }

    @Test
    public void expiredSessionLogsOutAndAsksForLogin() {
        UserSession.getUserInfo().updateSessionId("session-1");
        FrameLayout root = new FrameLayout(new ContextThemeWrapper(app, R.style.AppTheme));

        App.getBus().register(this);
        try {
            BaseSubscriber.handleError(new DPServerError(failure(DPServerError.EXCEPTION_EXPIRED_TOKEN, null)), root);
        } finally {
            // Unregistering in finally keeps this test object off the shared bus even if the
            // handler throws, so later events cannot reach its list.
            App.getBus().unregister(this);
        }

        assertFalse(UserSession.isLoggedIn());
        // Only the last posted state must be the login request; earlier ones are not checked.
        assertEquals(LoginState.LOGIN_REQUESTED, states.get(states.size() - 1));
    }

    @Subscribe
    public void onLoginStateChanged(LoginStateChangedEvent event) {
        states.add(event.loginState);
    }
}
