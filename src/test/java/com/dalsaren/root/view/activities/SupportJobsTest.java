/*
 * Drives the support form, a billing-error snackbar and the legal documents list through their
 * views in Robolectric, against a test server started fresh before each test. Each test opens a
 * screen with start, types or clicks, runs TestHost's loop for a set time, and then checks what
 * the server recorded, what the screen shows or which intent it started next. Intents that a
 * screen started are only recorded, so the test opens the next screen itself by passing that
 * intent to start. tearDown logs the session out before it stops the server.
 */
package com.dalsaren.root.view.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.dalsaren.root.App;
import com.dalsaren.root.R;
import com.dalsaren.root.TestHost;
import com.dalsaren.root.TestServer;
import com.dalsaren.root.core.api.billing.repo.BillingError;
import com.dalsaren.root.core.user.UserSession;
import com.dalsaren.root.network.DepositNetworkUtils;
import com.dalsaren.root.view.documents.DocumentsActivity;
import com.google.android.material.textfield.TextInputLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Map;

import apiserver.ApiServer;
import zendesk.support.request.RequestActivity;

/**
 * Support jobs as a person does them: the support form, the billing support request and the
 * legal documents.
 */
@RunWith(RobolectricTestRunner.class)
public class SupportJobsTest {

    /**
     * A new server for each test; sendsAMessageAndCloses and badEmailShowsItsErrorAndSendsNothing
     * read the support messages it received through getMessages.
     */
    private ApiServer server;

    @Before
    public void setUp() {
        server = TestServer.start();
        TestHost.installProviders();
    }

    @After
    public void tearDown() {
        UserSession.logoutInternally();
        server.stop();
    }

    @Test
    public void sendsAMessageAndCloses() throws Exception {
        Activity support = start(new Intent(App.getAppContext(), SupportActivity.class));
        type(support, R.id.name_edit_text, "Ann Lee");
        type(support, R.id.email_edit_text, "ann@example.com");
        type(support, R.id.subject_edit_text, "Invoice");
        type(support, R.id.body_edit_text, "Please send my invoice.");
        // Lets the form react to the typed text before the button is checked, because with empty
        // fields the button is not clickable, as the bad-email test asserts at its start.
        TestHost.run(200);
        View send = support.findViewById(R.id.ll_auth_action);
        assertTrue(send.isClickable());
        send.performClick();
        // Gives the send and the screen's close time to finish before the server and the result
        // are checked.
        TestHost.run(1000);

        List<Map<String, Object>> messages = server.getMessages();
        // Exactly one message is expected, so a repeated send would fail here.
        assertEquals(1, messages.size());
        assertEquals("Ann Lee", messages.get(0).get("name"));
        assertEquals("ann@example.com", messages.get(0).get("email"));
        assertEquals("Invoice", messages.get(0).get("subject"));
        assertEquals("Please send my invoice.", messages.get(0).get("message"));
        // A successful send closes the form with RESULT_OK.
        assertTrue(support.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(support).getResultCode());
    }

    @Test
    public void badEmailShowsItsErrorAndSendsNothing() throws Exception {
        Activity support = start(new Intent(App.getAppContext(), SupportActivity.class));
        assertFalse(support.findViewById(R.id.ll_auth_action).isClickable());
        type(support, R.id.name_edit_text, "Ann Lee");
        type(support, R.id.email_edit_text, "ann.example.com");
        type(support, R.id.subject_edit_text, "Invoice");
        type(support, R.id.body_edit_text, "Please send my invoice.");
        // The address has no @. Whatever the click does, the layout must show the invalid-email
        // error and the server must get nothing.
        support.findViewById(R.id.ll_auth_action).performClick();
        TestHost.run(500);

        TextInputLayout email = support.findViewById(R.id.email_text_input_layout);
        // getError returns a CharSequence that may be null; String.valueOf turns null into "null",
        // so a missing error fails the comparison instead of throwing.
        assertEquals(App.getStr(R.string.message_invalid_email), String.valueOf(email.getError()));
        assertTrue(server.getMessages().isEmpty());
        assertFalse(support.isFinishing());
    }

    @Test
    public void billingErrorSnackbarOpensABillingRequest() throws Exception {
        Activity support = start(new Intent(App.getAppContext(), SupportActivity.class));
        // The snackbar is built straight on the content view, so no real billing flow is needed to
        // reach it.
        new BillingError(R.string.billing_you_have_pending).makeSnackbar(support.findViewById(android.R.id.content)).show();
        TestHost.run(500);
        // The snackbar's action button is found in the decor view by the Material library's id and
        // clicked as a user would.
        support.getWindow().getDecorView().findViewById(com.google.android.material.R.id.snackbar_action).performClick();

        Intent request = shadowOf(support).getNextStartedActivity();
        assertEquals(RequestActivity.class.getName(), request.getComponent().getClassName());
        Activity shown = start(request);
        // Expects the request screen's first content child to be a TextView that shows the
        // ticket's title.
        TextView text = (TextView) ((ViewGroup) shown.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("Support request: Android ticket", text.getText().toString());
    }

    @Test
    public void documentOpensItsPageInTheWebScreen() throws Exception {
        Activity documents = start(new Intent(App.getAppContext(), DocumentsActivity.class));
        RecyclerView list = documents.findViewById(R.id.list);
        // Clicks the first row of the list, which the asserts below expect to be the membership
        // agreement.
        list.getChildAt(0).performClick();
        TestHost.run(200);

        Intent next = shadowOf(documents).getNextStartedActivity();
        assertEquals(WebBrowserActivity.class.getName(), next.getComponent().getClassName());
        Activity web = start(next);
        assertEquals(App.getStr(R.string.membership_agreement), ((Toolbar) web.findViewById(R.id.toolbar)).getTitle().toString());
        // The expected URL comes from the same helper the app uses, so the test does not spell out
        // a host.
        assertEquals(DepositNetworkUtils.generateUrl("member-agreement.html"),
                shadowOf((WebView) web.findViewById(R.id.webview)).getLastLoadedUrl());
    }

    /**
     * Sets the text directly, with no key events; text watchers on the field still fire.
     */
    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static Activity start(Intent intent) throws Exception {
        // Works for any explicit intent, including ones taken from getNextStartedActivity. An
        // intent with no component throws a NullPointerException, and a class that is not an
        // Activity makes asSubclass throw.
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup takes the activity through create, start, resume and becoming visible; the 1000 ms
        // run after it lets the work the screen posted at start complete.
        Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
        TestHost.run(1000);
        return activity;
    }
}
