/*
 * Backs a home screen. It loads banners, free files, sponsored items, collections or newest files,
 * and the user's recently viewed and recently searched items through RxJava calls on the inherited
 * coreapi, and puts each result into its own RecyclerView adapter laid out by a horizontal
 * staggered grid. Tab listeners write observable fields, and the matching streams watch those
 * fields and switch requests. The first result of each list restores that list's saved scroll
 * state, only once. A combined load of the four general sections drives the splash fields, and the
 * reload subject and bus login events refresh the user-specific lists. The constructor subscribes
 * to everything, and onDestroy must run to unregister from the bus.
 */
package com.dalsaren.root.view.main;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.databinding.Bindable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.dalsaren.root.App;
import com.dalsaren.root.BR;
import com.dalsaren.root.R;
import com.dalsaren.root.analytics.Analytics;
import com.dalsaren.root.core.api.lightbox.LightBox;
import com.dalsaren.root.core.api.user.LoginState;
import com.dalsaren.root.core.media.DetailedMediaItem;
import com.dalsaren.root.core.media.MediaItem;
import com.dalsaren.root.core.user.UserProperties;
import com.dalsaren.root.core.user.UserSession;
import com.dalsaren.root.custom.SimpleTabSelectedListener;
import com.dalsaren.root.custom.listeners.BlockingOnClickListener;
import com.dalsaren.root.databinding.ItemHomeFilesBinding;
import com.dalsaren.root.events.LoginStateChangedEvent;
import com.dalsaren.root.interfaces.IThumb;
import com.dalsaren.root.models.SearchParams;
import com.dalsaren.root.models.home.BannerItem;
import com.dalsaren.root.models.home.FreeFilesItem;
import com.dalsaren.root.models.home.LastCollectionFileItem;
import com.dalsaren.root.models.home.NewestFileItem;
import com.dalsaren.root.models.home.RecentSearchItem;
import com.dalsaren.root.models.home.RecentViewedItem;
import com.dalsaren.root.models.home.SponsoredItem;
import com.dalsaren.root.network.NetworkReceiver;
import com.dalsaren.root.network.requests.SearchRelatedRequest;
import com.dalsaren.root.network.requests.v3.SponsoredItemsRequest;
import com.dalsaren.root.utils.ListUtils;
import com.dalsaren.root.utils.UiUtils;
import com.dalsaren.root.utils.Utils;
import com.dalsaren.root.view.activities.WebBrowserActivity;
import com.dalsaren.root.view.adapters.BindingHolder;
import com.dalsaren.root.view.base.BaseCoreViewModel;
import com.dalsaren.root.view.custom.splashscreen.SplashScreen;
import com.dalsaren.root.view.gallery.GalleryActivity;
import com.dalsaren.root.view.main.adapters.HomeFileViewModel;
import com.dalsaren.root.view.main.adapters.HomeFilesAdapter;
import com.dalsaren.root.view.main.adapters.RecentlySearchedAdapter;
import com.dalsaren.root.view.main.adapters.RecentlyViewedAdapter;
import com.dalsaren.root.view.main.adapters.SponsoredItemsAdapter;
import com.dalsaren.root.view.main.banners.BannerView;
import com.dalsaren.root.view.search.SearchActivity;
import com.google.android.material.tabs.TabLayout;
import com.squareup.otto.Subscribe;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Registers on the app bus when built and unregisters in onDestroy, so the bus keeps a reference
 * to each instance until it is destroyed.
 */
public class MainViewModel extends BaseCoreViewModel {
    /**
     * Saved int read in the constructor: 0 selects the last-collections tab and any other value
     * selects newest files.
     */
    public static final String EXTRA_TAB_COLLECTIONS = "ex_tab_collections";
    /**
     * Saved int used as an ordinal of SponsoredItemType, so it must lie within that enum's range.
     */
    public static final String EXTRA_TAB_SPONSORED = "ex_tab_sponsored";
    private static final String TAG = "MainViewModel";
    /**
     * Orientation written by saveState and compared in getParcelableByKeyAndRemove to decide
     * whether a saved grid state still applies.
     */
    private static final String EXTRA_SCREEN_ORIENTATION = "extra_screen_orientation";

    /**
     * Read once from the app configuration at construction; getRowCount depends on it, and so does
     * the thumbnail size.
     */
    private final int ORIENTATION;
    /**
     * Width in pixels of one thumbnail, fixed for the life of the model and shared by every
     * adapter and height getter.
     */
    private final int THUMB_SIZE;

    /**
     * Keys for the layout-manager states written by saveState; each is removed from the saved
     * bundle once its list has been restored.
     */
    private final String EXTRA_MANAGER_COLLECTIONS = "ex_manager_collections";
    private final String EXTRA_MANAGER_FREEFILES = "ex_manager_freefiles";
    private final String EXTRA_MANAGER_SPONSORED = "ex_manager_sponsored";
    private final String EXTRA_MANAGER_RECENTSEARCH = "ex_manager_rsearch";
    private final String EXTRA_MANAGER_RECENTVIEWED = "ex_manager_rviewed";

    /**
     * Starts from the current session and is then updated only by onLoginChanged; the visibility
     * getters and both recent-list streams read it.
     */
    public ObservableBoolean isLoggedIn = new ObservableBoolean(UserSession.isLoggedIn());
    public ObservableField<List<BannerItem>> banners = new ObservableField<>();
    /**
     * Starts from the persisted splash flag; hideSplash clears it and getSplashStateObservable
     * reports the change.
     */
    public ObservableBoolean splashVisible = new ObservableBoolean(UserProperties.getShowSplash());
    public ObservableField<String> splashText = new ObservableField<>();
    /**
     * Holds one of the SplashScreen STATE_ values, set by the combined load in initNetwork.
     */
    public ObservableInt splashState = new ObservableInt();
    /**
     * A PublishSubject, so a reload reaches only subscribers present when reload() is called; the
     * recent lists and getLifecycle both listen to it.
     */
    private PublishSubject<Boolean> reload = PublishSubject.create();

    /**
     * Selected sponsored media type, PHOTO by default; getSponsoredItemsObservable refetches when
     * it changes.
     */
    private ObservableField<SponsoredItemsRequest.SponsoredItemType> sponsoredItem = new ObservableField<>(SponsoredItemsRequest.SponsoredItemType.PHOTO);
    /**
     * True selects last collections and false selects newest files for the collections list.
     */
    private ObservableBoolean isLastCollection = new ObservableBoolean(true);
    /**
     * Kept after construction so each list can restore its scroll state when its first data
     * arrives, not before.
     */
    private Bundle savedInstanceState;

    /**
     * Shared error handler; it only logs, so a failure passed to it does not reach the user.
     */
    private Consumer<Throwable> onError = e -> Log.e(TAG(), "Err: ", e);

    private SponsoredItemsAdapter sponsoredItemsAdapter;
    private HomeFilesAdapter collectionsAdapter;
    private HomeFilesAdapter<FreeFilesItem> freeFilesAdapter;
    private RecentlySearchedAdapter recentlySearchedAdapter;
    private RecentlyViewedAdapter recentlyViewedAdapter;

    private StaggeredGridLayoutManager collectionsManager;
    private StaggeredGridLayoutManager freeFilesManager;
    private StaggeredGridLayoutManager sponsoredItemsManager;
    private StaggeredGridLayoutManager recentlySearchedManager;
    private StaggeredGridLayoutManager recentlyViewedManager;

    /**
     * The order matters: ORIENTATION must be set before calculateThumbSize, which calls
     * getRowCount. The adapters need THUMB_SIZE, and initNetwork must run last because its streams
     * call the adapters.
     */
    MainViewModel(Context context, Bundle savedInstanceState) {
        super();

        App.getBus().register(this);

        ORIENTATION = App.getAppContext().getResources().getConfiguration().orientation;
        THUMB_SIZE = calculateThumbSize(context);

        if (savedInstanceState != null && savedInstanceState.containsKey(EXTRA_TAB_COLLECTIONS)) {
            // Replaces the field with a new ObservableBoolean instead of setting it, which works
            // only because initNetwork has not yet subscribed to the field.
            isLastCollection = new ObservableBoolean(savedInstanceState.getInt(EXTRA_TAB_COLLECTIONS, 0) == 0);
        }

        if (savedInstanceState != null && savedInstanceState.containsKey(EXTRA_TAB_SPONSORED)) {
            // An out-of-range saved ordinal would throw here.
            sponsoredItem.set(SponsoredItemsRequest.SponsoredItemType.values()[savedInstanceState.getInt(EXTRA_TAB_SPONSORED)]);
        }

        initLayoutManagers(savedInstanceState);
        initAdapters();
        initNetwork();
    }

    /**
     * Returns the small margin in pixels for spacing list items.
     */
    int getListGutter(Context context) {
        return context.getResources().getDimensionPixelOffset(R.dimen.small_margin);
    }

    /**
     * Example: a 1080 px wide portrait phone with a 16 px margin gives (1080 - 32) / 3 = 349 px
     * after integer division. getRowCount never returns zero, so the division is safe.
     */
    private int calculateThumbSize(Context context) {
        int fullWidth = context.getResources().getDisplayMetrics().widthPixels;
        int gutter = context.getResources().getDimensionPixelOffset(R.dimen.activity_normal_margin);
        int rowCount = getRowCount();
        return (fullWidth - gutter * 2) / rowCount;
    }

    /**
     * Emits the splash visibility as it changes and stops when the model detaches.
     */
    Observable<Boolean> getSplashStateObservable() {
        return toObservable(splashVisible)
                .takeUntil(detach().toObservable());
    }

    /**
     * The adapter is created in the constructor, so it is never null when data binding calls this.
     */
    @Bindable
    public boolean getRecentSearchesVisible() {
        return isLoggedIn.get() && !recentlySearchedAdapter.isEmpty();
    }

    @Bindable
    public boolean getRecentViewedVisible() {
        return isLoggedIn.get() && !recentlyViewedAdapter.isEmpty();
    }

    /**
     * Stores the bundle for later one-time restores. In a horizontal grid the span count is the
     * number of rows: collections and sponsored get two rows and the other lists one.
     */
    private void initLayoutManagers(Bundle savedInstanceState) {
        this.savedInstanceState = savedInstanceState;
        collectionsManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.HORIZONTAL);
        freeFilesManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.HORIZONTAL);
        sponsoredItemsManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.HORIZONTAL);
        recentlySearchedManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.HORIZONTAL);
        recentlyViewedManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.HORIZONTAL);
    }

    public RecyclerView.LayoutManager getCollectionsManager() {
        return collectionsManager;
    }

    public RecyclerView.LayoutManager getFreeFilesManager() {
        return freeFilesManager;
    }

    public RecyclerView.LayoutManager getSponsoredLayoutManager() {
        return sponsoredItemsManager;
    }

    public RecyclerView.LayoutManager getRecentlySearchedManager() {
        return recentlySearchedManager;
    }

    public RecyclerView.LayoutManager getRecentlyViewedManager() {
        return recentlyViewedManager;
    }

    /**
     * Saves only the orientation and the five grid scroll states; the tab positions are not
     * written here.
     */
    Bundle saveState() {
        Bundle out = new Bundle();
        out.putInt(EXTRA_SCREEN_ORIENTATION, ORIENTATION);
        out.putParcelable(EXTRA_MANAGER_COLLECTIONS, collectionsManager.onSaveInstanceState());
        out.putParcelable(EXTRA_MANAGER_FREEFILES, freeFilesManager.onSaveInstanceState());
        out.putParcelable(EXTRA_MANAGER_SPONSORED, sponsoredItemsManager.onSaveInstanceState());
        out.putParcelable(EXTRA_MANAGER_RECENTVIEWED, recentlyViewedManager.onSaveInstanceState());
        out.putParcelable(EXTRA_MANAGER_RECENTSEARCH, recentlySearchedManager.onSaveInstanceState());
        return out;
    }

    public int getMinSingleHeight() {
        return THUMB_SIZE;
    }

    /**
     * Two thumbnails plus two normal margins; for example, a 349 px thumbnail and 16 px margins
     * give 730 px.
     */
    public int getMinDualHeight() {
        return THUMB_SIZE * 2 + App.getDimen(R.dimen.activity_normal_margin) * 2;
    }

    /**
     * Adds two control heights and the space between areas to the dual height, making room for two
     * grid rows plus surrounding controls.
     */
    public int getCollectionsHeight() {
        return getMinDualHeight()
                + App.getDimen(R.dimen.mat_default_control_height) * 2
                + App.getDimen(R.dimen.mat_space_between_areas);
    }

    /**
     * Landscape always gives 6; in portrait a tablet gives 5 and a phone gives 3. The value
     * divides the screen width in calculateThumbSize and is passed to the recently viewed adapter.
     */
    private int getRowCount() {
        if (ORIENTATION == Configuration.ORIENTATION_LANDSCAPE) {
            return 6;
        } else {
            return UiUtils.isTablet() ? 5 : 3;
        }
    }

    private void initAdapters() {
        int rowCount = getRowCount();

        // The checks run in order, and the first match wins: lightbox, then item id, then model,
        // series or similar, and otherwise the link in a web browser. An item with both a lightbox
        // id and an item id therefore opens the lightbox.
        sponsoredItemsAdapter = new SponsoredItemsAdapter(THUMB_SIZE) {
            @Override
            protected void onItemClick(View v, List<SponsoredItem> items, int position) {
                SponsoredItem item = items.get(position);

                if (item.getLightboxId() > 0) {
                    navigateSearchWithLightBox(v.getContext(), item,
                            item.getLightboxId(),
                            item.getTitle(),
                            item.getThumbnail(),
                            item.getLink()
                    );
                } else if (item.getItemId() > 0) {
                    final ArrayList<MediaItem> sponsored = new ArrayList<>();
                    // Example: items [A lightbox, B, C model, D] with D clicked at position 3. A
                    // and C are skipped and each lowers pos, so the gallery gets [B, D] and opens
                    // at index 1, which is D.
                    int pos = position;
                    // Only plain items go to the gallery; every skipped item before the clicked one shifts its position
                    for (int i = 0; i < items.size(); i++) {
                        SponsoredItem sMedia = items.get(i).clone();
                        // Each copy sent to the gallery has its image cleared before it is added.
                        if (sMedia.getModelId() == 0 && sMedia.getLightboxId() == 0) {
                            sMedia.setImg(null);
                            sponsored.add(sMedia);
                        } else if (position > i) {
                            pos = pos - 1;
                        }
                    }
                    navigateGallery(v.getContext(), pos, item, sponsored);
                } else if (item.getModelId() > 0 || item.getSerieId() > 0 || item.getSimilarId() > 0) {
                    // Related type priority is model over series over similar; the chosen id
                    // becomes the id of a stand-alone detailed item for the related search.
                    DetailedMediaItem mItem = new DetailedMediaItem();
                    SearchRelatedRequest.RelatedTypes relatedType;
                    if (item.getModelId() > 0) {
                        mItem.setId(item.getModelId());
                        relatedType = SearchRelatedRequest.RelatedTypes.MODEL;
                    } else if (item.getSerieId() > 0) {
                        mItem.setId(item.getSerieId());
                        relatedType = SearchRelatedRequest.RelatedTypes.SERIE;
                    } else {
                        mItem.setId(item.getSimilarId());
                        relatedType = SearchRelatedRequest.RelatedTypes.SIMILAR;
                    }
                    mItem.title = item.getTitle();
                    mItem.setThumbnail(item.getThumbnail());
                    mItem.setBigThumbnail(item.getHuge_thumb());
                    v.getContext().startActivity(SearchActivity.generateIntentRelated(
                            v.getContext(),
                            mItem,
                            relatedType.getValue())
                    );
                } else {
                    // Fallback for items that carry no usable id: the link opens in the in-app web
                    // browser titled with the item title.
                    v.getContext().startActivity(
                            WebBrowserActivity.getLaunchIntent(
                                    v.getContext(), item.getTitle(), item.getLink())
                    );
                }
            }
        };

        // Raw-typed adapter whose items are HomeFileViewModel wrappers around either last
        // collections or newest files.
        collectionsAdapter = new HomeFilesAdapter(THUMB_SIZE, true) {
            @Override
            protected void onItemClick(View v, List items, int position) {
                // A last-collection item opens a lightbox search by its favorite id, with no link.
                if (((HomeFileViewModel) items.get(position)).getItem() instanceof LastCollectionFileItem) {
                    final LastCollectionFileItem item = (LastCollectionFileItem) ((HomeFileViewModel) items.get(position)).getItem();

                    navigateSearchWithLightBox(v.getContext(),
                            null,
                            item.getFavoriteId(),
                            item.getFavoriteTitle(),
                            item.getThumbnail(),
                            null
                    );
                } else {
                    // This branch casts every item to NewestFileItem, so it holds only while the
                    // list contains no last-collection entries.
                    final ArrayList<MediaItem> newest = new ArrayList<>();
                    ListUtils.forEach(items, item -> newest.add((NewestFileItem) ((HomeFileViewModel) item).getItem()));
                    v.getContext().startActivity(GalleryActivity.generateIntent(
                            v.getContext(),
                            null,
                            position,
                            newest.get(position),
                            newest,
                            0,
                            null,
                            newest.size()
                    ));
                }
            }

            @Override
            public boolean doLog() {
                return true;
            }
        };

        recentlyViewedAdapter = new RecentlyViewedAdapter(THUMB_SIZE, rowCount) {
            @Override
            protected void onItemClick(View v, List<RecentViewedItem> items, int position) {
                // Guards against a negative position, for example when the clicked holder is no
                // longer in the adapter.
                if (position >= 0) {
                    v.getContext().startActivity(
                            GalleryActivity.generateIntent(v.getContext(), null, position,
                                    items.get(position), items, 0, null, items.size()
                            )
                    );
                }
            }
        };

        recentlySearchedAdapter = new RecentlySearchedAdapter() {
            @Override
            protected void onItemClick(View v, List<RecentSearchItem> items, int position) {
                RecentSearchItem item = items.get(position);
                // Reruns the stored query by text and search id as a query search.
                SearchParams searchParams = new SearchParams(item.getQuery(), item.getSearchId());
                searchParams.searchType = SearchParams.SearchType.SEARCH_BY_QUERY;
                v.getContext().startActivity(new Intent(SearchActivity.generateIntentToOpenSearchResults(v.getContext(), searchParams)));
            }
        };

        // Adds one trailing "more" tile whenever there is at least one item; an empty list shows
        // nothing, not a lone tile.
        freeFilesAdapter = new HomeFilesAdapter<FreeFilesItem>(THUMB_SIZE) {
            final int VIEW_TYPE_IMAGE = 0, VIEW_TYPE_MORE = 1;
            @Override
            public int getItemViewType(int position) {
                // The extra tile sits just past the real items. Example: with 10 items,
                // getItemCount is 11 and position 10 is the "more" tile.
                return getItemCount() != 0 && position == super.getItemCount()
                        ? VIEW_TYPE_MORE : VIEW_TYPE_IMAGE;
            }

            @Override
            public int getItemCount() {
                int count = super.getItemCount();
                if (count == 0) {
                    return 0;
                }
                return count + 1;
            }

            @Override
            public BindingHolder<ItemHomeFilesBinding> onCreateViewHolder(ViewGroup parent, int viewType) {
                BindingHolder<ItemHomeFilesBinding> ret = super.onCreateViewHolder(parent, viewType);
                if (viewType == VIEW_TYPE_MORE) {
                    // Shrinks the icon to 40% of the tile: each side gets (T - 0.4T) / 2 = 0.3T.
                    // For T = 349 that is 104 px after truncation.
                    final int pad = (int) ((THUMB_SIZE - THUMB_SIZE * 0.4f) / 2f);
                    ret.getBinding().image.setPadding(pad, pad, pad, pad);
                }
                ((RecyclerView.LayoutParams) ret.getBinding().getRoot().getLayoutParams()).width = THUMB_SIZE;
                return ret;
            }

            @Override
            public void onBindViewHolder(BindingHolder<ItemHomeFilesBinding> holder, int position) {
                if (getItemViewType(position) == VIEW_TYPE_MORE) {
                    // Flushes pending bindings now, before the tint, icon and click listener are
                    // set by hand below.
                    holder.getBinding().executePendingBindings();

                    holder.getBinding().image.setColorFilter(ContextCompat.getColor(holder.getBinding().image.getContext(), R.color.white));
                    holder.getBinding().image.setImageResource(R.drawable.ic_burst_mode_black_48px);
                    // The "more" tile opens a search for free items, not the gallery.
                    holder.getBinding().getRoot().setOnClickListener(new BlockingOnClickListener() {
                        @Override
                        public void onClick2(View v) {
                            SearchParams searchParams = new SearchParams();
                            searchParams.searchType = SearchParams.SearchType.SEARCH_FREE_ITEMS;
                            v.getContext().startActivity(new Intent(SearchActivity.generateIntentToOpenSearchResults(v.getContext(), searchParams)));
                        }
                    });
                } else {
                    super.onBindViewHolder(holder, position);
                }
            }

            @Override
            protected void onItemClick(View v, List<HomeFileViewModel<FreeFilesItem>> items, int position) {
                // Unwraps the view models so the gallery receives plain free-file items in adapter
                // order.
                final List<FreeFilesItem> freeItems = ListUtils.map(items, HomeFileViewModel::getItem);
                v.getContext().startActivity(GalleryActivity.generateIntent(
                        v.getContext(),
                        null,
                        position,
                        freeItems.get(position),
                        freeItems,
                        0,
                        null,
                        items.size()
                ));
            }
        };
    }

    /**
     * Any other lightbox id, including zero, leads to a lightbox search.
     */
    private void handleBannerAction(Context context, MediaItem item, long lightboxId, String query, String thumbnail, String link) {
        // A lightbox id of -1 means the banner link is opened by an external app
        if (lightboxId == -1L) {
            openExternalApp(context, link);
        } else {
            navigateSearchWithLightBox(context, item, lightboxId, query, thumbnail, link);
        }
    }

    /**
     * If no activity can handle the intent, or the start fails for another reason, the error is
     * reported to analytics, shown as a long toast and logged. The toast falls back to toString
     * when the exception has no message.
     */
    private void openExternalApp(Context context, String url) {
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (Exception e) {
            Analytics.logError(e);
            String message = e.getMessage() != null
                    ? e.getMessage()
                    : e.toString();
            Toast.makeText(context, message, Toast.LENGTH_LONG).show();
            Log.e(TAG, "An Error occurred while trying to start a new activity: " + e.getMessage());
        }
    }

    /**
     * Builds a lightbox that carries only server id, title, thumbnail and an optional link; a null
     * link leaves the lightbox's own link untouched.
     */
    private void navigateSearchWithLightBox(Context sourceContext, MediaItem item, long lightboxId, String title, String thumbnail, String link) {
        final LightBox lb = new LightBox();
        lb.setServerId(lightboxId);
        lb.setTitle(title);
        lb.setThumbnail(thumbnail);
        if (link != null) {
            lb.setLink(link);
        }
        sourceContext.startActivity(new Intent(SearchActivity.generateIntentLightBox(sourceContext, lb)));
    }

    /**
     * Opens the gallery at position within items; the item passed is the one shown first and
     * should sit at that position.
     */
    private void navigateGallery(Context sourceContext, int position, MediaItem item, List<MediaItem> items) {
        sourceContext.startActivity(GalleryActivity.generateIntent(
                sourceContext,
                null,
                position,
                item,
                items,
                0,
                null,
                items.size()
        ));
    }

    /**
     * Returns a new listener on each call, so every banner tap goes through handleBannerAction and
     * its -1 rule.
     */
    @Bindable
    public BannerView.OnBannerItemClickListener getBannerClickListener() {
        return (v, item) -> handleBannerAction(v.getContext(),
                null,
                item.getLightboxId(),
                item.getQuery(),
                item.getThumbnail(),
                item.getLink());
    }

    /**
     * Refetches the recent lists for the current login state, and lets getLifecycle resubscribe a
     * completed load or retry a failed one.
     */
    public void reload() {
        reload.onNext(true);
    }

    public void hideSplash() {
        splashVisible.set(false);
    }

    /**
     * Tab 0 is last collections and any other tab is newest files.
     */
    private void setCollectionPos(int pos) {
        isLastCollection.set(pos == 0);
    }

    /**
     * The tab position is used as the enum ordinal, so tab order must match the order of
     * SponsoredItemType values.
     */
    private void setSponsoredPos(int pos) {
        sponsoredItem.set(SponsoredItemsRequest.SponsoredItemType.values()[pos]);
    }

    /**
     * Returns a new listener on each call; the sponsored stream reacts to the field it sets.
     */
    public TabLayout.OnTabSelectedListener getOnMediaTypeTabSelect() {
        return new SimpleTabSelectedListener(tab -> setSponsoredPos(tab.getPosition()));
    }

    public TabLayout.OnTabSelectedListener getOnCollectionTabSelect() {
        return new SimpleTabSelectedListener(tab -> setCollectionPos(tab.getPosition()));
    }

    @Bindable
    public RecyclerView.Adapter getCollectionsAdapter() {
        return collectionsAdapter;
    }

    public RecyclerView.Adapter getFreeFilesAdapter() {
        return freeFilesAdapter;
    }

    @Bindable
    public RecyclerView.Adapter getSponsoredItemsAdapter() {
        return sponsoredItemsAdapter;
    }

    public RecyclerView.Adapter getRecentlySearchedAdapter() {
        return recentlySearchedAdapter;
    }

    public RecyclerView.Adapter getRecentlyViewedAdapter() {
        return recentlyViewedAdapter;
    }

    /**
     * Unregisters the bus subscriber registered in the constructor so login events stop reaching
     * this instance.
     */
    @Override
    protected void onDestroy() {
        App.getBus().unregister(this);
    }

    /**
     * Both the flag change and the reload reach the recent-list streams, and their switchMap keeps
     * only the newest request. Logging out hides the recent sections through the visibility
     * getters.
     */
    @Subscribe
    public void onLoginChanged(LoginStateChangedEvent e) {
        isLoggedIn.set(e.loginState == LoginState.LOGGED_IN);
        reload();
    }

    /**
     * Returns a saved grid state at most once per key: the key is removed on every call that finds
     * a bundle. With checkOrientation, a state saved under a different orientation is discarded
     * and null is returned.
     */
    private Parcelable getParcelableByKeyAndRemove(String key, boolean checkOrientation) {
        if (savedInstanceState != null) {
            if (checkOrientation) {
                if (savedInstanceState.getInt(EXTRA_SCREEN_ORIENTATION) == ORIENTATION) {
                    Parcelable parcelable = savedInstanceState.getParcelable(key);
                    savedInstanceState.remove(key);
                    return parcelable;
                } else {
                    savedInstanceState.remove(key);
                }
            } else {
                Parcelable parcelable = savedInstanceState.getParcelable(key);
                savedInstanceState.remove(key);
                return parcelable;
            }
        }

        return null;
    }

    /**
     * sample with emitLast true still delivers a result that arrives less than a second before
     * completion. Empty banner lists never reach the field, so the combined load waits for a
     * non-empty one.
     */
    private Observable<List<BannerItem>> getBannersObservable() {
        return coreapi.getBanners()
                .subscribeOn(Schedulers.io())
                .sample(1, TimeUnit.SECONDS, AndroidSchedulers.mainThread(), true)
                .filter(items -> !items.isEmpty())
                .distinctUntilChanged(ListUtils::areListsEqual)
                .doOnNext(banners::set);
    }

    /**
     * Clears the sponsored list on every tab change before fetching; switchMap drops the answer
     * for a tab that has since been left. An empty answer leaves the list cleared, and the saved
     * grid state is used only if the orientation is unchanged.
     */
    private Observable<List<SponsoredItem>> getSponsoredItemsObservable() {
        return toObservable(sponsoredItem)
                .sample(1, TimeUnit.SECONDS, AndroidSchedulers.mainThread(), true)
                .distinctUntilChanged((i1, i2) -> i1.ordinal() == i2.ordinal())
                .doOnEach(notification -> sponsoredItemsAdapter.clear())
                .observeOn(Schedulers.io())
                .switchMap(type -> coreapi.getSponsoredItemsInternal(type))
                .observeOn(AndroidSchedulers.mainThread())
                .filter(sponsored -> !sponsored.isEmpty())
                .distinctUntilChanged(ListUtils::areListsEqual)
                .doOnNext(sponsoredItemsAdapter::setItems)
                .doOnNext(s -> {
                    Parcelable parcelable = getParcelableByKeyAndRemove(EXTRA_MANAGER_SPONSORED, true);
                    if (parcelable != null) {
                        sponsoredItemsManager.onRestoreInstanceState(parcelable);
                    }
                });
    }

    /**
     * Asks for up to 150 free files but shows exactly the first 10. A result with fewer than 10 is
     * dropped, so the list stays empty and the combined load in initNetwork completes without a
     * result.
     */
    private Observable<List<FreeFilesItem>> getFreeFilesObservable() {
        return coreapi.getFreeFiles(0, 150)
                .subscribeOn(Schedulers.io())
                .sample(1, TimeUnit.SECONDS, AndroidSchedulers.mainThread(), true)
                .filter(freeFilesItems -> !freeFilesItems.isEmpty() && freeFilesItems.size() >= 10)
                .map(freeFilesItems -> freeFilesItems.subList(0, 10))
                .distinctUntilChanged(ListUtils::areListsEqual)
                .doOnNext(freeFilesAdapter::setItems)
                .doOnNext(s -> {
                    Parcelable parcelable = getParcelableByKeyAndRemove(EXTRA_MANAGER_FREEFILES, false);
                    if (parcelable != null) {
                        freeFilesManager.onRestoreInstanceState(parcelable);
                    }
                });
    }

    /**
     * Deduplicates before sampling, so reselecting the same tab causes no refetch. Each change
     * clears the list, and switchMap loads either last collections or newest files and drops the
     * answer for the tab that was left.
     */
    private Observable<? extends List<? extends IThumb>> getCollectionsObservable() {
        return toObservable(isLastCollection)
                .distinctUntilChanged()
                .sample(1, TimeUnit.SECONDS, AndroidSchedulers.mainThread(), true)
                .doOnEach(notification -> collectionsAdapter.clear())
                .observeOn(Schedulers.io())
                .switchMap(isLast -> isLast
                        ? coreapi.getLastCollections()
                        : coreapi.getNewestFiles())
                .observeOn(AndroidSchedulers.mainThread())
                .filter(items -> !items.isEmpty())
                .distinctUntilChanged(ListUtils::areListsEqual2)
                .doOnNext(collectionsAdapter::setItems)
                .doOnNext(s -> {
                    Parcelable parcelable = getParcelableByKeyAndRemove(EXTRA_MANAGER_COLLECTIONS, true);
                    if (parcelable != null) {
                        collectionsManager.onRestoreInstanceState(parcelable);
                    }
                });
    }

    /**
     * Triggered by reloads, mapped to the current login flag, and by login changes; visibility is
     * re-evaluated on every trigger. Only logged-in triggers fetch, and a failed fetch is logged
     * and replaced by an empty stream, so the outer stream keeps running for later triggers.
     */
    private Observable<List<RecentViewedItem>> getRecentlyViewedObservable() {
        return Observable.merge(
                reload.map(ignored -> isLoggedIn.get()),
                toObservable(isLoggedIn)
        ).doOnNext(aBoolean -> notifyPropertyChanged(BR.recentViewedVisible))
                .filter(loggedIn -> loggedIn)
                .observeOn(Schedulers.io())
                .switchMap(logged -> coreapi.getRecentViewedInternal()
                        .doOnError(onError)
                        .onErrorResumeNext(Observable.empty()))
                .observeOn(AndroidSchedulers.mainThread())
                .distinctUntilChanged(ListUtils::areListsEqual)
                .doOnNext(recentlyViewedAdapter::setItems)
                .doOnNext(recentViewedItems -> notifyPropertyChanged(BR.recentViewedVisible))
                .doOnNext(s -> {
                    Parcelable parcelable = getParcelableByKeyAndRemove(EXTRA_MANAGER_RECENTVIEWED, false);
                    if (parcelable != null) {
                        recentlyViewedManager.onRestoreInstanceState(parcelable);
                    }
                });
    }

    /**
     * Same trigger, error and restore handling as the recently viewed stream, applied to recent
     * searches and their visibility flag.
     */
    private Observable<List<RecentSearchItem>> getRecentSearchesObservable() {
        return Observable.merge(
                reload.map(ignored -> isLoggedIn.get()),
                toObservable(isLoggedIn)
        ).doOnNext(aBoolean -> notifyPropertyChanged(BR.recentSearchesVisible))
                .filter(loggedIn -> loggedIn)
                .observeOn(Schedulers.io())
                .switchMap(logged -> coreapi.getRecentSearchesInternal()
                        .doOnError(onError)
                        .onErrorResumeNext(Observable.empty()))
                .observeOn(AndroidSchedulers.mainThread())
                .distinctUntilChanged(ListUtils::areListsEqual)
                .doOnNext(recentlySearchedAdapter::setItems)
                .doOnNext(recentViewedItems -> notifyPropertyChanged(BR.recentSearchesVisible))
                .doOnNext(s -> {
                    Parcelable parcelable = getParcelableByKeyAndRemove(EXTRA_MANAGER_RECENTSEARCH, false);
                    if (parcelable != null) {
                        recentlySearchedManager.onRestoreInstanceState(parcelable);
                    }
                });
    }

    private <T> ObservableTransformer<T, T> getLifecycle() {
        // A completed stream resubscribes on each later reload. An error waits for a reload or for
        // the network to come back, and only the latest error's wait is kept. skip(1) ignores a
        // reload that has already been emitted. Everything stops when the model detaches.
        return t -> t.repeatWhen(completed -> completed.zipWith(reload.skip(1), (a, b) -> a))
                .retryWhen(error -> error
                            .switchMap(ignored -> Observable.merge(
                                    reload,
                                    NetworkReceiver.becomeOnline()
                            ).take(1))
                ).takeUntil(detach().toObservable());
    }

    /**
     * Holds back any error for one second before passing it on, so the splash error state appears
     * no sooner than a second after the final failure.
     */
    private <T> ObservableTransformer<T, T> delayError() {
        return t -> t
                .onErrorResumeNext((Throwable error) ->
                        Observable.timer(1, TimeUnit.SECONDS)
                                .flatMap(ignored -> Observable.error(error)));
    }

    private void initNetwork() {
        // These subscriptions are not bound to detach. A failed request is logged and skipped, so
        // later reloads and login changes still refresh them.
        getRecentlyViewedObservable()
                .subscribe(recentViewedItems -> {
                }, onError);
        getRecentSearchesObservable()
                .subscribe(recentViewedItems -> {
                }, onError);

        // The subject replays its single value to each subscriber, and delay adds two seconds.
        // Within one subscription the trigger emits once, so the zip below passes only the first
        // combined result; when getLifecycle resubscribes the chain, a fresh delayed tick is
        // created.
        final Observable<Integer> startTrigger =
                BehaviorSubject.createDefault(1)
                        .delay(2, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
                        .compose(getLifecycle());

        // combineLatest emits only after all four streams have each delivered at least once, so
        // any section whose results are all filtered out holds back the success state.
        Observable
                .combineLatest(
                        getBannersObservable(),
                        getFreeFilesObservable(),
                        getSponsoredItemsObservable(),
                        getCollectionsObservable(),
                        (bannerItems, freeFilesItems, sponsoredItems, collectionsItems) -> Observable.just(true)
                )
                .doOnSubscribe(disposable -> {
                    // Shows the loading state only when the persisted flag asks for the splash.
                    if (UserProperties.getShowSplash()) {
                        // The splash state is only set here.
                        splashState.set(SplashScreen.STATE_LOADING);
                        splashText.set(App.getStr(R.string.splash_sync_data));
                    }
                })
                .zipWith(startTrigger, (loadAll, tick) -> loadAll)
                .retry(3)
                .compose(delayError())
                .doOnError(e -> {
                    splashState.set(SplashScreen.STATE_ERROR);
                    // When the device is online, the exception message is appended to the sync
                    // error text; otherwise the no-internet text is shown.
                    String error = Utils.isInternetAvailable()
                            ? App.getStr(R.string.splash_sync_data_error) + e.getMessage()
                            : App.getStr(R.string.no_internet_message);
                    splashText.set(error);
                })
                .compose(getLifecycle())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    // Clears the persisted flag, so later launches skip the loading splash state,
                    // then marks the splash complete.
                    UserProperties.setShowSplash(false);
                    splashText.set(App.getStr(R.string.splash_sync_data_complete));
                    splashState.set(SplashScreen.STATE_SUCCESS);
                }, onError, () -> Log.e(TAG(), "OnCompleted"));
    }

    @Override
    public String TAG() {
        return MainViewModel.class.getSimpleName();
    }
}
