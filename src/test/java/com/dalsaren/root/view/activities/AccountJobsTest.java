/*
 * Drives AuthActivity and MainActivity under Robolectric against a local ApiServer, with TestHost
 * supplying providers, timed runs of pending work and ready logged-in users. Each test starts as a
 * guest and creates any account it needs straight through API.requestV3. It then types into and
 * taps the real views and lets the app work by running TestHost for set times or by polling.
 * Results are read from shown text, focus, finishing state, UserSession and the intents the
 * activity started. Log-in screens are collected so tearDown can pause them before it clears the
 * session and stops the server.
 */
package com.dalsaren.root.view.activities;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.dalsaren.root.App;
import com.dalsaren.root.R;
import com.dalsaren.root.TestHost;
import com.dalsaren.root.TestServer;
import com.dalsaren.root.core.user.UserSession;
import com.dalsaren.root.custom.view.DrawerActivityNavigationView;
import com.dalsaren.root.models.SearchParams;
import com.dalsaren.root.network.API;
import com.dalsaren.root.view.fragments.auth.LoginFragment;
import com.dalsaren.root.view.fragments.auth.LoginHomeFragment;
import com.dalsaren.root.view.fragments.auth.PasswordRestoreFragment;
import com.dalsaren.root.view.fragments.auth.SignUpFragment;
import com.dalsaren.root.view.main.MainActivity;
import com.dalsaren.root.view.search.SearchActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import apiserver.ApiServer;
import io.reactivex.schedulers.Schedulers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Account jobs as a person does them: the welcome prompt, a wrong password, sign up, password
 * restore, a new avatar and the own portfolio. Facebook and Google log-in need outside sign-in
 * services and are not here.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

    /**
     * A new server comes from TestServer.start for each test; one test also stops it partway
     * through, before tearDown stops it again.
     */
    private ApiServer server;
    /** Log-in screens this test opened; they leave the app's bus when it ends. */
    private final List<ActivityController<AuthActivity>> authScreens = new ArrayList<>();

    @Before
    public void setUp() {
        server = TestServer.start();
        TestHost.installProviders();
        // Clears any session a previous test left, so every test begins logged out.
        UserSession.logoutInternally();
    }

    @After
    public void tearDown() {
        for (ActivityController<AuthActivity> screen : authScreens) {
            // The screens are only paused here, not stopped or destroyed.
            screen.pause();
        }
        // The session is cleared before the server stops, so the next test starts as a guest
        // whatever this one did.
        UserSession.logoutInternally();
        server.stop();
    }

    /**
     * Builds the auth screen with the given open type, sets it up and makes it visible, records
     * its controller for tearDown, then runs 200 ms so the first form or prompt is in place before
     * the caller looks for it.
     */
    private AuthActivity startAuth(AuthActivity.OpenType openType) throws InterruptedException {
        Intent intent = new Intent(App.getAppContext(), AuthActivity.class);
        intent.putExtra(AuthActivity.OPEN_TYPE, openType);
        authScreens.add(Robolectric.buildActivity(AuthActivity.class, intent).setup().visible());
        AuthActivity activity = authScreens.get(authScreens.size() - 1).get();
        TestHost.run(200);
        return activity;
    }

    private static Fragment form(AuthActivity activity) {
        // The fragment in R.id.content is the current form, which the tests check by its type.
        return activity.getSupportFragmentManager().findFragmentById(R.id.content);
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static DrawerActivityNavigationView drawer(MainActivity activity) {
        return activity.findViewById(R.id.navigation_view);
    }

    @Test
    public void welcomePromptOkShowsTheLogInFormAndCancelLeaves() throws Exception {
        AuthActivity activity = startAuth(AuthActivity.OpenType.WELCOME_LOGIN);
        // The welcome prompt is a DialogFragment found by the tag "LoginHomeFragment".
        DialogFragment prompt = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("LoginHomeFragment");
        assertTrue(prompt instanceof LoginHomeFragment);

        prompt.getDialog().findViewById(R.id.login_button).performClick();
        TestHost.run(200);

        // After OK, the prompt is gone from the fragment manager and a LoginFragment fills the
        // content.
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("LoginHomeFragment"));
        assertTrue(form(activity) instanceof LoginFragment);
        assertTrue(activity.findViewById(R.id.fragment_login_username).isShown());
        assertFalse(activity.isFinishing());

        // A second screen gives a fresh prompt for the cancel path, and cancel is expected to
        // finish it at once, with no run in between.
        AuthActivity other = startAuth(AuthActivity.OpenType.WELCOME_LOGIN);
        ((DialogFragment) other.getSupportFragmentManager().findFragmentByTag("LoginHomeFragment"))
                .getDialog().findViewById(R.id.login_cancel).performClick();
        assertTrue(other.isFinishing());
    }

    @Test
    public void wrongPasswordShowsTheAppsTextAndTheFormCanBeUsedAgain() throws Exception {
        // The account is created on the io scheduler and TestHost.await blocks for the reply; the
        // login the server assigns is what the test types.
        String login = TestHost.await(API.requestV3().registerNewUser("careless@example.com", TestHost.PASSWORD)
                .subscribeOn(Schedulers.io())).login;
        AuthActivity activity = startAuth(AuthActivity.OpenType.LOGIN);

        type(activity, R.id.fragment_login_username, login);
        type(activity, R.id.fragment_login_password, "wrong99");
        activity.findViewById(R.id.login_button).performClick();
        // Polls up to 50 times 100 ms, 5 s in all, and stops early once the invalid-password text
        // shows.
        for (int i = 0; i < 50 && !shows(activity.getWindow().getDecorView(), App.getStr(R.string.auth_password_invalid)); i++) {
            TestHost.run(100);
        }
        assertTrue(shows(activity.getWindow().getDecorView(), App.getStr(R.string.auth_password_invalid)));
        // Focus goes back to the password field and the button stays shown, so the same form can
        // take a second try.
        assertTrue(activity.findViewById(R.id.fragment_login_password).hasFocus());
        assertTrue(activity.findViewById(R.id.login_button).isShown());

        // the app drops a tap that comes within 400 ms of the last one
        TestHost.run(500);
        type(activity, R.id.fragment_login_password, TestHost.PASSWORD);
        activity.findViewById(R.id.login_button).performClick();
        // Polls up to 5 s until the successful log-in finishes the screen.
        for (int i = 0; i < 50 && !activity.isFinishing(); i++) {
            TestHost.run(100);
        }
        assertTrue(UserSession.isLoggedIn());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void signUpFromTheLogInMenuCreatesTheAccountAndLogsIn() throws Exception {
        AuthActivity activity = startAuth(AuthActivity.OpenType.LOGIN);
        // The floating button opens a popup whose first child is taken as the sign-up entry, so
        // this depends on the menu's order.
        activity.findViewById(R.id.floating).performClick();
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ((LinearLayout) menu.getContentView()).getChildAt(0).performClick();
        TestHost.run(200);
        assertTrue(form(activity) instanceof SignUpFragment);

        type(activity, R.id.fragment_signup_email, "new.member@example.com");
        type(activity, R.id.fragment_signup_password, "secret99");
        activity.findViewById(R.id.fragment_signup_button).performClick();
        // 2000 ms covers the sign-up request and the log-in that follows it.
        TestHost.run(2000);

        assertTrue(UserSession.isLoggedIn());
        // The expected username is the email's part before the @ with its dot dropped: new.member
        // becomes newmember.
        assertEquals("newmember", UserSession.getUserInfo().getUsername());
        assertTrue(activity.isFinishing());
        // The screen hands RESULT_OK back to its caller.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    @Test
    public void signUpWithAnEmailInUseStaysLoggedOut() throws Exception {
        // Registers the address first, so the form's sign-up meets an email already in use.
        TestHost.await(API.requestV3().registerNewUser("taken@example.com", TestHost.PASSWORD).subscribeOn(Schedulers.io()));
        AuthActivity activity = startAuth(AuthActivity.OpenType.SIGN_UP);

        type(activity, R.id.fragment_signup_email, "taken@example.com");
        type(activity, R.id.fragment_signup_password, "secret99");
        activity.findViewById(R.id.fragment_signup_button).performClick();
        TestHost.run(1500);

        assertFalse(UserSession.isLoggedIn());
        assertFalse(activity.isFinishing());
        // The failed sign-up returns focus to the email field.
        assertTrue(activity.findViewById(R.id.fragment_signup_email).hasFocus());
    }

    @Test
    public void passwordRestoreIsAnsweredByTheServer() throws Exception {
        String login = TestHost.await(API.requestV3().registerNewUser("forgetful@example.com", TestHost.PASSWORD)
                .subscribeOn(Schedulers.io())).login;
        AuthActivity activity = startAuth(AuthActivity.OpenType.LOGIN);
        activity.findViewById(R.id.tv_forgot_password).performClick();
        // the app drops a tap that comes within 400 ms of the last one
        TestHost.run(500);
        assertTrue(form(activity) instanceof PasswordRestoreFragment);

        // an unknown login: the server refuses and the form stays
        type(activity, R.id.recovery_username, "nobody");
        activity.findViewById(R.id.pass_recovery_button).performClick();
        // 1000 ms lets the server's refusal arrive.
        TestHost.run(1000);
        assertTrue(form(activity) instanceof PasswordRestoreFragment);
        // Focus goes back to the login field for another try.
        assertTrue(activity.findViewById(R.id.recovery_username).hasFocus());

        // the right login: the link is sent and the log-in form is back
        type(activity, R.id.recovery_username, login);
        activity.findViewById(R.id.pass_recovery_button).performClick();
        TestHost.run(1000);
        // Success replaces the restore form with the log-in form.
        assertTrue(form(activity) instanceof LoginFragment);
    }

    @Test
    public void avatarPickedInTheDrawerIsUploadedAndShown() throws Exception {
        // Logs a user in before the home screen is built, so the drawer header starts in the
        // logged-in state.
        TestHost.logIn("portrait@example.com");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        TestHost.run(200);

        drawer(activity).getHeaderView(0).findViewById(R.id.avatar).performClick();
        // The avatar tap starts a content picker for any image type, which the shadow records
        // instead of running.
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        assertEquals("image/*", picker.getType());

        // An 8 by 8 blue PNG is written to the cache dir and returned as the picker's result by
        // its file Uri.
        File picked = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(Color.BLUE);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        // 5000 ms covers the upload and the header update.
        TestHost.run(5000);

        Uri shown = drawer(activity).getHeaderViewModel().getImageUrl();
        // The header is expected to show the local "dp_avatar" file from App.getPublicFile, not a
        // server address.
        assertEquals(Uri.fromFile(App.getPublicFile("dp_avatar")), shown);
        // Fresh user data is synced from the server to confirm it stored the avatar as
        // /avatars/<userid>.png; the stored value doubles as the failure message.
        String stored = TestHost.await(UserSession.syncUserData(UserSession.getUserInfo().getSessionId(),
                UserSession.getUserInfo().getUserid())).avatarBig;
        assertTrue(stored, stored.contains("/avatars/" + UserSession.getUserInfo().getUserid() + ".png"));
    }

    @Test
    public void avatarUploadCutOffByTheNetworkIsNotShown() throws Exception {
        TestHost.logIn("portrait@example.com");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        TestHost.run(200);
        // The image shown before the pick, which must still be shown at the end.
        Uri before = drawer(activity).getHeaderViewModel().getImageUrl();
        drawer(activity).getHeaderView(0).findViewById(R.id.avatar).performClick();
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        File picked = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        // the app has its upload link and waits before it sends the file
        TestHost.run(1000);
        // Stopping the server after 1000 ms cuts off the upload, and the following 4000 ms let
        // that failure play out.
        server.stop();
        TestHost.run(4000);

        assertEquals(before, drawer(activity).getHeaderViewModel().getImageUrl());
    }

    @Test
    public void userNameInTheDrawerOpensTheOwnPortfolioAfterARestart() throws Exception {
        String login = TestHost.logIn("author@example.com");
        String userId = UserSession.getUserInfo().getUserid();
        // onApplicationCreate runs again on the logged-in session, as on an app restart, before
        // the home screen is built.
        UserSession.onApplicationCreate();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        TestHost.run(200);

        drawer(activity).getHeaderView(0).findViewById(R.id.username).performClick();
        // Tapping the user name starts SearchActivity with "search_params" set to a contributor
        // search for the user's own id, parsed as a long.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(SearchActivity.class.getName(), intent.getComponent().getClassName());
        SearchParams params = (SearchParams) intent.getSerializableExtra("search_params");
        assertEquals(SearchParams.SearchType.SEARCH_CONTRIBUTOR, params.searchType);
        assertEquals(Long.parseLong(userId), params.userId);

        // The recorded intent is started for real so its portfolio title, the login, a space and
        // the search_portfolio text, can be found.
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, intent).setup().visible().get();
        TestHost.run(1000);
        assertTrue(shows(search.getWindow().getDecorView(), login + " " + App.getStr(R.string.search_portfolio)));
    }

    /**
     * Walks the view tree depth first and is true for the first TextView that is shown on screen
     * and whose text equals the given text. contentEquals also matches styled CharSequence text,
     * and isShown skips views under hidden parents.
     */
    private static boolean shows(View view, String text) {
        if (view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }
}
