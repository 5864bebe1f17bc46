/*
 * Tests the downloads screen for a logged-in account at the test server. buy makes purchases
 * through the API, and then DownloadsActivity is opened and its rows are read back as purchase
 * titles through data binding. Polling goes through await, which runs TestHost in 100 ms steps.
 * The second test goes from a row to its detail screen and runs the Downloader service by hand
 * from the intent the app recorded. It then does the system download manager's fetch itself and
 * checks the file through a FileProvider registered in the test.
 */
package com.dalsaren.root.view.downloads;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dalsaren.root.App;
import com.dalsaren.root.R;
import com.dalsaren.root.TestHost;
import com.dalsaren.root.TestServer;
import com.dalsaren.root.core.user.UserSession;
import com.dalsaren.root.databinding.ItemDownloadsGridlayoutBinding;
import com.dalsaren.root.network.API;
import com.dalsaren.root.network.DepositNetworkUtils;
import com.dalsaren.root.services.Downloader;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import apiserver.ApiServer;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The downloads jobs as a person does them: the list of bought files (sorting, filtering, pull
 * to refresh) and downloading a bought file again, against the replacement server.
 */
@RunWith(RobolectricTestRunner.class)
public class DownloadsJobsTest {

    /**
     * By the asserts below, purchases of ids 103, 101, 109 and 104 show as LAKE, FOX, ESPRESSO and
     * MEADOW.
     */
    private static final String LAKE = "Mountain lake at sunrise";
    private static final String FOX = "Red fox in snowy forest";
    private static final String ESPRESSO = "Espresso cup on wooden table";
    private static final String MEADOW = "Alpine meadow with flowers";

    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
        TestHost.installProviders();
        // Purchases need an account; the session is dropped again in tearDown.
        TestHost.logIn("files@example.com");
    }

    @After
    public void tearDown() {
        UserSession.logoutInternally();
        server.stop();
    }

    @Test
    public void downloadsSortByDateFilterByTitleAndRefresh() throws Exception {
        // the server dates purchases to the second
        buy(103);
        // Sleeps more than a second so that each purchase gets its own server timestamp; without
        // the gap, two purchases could share a second and the date order would not be fixed.
        Thread.sleep(1100);
        buy(101);
        Thread.sleep(1100);
        buy(109);
        Activity activity = start(new Intent(App.getAppContext(), DownloadsActivity.class));
        RecyclerView list = activity.findViewById(R.id.fd_downloads);
        // Waits for all three rows before checking the order. The default order is newest first:
        // 109, 101, 103 gives ESPRESSO, FOX, LAKE.
        await(() -> titles(list).size() == 3);
        assertEquals(Arrays.asList(ESPRESSO, FOX, LAKE), titles(list));

        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        // Fires the sort item as a tap on it would. Oldest first, the order becomes LAKE, FOX,
        // ESPRESSO.
        toolbar.getMenu().performIdentifierAction(R.id.action_sort_date, 0);
        await(() -> titles(list).equals(Arrays.asList(LAKE, FOX, ESPRESSO)));

        Thread.sleep(1100);
        buy(104);
        // The purchase comes after the list loaded, so only the refresh can bring MEADOW in; being
        // newest, it lands last under the date sort that stays chosen.
        pullDown(activity.findViewById(R.id.fd_refresh_layout));
        await(() -> titles(list).equals(Arrays.asList(LAKE, FOX, ESPRESSO, MEADOW)));

        ((SearchView) toolbar.getMenu().findItem(R.id.action_search).getActionView()).setQuery("FOX", false);
        // The upper-case query "FOX" still matches "Red fox in snowy forest", leaving only that
        // title.
        await(() -> titles(list).equals(Arrays.asList(FOX)));
    }

    @Test
    public void downloadedFileLandsInDownloadsAndOpens() throws Exception {
        buy(103);
        Activity downloads = start(new Intent(App.getAppContext(), DownloadsActivity.class));
        RecyclerView list = downloads.findViewById(R.id.fd_downloads);
        await(() -> list.getChildCount() > 0);
        list.getChildAt(0).performClick();
        // Opens the detail screen from the intent that the row click recorded.
        Activity detail = start(shadowOf(downloads).getNextStartedActivity());
        // Granted before the download click, so the screen already holds write permission when it
        // starts the download.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);

        detail.findViewById(R.id.download).performClick();
        // The app records the service start without running it, so the test builds the service
        // from that intent.
        Intent service = startedService(Downloader.class);
        // startCommand(0, 1) calls onStartCommand with no flags and start id 1, which hands the
        // intent to the service's work.
        Robolectric.buildIntentService(Downloader.class, service).create().startCommand(0, 1);

        // the service hands the server's link to the system's download manager, which Robolectric
        // only records; the test does the manager's part and fetches the file to its destination
        ShadowDownloadManager manager = shadowOf((DownloadManager) App.getAppContext().getSystemService(Context.DOWNLOAD_SERVICE));
        // Waits until the service has queued exactly one request with the download manager.
        await(() -> manager.getRequestCount() == 1);
        DownloadManager.Request request = manager.getRequest(0);
        File file = new File(shadowOf(request).getDestination().getPath());
        // The request's destination must lie directly in the app's downloads folder.
        assertEquals(App.getDownloadsDir(), file.getParentFile());
        // The folder is made here because the manager's own fetch, which would make it, does not
        // run.
        file.getParentFile().mkdirs();
        try (Response response = DepositNetworkUtils.getNewOkHttpClientV2()
                .newCall(new Request.Builder().url(shadowOf(request).getUri().toString()).build()).execute()) {
            Files.write(file.toPath(), response.body().bytes());
        }

        // on Android the public folders lie in external storage; Robolectric keeps them apart
        ShadowEnvironment.setExternalStorageDirectory(App.getDownloadsDir().getParentFile().toPath());
        // the manifest's file provider, which Android creates at process start
        ProviderInfo provider = new ProviderInfo();
        // The authority must match the app's string resource so that App.getUriForFile resolves to
        // this provider.
        provider.authority = App.getStr(R.string.file_provider_authority);
        // FileProvider refuses to attach without grantUriPermissions set to true.
        provider.grantUriPermissions = true;
        Robolectric.buildContentProvider(FileProvider.class).create(provider);
        byte[] head = Arrays.copyOf(Files.readAllBytes(file.toPath()), 4);
        // Every PNG file starts with the bytes 0x89 'P' 'N' 'G', so the bytes the server sent are
        // a PNG image.
        assertArrayEquals(new byte[]{(byte) 0x89, 'P', 'N', 'G'}, head);
        // the Uri the app opens the file by leads the provider back to it (the JVM here can't
        // hand out the file descriptor that opening it takes)
        Uri uri = App.getUriForFile(file);
        // With a null projection, FileProvider answers with the display name and size columns,
        // which are checked against the file.
        try (Cursor opened = App.getAppContext().getContentResolver().query(uri, null, null, null, null)) {
            assertTrue(opened.moveToFirst());
            assertEquals(file.getName(), opened.getString(opened.getColumnIndex(OpenableColumns.DISPLAY_NAME)));
            assertEquals(file.length(), opened.getLong(opened.getColumnIndex(OpenableColumns.SIZE)));
        }
    }

    /**
     * Buys the size "xs" of a media item with a receipt that names it, for example "receipt-103"
     * for 103, and blocks until the call completes.
     */
    private static void buy(long mediaId) throws InterruptedException {
        TestHost.await(API.requestV3().getMediaAP(mediaId, "xs", "standard", "device", "product", "receipt-" + mediaId));
    }

    /** The last start of the given service (the app also starts other services at its start). */
    private static Intent startedService(Class<?> cls) {
        // Keeps overwriting found, so the last matching start wins; starts with no component are
        // skipped. If none matches, the assert fails with, for example, "Downloader started".
        Intent found = null;
        for (Intent started : shadowOf(RuntimeEnvironment.getApplication()).getAllStartedServices()) {
            if (started.getComponent() != null && cls.getName().equals(started.getComponent().getClassName())) {
                found = started;
            }
        }
        assertNotNull(cls.getSimpleName() + " started", found);
        return found;
    }

    /**
     * Reads only the children the RecyclerView has laid out, in screen order, each through its
     * binding's purchase.
     */
    private static List<String> titles(RecyclerView list) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            ItemDownloadsGridlayoutBinding item = DataBindingUtil.getBinding(list.getChildAt(i));
            titles.add(item.getPurchase().getTitle());
        }
        return titles;
    }

    /**
     * A pull on the list: the swipe layout calls its refresh listener once its spinner has settled,
     * an animation Robolectric does not play, so the test calls the listener the screen set.
     */
    private static void pullDown(SwipeRefreshLayout refreshLayout) throws Exception {
        // Reads the private listener field of SwipeRefreshLayout by name; if the library names it
        // otherwise, getDeclaredField throws NoSuchFieldException.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(refreshLayout)).onRefresh();
        // Gives the reload that the listener starts time to come back.
        TestHost.run(500);
    }

    private static Activity start(Intent intent) throws Exception {
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
        TestHost.run(1000);
        return activity;
    }

    /**
     * Polls at most 100 times with 100 ms of looper time each, about 10 seconds. A condition that
     * is already true runs nothing, and the final check makes a timeout fail as an assertion.
     */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            TestHost.run(100);
        }
        assertTrue(condition.getAsBoolean());
    }
}
