/*
 * Robolectric tests of the plans screen against the replacement API server. setUp starts the
 * server, installs providers, logs a user in and builds PlansActivity, then waits for the screen
 * to show its rows. Each test finds a row by its visible text, taps the clickable ancestor and
 * checks which activity was started, or that a server message appeared instead. tearDown undoes
 * setUp by logging out and stopping the server.
 */
package com.dalsaren.root.view.plans;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.dalsaren.root.App;
import com.dalsaren.root.R;
import com.dalsaren.root.TestHost;
import com.dalsaren.root.TestServer;
import com.dalsaren.root.core.user.UserSession;
import com.dalsaren.root.utils.Utils;
import com.dalsaren.root.view.activities.WebBrowserActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import apiserver.ApiServer;

/**
 * Plans jobs as a person does them: a plan row opens the plans page the server links to, and the
 * earned money row asks the server for the payout page.
 */
@RunWith(RobolectricTestRunner.class)
public class PlansJobsTest {

    /**
     * Kept so tearDown can stop the server that setUp started.
     */
    private ApiServer server;
    /**
     * Built fresh in setUp for every test, so no test sees another test's clicks or started
     * intents.
     */
    private Activity plans;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
        TestHost.installProviders();
        TestHost.logIn("plans@example.com");
        plans = Robolectric.buildActivity(PlansActivity.class).setup().get();
        // Waits for the photos label as a sign that the rows have loaded, for at most 50 steps of
        // 100 ms. If the label never appears the loop just ends, and the test then fails in row()
        // on its assertNotNull.
        for (int i = 0; i < 50 && find(plans.getWindow().getDecorView(), App.getStr(R.string.photos)) == null; i++) {
            TestHost.run(100);
        }
    }

    @After
    public void tearDown() {
        // UserSession is used through static calls, so the login from setUp would otherwise
        // outlive this test.
        UserSession.logoutInternally();
        server.stop();
    }

    @Test
    public void planRowOpensThePlansPageOfTheServer() throws Exception {
        row("Daily 5").performClick();
        TestHost.run(1000);

        // Robolectric hands back the next intent started for a result and removes it from the
        // queue, so a second call would not return the same one.
        ShadowActivity.IntentForResult next = shadowOf(plans).getNextStartedActivityForResult();
        assertEquals(1001, next.requestCode);
        assertEquals(WebBrowserActivity.class.getName(), next.intent.getComponent().getClassName());
        // The web activity is built from the captured intent, so its title and loaded URL are the
        // ones that intent asks for.
        Activity web = Robolectric.buildActivity(WebBrowserActivity.class, next.intent).setup().get();
        assertEquals(App.getStr(R.string.menu_plans), ((Toolbar) web.findViewById(R.id.toolbar)).getTitle().toString());
        // The page URL is the configured API base, then the plans path, then the current session
        // id as the sid parameter.
        assertEquals(App.getStr(R.string.api_base_url) + "/web/plans?sid=" + UserSession.getUserInfo().getSessionId(),
                shadowOf((WebView) web.findViewById(R.id.webview)).getLastLoadedUrl());
    }

    @Test
    public void earnedMoneyWithNothingEarnedShowsTheServersMessage() throws Exception {
        RecyclerView list = plans.findViewById(R.id.list);
        // RecyclerView only creates views for positions it lays out, so the list is scrolled to
        // its last position to bind the earned money row before find() looks for it.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        // The app shows at most one server message a second; the start's own errors come first.
        TestHost.run(1000);
        // The label is formatted with the same helper the app uses for zero, so the text matches
        // exactly.
        row("$" + Utils.roundTwoDecimalPlaces(0f)).performClick();
        TestHost.run(1000);

        // Null means no activity was started for a result, so the payout page was not opened.
        assertNull(shadowOf(plans).getNextStartedActivityForResult());
        assertNotNull(find(plans.getWindow().getDecorView(), "Only contributor accounts can withdraw earnings."));
    }

    /** The clickable plan row that shows the text. */
    private View row(String text) {
        View view = find(plans.getWindow().getDecorView(), text);
        assertNotNull("plans screen shows " + text, view);
        // The text view is usually not the clickable part of a row, so the loop climbs to the
        // first ancestor with a click listener, which is what a tap on the row reaches.
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        return view;
    }

    /**
     * Depth-first search of the view tree that returns the first TextView whose text equals the
     * given string, or null if there is none. contentEquals compares the characters of the
     * CharSequence, so styled text matches too.
     */
    private static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
