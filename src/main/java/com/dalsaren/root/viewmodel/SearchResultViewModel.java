/*
 * Backs a search results screen, feeding a RecyclerView adapter from a MediaDataProvider built
 * either from saved instance state or from the launching Intent. The provider calls back through
 * ProviderEvents to toggle loading and empty flags and refresh adapter rows, while scroll events
 * ask it for the currently visible range. Selection helpers, the favourites action mode and the
 * adapter are wired together in the constructor in a fixed order, and everything is torn down when
 * the activity detaches. Network state changes and search parameter changes re-notify the bindable
 * title and empty-state texts.
 */
package com.dalsaren.root.viewmodel;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.widget.ImageView;

import androidx.databinding.Bindable;
import androidx.recyclerview.widget.RecyclerView;

import com.dalsaren.root.App;
import com.dalsaren.root.BR;
import com.dalsaren.root.NavigationUtils;
import com.dalsaren.root.R;
import com.dalsaren.root.core.api.lightbox.LightBox;
import com.dalsaren.root.core.media.DetailedMediaItem;
import com.dalsaren.root.core.media.MediaDataProvider;
import com.dalsaren.root.core.media.MediaItem;
import com.dalsaren.root.models.PhotoListLayoutType;
import com.dalsaren.root.models.SearchFileType;
import com.dalsaren.root.models.SearchParams;
import com.dalsaren.root.network.NetworkReceiver;
import com.dalsaren.root.utils.LayoutManagerHelper;
import com.dalsaren.root.utils.UiUtils;
import com.dalsaren.root.utils.Utils;
import com.dalsaren.root.view.base.BaseCoreListViewModel;
import com.dalsaren.root.view.gallery.GalleryType;
import com.dalsaren.root.view.lightbox.utils.FavoritesSelectionController;
import com.dalsaren.root.view.lightbox.utils.LightBoxSelectionHelper;
import com.dalsaren.root.view.search.BlockingOpenMediaListener;
import com.dalsaren.root.view.search.SearchActionModeHelper;
import com.dalsaren.root.view.search.SearchActivity;
import com.dalsaren.root.view.search.SearchAdapter;
import com.jakewharton.rxbinding2.support.v7.widget.RecyclerViewScrollEvent;

import io.reactivex.Observable;

import java.io.Serializable;
import java.util.ArrayList;

public class SearchResultViewModel extends BaseCoreListViewModel<SearchAdapter, Void> implements MediaDataProvider.ProviderEvents {
    private MediaDataProvider mediaDataProvider;
    private LayoutManagerHelper layoutManagerHelper;
    private LightBoxSelectionHelper lightBoxSelectionHelper;
    private SearchActionModeHelper actionModeHelper;
    private FavoritesSelectionController favController;
    private SearchAdapter searchAdapter;

    public SearchResultViewModel(final SearchActivity activity, RecyclerView recyclerView, final Bundle savedInstanceState, final Intent intent) {
        super(null);
        // Loading is shown from the start because the provider has not yet reported anything.
        setIsLoading(true);
        layoutManagerHelper = new LayoutManagerHelper();
        layoutManagerHelper.configure(recyclerView);
        if (savedInstanceState != null) {
            // Layout state is restored before the provider is created, so the first data request
            // sees the restored layout.
            layoutManagerHelper.restoreState(savedInstanceState);

        }

        mediaDataProvider = createMediaProvider(savedInstanceState, intent);

        lightBoxSelectionHelper = new LightBoxSelectionHelper(activity);
        actionModeHelper = new SearchActionModeHelper(activity, lightBoxSelectionHelper);
        // Ending the action mode redraws every row, so selection markers drawn during favourites
        // mode disappear.
        actionModeHelper.setFinishCallback(() -> adapter.notifyDataSetChanged());

        // searchAdapter is assigned only in createAdapter, and that method reads favController, so
        // the controller has to exist before the adapter is initialised below.
        favController = new FavoritesSelectionController(activity, lightBoxSelectionHelper, actionModeHelper);
        // this class overrides initAdapter() with an empty body, so the base implementation is called directly
        super.initAdapter();

        searchAdapter.setListener(new BlockingOpenMediaListener() {
            @Override
            public void onOpenMedia(ImageView v, MediaItem item, int position) {
                // A null item is ignored rather than opening an empty details screen.
                if (item != null) {
                    // The details screen gets the whole loaded list plus its first key and the
                    // total result count, so it can page through the same results from the tapped
                    // position.
                    NavigationUtils.makeTransitionToMediaDetails(v, item, mediaDataProvider.getSearchParams(), position, mediaDataProvider.asList(), mediaDataProvider.keyAt(0), mediaDataProvider.totalSize());
                }
            }
        });

        // The activity's detach signal drives destroy(), which in turn releases the helpers and
        // the provider.
        activity.detach()
                .subscribe(this::destroy);

        // Connectivity changes only re-notify the empty-state bindings; the subscription ends when
        // this view model detaches, and errors are just printed.
        NetworkReceiver
                .networkStateChange()
                .takeUntil(detach().toObservable())
                .subscribe(this::updateEmptyViewText, Throwable::printStackTrace);
    }

    /**
     * Writes the keys that createMediaProvider reads back when the screen is recreated.
     */
    public void onSaveInstanceState(Bundle outState) {
        layoutManagerHelper.saveState(outState);
        outState.putSerializable("search_params", mediaDataProvider.getSearchParams());
        outState.putBoolean("action_mode", actionModeHelper.isInFavoritesMode());
        // Zero is written first so the key is present even when no items are loaded.
        outState.putInt("ex_list_first_visible_item", 0);

        // With no items nothing list-related is written, so on restore the list comes back null
        // and the index and count read as Bundle's default of 0.
        if (mediaDataProvider.size() > 0) {
            int fistItemKey = mediaDataProvider.keyAt(0);
            outState.putInt("media_list_first_index", fistItemKey);
            outState.putInt("ex_list_first_visible_item", layoutManagerHelper.getFirstVisibleItemPosition());
            outState.putSerializable("media_list", mediaDataProvider.asList());
            outState.putInt("media_search_result_items_count", mediaDataProvider.totalSize());
        }
    }

    private MediaDataProvider createMediaProvider(Bundle savedInstanceState, Intent intent) {
        final MediaDataProvider provider;
        final SearchParams params;

        // Saved state always wins over the Intent, so a recreated screen keeps its loaded page
        // instead of searching again.
        if (savedInstanceState != null) {
            // restoring
            setIsLoading(true);
            return new MediaDataProvider(coreapi,
                    (SearchParams) savedInstanceState.getSerializable("search_params"),
                    (ArrayList) savedInstanceState.getSerializable("media_list"),
                    savedInstanceState.getInt("media_list_first_index"),
                    savedInstanceState.getInt("ex_list_first_visible_item"),
                    savedInstanceState.getInt("media_search_result_items_count"),
                    this);
        }

        // A system search action carries a plain query string, searched across all file types.
        if (Intent.ACTION_SEARCH.equals(intent.getAction())) {
            params = new SearchParams(intent.getStringExtra("query"), SearchFileType.all_files);
        } else {
            Serializable clazz = intent.getExtras().getSerializable("gallery_type");
            // A missing gallery_type extra falls back to SEARCH_RESULTS, which expects ready-made
            // SearchParams in the extras.
            GalleryType type = clazz != null ? (GalleryType) clazz : GalleryType.SEARCH_RESULTS;

            switch (type) {
                case SEARCH_RESULTS:
                    params = (SearchParams) intent.getExtras().getSerializable("search_params");
                    break;
                case LIGHTBOX:
                    LightBox lb = (LightBox) intent.getSerializableExtra("_lightbox");
                    params = new SearchParams(lb);
                    break;
                case MORE:
                    DetailedMediaItem item = (DetailedMediaItem) intent.getSerializableExtra("media_data");
                    // Related search: the source item's title becomes the query and its id plus
                    // the related_type extra narrow it.
                    params = new SearchParams()
                            .setQuery(item.title)
                            .setMediaId(item.getId())
                            .setRelatedType(intent.getStringExtra("related_type"))
                            .setSearchType(SearchParams.SearchType.SEARCH_RELATED);
                    break;
                case CONTRIBUTOR:
                    DetailedMediaItem author = (DetailedMediaItem) intent.getSerializableExtra("media_data");
                    params = new SearchParams(Long.valueOf(author.authorId), author.authorName).setSearchType(SearchParams.SearchType.SEARCH_CONTRIBUTOR);
                    break;
                default:
                    params = null;
            }
        }

        provider = new MediaDataProvider(coreapi, params, this);
        return provider;
    }

    @Override
    public void datasetChanged(boolean dataEmpty) {
        // The empty flag is updated even before the adapter exists, because the provider is
        // created and may report before createAdapter runs.
        setIsEmpty(dataEmpty);
        if (this.adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void rangeLoaded(Pair<Integer, Integer> range) {
        if (this.adapter != null) {
            // The pair is read as start position and item count, e.g. (20, 10) refreshes positions
            // 20 to 29.
            adapter.notifyItemRangeChanged(range.first, range.second);
        }
    }

    @Override
    public void loadingChanged(boolean isLoading) {
        setIsLoading(isLoading);
    }

    public void startFavoritesMode() {
        actionModeHelper.startFavoritesMode();
    }

    @Override
    protected void onDestroy() {
        layoutManagerHelper = null;
        lightBoxSelectionHelper = null;
        actionModeHelper = null;
        favController = null;

        // The provider is destroyed but not nulled, so later calls into it still reach the
        // destroyed instance.
        mediaDataProvider.destroy();
    }

    public SearchParams getSearchParams() {
        return mediaDataProvider == null ? null : mediaDataProvider.getSearchParams();
    }

    /**
     * Swaps the query on the existing provider, refreshes the title and empty text, records a
     * non-empty title as a saved search, and resets the layout helper.
     */
    public void setSearchParams(SearchParams params) {
        this.mediaDataProvider.setSearchParams(params);
        notifyPropertyChanged(BR.title);
        notifyPropertyChanged(BR.emptyStateText);

        String t = getTitle();
        if (!TextUtils.isEmpty(t)) {
            // Fire-and-forget: success does nothing and a failure is only printed.
            coreapi.saveSearchQuery(t)
                    .subscribe(() -> {
                    }, Throwable::printStackTrace);
        }

        layoutManagerHelper.reset();
    }

    public void reload() {
        mediaDataProvider.reload();
    }

    @Bindable
    public String getTitle() {
        return mediaDataProvider == null || mediaDataProvider.getSearchParams() == null ? null : mediaDataProvider.getSearchParams().getTitle();
    }

    public int getTopMargin() {
        // On Lollipop and later the content is pushed down by the status bar height; earlier
        // versions get 0.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ? UiUtils.getStatusBarHeight() : 0;
    }

    @Override
    protected void initAdapter() {

    }

    public Observable<Boolean> onEmptyStateChanged() {
        // distinctUntilChanged drops repeats, so subscribers only see real switches between empty
        // and non-empty until detach.
        return isEmpty.takeUntil(detach().toObservable())
                .distinctUntilChanged();
    }

    public void scroll(RecyclerViewScrollEvent event) {
        // The scroll event itself is ignored; only the helper's current visible range decides what
        // the provider loads next.
        mediaDataProvider.requestNewData(layoutManagerHelper.getVisibleRange());
    }

    @Override
    public SearchAdapter createAdapter() {
        searchAdapter = new SearchAdapter(mediaDataProvider, favController);
        // The controller is told about the adapter so selection changes can reach the rows.
        favController.setAdapterDelegate(searchAdapter);
        return searchAdapter;
    }

    public PhotoListLayoutType getLayoutType() {
        return layoutManagerHelper.getLayoutManagerType();
    }

    public void changeLayoutType() {
        layoutManagerHelper.changeLayoutManager();
    }

    private void updateEmptyViewText(Boolean connected) {
        notifyPropertyChanged(BR.emptyStateText);
        notifyPropertyChanged(BR.emptyStateHint);
    }

    @Override
    public @Bindable String getEmptyStateText() {
        // The offline message takes priority over the no-results message.
        if (!Utils.isInternetAvailable()) {
            return App.getStr(R.string.no_internet_message);
        } else {
            String query = getTitle();
            // Titles longer than 14 characters are cut, e.g. a 20-character query becomes its
            // first 14 characters plus "...", 17 in all; null or empty titles pass through
            // unchanged.
            if (!TextUtils.isEmpty(query) && query.length() > 14) {
                query = query.substring(0, 14) + "...";
            }
            return App.getStr(R.string.search_empty_view_title, query);
        }
    }

    @Override
    public int getEmptyStateHint() {
        if (!Utils.isInternetAvailable()) {
            // 0 here means no hint string resource, as opposed to the hint shown when online.
            return 0;
        } else {
            return R.string.search_empty_view_hint;
        }
    }

    @Override
    public String TAG() {
        return SearchResultViewModel.class.getSimpleName();
    }

    @Override
    public int getEmptyStateImage() {
        return R.drawable.no_plans;
    }

    @Override
    public int getEmptyStateImageColor() {
        return R.color.dark_icon_tint;
    }

    @Override
    public int getEmptyStateTextColor() {
        return R.color.light_text_primary;
    }

    @Override
    public int getLoadStateProgressTintColor() {
        return R.color.light_text_primary;
    }

    @Override
    public int getLoadStateTextColor() {
        return R.color.light_text_primary;
    }
}
