/*
 * Tests the home-screen drawer of MainActivity under Robolectric against a fresh ApiServer. The
 * header name and the log-in and log-out menu items follow the session live. Menu items start
 * their screens, which the tests capture as intents. A LOGIN_REQUESTED event on the App bus opens
 * the welcome prompt. Log out ends the session and shows the guest. A cover picked in
 * ChangeCoverDialog survives a recreate. setUp logs out so each test starts as a guest, and
 * tearDown only stops the server.
 */
package com.dalsaren.root.view.activities;

import android.content.Intent;
import android.view.Menu;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.dalsaren.root.App;
import com.dalsaren.root.R;
import com.dalsaren.root.TestHost;
import com.dalsaren.root.TestServer;
import com.dalsaren.root.core.api.user.LoginState;
import com.dalsaren.root.core.user.UserSession;
import com.dalsaren.root.custom.view.DrawerActivityNavigationView;
import com.dalsaren.root.events.LoginStateChangedEvent;
import com.dalsaren.root.view.downloads.DownloadsActivity;
import com.dalsaren.root.view.fragments.change_cover.ChangeCoverDialog;
import com.dalsaren.root.view.main.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RobolectricTestRunner;

import apiserver.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The drawer of the home screen: its header, its menu and log out.
 */
@RunWith(RobolectricTestRunner.class)
public class DrawerActivityTest {

    private ApiServer server;

    @Before
    public void setUp() {
        server = TestServer.start();
        TestHost.installProviders();
        UserSession.logoutInternally();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static DrawerActivityNavigationView drawer(MainActivity activity) {
        return activity.findViewById(R.id.navigation_view);
    }

    private static String headerName(MainActivity activity) {
        // Reads the user-name text in the drawer's first header view.
        return ((TextView) drawer(activity).getHeaderView(0).findViewById(R.id.username)).getText().toString();
    }

    @Test
    public void headerShowsGuestUntilLogInThenTheUserName() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        TestHost.run(200);
        Menu menu = drawer(activity).getMenu();
        // Before any log-in, the header shows the guest label, only the log-in item is visible,
        // and the log-out item is hidden.
        assertEquals(activity.getString(R.string.menu_guest), headerName(activity));
        assertTrue(menu.findItem(R.id.menu_login).isVisible());
        assertFalse(menu.findItem(R.id.menu_logout).isVisible());

        // Logging in after the screen is already up, plus a 200 ms run, shows the header and menu
        // updating without a rebuild.
        String login = TestHost.logIn("drawer@example.com");
        TestHost.run(200);

        assertEquals(login, headerName(activity));
        assertFalse(menu.findItem(R.id.menu_login).isVisible());
        assertTrue(menu.findItem(R.id.menu_logout).isVisible());
    }

    @Test
    public void menuItemsOpenTheirScreens() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        // There is no run here: the menu actions start their intents at once, and
        // getNextStartedActivity takes each one as it comes.
        Menu menu = drawer(activity).getMenu();

        menu.performIdentifierAction(R.id.menu_downloads, 0);
        Intent downloads = shadowOf(activity).getNextStartedActivity();
        assertEquals(DownloadsActivity.class.getName(), downloads.getComponent().getClassName());

        menu.performIdentifierAction(R.id.menu_login, 0);
        Intent login = shadowOf(activity).getNextStartedActivity();
        assertEquals(AuthActivity.class.getName(), login.getComponent().getClassName());
        // The menu item opens the log-in form directly, while the event below asks for the welcome
        // prompt.
        assertEquals(AuthActivity.OpenType.LOGIN, login.getSerializableExtra(AuthActivity.OPEN_TYPE));

        // the home item of the home screen only closes the drawer
        menu.performIdentifierAction(R.id.menu_home, 0);
        // A null result shows that no screen was started.
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void logInRequestOpensTheWelcomePrompt() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        // The intent is checked right after posting, with no run, so MainActivity is expected to
        // react during the post itself.
        App.getBus().post(new LoginStateChangedEvent(LoginState.LOGIN_REQUESTED));

        Intent login = shadowOf(activity).getNextStartedActivity();
        assertEquals(AuthActivity.class.getName(), login.getComponent().getClassName());
        assertEquals(AuthActivity.OpenType.WELCOME_LOGIN, login.getSerializableExtra(AuthActivity.OPEN_TYPE));
    }

    @Test
    public void logOutEndsTheSessionAndShowsTheGuest() throws Exception {
        TestHost.logIn("leaving@example.com");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        TestHost.run(200);

        drawer(activity).getMenu().performIdentifierAction(R.id.menu_logout, 0);
        TestHost.run(500);
        // TestHost.texts gathers the shown texts, and the logout notice is matched as literal
        // English text, not as a resource.
        assertTrue(TestHost.texts(activity.getWindow().getDecorView()).contains("You have been logged out."));

        assertFalse(UserSession.isLoggedIn());
        assertEquals(activity.getString(R.string.menu_guest), headerName(activity));
        assertFalse(drawer(activity).getMenu().findItem(R.id.menu_logout).isVisible());
        assertTrue(drawer(activity).getMenu().findItem(R.id.menu_login).isVisible());
    }

    private static int headerCover(MainActivity activity) {
        // Returns the resource id the cover drawable was made from, read through its Robolectric
        // shadow, so it can be compared with the stored cover id.
        ImageView cover = drawer(activity).getHeaderView(0).findViewById(R.id.cover);
        return shadowOf(cover.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void tappingTheHeaderCoverPicksANewCoverThatStays() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup().visible();
        MainActivity activity = controller.get();
        TestHost.run(200);
        // The session is a guest's here, and the guest's user properties also hold a menu cover.
        int current = UserSession.getUserInfo().getUserProperties().getMenuCover();
        assertEquals(current, headerCover(activity));

        drawer(activity).getHeaderBinding().headerCoverParent.performClick();
        TestHost.run(200);
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager()
                .findFragmentByTag(ChangeCoverDialog.class.getName());
        GridView covers = dialog.getView().findViewById(R.id.gv_covers);
        // The dialog's grid offers 12 covers, and each item is a drawable resource id.
        assertEquals(12, covers.getCount());
        // Takes position 0 unless it holds the current cover, then position 1, so the choice
        // always differs from the current one.
        int position = (int) covers.getItemAtPosition(0) == current ? 1 : 0;
        int chosen = (int) covers.getItemAtPosition(position);
        assertNotEquals(current, chosen);
        // The click passes a view freshly made by the adapter for that position, with the position
        // also used as the item id.
        covers.performItemClick(covers.getAdapter().getView(position, null, covers), position, position);
        TestHost.run(200);

        assertEquals(chosen, headerCover(activity));
        // After recreate the cover is read from both UserSession and the new header, which shows
        // the choice is stored outside the activity.
        activity = controller.recreate().get();
        assertEquals(chosen, UserSession.getUserInfo().getUserProperties().getMenuCover());
        assertEquals(chosen, headerCover(activity));
    }
}
