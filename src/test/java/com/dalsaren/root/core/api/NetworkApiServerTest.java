/*
 * Each test starts a new server and logs out first, and tearDown logs out again before stopping
 * the server, so no session leaks into the next test. All calls go through the process-wide
 * App.coreApi. Two kinds of waiting are used: run returns a TestObserver that keeps errors for
 * checks, and TestHost.await returns the first value or throws. Calls that block on their own
 * thread are paired with idling the main looper, which delivers the replies.
 */
package com.dalsaren.root.core.api;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.SavedStateHandle;

import com.dalsaren.root.App;
import com.dalsaren.root.R;
import com.dalsaren.root.TestHost;
import com.dalsaren.root.TestServer;
import com.dalsaren.root.core.api.billing.PurchaseReceipt;
import com.dalsaren.root.core.api.lightbox.LightBox;
import com.dalsaren.root.core.api.lightbox.LightBoxApi;
import com.dalsaren.root.core.media.BaseMediaItem;
import com.dalsaren.root.core.media.DetailedMediaItem;
import com.dalsaren.root.core.user.UserSession;
import com.dalsaren.root.models.MediaSize;
import com.dalsaren.root.models.SearchFileType;
import com.dalsaren.root.models.SearchParams;
import com.dalsaren.root.models.plans.Plan;
import com.dalsaren.root.network.API;
import com.dalsaren.root.network.DepositNetworkUtils;
import com.dalsaren.root.network.error.DPServerError;
import com.dalsaren.root.network.response.GetUserDataResponse;
import com.dalsaren.root.network.response.LightBoxMediaResponse;
import com.dalsaren.root.network.response.SearchResponse;
import com.dalsaren.root.network.response.WebPurchaseReceipt;
import com.dalsaren.root.view.fragments.gallery.BuyScreenVM;

import io.reactivex.Observable;
import io.reactivex.observers.TestObserver;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.BooleanSupplier;

import apiserver.ApiServer;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The app's own network classes (NetworkInterfaceAdapter, UserSession, NetworkApi, CoreApi, the
 * lightbox API, the buy screen's view model) against the replacement server, with the real App.
 */
@RunWith(RobolectricTestRunner.class)
public class NetworkApiServerTest {

    private ApiServer server;
    private CoreApi coreApi;
    /**
     * Only the lightbox test sets this, and JUnit makes a new instance per test, so it is null in
     * the others.
     */
    private AutoCloseable ownLightBoxes;

    @Before
    public void setUp() {
        server = TestServer.start();
        // A static instance shared by every test in the process.
        coreApi = App.coreApi;
        UserSession.logoutInternally();
    }

    @After
    public void tearDown() throws Exception {
        if (ownLightBoxes != null) {
            // what the lightbox test queued last (the fetch of its box's items) runs against this
            // server, not the next test's
            ownLightBoxes.close();
        }
        // Logged out while the server still runs.
        UserSession.logoutInternally();
        server.stop();
    }

    /**
     * Lets the main looper run until done says so (at most 30 s).
     */
    private static void idleUntil(BooleanSupplier done) throws InterruptedException {
        // At most 3000 rounds of idle plus 10 ms sleep, about 30 s. A timeout returns silently, so
        // callers must assert on the result.
        for (int i = 0; i < 3000 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    /**
     * Unlike TestHost.await, errors stay in the observer instead of being thrown.
     */
    private static <T> TestObserver<T> run(Observable<T> observable) throws InterruptedException {
        TestObserver<T> observer = observable.test();
        // It stops at the first value, so the observer may still be active when returned.
        idleUntil(() -> !observer.values().isEmpty() || observer.isTerminated());
        return observer;
    }

    @Test
    public void loginRejectsWrongPasswordThenOpensSession() throws Exception {
        // The account is made through the v3 request directly, so only the login path below goes
        // through UserSession.
        API.requestV3().registerNewUser("ann@example.com", "secret1")
                .compose(DepositNetworkUtils.applySessionHandling()).blockingFirst();

        // get(0) throws if the wrong password produced no error.
        Throwable error = run(UserSession.login("ann@example.com", "wrong")).errors().get(0);
        assertTrue(error instanceof DPServerError);
        assertEquals(App.getStr(R.string.auth_password_invalid), error.getMessage());
        assertEquals(DPServerError.FIELD_PASSWORD, ((DPServerError) error).getField());
        assertFalse(UserSession.isLoggedIn());

        // await throws an AssertionError if this login fails.
        GetUserDataResponse user = TestHost.await(UserSession.login("ann@example.com", "secret1"));
        assertTrue(UserSession.isLoggedIn());
        assertNotNull(UserSession.getUserInfo().getSessionId());
        assertEquals("ann@example.com", user.email);
    }

    @Test
    public void searchFiltersByTypeAndPages() throws Exception {
        SearchParams params = new SearchParams("animal", SearchFileType.photos);

        // Offset 0 and count 2, then offset 2 and count 2: the three photos give 2 results, then
        // 1.
        SearchResponse page1 = TestHost.await(coreApi.search(params, 0, 2));
        SearchResponse page2 = TestHost.await(coreApi.search(params, 2, 2));

        // "animal" matches photos, vectors and a video; only the three photos come back
        assertEquals(3, page1.count);
        assertEquals(2, page1.result.size());
        assertEquals(1, page2.result.size());
        Set<Long> ids = new HashSet<>();
        for (BaseMediaItem item : page1.result) ids.add(item.getId());
        for (BaseMediaItem item : page2.result) ids.add(item.getId());
        assertEquals(new HashSet<>(Arrays.asList(101L, 102L, 123L)), ids);
        assertNotNull(page1.hash);
        // Both pages carry the same hash because they come from one search.
        assertEquals(page1.hash, page2.hash);
    }

    @Test
    public void createdLightBoxWithItemReachesServer() throws Exception {
        // Called before logIn, as useOwnLightBoxes requires, and kept so tearDown can close it.
        ownLightBoxes = TestHost.useOwnLightBoxes();
        TestHost.logIn("buyer@example.com");
        LightBoxApi lightBoxApi = coreApi.getLightBoxApi();
        DetailedMediaItem fox = TestHost.await(coreApi.getDetailedMediaData(101, false));

        LightBox box = TestHost.await(lightBoxApi.createLightBox("Foxes"));
        TestHost.await(lightBoxApi.addToLightBox(box, fox));
        // The sync has no values, so run waits for its terminal event and assertComplete checks
        // it.
        run(lightBoxApi.syncLightBoxes().toObservable()).assertComplete();

        LightBox onServer = null;
        // The box is matched by the server id that the sync gave it, among the first ten listed.
        for (LightBox listed : TestHost.await(coreApi.networkApi.getLightBoxes(0, 10)).folders) {
            if (listed.getServerId() == box.getServerId()) onServer = listed;
        }
        assertEquals("Foxes", onServer.getTitle());
        // One item was added, so the server counts one.
        assertEquals(1, onServer.getCount());
        List<LightBoxMediaResponse> items = TestHost.await(coreApi.networkApi.getLightboxContent(box.getServerId(), 0, 10));
        assertEquals(101L, items.get(0).getId());
    }

    @Test
    public void buyingLowersPlanBalanceAndDownloadLinkServesFile() throws Exception {
        TestHost.logIn("buyer@example.com");
        DetailedMediaItem item = TestHost.await(coreApi.getDetailedMediaData(105, false));
        Plan credits = creditsPlan(TestHost.await(coreApi.getNetworkPlans()));
        // Set before the view model is built, so it sees the credits plan as the last one chosen.
        UserSession.getUserInfo().getUserProperties().setLastSelectedImagePlan(credits.getId());
        BuyScreenVM vm = new BuyScreenVM(new SavedStateHandle(), item);
        // Buying waits until the payment types have loaded.
        idleUntil(() -> !vm.getPaymentTypesAdapter().isEmpty());
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();

        Throwable[] failure = new Throwable[1];
        // buy is a suspend function, and runBlocking would stall this thread; on another thread it
        // lets this one idle the main looper, which delivers the replies.
        Thread buyer = new Thread(() -> {
            try {
                BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> vm.buy(activity, continuation));
            } catch (Throwable t) {
                // The array lets the lambda hand the error back to the test.
                failure[0] = t;
            }
        });
        buyer.start();
        idleUntil(() -> !buyer.isAlive());
        // One more idle delivers work the buyer posted just before it ended, such as the purchase
        // value.
        shadowOf(Looper.getMainLooper()).idle();

        assertNull(failure[0]);
        PurchaseReceipt receipt = vm.getOnPurchase().getValue();
        assertEquals(MediaSize.s, receipt.getMediaSize());
        double price = item.sizes.get(MediaSize.s).credits;
        // The expected balance is the old balance minus the item's price in size s, with a
        // tolerance of 0.001.
        assertEquals(credits.getBalance() - price, creditsPlan(TestHost.await(coreApi.getNetworkPlans())).getBalance(), 0.001);
        // the downloads service asks for the link of the licence it was given
        WebPurchaseReceipt link = API.requestV2().reDownload(receipt.getLicenseId())
                .compose(DepositNetworkUtils.applySessionHandling()).blockingFirst();
        try (Response response = DepositNetworkUtils.getNewOkHttpClientV2()
                .newCall(new Request.Builder().url(link.downloadLink).build()).execute()) {
            assertEquals(200, response.code());
            // copyOf pads with zeros if the body is shorter than four bytes, so a short file fails
            // the signature check.
            byte[] head = Arrays.copyOf(response.body().bytes(), 4);
            assertArrayEquals(new byte[]{(byte) 0x89, 'P', 'N', 'G'}, head);
        }
    }

    /**
     * Returns the first credits plan and fails the test with the full list if there is none.
     */
    private static Plan creditsPlan(List<Plan> plans) {
        for (Plan plan : plans) {
            if (plan.getType() == Plan.Type.credits) return plan;
        }
        throw new AssertionError("no credits plan in " + plans);
    }
}
