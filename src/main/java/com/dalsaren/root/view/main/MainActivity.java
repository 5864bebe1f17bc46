/*
 * Home screen inside the drawer layout: shows content lists bound to MainViewModel, runs a search
 * overlay with suggestions and opens search results in SearchActivity. onCreate relies on
 * setupChild having already inflated viewBinding and built the view model, because it wires the
 * search view listeners straight away. searchParams is the shared query state. It is changed by
 * the search view, suggestion clicks, the advanced search dialog, new intents and SearchActivity
 * results. onSearch stores a copy and launches a result screen at most once per 500 ms. Search
 * state, banner index, scroll offset and tab selections go into the saved bundle and are reapplied
 * after layout on recreation.
 */
package com.dalsaren.root.view.main;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import com.dalsaren.root.NavigationUtils;
import com.dalsaren.root.R;
import com.dalsaren.root.core.api.CoreApi;
import com.dalsaren.root.databinding.ActivityMainBinding;
import com.dalsaren.root.interfaces.IAdvancedSearch;
import com.dalsaren.root.interfaces.IToolbarContainer;
import com.dalsaren.root.models.SearchParams;
import com.dalsaren.root.network.NetworkReceiver;
import com.dalsaren.root.utils.TxtUtils;
import com.dalsaren.root.view.activities.DrawerActivity;
import com.dalsaren.root.view.advancedsearch.FragmentAdvancedSearch;
import com.dalsaren.root.view.fragments.home.SearchSuggestionsFragment;
import com.dalsaren.root.view.main.adapters.MultiRowDecorator;
import com.dalsaren.root.view.search.SearchActivity;
import com.google.android.material.snackbar.Snackbar;

import io.reactivex.Single;

public class MainActivity extends DrawerActivity implements IToolbarContainer, IAdvancedSearch {

    public static final long SEARCH_VIEW_TRANSITION_DURATION = 300;
    /**
     * Results sent back under this code carry updated search params that replace the current ones.
     */
    public static final int NEW_QUERY_REQUEST_CODE = 100;
    final String fragmentTag = "search_suggestions_frag";
    /**
     * Time in milliseconds of the last accepted search; 0 before the first one.
     */
    long searchActionTiming;
    /**
     * Replaced rather than edited on restore, new intent, activity result and reset.
     */
    private SearchParams searchParams = new SearchParams();
    /**
     * Lets back close the overlay instead of leaving the screen.
     */
    private boolean searchOpened;
    private ActivityMainBinding viewBinding;
    private MainViewModel viewModel;
    private String BANNER_INDEX = "main_banner_index";
    private String RECENT_VIEWED = "main_recently_viewed";

    /**
     * NEW_TASK together with CLEAR_TASK starts a fresh task, so the back stack holds only this
     * activity.
     */
    public static void clearHistoryAndLaunch(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The synced categories are discarded; the chain only triggers the sync, and errors are
        // just printed.
        CoreApi.getInstance(this).syncCategories()
                .flatMapCompletable(categories -> Single.just(categories).toCompletable())
                .subscribe(()->{}, Throwable::printStackTrace);

        viewBinding.searchContainer.setOnClickListener(v -> deactivateSearch());
        viewBinding.searchView.bindToActivity(this);
        viewBinding.searchView.setOnCloseClickListener(v -> deactivateSearch());
        // The query is written into searchParams before onSearch copies it.
        viewBinding.searchView.setOnQuerySubmitListener(query -> onSearch(searchParams.setQuery(query)));
        viewBinding.searchView.settings.setOnClickListener(v -> onOpenAdvancedSearch());

        // Runs after the search view is bound, because activateSearch subscribes to its query
        // changes.
        restore(savedInstanceState);
        viewBinding.mediaTypeList.setHasFixedSize(true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the view model on every resume, not only on first creation.
        viewModel.reload();
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

        // Shows a snackbar for each offline event until the activity detaches.
        NetworkReceiver.becomeOffline()
                .takeUntil(detach().toObservable())
                .subscribe(offline ->
                        Snackbar.make(viewBinding.getRoot(), R.string.no_internet_message, Snackbar.LENGTH_LONG).show());

        // While the splash state is shown the drawer is locked closed; otherwise it is unlocked.
        viewModel.getSplashStateObservable().subscribe(show -> {
            if (show) {
                drawerBinding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
            } else {
                drawerBinding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
            }
        }, Throwable::printStackTrace);

        // Only on a first launch; on recreation onRestoreInstanceState restores the saved offset
        // instead.
        if (savedInstanceState == null) {
            viewBinding.scrollContainer.post(() -> viewBinding.scrollContainer.scrollTo(0, 0));
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable("search_params", searchParams.clone());
        outState.putBoolean("searchview_opened", searchOpened);
        // The view model's keys are merged into the same bundle, so they must not share names with
        // the keys written here.
        outState.putAll(viewModel.saveState());
        outState.putInt(BANNER_INDEX, viewBinding.viewPager.getCurrentIdx());
        outState.putInt("offsetPosition", viewBinding.scrollContainer.getScrollY());
        outState.putInt("ex_tab_collections", viewBinding.collectionsTabs.getSelectedTabPosition());
        outState.putInt("ex_tab_sponsored", viewBinding.mediaTypeTabs.getSelectedTabPosition());
    }

    @Override
    protected void onRestoreInstanceState(@Nullable Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Posted so the values apply after the pending layout pass; missing keys fall back to 0.
        viewBinding.scrollContainer.post(() -> {
            viewBinding.viewPager.setCurrentIdx(savedInstanceState.getInt(BANNER_INDEX, 0));
            viewBinding.scrollContainer.scrollTo(0, savedInstanceState.getInt("offsetPosition", 0));
            viewBinding.collectionsTabs.getTabAt(savedInstanceState.getInt("ex_tab_collections")).select();
            viewBinding.mediaTypeTabs.getTabAt(savedInstanceState.getInt("ex_tab_sponsored")).select();
        });
    }

    /**
     * Saved state takes priority over intent extras; with neither, the default params stay and
     * search is closed.
     */
    private void restore(Bundle savedInstanceState) {
        boolean searchViewOpened = false;
        if (savedInstanceState != null) {
            searchParams = (SearchParams) savedInstanceState.getSerializable("search_params");
            searchViewOpened = savedInstanceState.getBoolean("searchview_opened", false);
        } else if (getIntent().getSerializableExtra("search_params") != null) {
            searchParams = (SearchParams) getIntent().getSerializableExtra("search_params");
            searchViewOpened = getIntent().getBooleanExtra("searchview_opened", false);
        }

        if (searchViewOpened) {
            activateSearch();
        } else {
            deactivateSearch();
        }
    }

    @Override
    protected void setupChild(ViewGroup parent, @Nullable Bundle savedInstanceState) {
        viewBinding = ActivityMainBinding.inflate(getLayoutInflater(), parent, true);
        viewModel = new MainViewModel(this, savedInstanceState);
        viewBinding.setViewModel(viewModel);
        initDecorations();
        initToolbar();
    }

    private void initDecorations() {
        int gutterSize = viewModel.getListGutter(this);
        // Collections and media types use a two-row decorator; the other three lists share one
        // single-row decorator.
        viewBinding.collectionsList.addItemDecoration(new MultiRowDecorator(gutterSize, 2));
        viewBinding.mediaTypeList.addItemDecoration(new MultiRowDecorator(gutterSize, 2));
        MultiRowDecorator multiRowDecorator = new MultiRowDecorator(gutterSize);
        viewBinding.freeFilesList.addItemDecoration(multiRowDecorator);
        viewBinding.recentlySearchesList.addItemDecoration(multiRowDecorator);
        viewBinding.recentlyViewedList.addItemDecoration(multiRowDecorator);
    }

    @Override
    protected void onDestroy() {
        // The view model is destroyed before the superclass tears the activity down.
        viewModel.destroy();
        super.onDestroy();
    }


    @Override
    public Toolbar getToolbar() {
        return viewBinding.toolbar;
    }

    @Override
    public void initToolbar() {
        viewBinding.toolbar.inflateMenu(R.menu.menu_main);
        viewBinding.toolbar.setOnMenuItemClickListener(item -> {
            switch (item.getItemId()) {
                case R.id.action_search:
                    onShowSearchView();
                    return true;
                default:
                    return false;
            }
        });
    }

    private void onShowSearchView() {
        activateSearch();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only updates the params and the search text; it neither launches a search nor opens the
        // overlay.
        if (intent.getSerializableExtra("search_params") != null) {
            searchParams = (SearchParams) intent.getSerializableExtra("search_params");
            viewBinding.searchView.setText(searchParams.query);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result with no data leaves the current params unchanged.
        if (requestCode == NEW_QUERY_REQUEST_CODE && data != null) {
            searchParams = (SearchParams) data.getSerializableExtra("search_params");
            viewBinding.searchView.setText(searchParams.query);
        }
    }

    @Override
    public void onBackPressed() {
        if (searchOpened) {
            deactivateSearch();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected int getCurrentMenuItem() {
        return R.id.menu_home;
    }

    @Override
    protected void onStop() {
        super.onStop();
        // The overlay is closed on every stop, so the user comes back to a closed search with
        // empty text.
        deactivateSearch();
    }

    /**
     * Each call builds a new suggestions fragment and replaces any existing one under the same
     * tag; its query stream ends on detach.
     */
    private void activateSearch() {
        searchOpened = true;
        viewBinding.searchContainer.setVisibility(View.VISIBLE);
        SearchSuggestionsFragment fragment = SearchSuggestionsFragment.newInstance();
        fragment.consume(viewBinding.searchView.searchQueryChange().takeUntil(detach().toObservable()));
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.search_suggestions, fragment, fragmentTag)
                .commitAllowingStateLoss();
        // The listener is set after commit; the commit is asynchronous, so this runs before the
        // fragment is attached.
        fragment.setOnSuggestionClickListener(value -> onSearch(searchParams.setQuery(value)));
    }

    /**
     * Also clears the typed text, so a half-typed query is lost when the overlay closes.
     */
    private void deactivateSearch() {
        viewBinding.searchView.setText("");
        viewBinding.searchContainer.setVisibility(View.INVISIBLE);
        searchOpened = false;
        Fragment searchSuggestionsFragment = getSupportFragmentManager().findFragmentByTag(fragmentTag);
        if (searchSuggestionsFragment != null) {
            getSupportFragmentManager().beginTransaction().remove(searchSuggestionsFragment).commitAllowingStateLoss();
        }
    }

    @Override
    public void onOpenAdvancedSearch() {
        // Returns early if the dialog is already showing, so repeated taps do not stack a second
        // one.
        if (getSupportFragmentManager().findFragmentByTag(FragmentAdvancedSearch.class.getName()) != null) {
            return;
        }
        // Copies the typed text into the params so the dialog opens with it.
        searchParams.setQuery(viewBinding.searchView.editText.getText().toString());
        FragmentAdvancedSearch.createInstance(searchParams)
                .show(getSupportFragmentManager(), FragmentAdvancedSearch.class.getName());
    }

    @Override
    public void onSearch(SearchParams newSearchParams) {
        searchParams = newSearchParams.clone();
        // The hash is cleared on the stored copy only, not on the caller's object.
        searchParams.setSearchHash(null);
        viewBinding.searchView.setText(searchParams.query);
        // Throttle: with a last search at 10000 ms, a call at 10300 is ignored and one at 10600 is
        // accepted. The text is updated either way, and an empty query still refreshes the
        // timestamp without launching.
        if (System.currentTimeMillis() > searchActionTiming + 500 || searchActionTiming == 0) {
            searchActionTiming = System.currentTimeMillis();
            if (!TxtUtils.isEmptyOrNull(searchParams.query)) {
                CoreApi.getInstance(this).saveSearchQuery(searchParams.query)
                        .subscribe(() -> {}, Throwable::printStackTrace);
                NavigationUtils.startActivityForResult(this,
                        SearchActivity.generateIntentToOpenSearchResults(this, searchParams), NEW_QUERY_REQUEST_CODE);
            }
        }
    }

    @Override
    public void resetSearch() {
        // Replaces the params with defaults and clears the search text.
        searchParams = new SearchParams();
        viewBinding.searchView.setText("");
    }
}
