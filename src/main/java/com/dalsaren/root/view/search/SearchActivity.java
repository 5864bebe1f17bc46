/*
 * Hosts the search-results screen inside the drawer layout, started by intents that pick a gallery
 * type (contributor, related, lightbox or plain search results) and carry its payload. setupChild
 * binds a SearchResultViewModel to the list and forwards filtered, throttled scroll events to it.
 * It also wires the advanced-search dialog and the toolbar menu, and disables menu actions while
 * the results are empty. Search parameters live in the view model; onSearch replaces them, and
 * whenever they describe a query search they are copied back as the activity result on back press
 * or when navigating to the main screen. The event bus is registered only between onResume and
 * onPause.
 */
package com.dalsaren.root.view.search;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.dalsaren.root.App;
import com.dalsaren.root.NavigationUtils;
import com.dalsaren.root.R;
import com.dalsaren.root.core.api.CoreApi;
import com.dalsaren.root.core.api.lightbox.LightBox;
import com.dalsaren.root.core.api.user.LoginState;
import com.dalsaren.root.core.media.DetailedMediaItem;
import com.dalsaren.root.custom.listeners.BlockingOnClickListener;
import com.dalsaren.root.custom.listeners.BlockingOnMenuItemClickListener;
import com.dalsaren.root.databinding.ActivitySearchBinding;
import com.dalsaren.root.events.LoginStateChangedEvent;
import com.dalsaren.root.events.ShareEvent;
import com.dalsaren.root.interfaces.IAdvancedSearch;
import com.dalsaren.root.models.SearchParams;
import com.dalsaren.root.rx.Actions;
import com.dalsaren.root.utils.UiUtils;
import com.dalsaren.root.utils.Utils;
import com.dalsaren.root.view.activities.DrawerActivity;
import com.dalsaren.root.view.advancedsearch.FragmentAdvancedSearch;
import com.dalsaren.root.view.base.BaseActivity;
import com.dalsaren.root.view.gallery.GalleryType;
import com.dalsaren.root.view.main.MainActivity;
import com.dalsaren.root.view.utils.FeatureDiscoveryHelper;
import com.dalsaren.root.viewmodel.SearchResultViewModel;
import com.google.android.material.snackbar.Snackbar;
import com.jakewharton.rxbinding2.support.v7.widget.RecyclerViewScrollEvent;
import com.jakewharton.rxbinding2.support.v7.widget.RxRecyclerView;

import java.util.concurrent.TimeUnit;

public class SearchActivity extends DrawerActivity implements IAdvancedSearch {
    final FeatureDiscoveryHelper featureDiscoveryHelper = new FeatureDiscoveryHelper();
    private SearchResultViewModel viewModel;
    private ActivitySearchBinding mBinding;

    /**
     * All four factories set the same action and a gallery type next to their payload; the view
     * model receives the whole intent in setupChild.
     */
    public static Intent generateIntentAuthorImages(Context context, DetailedMediaItem media) {
        Intent intent = new Intent(context, SearchActivity.class);
        intent.putExtra("media_data", media);
        intent.putExtra("gallery_type", GalleryType.CONTRIBUTOR);
        intent.setAction("deposit_search");
        return intent;
    }

    public static Intent generateIntentRelated(Context context, DetailedMediaItem media,
            String relatedType) {
        Intent intent = new Intent(context, SearchActivity.class);
        intent.putExtra("media_data", media);
        intent.putExtra("gallery_type", GalleryType.MORE);
        intent.putExtra("related_type", relatedType);
        intent.setAction("deposit_search");
        return intent;
    }

    public static Intent generateIntentLightBox(Context context, LightBox lightBox) {
        Intent intent = new Intent(context, SearchActivity.class);
        intent.putExtra("_lightbox", lightBox);
        intent.putExtra("gallery_type", GalleryType.LIGHTBOX);
        intent.setAction("deposit_search");
        return intent;
    }

    public static Intent generateIntentToOpenSearchResults(Context context, SearchParams params) {
        Intent intent = new Intent(context, SearchActivity.class);
        intent.putExtra("search_params", params);
        intent.putExtra("gallery_type", GalleryType.SEARCH_RESULTS);
        intent.setAction("deposit_search");
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Starts a category sync and ignores its result.
        CoreApi.getInstance(this).syncCategories()
                .subscribe(Actions.base());
    }

    @Override
    protected void setupChild(ViewGroup parent, Bundle savedInstanceState) {
        mBinding = ActivitySearchBinding.inflate(getLayoutInflater(), parent, true);
        // The view model is given the list view, the saved state and the launching intent.
        viewModel = new SearchResultViewModel(this, mBinding.items, savedInstanceState, getIntent());
        mBinding.setViewModel(viewModel);

        setupToolbar();

        // Re-enters favorites mode after recreation when the saved state carries the action_mode
        // flag.
        if (savedInstanceState != null && savedInstanceState.getBoolean("action_mode", false))
            viewModel.startFavoritesMode();

        mBinding.btnSearch.setOnClickListener(view -> onOpenAdvancedSearch());

        // Offline scroll events are dropped with a snackbar before any throttling. Duplicates are
        // then skipped, bursts are debounced by 200 ms and sampled at most every 200 ms (the last
        // one is emitted on completion), and the stream ends when the activity detaches.
        RxRecyclerView.scrollEvents(mBinding.items)
                .filter(this::filterInternet)
                .distinctUntilChanged()
                .debounce(200, TimeUnit.MILLISECONDS)
                .sample(200, TimeUnit.MILLISECONDS, true)
                .takeUntil(detach().toObservable())
                .subscribe(recyclerViewScrollEvent -> viewModel.scroll(recyclerViewScrollEvent),
                        Throwable::printStackTrace);

        // Keeps menu actions disabled while the result list is empty and enables them again when
        // results arrive.
        viewModel.onEmptyStateChanged()
                    .takeUntil(detach().toObservable())
                    .subscribe(
                        isEmpty -> {
                            disableMenuIfEmpty(isEmpty);
                        },
                        Throwable::printStackTrace);
    }

    /**
     * Because this runs before distinctUntilChanged, a snackbar is shown for each scroll event
     * that arrives while offline.
     */
    boolean filterInternet(RecyclerViewScrollEvent t) {
        boolean available = Utils.isInternetAvailable();

        if (!available) {
            Snackbar.make(mBinding.getRoot(), R.string.no_internet_message, Snackbar.LENGTH_LONG).show();
        }

        return available;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        viewModel.onSaveInstanceState(outState);
    }

    /**
     * Copies only the query into new params; no other current parameter is carried over.
     */
    public SearchParams getParams_2() {
        SearchParams result = new SearchParams(viewModel.getSearchParams().query);
        return result;
    }

    @Override
    public void resetSearch() {
    }

    @Override
    public void onOpenAdvancedSearch() {
        // The tag lookup stops a second tap from stacking another dialog while one is already
        // shown.
        Fragment old = getSupportFragmentManager().findFragmentByTag(
                FragmentAdvancedSearch.class.getName());
        if (old != null)
            return;
        FragmentAdvancedSearch.createInstance(viewModel.getSearchParams())
                .show(getSupportFragmentManager(), FragmentAdvancedSearch.class.getName());
    }

    protected void setupToolbar() {
        mBinding.toolbar.inflateMenu(R.menu.menu_search_results);
        // Tapping the title scrolls the list back to the top.
        UiUtils.setToolbarTitleClickListener(mBinding.toolbar, new BlockingOnClickListener(){
            @Override
            public void onClick2(View v) {
                mBinding.items.smoothScrollToPosition(0);
            }
        });
        mBinding.toolbar.setOnMenuItemClickListener(new BlockingOnMenuItemClickListener(){
            @Override
            public void onClick(MenuItem menuItem) {
                switch (menuItem.getItemId()) {
                    case R.id.action_change_layout:
                        changeLayoutManager();
                        break;
                    case R.id.action_favorites:
                        actionFavorites();
                        break;
                    case R.id.action_share:
                        // Posts a share event on the app bus with the current title and params,
                        // and leaves the handling to whichever subscriber receives it.
                        final String searchQuery = viewModel.getSearchParams().getTitle();
                        App.getBus().post(new ShareEvent(searchQuery, viewModel.getSearchParams()));
                        break;
                    default:
                        break;
                }
            }
        });

        setActionbarLayoutStateImage();
    }

    private void actionFavorites() {
        // Users who are not logged in get a login request through the bus instead of favorites
        // mode.
        if(isLoggedIn()) {
            viewModel.startFavoritesMode();
        } else {
            App.getBus().post(new LoginStateChangedEvent(LoginState.LOGIN_REQUESTED));
        }
    }

    void changeLayoutManager() {
        viewModel.changeLayoutType();
        setActionbarLayoutStateImage();
    }

    private void setActionbarLayoutStateImage() {
        // Only tablets update the layout icon; on phones the method returns before reading the
        // layout type.
        if (!UiUtils.isTablet()) {
            return;
        }
        int resId;
        switch (viewModel.getLayoutType()) {
            case MEDIUM:
                resId = R.drawable.ic_grid_medium_white_24;
                break;
            case BIG:
                resId = R.drawable.ic_grid_large_white_24;
                break;
            default:
                // Any other layout type shows the small-grid icon.
                resId = R.drawable.ic_grid_small_white_24;
        }

        mBinding.toolbar.getMenu().findItem(R.id.action_change_layout).setIcon(resId);
    }

    private void disableMenuIfEmpty(boolean isEmpty){
        MenuItem favoritesMenuItem = mBinding.toolbar.getMenu().findItem(R.id.action_favorites);

        // Tablets toggle the favorites, share and layout items directly, while phones toggle
        // favorites plus the overflow item.
        if (UiUtils.isTablet()) {
            MenuItem shareMenuItem = mBinding.toolbar.getMenu().findItem(R.id.action_share);
            MenuItem actionItem = mBinding.toolbar.getMenu().findItem(R.id.action_change_layout);

            UiUtils.changeMenuItemsState(!isEmpty, favoritesMenuItem, shareMenuItem, actionItem);
        }
        else {
            MenuItem actionItem = mBinding.toolbar.getMenu().findItem(R.id.action_overflow);

            UiUtils.changeMenuItemsState(!isEmpty, favoritesMenuItem, actionItem);
        }
    }

    @Override
    public Toolbar getToolbar() {
        return mBinding.toolbar;
    }

    private void showFeatureDiscovery(){
        featureDiscoveryHelper.showFDFavorites(this, findViewById(R.id.action_favorites), new BlockingOnClickListener() {
            @Override
            public void onClick2(View v) {
                actionFavorites();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with the unregister in onPause, so bus events are delivered only while the screen
        // is in the foreground.
        App.getBus().register(this);
        // Runs on every resume, not only the first.
        showFeatureDiscovery();
    }

    @Override
    protected void onPause() {
        super.onPause();
        App.getBus().unregister(this);
    }

    @Override
    public void onBackPressed() {
        // Attaches the current query params to the result before finishing.
        setSearchResult(new Intent());
        super.onBackPressed();
    }

    private Intent setSearchResult(Intent data) {

        // Only query searches produce a result; contributor, related or lightbox browsing leaves
        // the result untouched. The result carries a clone of the params, not the view model's
        // instance.
        if (viewModel.getSearchParams().getSearchType() == SearchParams.SearchType.SEARCH_BY_QUERY) {
            data.putExtra("search_params", viewModel.getSearchParams().clone());
            setResult(RESULT_OK, data);
        }

        return data;
    }

    @Override
    protected <T extends BaseActivity> void startActivityFromDrawerMenu(Class<T> activityType) {
        // Going to the main screen passes the query-search params in the launching intent, built
        // by the same rule as the back-press result.
        if (activityType == MainActivity.class) {
            NavigationUtils.startActivity(this, setSearchResult(getLaunchingIntentInternal(activityType)));
        } else {
            super.startActivityFromDrawerMenu(activityType);
        }
    }

    @Override
    public void onSearch(SearchParams params) {
        // Any search submitted here becomes a query search, with the media id reset to zero and
        // the search hash cleared before the view model takes the params.
        params.setSearchType(SearchParams.SearchType.SEARCH_BY_QUERY);
        params.setMediaId(0);
        params.setSearchHash(null);
        viewModel.setSearchParams(params);
        // Jumps to the top so the new results are shown from their start.
        mBinding.items.scrollToPosition(0);

        // Updates the activity result straight away, so the new params are returned even if the
        // user leaves without pressing back.
        setSearchResult(new Intent());
    }

}
