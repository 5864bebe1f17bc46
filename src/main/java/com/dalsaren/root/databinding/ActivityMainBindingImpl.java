/*
 * Binds the main screen's layout to a MainViewModel. It maps views to fields, records which inputs
 * changed as bits in a dirty mask, and on each rebind pushes only the affected values into the
 * banner pager, tab strips, lists, recent-section visibility and splash overlay. setViewModel
 * registers the model and sets bit 0x10; observable fields and property notifications arrive
 * through onFieldChange, which sets narrower bits. executeBindings takes and clears the mask under
 * the lock, reads the needed values and applies each setter group whose mask overlaps it. Clicks
 * on the splash's complete and reload actions return through _internalCallbackOnClick.
 */
package com.dalsaren.root.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dalsaren.root.R;
import com.dalsaren.root.custom.view.SearchView;
import com.dalsaren.root.generated.callback.OnClickListener;
import com.dalsaren.root.models.home.BannerItem;
import com.dalsaren.root.view.bindingutils.BindingUtils;
import com.dalsaren.root.view.bindingutils.ListBindingUtils;
import com.dalsaren.root.view.custom.splashscreen.SplashScreen;
import com.dalsaren.root.view.main.MainViewModel;
import com.dalsaren.root.view.main.banners.BannerView;
import com.google.android.material.tabs.TabLayout;

import java.util.List;

/**
 * Local field ids 0 to 4 stand for the banners, splashText, splashVisible and splashState
 * observables plus the view model itself, and click source ids 1 and 2 come from the two splash
 * listeners.
 */
public class ActivityMainBindingImpl extends ActivityMainBinding implements OnClickListener.Listener {

    /**
     * Null because the layout has no included sub-layouts for mapBindings to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 12 to 17 of the bindings array, so these views are found by id rather
     * than by tag; the constructor casts each slot to its expected type.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // views
    @NonNull
    private final SplashScreen mboundView11;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback6;
    /**
     * This listener carries source id 1 and the one above carries id 2; both forward to
     * _internalCallbackOnClick, where the id alone picks the view model action.
     */
    @Nullable
    private final View.OnClickListener mCallback5;
    // General
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;

        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scrollContainer, 12);
        sViewsWithIds.put(R.id.free_files_label, 13);
        sViewsWithIds.put(R.id.toolbar, 14);
        sViewsWithIds.put(R.id.search_container, 15);
        sViewsWithIds.put(R.id.search_view, 16);
        sViewsWithIds.put(R.id.search_suggestions, 17);
    }

    public ActivityMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 is the number of view slots; mapBindings fills the array from tagged views and
        // sViewsWithIds, and the private constructor unpacks it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    private ActivityMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the local field count, matching ids 0 to 4 used by updateRegistration and
        // onFieldChange. Slots are passed in the parent's parameter order, not index order, so the
        // casts and the parent constructor must stay in step.
        super(bindingComponent, root, 5
                , (RecyclerView) bindings[10]
                , (TabLayout) bindings[9]
                , (TextView) bindings[13]
                , (RecyclerView) bindings[8]
                , (RecyclerView) bindings[7]
                , (TabLayout) bindings[6]
                , (TextView) bindings[4]
                , (RecyclerView) bindings[5]
                , (TextView) bindings[2]
                , (RecyclerView) bindings[3]
                , (FrameLayout) bindings[0]
                , (NestedScrollView) bindings[12]
                , (CardView) bindings[15]
                , (FrameLayout) bindings[17]
                , (SearchView) bindings[16]
                , (Toolbar) bindings[14]
                , (BannerView) bindings[1]
        );
        // These tags were the markers mapBindings used to find the views, so they are cleared;
        // views located through sViewsWithIds (slots 12 to 17) are not touched.
        this.collectionsList.setTag(null);
        this.collectionsTabs.setTag(null);
        this.freeFilesList.setTag(null);
        this.mboundView11 = (SplashScreen) bindings[11];
        this.mboundView11.setTag(null);
        this.mediaTypeList.setTag(null);
        this.mediaTypeTabs.setTag(null);
        this.recentlySearchesLabel.setTag(null);
        this.recentlySearchesList.setTag(null);
        this.recentlyViewedLabel.setTag(null);
        this.recentlyViewedList.setTag(null);
        this.rootContainer.setTag(null);
        this.viewPager.setTag(null);
        setRootTag(root);
        // listeners
        mCallback6 = new OnClickListener(this, 2);
        // Source id 1 routes to hideSplash and id 2 (the listener above) to reload; both are final
        // fields and must exist before the first rebind attaches them to the splash.
        mCallback5 = new OnClickListener(this, 1);
        // Sets bit 0x400, which every group mask in executeBindings includes, so the first pass
        // applies every value and attaches the splash callbacks.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigned rather than OR-ed, since 0x400 alone already matches every group mask.
            mDirtyFlags = 0x400L;
        }
        // requestRebind schedules executeBindings instead of running it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including one from an observable change not yet applied, counts as
            // pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 76: viewModel
        if (76 == variableId) {
            setViewModel((MainViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable MainViewModel ViewModel) {
        // Registering under local field 4 routes the model's property notifications to
        // onChangeViewModel; passing null drops the listener on the previous model.
        updateRegistration(4, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 is in every group mask, so a new model re-reads and re-applies all values.
            mDirtyFlags |= 0x10L;
        }
        // Tells listeners of this binding that the viewModel variable changed.
        notifyPropertyChanged(76);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration; returning true means a bit was set
        // and a rebind is wanted.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelBanners((ObservableField<List<BannerItem>>) object, fieldId);
            case 1 :
                return onChangeViewModelSplashText((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeViewModelSplashVisible((ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelSplashState((ObservableInt) object, fieldId);
            case 4 :
                return onChangeViewModel((MainViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelBanners(ObservableField<List<BannerItem>> ViewModelBanners, int fieldId) {
        // Field id 0 means the observable as a whole changed, and other ids are ignored. Bit 0x1
        // is checked only by the 0x411 group, so only BannerView.setBannerItems runs again.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSplashText(ObservableField<String> ViewModelSplashText, int fieldId) {
        // Bit 0x2 is checked only by the 0x412 group, so just the splash text is reapplied.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSplashVisible(ObservableBoolean ViewModelSplashVisible, int fieldId) {
        // Bit 0x4 feeds only the 0x414 group, which re-shows or hides the splash view.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSplashState(ObservableInt ViewModelSplashState, int fieldId) {
        // Bit 0x8 feeds only the 0x418 group, which passes the new state to SplashScreen.setState.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(MainViewModel ViewModel, int fieldId) {
        // Field id 0 covers the whole model, so it is treated like a new model (0x10); the named
        // ids below each map one property to its own bit.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // bannerClickListener
        else if (fieldId == 3) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        // recentViewedVisible
        else if (fieldId == 67) {
            // Ids 67 and 66 set 0x40 and 0x80, which gate only the visibility of the recently
            // viewed and recently searched sections.
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        // recentSearchesVisible
        else if (fieldId == 66) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        // sponsoredItemsAdapter
        else if (fieldId == 73) {
            // Adapter notifications set 0x100 or 0x200, so only that adapter is swapped while
            // layout managers and heights stay as they are.
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        // collectionsAdapter
        else if (fieldId == 8) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        // Other property ids set no bit; layout managers, heights and tab listeners are re-read
        // only when the whole model is marked dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear happen under one lock, so a notification arriving while values
            // are applied sets a fresh bit for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // With a null model every local keeps its default: lists get null adapters and managers,
        // heights stay 0 and both recent sections resolve to GONE.
        MainViewModel viewModel = mViewModel;
        int viewModelMinSingleHeight = 0;
        int viewModelMinDualHeight = 0;
        int viewModelCollectionsHeight = 0;
        ObservableField<List<BannerItem>> viewModelBanners = null;
        List<BannerItem> viewModelBannersGet = null;
        ObservableField<String> viewModelSplashText = null;
        String viewModelSplashTextGet = null;
        ObservableBoolean viewModelSplashVisible = null;
        boolean viewModelSplashVisibleGet = false;
        ObservableInt viewModelSplashState = null;
        int viewModelSplashStateGet = 0;
        boolean viewModelRecentSearchesVisible = false;
        int viewModelRecentSearchesVisibleVisibleGone = 0;
        boolean viewModelRecentViewedVisible = false;
        int viewModelRecentViewedVisibleVisibleGone = 0;
        BannerView.OnBannerItemClickListener viewModelBannerClickListener = null;
        TabLayout.OnTabSelectedListener viewModelOnMediaTypeTabSelect = null;
        TabLayout.OnTabSelectedListener viewModelOnCollectionTabSelect = null;
        RecyclerView.LayoutManager viewModelSponsoredLayoutManager = null;
        RecyclerView.LayoutManager viewModelRecentlySearchedManager = null;
        RecyclerView.LayoutManager viewModelRecentlyViewedManager = null;
        RecyclerView.LayoutManager viewModelCollectionsManager = null;
        RecyclerView.LayoutManager viewModelFreeFilesManager = null;
        RecyclerView.Adapter viewModelSponsoredItemsAdapter = null;
        RecyclerView.Adapter viewModelFreeFilesAdapter = null;
        RecyclerView.Adapter viewModelRecentlySearchedAdapter = null;
        RecyclerView.Adapter viewModelRecentlyViewedAdapter = null;
        RecyclerView.Adapter viewModelCollectionsAdapter = null;

        // 0x7ff covers bits 0x1 through 0x400, every input this binding tracks.
        if ((dirtyFlags & 0x7ffL) != 0) {

            // Worked case: after setViewModel the mask is 0x10, and 0x10 & 0x410 is nonzero; since
            // 0x10 is in every mask below, all groups read fresh values.
            if ((dirtyFlags & 0x410L) != 0) {
                    if (viewModel != null) {
                        viewModelMinDualHeight = viewModel.getMinDualHeight();
                        viewModelRecentlySearchedAdapter = viewModel.getRecentlySearchedAdapter();
                        viewModelCollectionsManager = viewModel.getCollectionsManager();
                        viewModelOnCollectionTabSelect = viewModel.getOnCollectionTabSelect();
                        viewModelRecentlySearchedManager = viewModel.getRecentlySearchedManager();
                        viewModelCollectionsHeight = viewModel.getCollectionsHeight();
                        viewModelMinSingleHeight = viewModel.getMinSingleHeight();
                        viewModelSponsoredLayoutManager = viewModel.getSponsoredLayoutManager();
                        viewModelFreeFilesAdapter = viewModel.getFreeFilesAdapter();
                        viewModelRecentlyViewedAdapter = viewModel.getRecentlyViewedAdapter();
                        viewModelFreeFilesManager = viewModel.getFreeFilesManager();
                        viewModelRecentlyViewedManager = viewModel.getRecentlyViewedManager();
                        viewModelOnMediaTypeTabSelect = viewModel.getOnMediaTypeTabSelect();
                    }
            }
            if ((dirtyFlags & 0x411L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.banners
                        viewModelBanners = viewModel.banners;
                    }
                    // Re-registering on each pass keeps local field 0 attached to whichever
                    // ObservableField the model holds now; a null field leaves the banners null.
                    updateRegistration(0, viewModelBanners);

                    if (viewModelBanners != null) {
                        // read viewModel.banners.get()
                        viewModelBannersGet = viewModelBanners.get();
                    }
            }
            if ((dirtyFlags & 0x412L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.splashText
                        viewModelSplashText = viewModel.splashText;
                    }
                    updateRegistration(1, viewModelSplashText);

                    if (viewModelSplashText != null) {
                        // read viewModel.splashText.get()
                        viewModelSplashTextGet = viewModelSplashText.get();
                    }
            }
            if ((dirtyFlags & 0x414L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.splashVisible
                        viewModelSplashVisible = viewModel.splashVisible;
                    }
                    updateRegistration(2, viewModelSplashVisible);

                    if (viewModelSplashVisible != null) {
                        // read viewModel.splashVisible.get()
                        viewModelSplashVisibleGet = viewModelSplashVisible.get();
                    }
            }
            // 0x430 includes 0x20, so a bannerClickListener notification re-reads only the
            // listener.
            if ((dirtyFlags & 0x430L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.bannerClickListener
                        viewModelBannerClickListener = viewModel.getBannerClickListener();
                    }
            }
            if ((dirtyFlags & 0x418L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.splashState
                        viewModelSplashState = viewModel.splashState;
                    }
                    updateRegistration(3, viewModelSplashState);

                    if (viewModelSplashState != null) {
                        // read viewModel.splashState.get()
                        viewModelSplashStateGet = viewModelSplashState.get();
                    }
            }
            if ((dirtyFlags & 0x510L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.sponsoredItemsAdapter
                        viewModelSponsoredItemsAdapter = viewModel.getSponsoredItemsAdapter();
                    }
            }
            // Re-read when the model or property 66 changes; true gives View.VISIBLE and false
            // View.GONE, which hides both the label and the list below.
            if ((dirtyFlags & 0x490L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.recentSearchesVisible
                        viewModelRecentSearchesVisible = viewModel.getRecentSearchesVisible();
                    }
                    if (viewModelRecentSearchesVisible) {
                        dirtyFlags |= 0x1000L;
                    }
                    else {
                        dirtyFlags |= 0x800L;
                    }

                    // read viewModel.recentSearchesVisible ? VISIBLE : GONE
                    viewModelRecentSearchesVisibleVisibleGone = (viewModelRecentSearchesVisible) ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x610L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.collectionsAdapter
                        viewModelCollectionsAdapter = viewModel.getCollectionsAdapter();
                    }
            }
            if ((dirtyFlags & 0x450L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.recentViewedVisible
                        viewModelRecentViewedVisible = viewModel.getRecentViewedVisible();
                    }
                    if (viewModelRecentViewedVisible) {
                        dirtyFlags |= 0x4000L;
                    }
                    else {
                        dirtyFlags |= 0x2000L;
                    }

                    // read viewModel.recentViewedVisible ? VISIBLE : GONE
                    viewModelRecentViewedVisibleVisibleGone = (viewModelRecentViewedVisible) ? View.VISIBLE : View.GONE;
            }
        }
        // batch finished
        if ((dirtyFlags & 0x410L) != 0) {
            // Layout managers, heights and tab listeners are applied only in this group, so they
            // change only when the model is replaced or all bindings are invalidated.
            ListBindingUtils.setRecyclerViewLayoutManager(this.collectionsList, viewModelCollectionsManager);
            BindingUtils.setMinHeight(this.collectionsList, viewModelCollectionsHeight);
            BindingUtils.setText(this.collectionsTabs, viewModelOnCollectionTabSelect);
            BindingUtils.setHeight(this.freeFilesList, viewModelMinSingleHeight);
            ListBindingUtils.setRecyclerViewLayoutManager(this.freeFilesList, viewModelFreeFilesManager);
            ListBindingUtils.setRecyclerViewAdapter(this.freeFilesList, viewModelFreeFilesAdapter);
            ListBindingUtils.setRecyclerViewLayoutManager(this.mediaTypeList, viewModelSponsoredLayoutManager);
            BindingUtils.setMinHeight(this.mediaTypeList, viewModelMinDualHeight);
            BindingUtils.setText(this.mediaTypeTabs, viewModelOnMediaTypeTabSelect);
            ListBindingUtils.setRecyclerViewLayoutManager(this.recentlySearchesList, viewModelRecentlySearchedManager);
            ListBindingUtils.setRecyclerViewAdapter(this.recentlySearchesList, viewModelRecentlySearchedAdapter);
            ListBindingUtils.setRecyclerViewLayoutManager(this.recentlyViewedList, viewModelRecentlyViewedManager);
            BindingUtils.setMinHeight(this.recentlyViewedList, viewModelMinSingleHeight);
            ListBindingUtils.setRecyclerViewAdapter(this.recentlyViewedList, viewModelRecentlyViewedAdapter);
        }
        if ((dirtyFlags & 0x610L) != 0) {
            // Applied apart from the collections layout manager, so a 0x200 notification swaps the
            // adapter alone.
            ListBindingUtils.setRecyclerViewAdapter(this.collectionsList, viewModelCollectionsAdapter);
        }
        if ((dirtyFlags & 0x414L) != 0) {
            BindingUtils.show(this.mboundView11, viewModelSplashVisibleGet);
        }
        // Only the 0x400 bit attaches the splash callbacks, so a model change does not reattach
        // them; they read mViewModel when clicked instead.
        if ((dirtyFlags & 0x400L) != 0) {
            SplashScreen.onComplete(this.mboundView11, mCallback5);
            SplashScreen.onReload(this.mboundView11, mCallback6);
        }
        if ((dirtyFlags & 0x418L) != 0) {
            SplashScreen.setState(this.mboundView11, viewModelSplashStateGet);
        }
        if ((dirtyFlags & 0x412L) != 0) {
            SplashScreen.setText(this.mboundView11, viewModelSplashTextGet);
        }
        if ((dirtyFlags & 0x510L) != 0) {
            ListBindingUtils.setRecyclerViewAdapter(this.mediaTypeList, viewModelSponsoredItemsAdapter);
        }
        if ((dirtyFlags & 0x490L) != 0) {
            this.recentlySearchesLabel.setVisibility(viewModelRecentSearchesVisibleVisibleGone);
            this.recentlySearchesList.setVisibility(viewModelRecentSearchesVisibleVisibleGone);
        }
        if ((dirtyFlags & 0x450L) != 0) {
            this.recentlyViewedLabel.setVisibility(viewModelRecentViewedVisibleVisibleGone);
            this.recentlyViewedList.setVisibility(viewModelRecentViewedVisibleVisibleGone);
        }
        if ((dirtyFlags & 0x411L) != 0) {
            BannerView.setBannerItems(this.viewPager, viewModelBannersGet);
        }
        if ((dirtyFlags & 0x430L) != 0) {
            BannerView.setClickListener(this.viewPager, viewModelBannerClickListener);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Source id 1 is the splash complete action and 2 its reload action, as set in the
        // constructor; a null model at click time makes the click do nothing.
        switch(sourceId) {
            case 1: {
                // viewModel.hideSplash()
                MainViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.hideSplash();
                }
                break;
            }
            case 2: {
                // viewModel.reload()
                MainViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.reload();
                }
                break;
            }
        }
    }
}
