/*
 * Tests the gallery and its buy dialog against the test server. openGallery runs a search, finds
 * the item's place in the results and opens GalleryActivity on it; openBuyScreen taps the floating
 * button, choosePlan picks a payment plan on the dialog's spinner, and a click on buy follows.
 * Outcomes are read as Downloader service starts, the server's licence for size s and the credits
 * balance of the account's plans. The logged-in accounts hold 50 credits, as the unchanged
 * balances assert. Each test gets its own Realm database and starts logged out, and every screen
 * it builds is kept in screens and destroyed in tearDown.
 */
package com.dalsaren.root.view.gallery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.android.billingclient.api.SkuDetails;
import com.dalsaren.root.App;
import com.dalsaren.root.R;
import com.dalsaren.root.TestHost;
import com.dalsaren.root.TestServer;
import com.dalsaren.root.core.api.billing.localdb.LocalBillingDb;
import com.dalsaren.root.core.media.MediaItem;
import com.dalsaren.root.core.user.UserSession;
import com.dalsaren.root.models.MediaSize;
import com.dalsaren.root.models.SearchParams;
import com.dalsaren.root.models.plans.Plan;
import com.dalsaren.root.network.response.SearchResponse;
import com.dalsaren.root.services.Downloader;
import com.dalsaren.root.view.activities.WebBrowserActivity;
import com.dalsaren.root.view.adapters.GalleryFragmentAdapter;
import com.dalsaren.root.view.dialogs.SharingDialog;
import com.dalsaren.root.view.plans.PlanModel;
import com.dalsaren.root.view.search.SearchActivity;
import com.dalsaren.root.viewmodel.mediaDetails.SizeVM;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.function.BooleanSupplier;

import apiserver.ApiServer;
import io.realm.Realm;
import io.realm.RealmConfiguration;

/**
 * The media jobs as a person does them: the gallery of media details, buying and downloading
 * through the buy screen, Google Play payment, getting more credits and sharing a link.
 */
@RunWith(RobolectricTestRunner.class)
public class MediaJobsTest {

    private ApiServer server;
    /**
     * Static because the static helpers add to it; tearDown empties it after each test.
     */
    private static final List<ActivityController<?>> screens = new ArrayList<>();

    @Before
    public void setUp() {
        server = TestServer.start();
        // a database of its own: screens that earlier test classes left open watch the shared one
        Realm.setDefaultConfiguration(new RealmConfiguration.Builder().name("media-" + UUID.randomUUID()).build());
        TestHost.installProviders();
        // Every test starts as a guest; tests that need an account log in themselves.
        UserSession.logoutInternally();
        // as on a device, a spinner reports a selection only once it has that item
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
        // Both storage permissions are granted up front, so a buy can go on to start a download.
        shadowOf(App.getAppContext()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    @After
    public void tearDown() {
        // the buy screen keeps the chosen size and plan for the next screens of this process
        UserSession.getUserInfo().getUserProperties().setLastSelectedImageSize(MediaSize.s);
        // The plan is reset to -1 alongside the size reset above.
        UserSession.getUserInfo().getUserProperties().setLastSelectedImagePlan(-1);
        // billing events go to one observer only: screens left open would take them
        for (ActivityController<?> screen : screens) screen.pause().stop().destroy();
        screens.clear();
        UserSession.logoutInternally();
        server.stop();
    }

    @Test
    public void galleryShowsDetailsSwipesAndOpensARelatedItem() throws Exception {
        // Opens the gallery on item 101 from the results for "fox".
        GalleryActivity gallery = openGallery("fox", 101);

        assertEquals("Red fox in snowy forest", title(gallery));
        assertEquals(View.VISIBLE, gallery.findViewById(R.id.fab).getVisibility());
        // The details list is the first RecyclerView under the page the pager shows.
        RecyclerView details = find(currentPage(gallery).getView(), RecyclerView.class);
        assertShown(details, App.getStr(R.string.details_same_series));
        assertShown(details, App.getStr(R.string.details_similar_images));

        // the tile under "same series" opens the gallery on that item
        find(details.getChildAt(1), ImageView.class).performClick();
        // The tile click only records a new GalleryActivity start; its item must be 102 or 119.
        Intent related = shadowOf(gallery).getNextStartedActivity();
        assertEquals(GalleryActivity.class.getName(), related.getComponent().getClassName());
        MediaItem item = (MediaItem) related.getSerializableExtra("media_item");
        assertTrue(String.valueOf(item.getId()), item.getId() == 102 || item.getId() == 119);

        ViewPager pager = gallery.findViewById(R.id.pager_gallery);
        GalleryFragmentAdapter pages = (GalleryFragmentAdapter) pager.getAdapter();
        // Moves one page forward, or back from the last page: at 0 of 30 it goes to 1, and at 29
        // of 30 to 28.
        int to = pager.getCurrentItem() + 1 < pages.getCount() ? pager.getCurrentItem() + 1 : pager.getCurrentItem() - 1;
        pager.setCurrentItem(to);
        // Waits until the new page has its item, the pager rests on it, its details show and the
        // toolbar shows a different, non-empty title.
        await(() -> pages.getMediaItemByPosition(to) != null && pager.getCurrentItem() == to && detailsShown(gallery)
                && !title(gallery).isEmpty() && !"Red fox in snowy forest".equals(title(gallery)));
    }

    @Test
    public void detailsLoadWhenTheSessionHasGoneStale() throws Exception {
        TestHost.logIn("stale@example.com");
        // a new server knows no session
        server.stop();
        // The replacement server has no sessions, so the session logged in above is unknown to it.
        server = TestServer.start();

        GalleryActivity gallery = openGallery("fox", 101);
        assertEquals("Red fox in snowy forest", title(gallery));
        // The details still loaded, and the app ended up with no logged-in session.
        assertFalse(UserSession.isLoggedIn());
    }

    @Test
    public void buyingWithCreditsStartsTheDownloadAndCharges() throws Exception {
        TestHost.logIn("buyer@example.com");
        GalleryActivity gallery = openGallery("businesswoman", 105);

        DialogFragment buy = openBuyScreen(gallery);
        choosePlan(buy, Plan.Type.credits);
        buy.getView().findViewById(R.id.buy).performClick();

        Intent download = awaitDownload();
        // Reads the transaction id that the download start carries, or -1 if it has none.
        long licence = download.getLongExtra(Downloader.MEDIA_TRANSACTION_ID, -1);
        assertEquals(105, download.getLongExtra(Downloader.MEDIA_ID, -1));
        // The server's licence for size s must be the same transaction that the download was
        // started with.
        assertEquals(licence, TestHost.await(App.coreApi.getDetailedMediaData(105, false)).getLicenseForSize(
                MediaSize.s));
        // Paying in credits takes the balance from 50 to 48.
        assertEquals(48.0, creditsBalance(), 0.001);
        // The dialog tells the user that the download starts.
        assertShown(buy.getDialog().getWindow().getDecorView(), App.getStr(R.string.download_starts));
    }

    @Test
    public void freeFileCostsNothingAndAGuestIsAskedToLogIn() throws Exception {
        // setUp logged out, so this screen is opened by a guest.
        GalleryActivity guest = openGallery("businesswoman", 106);
        DialogFragment guestBuy = openBuyScreen(guest);
        Thread.sleep(500);
        guestBuy.getView().findViewById(R.id.buy).performClick();
        TestHost.run(500);
        // The guest gets the login-failed message and no download service is started.
        assertShown(guestBuy.getDialog().getWindow().getDecorView(), App.getStr(R.string.error_login_failed));
        assertNull(startedDownload());

        // Logs in and opens a second gallery on the same item; both screens are destroyed in
        // tearDown.
        TestHost.logIn("free@example.com");
        GalleryActivity gallery = openGallery("businesswoman", 106);
        DialogFragment buy = openBuyScreen(gallery);
        Thread.sleep(500);
        buy.getView().findViewById(R.id.buy).performClick();

        assertEquals(106, awaitDownload().getLongExtra(Downloader.MEDIA_ID, -1));
        // A balance still at 50 shows that item 106 cost nothing.
        assertEquals(50.0, creditsBalance(), 0.001);
    }

    @Test
    public void cancelledPlayPurchaseChargesNothing() throws Exception {
        // the store lists the product of the chosen size; its stand-in cancels every purchase
        LocalBillingDb.getInstance(App.getAppContext()).skuDetailsDao()
                .insertOrUpdate(new SkuDetails("{\"productId\":\"image_s\",\"price\":\"$2.99\"}"));
        // The product stored above is for size s, matching the size the buy dialog starts with
        // after tearDown's reset.
        TestHost.logIn("player@example.com");
        GalleryActivity gallery = openGallery("businesswoman", 105);

        DialogFragment buy = openBuyScreen(gallery);
        choosePlan(buy, Plan.Type.inapp);
        // The stored price appears on the dialog once the Play plan is chosen.
        assertShown(buy.getView(), "$2.99");
        buy.getView().findViewById(R.id.buy).performClick();
        TestHost.run(1500);

        // After the cancelled purchase, the buy button is still there, no download started, the
        // server holds no licence (-1) and the balance is still 50.
        assertEquals(View.VISIBLE, buy.getView().findViewById(R.id.buy).getVisibility());
        assertNull(startedDownload());
        assertEquals(-1L, TestHost.await(App.coreApi.getDetailedMediaData(105, false)).getLicenseForSize(
                MediaSize.s));
        assertEquals(50.0, creditsBalance(), 0.001);
    }

    @Test
    public void notEnoughCreditsOffersThePlansPage() throws Exception {
        TestHost.logIn("short@example.com");
        GalleryActivity gallery = openGallery("businesswoman", 105);

        DialogFragment buy = openBuyScreen(gallery);
        choosePlan(buy, Plan.Type.credits);
        Spinner sizes = buy.getView().findViewById(R.id.media_size);
        for (int i = 0; i < sizes.getAdapter().getCount(); i++) {
            // Picks the size el0 from the size spinner; if several items matched, the last would
            // win.
            if (((SizeVM) sizes.getAdapter().getItem(i)).getMediaSize() == MediaSize.el0) sizes.setSelection(i);
        }
        TestHost.run(500);
        // the extended licence costs 60 credits; the account has 50
        buy.getView().findViewById(R.id.buy).performClick();
        TestHost.run(1500);

        View window = buy.getDialog().getWindow().getDecorView();
        assertShown(window, App.getStr(R.string.not_enough_credits_message));
        // Taps the text view that shows the plans_buy label in the dialog.
        find(window, App.getStr(R.string.plans_buy)).performClick();
        TestHost.run(1000);

        // The plans page is started for a result from the gallery, not from the dialog.
        ShadowActivity.IntentForResult web = shadowOf(gallery).getNextStartedActivityForResult();
        assertEquals(WebBrowserActivity.class.getName(), web.intent.getComponent().getClassName());
        // The URL is the base URL plus "/web/plans?sid=" and the current session id.
        assertEquals(App.getStr(R.string.api_base_url) + "/web/plans?sid=" + UserSession.getUserInfo().getSessionId(),
                web.intent.getStringExtra("url"));
        // Offering plans charges nothing.
        assertEquals(50.0, creditsBalance(), 0.001);
    }

    @Test
    public void sharingASearchSendsItsLink() throws Exception {
        // Registers an app that accepts ACTION_SEND with text/plain, so the sharing dialog has a
        // target to list; the test takes the first tile to be it.
        ComponentName messenger = new ComponentName("org.example.messenger", "org.example.messenger.Share");
        shadowOf(App.getAppContext().getPackageManager()).addActivityIfNotPresent(messenger);
        IntentFilter filter = new IntentFilter(Intent.ACTION_SEND);
        filter.addDataType("text/plain");
        shadowOf(App.getAppContext().getPackageManager()).addIntentFilterForActivity(messenger, filter);

        ActivityController<SearchActivity> screen = Robolectric.buildActivity(SearchActivity.class,
                SearchActivity.generateIntentToOpenSearchResults(App.getAppContext(), new SearchParams("fox"))).setup();
        // Kept so that tearDown destroys it with the gallery screens.
        screens.add(screen);
        SearchActivity search = screen.get();
        TestHost.run(1000);
        search.getToolbar().getMenu().performIdentifierAction(R.id.action_share, 0);
        TestHost.run(500);

        // The sharing dialog is looked up by its class name, which it uses as its fragment tag.
        SharingDialog dialog = (SharingDialog) search.getSupportFragmentManager().findFragmentByTag(SharingDialog.class.getName());
        RecyclerView targets = dialog.getView().findViewById(R.id.gv_sharing);
        await(() -> targets.getChildCount() > 0);
        targets.getChildAt(0).performClick();
        TestHost.run(200);

        Intent shared = shadowOf(search).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, shared.getAction());
        assertEquals(messenger, shared.getComponent());
        // The shared text is also the failure message, so a failing run shows what was sent.
        assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT), shared.getStringExtra(Intent.EXTRA_TEXT).contains("fox"));
    }

    /**
     * Opens the gallery the way a search result does, on the item with the given id.
     */
    private static GalleryActivity openGallery(String query, long id) throws Exception {
        SearchParams params = new SearchParams(query);
        // Only the first 30 results are fetched.
        SearchResponse found = TestHost.await(App.coreApi.search(params, 0, 30));
        List<MediaItem> items = new ArrayList<>(found.result);
        int position = 0;
        while (items.get(position).getId() != id) position++;
        Intent intent = GalleryActivity.generateIntent(App.getAppContext(), params, position, items.get(position),
                items, 0, null, found.count);
        // visible() attaches the window; without it, isShown, which detailsShown and assertShown
        // rely on, would stay false.
        ActivityController<GalleryActivity> screen = Robolectric.buildActivity(GalleryActivity.class, intent).setup().visible();
        screens.add(screen);
        GalleryActivity gallery = screen.get();
        await(() -> detailsShown(gallery));
        return gallery;
    }

    /** The current page shows its details and the buy button. */
    private static boolean detailsShown(GalleryActivity gallery) {
        RecyclerView details = find(currentPage(gallery).getView(), RecyclerView.class);
        // The page may have no RecyclerView yet, so a null result counts as not shown.
        return details != null && details.getChildCount() > 0 && gallery.findViewById(R.id.fab).isShown();
    }

    private static DialogFragment openBuyScreen(GalleryActivity gallery) throws Exception {
        Thread.sleep(500);
        gallery.findViewById(R.id.fab).performClick();
        TestHost.run(300);
        // The buy dialog is registered under the tag "javaClass".
        DialogFragment buy = (DialogFragment) gallery.getSupportFragmentManager().findFragmentByTag("javaClass");
        assertNotNull(buy);
        return buy;
    }

    private static void choosePlan(DialogFragment buy, Plan.Type type) throws Exception {
        Spinner plans = buy.getView().findViewById(R.id.payment_type);
        // Waits until the plans have loaded and the spinner is enabled before picking one.
        await(() -> plans.getAdapter() != null && plans.getAdapter().getCount() > 0 && plans.isEnabled());
        int position = -1;
        for (int i = 0; i < plans.getAdapter().getCount(); i++) {
            // If several plans have the type, the last one is chosen.
            if (((PlanModel) plans.getAdapter().getItem(i)).plan.getType() == type) position = i;
        }
        assertTrue("plan " + type + " offered", position >= 0);
        plans.setSelection(position);
        TestHost.run(500);
    }

    private static Intent awaitDownload() throws Exception {
        Intent[] started = new Intent[1];
        // The one-element array lets the lambda keep a found intent across polls, because each
        // call to startedDownload removes the starts it reads.
        await(() -> started[0] != null || (started[0] = startedDownload()) != null);
        return started[0];
    }

    /** The next start of the downloads service, or null. */
    private static Intent startedDownload() {
        // getNextStartedService takes each start off the queue, so non-Downloader starts read here
        // are gone for later calls.
        for (Intent intent; (intent = shadowOf(App.getAppContext()).getNextStartedService()) != null; ) {
            if (intent.getComponent() != null && Downloader.class.getName().equals(intent.getComponent().getClassName())) {
                return intent;
            }
        }
        return null;
    }

    /**
     * Reads the balance from the account's plans on the server; an account with no credits plan
     * fails the test.
     */
    private static double creditsBalance() throws Exception {
        for (Plan plan : TestHost.await(App.coreApi.getNetworkPlans())) {
            if (plan.getType() == Plan.Type.credits) return plan.getBalance();
        }
        throw new AssertionError("no credits plan");
    }

    private static Fragment currentPage(GalleryActivity gallery) {
        for (Fragment fragment : gallery.getSupportFragmentManager().getFragments()) {
            // Returns the first fragment that has a view and a user-visible hint, which the tests
            // take to be the page the pager shows.
            if (fragment.getUserVisibleHint() && fragment.getView() != null) return fragment;
        }
        throw new AssertionError("no page shown");
    }

    private static String title(Activity activity) {
        // String.valueOf turns a null title into "null" instead of throwing.
        return String.valueOf(activity.<Toolbar>findViewById(R.id.toolbar).getTitle());
    }

    /**
     * Depth-first search that checks the view itself, then its children in order, and returns the
     * first match or null.
     */
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            TestHost.run(100);
        }
        assertTrue(condition.getAsBoolean());
    }

    private static void assertShown(View root, String text) {
        // On failure, the message lists every text shown under root.
        assertNotNull("shows " + text + " in " + texts(root), find(root, text));
    }

    private static View find(View view, String text) {
        // Matches only shown TextViews, buttons included, whose whole text equals the string; a
        // partial match does not count.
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

    private static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        // Collects shown, non-empty texts depth-first for the failure message of assertShown.
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }
}
