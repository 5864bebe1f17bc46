/*
 * Launches MainActivity under Robolectric with the real App against a test ApiServer. The tests
 * check the home feed, its Realm cache and the recent lists for guests and logged-in users. They
 * also check the first-start splash, navigation from home items and the delivery of activity
 * results. Each test starts a server and logs out. The splash stays off unless a test turns it on.
 * launch() runs the host for 4000 ms so the network loads settle before any assert.
 */
package com.dalsaren.root.view.main;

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
import com.dalsaren.root.core.ActivityLifecycle;
import com.dalsaren.root.core.api.lightbox.LightBox;
import com.dalsaren.root.core.user.UserProperties;
import com.dalsaren.root.core.user.UserSession;
import com.dalsaren.root.models.home.BannerItem;
import com.dalsaren.root.models.home.FreeFilesItem;
import com.dalsaren.root.view.custom.splashscreen.SplashScreen;
import com.dalsaren.root.view.gallery.GalleryActivity;
import com.dalsaren.root.view.main.banners.BannerView;
import com.dalsaren.root.view.search.SearchActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import apiserver.ApiServer;
import io.reactivex.observers.TestObserver;
import io.realm.Realm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The home screen as launched, with the real App, against the server.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private ApiServer server;

    @Before
    public void setUp() {
        server = TestServer.start();
        TestHost.installProviders();
        // Logged out, so every test begins as a guest unless it logs in itself.
        UserSession.logoutInternally();
        // With the splash off, it does not stand over the home screen in the tests that don't
        // check it.
        UserProperties.setShowSplash(false);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static MainActivity launch() throws InterruptedException {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        TestHost.run(4000);
        return activity;
    }

    private static RecyclerView.Adapter<?> adapter(MainActivity activity, int listId) {
        return ((RecyclerView) activity.findViewById(listId)).getAdapter();
    }

    @Test
    public void homeFeedIsFilledFromTheServerAndCached() throws Exception {
        MainActivity activity = launch();

        // server: three public collections (newest first), four sponsored photos, ten free files
        assertEquals(TestHost.texts(activity.findViewById(R.id.collections_list)).toString(),
                List.of("Modern office", "Wild animals", "Summer travel"), TestHost.texts(activity.findViewById(R.id.collections_list)));
        assertEquals(4, adapter(activity, R.id.media_type_list).getItemCount());
        // Ten free files on the server give eleven adapter items, one more than the files
        // themselves.
        assertEquals(10 + 1, adapter(activity, R.id.free_files_list).getItemCount());
        assertEquals(3, ((BannerView) activity.findViewById(R.id.view_pager)).getAdapter().getCount());
        // a guest has no recent lists
        assertEquals(View.GONE, activity.findViewById(R.id.recently_viewed_list).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.recently_searches_list).getVisibility());

        // The cache holds exactly the server's counts: 3 banners and 10 free files, without the
        // extra list item.
        Realm realm = Realm.getDefaultInstance();
        assertEquals(3, realm.where(BannerItem.class).findAll().size());
        assertEquals(10, realm.where(FreeFilesItem.class).findAll().size());
    }

    @Test
    public void homeFeedLoadsOnTheFirstReturnAfterAFailedStart() throws Exception {
        // Stopping the server before launch makes the first load fail.
        server.stop();
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup().visible();
        TestHost.run(4000);
        // The new server is stored in the field so that tearDown stops this one.
        server = TestServer.start();

        // Pausing and resuming is the return to the screen that should retry the failed load.
        screen.pause().resume();
        TestHost.run(4000);
        assertEquals(3, TestHost.texts(screen.get().findViewById(R.id.collections_list)).size());
    }

    @Test
    public void recentlyViewedIsShownWhenLoggedIn() throws Exception {
        TestHost.logIn("viewer@example.com");
        // The test expects that fetching media 101 while logged in leaves one entry in recently
        // viewed.
        TestHost.await(App.coreApi.getDetailedMediaData(101, true));

        MainActivity activity = launch();

        assertEquals(View.VISIBLE, activity.findViewById(R.id.recently_viewed_list).getVisibility());
        assertEquals(1, adapter(activity, R.id.recently_viewed_list).getItemCount());
    }

    @Test
    public void splashShowsOnFirstStartUntilTheFirstLoadAndNotAgain() throws Exception {
        UserProperties.setShowSplash(true);
        MainActivity first = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        SplashScreen splash = TestHost.find(first.getWindow().getDecorView(), SplashScreen.class);
        assertEquals(View.VISIBLE, splash.getVisibility());

        TestHost.run(4000);
        // Once the first load finishes, the splash shows its completion text and the stored flag
        // is cleared.
        assertTrue(TestHost.texts(splash).contains(first.getString(R.string.splash_sync_data_complete)));
        assertFalse(UserProperties.getShowSplash());
        // The splash closes only when its button is pressed, not when loading ends.
        splash.findViewById(R.id.fab).performClick();
        TestHost.run(100);
        assertEquals(View.GONE, splash.getVisibility());

        // The flag is now false, so a new launch keeps the splash hidden.
        MainActivity next = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        assertEquals(View.GONE, TestHost.find(next.getWindow().getDecorView(), SplashScreen.class).getVisibility());
    }

    @Test
    public void tappingHomeItemsOpensTheirTargets() throws Exception {
        MainActivity activity = launch();

        // a collection opens the search over its lightbox
        ((RecyclerView) activity.findViewById(R.id.collections_list)).getChildAt(0).performClick();
        Intent search = shadowOf(activity).getNextStartedActivity();
        assertEquals(SearchActivity.class.getName(), search.getComponent().getClassName());
        // The collection's lightbox travels in the "_lightbox" extra.
        assertEquals("Modern office", ((LightBox) search.getSerializableExtra("_lightbox")).getTitle());

        // a sponsored item opens the gallery
        Thread.sleep(450);
        ((RecyclerView) activity.findViewById(R.id.media_type_list)).getChildAt(0).performClick();
        assertEquals(GalleryActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // the last banner has no lightbox: its web page opens outside the app
        BannerView banners = activity.findViewById(R.id.view_pager);
        // Index 2 is the last of the three banners, the one without a lightbox.
        banners.setCurrentIdx(2);
        TestHost.run(100);
        banners.getChildAt(banners.getChildCount() - 1).performClick();
        Intent web = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        // The URL is passed as the failure message, so a mismatch shows the actual address.
        assertTrue(web.getDataString(), web.getDataString().endsWith("/web/plans"));
    }

    @Test
    public void aResultReachesTheScreensListenersOnce() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestObserver<ActivityLifecycle.ActivityResult> results = activity.activityResult().test();

        // Called directly, with no launched request behind it; request code 7 and a null intent
        // are enough.
        activity.onActivityResult(7, Activity.RESULT_CANCELED, null);

        // Exactly one value, so the test would also fail if the result were delivered twice.
        results.assertValueCount(1);
    }
}
