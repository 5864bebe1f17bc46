package com.dalsaren.root;

import com.dalsaren.root.core.api.lightbox.LightBox;
import com.dalsaren.root.core.api.user.LoginState;
import com.dalsaren.root.core.user.UserSession;
import com.dalsaren.root.events.LoginStateChangedEvent;
import com.dalsaren.root.realm.RealmCategory;
import com.squareup.otto.Subscribe;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import apiserver.ApiServer;
import io.reactivex.schedulers.Schedulers;
import io.realm.Realm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The start-up jobs of App.onCreate against the server. Robolectric creates the App before the
 * test can start the server, so each test starts the process's App once more with the server up.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    private ApiServer server;
    private final List<LoginState> states = new ArrayList<>();

    @Before
    public void setUp() {
        server = TestServer.start();
        // Starting logged out keeps a session left by an earlier test from being restored by
        // onCreate.
        UserSession.logoutInternally();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void startSyncsCategoriesIntoRealm() throws Exception {
        Realm realm = Realm.getDefaultInstance();
        // Emptying the table first means the count below holds only what this start synced.
        realm.executeTransaction(r -> r.delete(RealmCategory.class));

        ((App) RuntimeEnvironment.getApplication()).onCreate();
        // Leaves time for the server replies, which arrive on background threads.
        TestHost.run(1500);

        // the eight of the server and the default one the app adds
        assertEquals(8 + 1, realm.where(RealmCategory.class).findAll().size());
    }

    @Test
    public void startRestoresSessionThenSyncsUserDataAndLightBoxes() throws Exception {
        String login = TestHost.logIn("restore@example.com");
        TestHost.await(App.coreApi.networkApi.createLightBox("Trip ideas").subscribeOn(Schedulers.io()));
        // With the local lightboxes gone, only a sync from the server can bring "Trip ideas" back.
        Realm.getDefaultInstance().executeTransaction(r -> r.delete(LightBox.class));
        // Registering before onCreate catches the first login state event the start sends.
        App.getBus().register(this);
        try {
            ((App) RuntimeEnvironment.getApplication()).onCreate();
            // the lightbox sync of a restored session waits three seconds
            TestHost.run(4500);
        } finally {
            // Unregistering in finally keeps a failed start from leaving this test on the bus for
            // later tests.
            App.getBus().unregister(this);
        }

        assertTrue(UserSession.isLoggedIn());
        assertEquals(login, UserSession.getUserInfo().getUsername());
        // The first event after the start must be the restored login.
        assertEquals(LoginState.LOGGED_IN, states.get(0));
        List<String> titles = new ArrayList<>();
        for (LightBox box : Realm.getDefaultInstance().where(LightBox.class).findAll()) {
            titles.add(box.getTitle());
        }
        assertTrue(titles.toString(), titles.contains("Trip ideas"));
    }

    @Subscribe
    public void onLoginStateChanged(LoginStateChangedEvent event) {
        states.add(event.loginState);
    }
}
