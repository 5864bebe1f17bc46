/*
 * Checks that the user session survives a restart, and that logout clears it and posts the
 * logged-out state on the app bus. A second call to onApplicationCreate plays the part of the
 * restart by reloading session state.
 */
package com.dalsaren.root.core.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;


import com.dalsaren.root.App;
import com.dalsaren.root.core.api.user.LoginState;
import com.dalsaren.root.events.LoginStateChangedEvent;
import com.squareup.otto.Subscribe;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class UserSessionTest {

    private final List<LoginState> states = new ArrayList<>();

    @Before
    public void setUp() {
        UserSession.onApplicationCreate();
        // Logging out internally right after start-up gives each test an empty session, whatever
        // an earlier test stored.
        UserSession.logoutInternally();
    }

    @Test
    public void sessionSurvivesRestart() {
        UserSession.getUserInfo().updateSessionId("session-1");

        UserSession.onApplicationCreate();

        assertTrue(UserSession.isLoggedIn());
        assertEquals("session-1", UserSession.getUserInfo().getSessionId());
    }

    @Test
    public void logoutForgetsSessionAndTellsTheBus() {
        UserSession.getUserInfo().updateSessionId("session-1");
        App.getBus().register(this);
        try {
            UserSession.logout();
        } finally {
            App.getBus().unregister(this);
        }

        // Running start-up again after logout shows that the cleared session was persisted, not
        // only dropped from memory.
        UserSession.onApplicationCreate();

        assertFalse(UserSession.isLoggedIn());
        // Logout is expected to post LOGGED_OUT as its first state change.
        assertEquals(LoginState.LOGGED_OUT, states.get(0));
    }

    @Subscribe
    public void onLoginStateChanged(LoginStateChangedEvent event) {
        states.add(event.loginState);
    }
}
