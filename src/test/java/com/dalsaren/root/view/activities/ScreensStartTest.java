/*
 * Starts screens from their intents under Robolectric, with the real App against a fresh
 * ApiServer, and checks that a shown TextView holds an expected title or item text. start resolves
 * the activity class from the intent's component, so an intent recorded from one screen can be
 * launched as the next. That lets tests walk from search to gallery, downloads to detail,
 * lightboxes to their content and drawer to documents. Waiting is a fixed 1000 ms after each
 * start, or polling through await. tearDown logs out because one test logs in.
 */
package com.dalsaren.root.view.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalsaren.root.App;
import com.dalsaren.root.R;
import com.dalsaren.root.TestHost;
import com.dalsaren.root.TestServer;
import com.dalsaren.root.core.api.CoreApi;
import com.dalsaren.root.core.user.UserSession;
import com.dalsaren.root.models.SearchParams;
import com.dalsaren.root.network.API;
import com.dalsaren.root.view.documents.DocumentsActivity;
import com.dalsaren.root.view.downloads.DownloadsActivity;
import com.dalsaren.root.view.downloads.DownloadsDetailActivity;
import com.dalsaren.root.view.gallery.GalleryActivity;
import com.dalsaren.root.view.lightbox.ContentLightBoxActivity;
import com.dalsaren.root.view.lightbox.LightBoxActivity;
import com.dalsaren.root.view.plans.PlansActivity;
import com.dalsaren.root.view.search.SearchActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.function.BooleanSupplier;

import apiserver.ApiServer;

/**
 * Each screen of the manifest starts with the real App against the replacement server, opened
 * the way its callers open it, and shows its first screen.
 */
@RunWith(RobolectricTestRunner.class)
public class ScreensStartTest {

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
    public void guestScreensShowTheirTitles() throws Exception {
        // Guest screens need no session and are matched by their title strings.
        assertShown(start(new Intent(App.getAppContext(), SupportActivity.class)), R.string.support_activity_title);
        assertShown(start(new Intent(App.getAppContext(), DownloadsActivity.class)), R.string.menu_downloads);
        assertShown(start(LightBoxActivity.generateIntent(App.getAppContext())), R.string.menu_favorites);
        // The plans page opens in the in-app browser with the plans menu title and an address
        // built from api_base_url plus "/web/plans".
        Activity web = start(WebBrowserActivity.getLaunchIntent(App.getAppContext(),
                App.getStr(R.string.menu_plans), App.getStr(R.string.api_base_url) + "/web/plans"));
        assertShown(web, R.string.menu_plans);
    }

    @Test
    public void authOpensTheLogInForm() throws Exception {
        Intent intent = new Intent(App.getAppContext(), AuthActivity.class);
        intent.putExtra(AuthActivity.OPEN_TYPE, AuthActivity.OpenType.LOGIN);
        Activity auth = start(intent);
        assertShown(auth, R.string.auth_log_in);
    }

    @Test
    public void searchResultOpensGallery() throws Exception {
        Activity search = start(SearchActivity.generateIntentToOpenSearchResults(App.getAppContext(), new SearchParams("fox")));
        RecyclerView items = search.findViewById(R.id.items);
        // Polls until the search results hold at least one row, then the first row's tap is
        // expected to start GalleryActivity.
        await(() -> items.getChildCount() > 0);
        items.getChildAt(0).performClick();
        Intent gallery = shadowOf(search).getNextStartedActivity();
        assertEquals(GalleryActivity.class.getName(), gallery.getComponent().getClassName());
        Activity shown = start(gallery);
        // The gallery is expected to show the title the test server returns for the first fox
        // result.
        assertShown(shown, "Red fox in snowy forest");
    }

    @Test
    public void userScreensShowTheUsersData() throws Exception {
        TestHost.logIn("screens@example.com");
        // The plans screen needs a logged-in user and is matched by the image_packs title.
        assertShown(start(new Intent(App.getAppContext(), PlansActivity.class)), R.string.image_packs);

        // Records a purchase of media 103 in size xs with a standard license, so the downloads
        // list has a row.
        TestHost.await(API.requestV3().getMediaAP(103, "xs", "standard", "device", "product", "receipt-1"));
        // Creates a lightbox named "Trips", so the lightbox list has a row to open.
        TestHost.await(CoreApi.getInstance(App.getAppContext()).getLightBoxApi().createLightBox("Trips"));

        Activity downloads = start(new Intent(App.getAppContext(), DownloadsActivity.class));
        RecyclerView list = downloads.findViewById(R.id.fd_downloads);
        await(() -> list.getChildCount() > 0);
        list.getChildAt(0).performClick();
        // The intent the row tap started is launched, and it must open the detail screen.
        Activity detail = start(shadowOf(downloads).getNextStartedActivity());
        assertTrue(detail instanceof DownloadsDetailActivity);
        assertShown(detail, "Mountain lake at sunrise");

        Activity lightBoxes = start(LightBoxActivity.generateIntent(App.getAppContext()));
        RecyclerView boxes = lightBoxes.findViewById(R.id.list);
        await(() -> boxes.getChildCount() > 0);
        boxes.getChildAt(0).performClick();
        Activity content = start(shadowOf(lightBoxes).getNextStartedActivity());
        assertTrue(content instanceof ContentLightBoxActivity);
        assertShown(content, "Trips");
    }

    @Test
    public void drawerItemOpensItsScreen() throws Exception {
        Activity downloads = start(new Intent(App.getAppContext(), DownloadsActivity.class));
        ((DrawerActivity) downloads).drawerBinding.navigationView.getMenu()
                .performIdentifierAction(R.id.menu_documents, 0);
        Activity documents = start(shadowOf(downloads).getNextStartedActivity());
        assertTrue(documents instanceof DocumentsActivity);
        assertShown(documents, R.string.menu_documents);
    }

    private static Activity start(Intent intent) throws Exception {
        // Class.forName loads the component's class, and asSubclass throws ClassCastException if
        // it is not an Activity. setup then runs the usual create, start and resume steps, and
        // 1000 ms more lets first loads finish.
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
        TestHost.run(1000);
        return activity;
    }

    private static void await(BooleanSupplier condition) throws InterruptedException {
        // Polls up to 100 times 100 ms, 10 s in all, and the final assert checks once more so a
        // timeout fails with a clear assertion.
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            TestHost.run(100);
        }
        assertTrue(condition.getAsBoolean());
    }

    private static void assertShown(Activity activity, int text) {
        // Resolves the string resource, then matches the text.
        assertShown(activity, App.getStr(text));
    }

    private static void assertShown(Activity activity, String text) {
        // The failure message names the activity class and the missing text.
        assertNotNull(activity.getClass().getSimpleName() + " shows " + text,
                find(activity.getWindow().getDecorView(), text));
    }

    /**
     * Same depth-first walk as a visibility check, but returns the first shown TextView with an
     * equal text, or null when none has it.
     */
    private static View find(View view, String text) {
        if (view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText())) {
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
