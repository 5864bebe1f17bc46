/*
 * Drives the lightbox list, the lightbox content screen and the search results under Robolectric
 * against a test ApiServer. Each change is then read back from the server through
 * App.coreApi.networkApi. setUp starts the server, installs providers, switches to own lightboxes
 * and logs in, and tearDown undoes these steps in reverse order. The helpers find a list row by
 * the title bound to it and fire an action from that row's popup menu. They also poll a condition
 * by running the host for 500 ms at a time, at most 60 times, before asserting it.
 */
package com.dalsaren.root.view.lightbox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupMenu;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dalsaren.root.App;
import com.dalsaren.root.R;
import com.dalsaren.root.TestHost;
import com.dalsaren.root.TestServer;
import com.dalsaren.root.core.api.lightbox.LightBox;
import com.dalsaren.root.core.api.lightbox.LightBoxApi;
import com.dalsaren.root.core.user.UserSession;
import com.dalsaren.root.databinding.ItemLightboxBinding;
import com.dalsaren.root.models.SearchParams;
import com.dalsaren.root.network.response.LightBoxMediaResponse;
import com.dalsaren.root.view.dialogs.SharingDialog;
import com.dalsaren.root.view.search.SearchActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPopupMenu;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.BooleanSupplier;

import apiserver.ApiServer;

/**
 * The lightbox jobs as a person does them on the lightbox list and the search results, each
 * change checked on the replacement server through the app's own NetworkApi.
 */
@RunWith(RobolectricTestRunner.class)
public class LightBoxJobsTest {

    private ApiServer server;
    private AutoCloseable ownLightBoxes;
    private LightBoxApi lightBoxApi;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
        TestHost.installProviders();
        // The handle returned here is kept so that tearDown can close it.
        ownLightBoxes = TestHost.useOwnLightBoxes();
        TestHost.logIn("boxes@example.com");
        lightBoxApi = App.coreApi.getLightBoxApi();
    }

    @After
    public void tearDown() throws Exception {
        // Closed before logging out and stopping the server, the reverse of the order in setUp.
        ownLightBoxes.close();
        UserSession.logoutInternally();
        server.stop();
    }

    @Test
    public void renamedLightBoxReachesServer() throws Exception {
        // The box is made through the API before the screen opens, so the list has a row to find.
        TestHost.await(lightBoxApi.createLightBox("Trips"));
        LightBoxActivity activity = openLightBoxes();

        chooseFromItemMenu(activity, "Trips", R.id.action_rename_folder);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        EditText input = dialog.findViewById(R.id.favorites_input);
        // The rename dialog opens filled with the current title.
        assertEquals("Trips", input.getText().toString());
        input.setText("Holidays");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();

        await(() -> item(activity, "Holidays") != null);
        // The whole key set is compared, so a leftover "Trips" next to "Holidays" fails the check.
        await(() -> serverBoxes().keySet().equals(Set.of("Holidays")));
    }

    @Test
    public void deletedLightBoxLeavesServer() throws Exception {
        TestHost.await(lightBoxApi.createLightBox("Alps"));
        LightBoxActivity activity = openLightBoxes();

        chooseFromItemMenu(activity, "Alps", R.id.action_delete_folder);
        // Running 300 ms first gives an unconfirmed deletion time to show up in the count.
        TestHost.run(300);
        // nothing goes until the user confirms
        assertEquals(1, activity.adapter.getItemCount());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();

        await(() -> activity.adapter.getItemCount() == 0);
        await(() -> serverBoxes().isEmpty());
    }

    @Test
    public void chosenDefaultLightBoxIsMarkedAndUsed() throws Exception {
        TestHost.await(lightBoxApi.createLightBox("Alps"));
        TestHost.await(lightBoxApi.createLightBox("Beach"));
        LightBoxActivity activity = openLightBoxes();
        // Which box shows first is not fixed here, so the test reads it; if "Beach" shows first,
        // other is "Alps".
        String firstShown = binding(activity.getRecyclerView().getChildAt(0)).getEntity().getTitle();
        String other = firstShown.equals("Alps") ? "Beach" : "Alps";
        // with none chosen yet the first folder shown is the default
        assertTrue(binding(item(activity, firstShown)).getPrimary());

        chooseFromItemMenu(activity, other, R.id.action_set_default);
        TestHost.run(300);

        assertTrue(binding(item(activity, other)).getPrimary());
        assertFalse(binding(item(activity, firstShown)).getPrimary());
        // The default is read back through the API, not only from the marks on the list.
        assertEquals(other, TestHost.await(lightBoxApi.getDefaultLightBox()).getTitle());
    }

    @Test
    public void searchResultsPickedInFavoritesModeReachServer() throws Exception {
        Activity search = Robolectric.buildActivity(SearchActivity.class,
                SearchActivity.generateIntentToOpenSearchResults(App.getAppContext(), new SearchParams("fox"))).setup().get();
        RecyclerView items = search.findViewById(R.id.items);
        // At least two rows are needed, because two separate items are picked below.
        await(() -> items.getChildCount() > 1);

        // a long press starts the favorites mode; with no lightbox yet, one is made for it
        items.getChildAt(0).performLongClick();
        await(() -> serverBoxes().containsKey("Untitled"));
        TestHost.run(1000);
        items.getChildAt(0).performClick();
        TestHost.run(300);
        items.getChildAt(1).performClick();
        TestHost.run(2000);

        // The server id of the box made by the long press is used to query its content.
        long boxId = serverBoxes().get("Untitled").getServerId();
        // serverItemCount counts distinct ids, so a photo added twice counts once; 2 means both
        // picks arrived.
        await(() -> serverItemCount(boxId) == 2);
    }

    @Test
    public void sharedLightBoxGivesItsFolderLink() throws Exception {
        LightBox trips = TestHost.await(lightBoxApi.createLightBox("Trips"));
        // A share target is registered with an ACTION_SEND filter for text/plain, so the sharing
        // dialog has a target to click.
        ComponentName target = new ComponentName(App.getAppContext(), "com.example.ShareTarget");
        shadowOf(App.getAppContext().getPackageManager()).addActivityIfNotPresent(target);
        IntentFilter filter = new IntentFilter(Intent.ACTION_SEND);
        filter.addDataType("text/plain");
        shadowOf(App.getAppContext().getPackageManager()).addIntentFilterForActivity(target, filter);
        LightBoxActivity activity = openLightBoxes();

        chooseFromItemMenu(activity, "Trips", R.id.action_share);
        TestHost.run(500);
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager()
                .findFragmentByTag(SharingDialog.class.getName());
        RecyclerView targets = dialog.getView().findViewById(R.id.gv_sharing);
        targets.getChildAt(0).performClick();

        Intent sent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals(target, sent.getComponent());
        // For a server id of 42 the expected text ends in "/folder/Trips-42.html".
        assertEquals("https://dalsaren.com/folder/Trips-" + trips.getServerId() + ".html",
                sent.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void leftLightBoxScreensLetTheAppGoIdle() throws Exception {
        TestHost.await(lightBoxApi.createLightBox("Trips"));
        ActivityController<LightBoxActivity> boxes = Robolectric.buildActivity(LightBoxActivity.class,
                LightBoxActivity.generateIntent(App.getAppContext())).setup();
        await(() -> boxes.get().getRecyclerView().getChildCount() > 0);
        boxes.get().getRecyclerView().getChildAt(0).performClick();
        // Robolectric does not launch started activities, so the content screen is built from the
        // intent the row click produced.
        ActivityController<ContentLightBoxActivity> content = Robolectric.buildActivity(ContentLightBoxActivity.class,
                shadowOf(boxes.get()).getNextStartedActivity()).setup();
        TestHost.run(1000);

        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        // The content screen closes first, then the list, as with back navigation. After each
        // close at most 1000 tasks run, and the looper must then be idle, so a screen that keeps
        // posting work fails.
        for (ActivityController<?> screen : List.of(content, boxes)) {
            screen.pause().stop().destroy();
            for (int i = 0; i < 1000 && !looper.isIdle(); i++) {
                looper.runOneTask();
            }
            assertTrue(looper.isIdle());
        }
    }

    private static LightBoxActivity openLightBoxes() throws Exception {
        LightBoxActivity activity = Robolectric.buildActivity(LightBoxActivity.class,
                LightBoxActivity.generateIntent(App.getAppContext())).setup().get();
        // Waiting until at least one row is bound, so the tests can look rows up by title.
        await(() -> activity.getRecyclerView().getChildCount() > 0);
        return activity;
    }

    private static void chooseFromItemMenu(LightBoxActivity activity, String title, int action) {
        // The row's menu button opens the popup, and its listener is then called with the chosen
        // item.
        binding(item(activity, title)).menuAction.performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(action));
    }

    private static View item(LightBoxActivity activity, String title) {
        RecyclerView list = activity.getRecyclerView();
        for (int i = 0; i < list.getChildCount(); i++) {
            // The bound entity is cast to LightBox, and a row with no entity is skipped.
            LightBox box = (LightBox) binding(list.getChildAt(i)).getEntity();
            if (box != null && title.equals(box.getTitle())) return list.getChildAt(i);
        }
        // Null means no bound row shows that title.
        return null;
    }

    private static ItemLightboxBinding binding(View item) {
        return DataBindingUtil.getBinding(item);
    }

    private static Map<String, LightBox> serverBoxes() {
        Map<String, LightBox> boxes = new HashMap<>();
        try {
            // Only the first page of 20 from offset 0 is read. Keys are titles, so two boxes with
            // the same title collapse into the later one.
            for (LightBox box : TestHost.await(App.coreApi.networkApi.getLightBoxes(0, 20)).folders) {
                boxes.put(box.getTitle(), box);
            }
        } catch (InterruptedException e) {
            // The checked exception becomes an AssertionError, so these helpers can run inside
            // BooleanSupplier lambdas.
            throw new AssertionError(e);
        }
        return boxes;
    }

    private static int serverItemCount(long boxId) {
        try {
            List<LightBoxMediaResponse> items = TestHost.await(App.coreApi.networkApi.getLightboxContent(boxId, 0, 20));
            Set<Long> ids = new HashSet<>();
            for (LightBoxMediaResponse item : items) ids.add(item.getId());
            return ids.size();
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    private static void await(BooleanSupplier condition) throws InterruptedException {
        // Allows up to 30,000 ms of host time (60 times 500 ms); the assert below evaluates the
        // condition once more.
        for (int i = 0; i < 60 && !condition.getAsBoolean(); i++) {
            TestHost.run(500);
        }
        assertTrue(condition.getAsBoolean());
    }
}
