/*
 * Robolectric tests that drive keyword search end to end: suggestions in MainActivity, the result
 * grid in SearchActivity, the advanced filter dialog, the gallery's links to a portfolio and to
 * similar items, and the favorites tutorial. Every test starts logged out, against a freshly
 * started replacement server. The helpers do the shared work. start builds and shows whichever
 * activity an intent names, then lets it run for 1000 ms. await polls a condition for up to ten
 * seconds and fails if it never holds. menu fires a toolbar menu item. The expected counts are the
 * server's catalogue data, not values the app computes.
 */
package com.dalsaren.root.view.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalsaren.root.App;
import com.dalsaren.root.R;
import com.dalsaren.root.TestHost;
import com.dalsaren.root.TestServer;
import com.dalsaren.root.core.user.UserProperties;
import com.dalsaren.root.core.user.UserSession;
import com.dalsaren.root.models.SearchParams;
import com.dalsaren.root.view.advancedsearch.FragmentAdvancedSearch;
import com.dalsaren.root.view.dialogs.SharingDialog;
import com.dalsaren.root.view.main.MainActivity;
import com.getkeepsafe.taptargetview.TapTargetView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import apiserver.ApiServer;

/**
 * Keyword search with suggestions, the result grid, advanced filters, the related searches and the
 * favorites tutorial, driven through the screens against the replacement server.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchJobsTest {

    private ApiServer server;

    @Before
    public void setUp() {
        server = TestServer.start();
        TestHost.installProviders();
        // Tests begin as a guest; the favorites test depends on this to check that no prompt shows
        // before logIn.
        UserSession.logoutInternally();
        UserProperties.setShowSplash(false);
    }

    @After
    public void tearDown() {
        UserSession.logoutInternally();
        server.stop();
    }

    @Test
    public void typingShowsServerSuggestionsAndChoosingOneOpensItsResults() throws Exception {
        // visible() attaches the window so views are measured and laid out; without it,
        // RecyclerView would report no children.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        TestHost.run(1000);
        ((Toolbar) main.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.action_search, 0);
        TestHost.run(200);

        ((TextView) main.findViewById(R.id.search_view_text)).setText("fo");
        RecyclerView suggestions = main.findViewById(R.id.rv_suggestions);
        // Suggestions arrive from the server asynchronously, so the test polls until rows are laid
        // out before reading them.
        await(() -> suggestions.getChildCount() > 0);
        // the server's hints for "fo", shown in the adapter's order
        assertEquals(List.of("food", "forest", "fox"), TestHost.texts(suggestions).subList(0, 3));

        // Child 2 is "fox", going by the order asserted just above.
        suggestions.getChildAt(2).performClick();
        Intent results = shadowOf(main).getNextStartedActivity();
        assertEquals(SearchActivity.class.getName(), results.getComponent().getClassName());
        assertEquals("fox", ((SearchParams) results.getSerializableExtra("search_params")).query);
    }

    @Test
    public void systemSearchShowsResultGridThatChangesSizeAndIsShared() throws Exception {
        // The "query" key is the one SearchManager.QUERY names, so this intent looks like a search
        // started by the system.
        Intent intent = new Intent(App.getAppContext(), SearchActivity.class)
                .setAction(Intent.ACTION_SEARCH).putExtra("query", "fox");
        SearchActivity search = start(intent);
        RecyclerView items = search.findViewById(R.id.items);
        await(() -> items.getChildCount() > 0);
        // four items match "fox" on the server: the grid counts them all
        assertEquals(4, items.getAdapter().getItemCount());
        assertTrue(TestHost.texts(search.findViewById(R.id.toolbar)).contains("fox"));

        // The span count before the switch is kept; a smaller count afterwards means fewer, larger
        // tiles.
        int span = ((GridLayoutManager) items.getLayoutManager()).getSpanCount();
        menu(search, R.id.action_change_layout);
        assertTrue(((GridLayoutManager) items.getLayoutManager()).getSpanCount() < span);

        // Real time passes here, not a TestHost step.
        Thread.sleep(350);
        menu(search, R.id.action_share);
        TestHost.run(300);
        // The sharing dialog is looked up by its class name, which is the tag it is shown under.
        assertNotNull(search.getSupportFragmentManager().findFragmentByTag(SharingDialog.class.getName()));
    }

    @Test
    public void tappingTheTitleScrollsTheResultsBackToTheTop() throws Exception {
        SearchActivity search = start(SearchActivity.generateIntentToOpenSearchResults(App.getAppContext(), new SearchParams("animal")));
        RecyclerView items = search.findViewById(R.id.items);
        await(() -> items.getChildCount() > 0);
        // larger tiles make the six results longer than the screen
        menu(search, R.id.action_change_layout);
        GridLayoutManager layout = (GridLayoutManager) items.getLayoutManager();
        items.scrollToPosition(items.getAdapter().getItemCount() - 1);
        TestHost.run(300);
        // Checking that the first fully visible position is past 0 proves the list really
        // scrolled. Without it, the final assertion of 0 could pass without the title tap doing
        // anything.
        assertTrue(layout.findFirstCompletelyVisibleItemPosition() > 0);

        // The first TextView in the toolbar is taken as the title, and the next line confirms it
        // shows the query.
        TextView title = TestHost.find(search.findViewById(R.id.toolbar), TextView.class);
        assertEquals("animal", title.getText().toString());
        title.performClick();
        TestHost.run(1000);
        // 0 means the first result is fully visible again after the title tap.
        assertEquals(0, layout.findFirstCompletelyVisibleItemPosition());
    }

    @Test
    public void advancedSearchFiltersResultsOnTheServer() throws Exception {
        SearchActivity search = start(SearchActivity.generateIntentToOpenSearchResults(App.getAppContext(), new SearchParams("fox")));
        RecyclerView items = search.findViewById(R.id.items);
        await(() -> items.getChildCount() > 0);

        // The button opens the advanced search dialog, which is tagged with its fragment's class
        // name.
        search.findViewById(R.id.btn_search).performClick();
        TestHost.run(500);
        DialogFragment filters = (DialogFragment) search.getSupportFragmentManager()
                .findFragmentByTag(FragmentAdvancedSearch.class.getName());
        Dialog dialog = filters.getDialog();
        ((Spinner) dialog.findViewById(R.id.search_query_file_type)).setSelection(2); // vectors
        TestHost.run(300);
        ((Toolbar) dialog.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.action_search, 0);

        // only one vector matches "fox" on the server
        await(() -> items.getAdapter().getItemCount() == 1);
        // Null means the dialog fragment was removed once the filters were applied.
        assertNull(search.getSupportFragmentManager().findFragmentByTag(FragmentAdvancedSearch.class.getName()));
    }

    @Test
    public void mediaDetailsOpenTheContributorsPortfolioAndSimilarItems() throws Exception {
        SearchActivity search = start(SearchActivity.generateIntentToOpenSearchResults(App.getAppContext(), new SearchParams("fox")));
        RecyclerView items = search.findViewById(R.id.items);
        await(() -> items.getChildCount() > 0);
        items.getChildAt(0).performClick();
        // start() builds whatever activity the result click asked for, which here is the media
        // gallery.
        Activity gallery = start(shadowOf(search).getNextStartedActivity());
        // the details list of the fox's page, scrolled down to its end
        ViewGroup info = gallery.findViewById(R.id.media_info);
        // The first condition is checked before the cast runs, so getChildAt(0) is only read once
        // a child exists.
        await(() -> info.getChildCount() > 0 && ((RecyclerView) info.getChildAt(0)).getAdapter() != null);
        RecyclerView details = (RecyclerView) info.getChildAt(0);
        details.scrollToPosition(details.getAdapter().getItemCount() - 1);
        // The author row is bound only after the list has scrolled to its end.
        await(() -> details.findViewById(R.id.author_avatar) != null);

        details.findViewById(R.id.author_avatar).performClick();
        // The avatar opens a SearchActivity listing the author's portfolio.
        SearchActivity portfolio = start(shadowOf(gallery).getNextStartedActivity());
        RecyclerView portfolioItems = portfolio.findViewById(R.id.items);
        await(() -> portfolioItems.getChildCount() > 0);
        // the fox's author, northlight, has seven files in the catalogue
        assertEquals(7, portfolioItems.getAdapter().getItemCount());
        assertTrue(TestHost.texts(portfolio.findViewById(R.id.toolbar)).contains("northlight " + App.getStr(R.string.search_portfolio)));

        Thread.sleep(450);
        // The image inside the details' frame layout opens the similar items search, again started
        // from the gallery.
        details.findViewById(R.id.frame_layout).findViewById(R.id.image).performClick();
        SearchActivity similar = start(shadowOf(gallery).getNextStartedActivity());
        RecyclerView similarItems = similar.findViewById(R.id.items);
        await(() -> similarItems.getChildCount() > 0);
        // six items share keywords or categories with the fox
        assertEquals(6, similarItems.getAdapter().getItemCount());
    }

    @Test
    public void favoritesTutorialShowsOnceForALoggedInUser() throws Exception {
        SearchActivity guest = start(SearchActivity.generateIntentToOpenSearchResults(App.getAppContext(), new SearchParams("fox")));
        assertNull(TestHost.find(guest.getWindow().getDecorView(), TapTargetView.class));

        TestHost.logIn("tutorial@example.com");
        // After logIn, a new search screen shows the tutorial prompt.
        SearchActivity first = start(SearchActivity.generateIntentToOpenSearchResults(App.getAppContext(), new SearchParams("fox")));
        TapTargetView prompt = TestHost.find(first.getWindow().getDecorView(), TapTargetView.class);
        assertNotNull(prompt);
        // a tap away from the target dismisses the prompt
        prompt.performClick();
        TestHost.run(500);

        // A third screen has no prompt, so the dismissal is remembered beyond the activity that
        // showed it.
        SearchActivity next = start(SearchActivity.generateIntentToOpenSearchResults(App.getAppContext(), new SearchParams("fox")));
        assertNull(TestHost.find(next.getWindow().getDecorView(), TapTargetView.class));
    }

    private static void menu(Activity activity, int id) {
        ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(id, 0);
    }

    /**
     * The class comes from the intent's component name, so one helper can start any activity. If
     * the caller expects a different type than the one named, the unchecked cast fails where the
     * result is used.
     */
    private static <T extends Activity> T start(Intent intent) throws Exception {
        @SuppressWarnings("unchecked") Class<T> cls = (Class<T>) Class.forName(intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(cls, intent).setup().visible().get();
        TestHost.run(1000);
        return activity;
    }

    private static void await(BooleanSupplier condition) throws InterruptedException {
        // Up to 100 steps of 100 ms, so about ten seconds in all.
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            TestHost.run(100);
        }
        // The condition is evaluated once more, so a timeout fails here instead of letting the
        // test go on.
        assertTrue(condition.getAsBoolean());
    }
}
