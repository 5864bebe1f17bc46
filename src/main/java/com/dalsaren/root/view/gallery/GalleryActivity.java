/*
 * Shows swipeable media detail pages over a slice of a larger list. generateIntent packs the
 * search params, opened position, item, loaded items with their offset, an optional lightbox and
 * the total count. onCreate rebuilds a MediaDataProvider from these and gives it to the pager
 * adapter. The view model holds the current page's item and whether it is detailed, fed by page
 * changes and by pages calling onMediaItem. Back goes first to the visible page, and onDestroy
 * releases the provider and the view model.
 */
package com.dalsaren.root.view.gallery;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.dalsaren.root.R;
import com.dalsaren.root.core.api.CoreApi;
import com.dalsaren.root.core.api.lightbox.LightBox;
import com.dalsaren.root.core.media.DetailedMediaItem;
import com.dalsaren.root.core.media.MediaDataProvider;
import com.dalsaren.root.core.media.MediaItem;
import com.dalsaren.root.databinding.ActivityGalleryBinding;
import com.dalsaren.root.interfaces.IBackPressConsumer;
import com.dalsaren.root.models.SearchParams;
import com.dalsaren.root.view.adapters.GalleryFragmentAdapter;
import com.dalsaren.root.view.base.BaseActivity;
import com.dalsaren.root.view.fragments.gallery.MediaDetailsFragment;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

/**
 * Media details as swipeable pages over the list the user came from. Pages not loaded yet are
 * fetched by the media provider with the list's search params.
 */
public class GalleryActivity extends BaseActivity implements OnMediaItemListener {
    private static final String EXTRA_SEARCH_PARAMS = "search_params";
    private static final String EXTRA_POSITION = "position";
    private static final String EXTRA_MEDIA_ITEM = "media_item";
    private static final String EXTRA_ITEMS = "items";
    private static final String EXTRA_CURRENT_PAGE = "current_page";
    private static final String EXTRA_LIGHTBOX = "_lightbox";
    private static final String EXTRA_TOTAL_COUNT = "total_count";

    private ActivityGalleryBinding viewBinding;
    private GalleryViewModel viewModel;
    private GalleryFragmentAdapter adapter;

    /**
     * currentPage is the list offset of the first item in items; position is the opened item's
     * position in the whole list.
     */
    public static Intent generateIntent(Context context, SearchParams searchParams, int position, MediaItem item,
            List<? extends MediaItem> items, int currentPage, LightBox lightBox, int totalCount) {
        Intent intent = new Intent(context, GalleryActivity.class);
        intent.putExtra(EXTRA_SEARCH_PARAMS, searchParams);
        intent.putExtra(EXTRA_POSITION, position);
        intent.putExtra(EXTRA_MEDIA_ITEM, item);
        // The list is copied into an ArrayList so the Serializable putExtra overload applies;
        // onCreate reads it back with getSerializableExtra.
        intent.putExtra(EXTRA_ITEMS, new ArrayList<MediaItem>(items));
        intent.putExtra(EXTRA_CURRENT_PAGE, currentPage);
        intent.putExtra(EXTRA_LIGHTBOX, lightBox);
        intent.putExtra(EXTRA_TOTAL_COUNT, totalCount);
        return intent;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewBinding = DataBindingUtil.setContentView(this, R.layout.activity_gallery);
        viewModel = new GalleryViewModel(this);
        viewBinding.setViewModel(viewModel);
        viewBinding.toolbar.setNavigationIcon(R.drawable.back);
        viewBinding.toolbar.setNavigationOnClickListener(v -> onBackPressed());

        Intent intent = getIntent();
        SearchParams params = (SearchParams) intent.getSerializableExtra(EXTRA_SEARCH_PARAMS);
        LightBox lightBox = (LightBox) intent.getSerializableExtra(EXTRA_LIGHTBOX);
        // A lightbox wins over any passed search params and is turned into its own SearchParams;
        // with neither extra, default params are used.
        if (lightBox != null) {
            params = new SearchParams(lightBox);
        } else if (params == null) {
            params = new SearchParams();
        }
        int position = intent.getIntExtra(EXTRA_POSITION, 0);
        ArrayList<MediaItem> items = (ArrayList<MediaItem>) intent.getSerializableExtra(EXTRA_ITEMS);
        // items must be present in the intent: its size is evaluated as the total-count default
        // even when that extra exists.
        MediaDataProvider provider = new MediaDataProvider(CoreApi.getInstance(this), params, items,
                intent.getIntExtra(EXTRA_CURRENT_PAGE, 0), position, intent.getIntExtra(EXTRA_TOTAL_COUNT, items.size()), null);

        adapter = new GalleryFragmentAdapter(getSupportFragmentManager(), provider);
        viewBinding.pagerGallery.setAdapter(adapter);
        viewBinding.pagerGallery.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int pos) {
                viewModel.setMediaItem(adapter.getMediaItemByPosition(pos));
                // Clearing detailed first keeps the buy button hidden until the new page's details
                // are known.
                viewModel.setDetailed(false);
                // A page loaded beside the shown one already holds its details; it reported them
                // before this call.
                for (Fragment fragment : getSupportFragmentManager().getFragments()) {
                    // The user-visible hint picks the current page among the neighbouring pages
                    // kept by the pager; a null view means the page has not been created yet.
                    if (fragment instanceof MediaDetailsFragment && fragment.getUserVisibleHint() && fragment.getView() != null) {
                        MediaItem shown = ((MediaDetailsFragment) fragment).getMediaItem();
                        // A page counts as detailed only when its item is already a
                        // DetailedMediaItem.
                        onMediaItem(shown, shown instanceof DetailedMediaItem);
                    }
                }
            }
        });
        // On first creation the pager jumps to the opened position without animation, and the
        // passed item is shown at once. After recreation the pager's restored index gives the item
        // instead.
        if (savedInstanceState == null) {
            viewBinding.pagerGallery.setCurrentItem(position, false);
            viewModel.setMediaItem((MediaItem) intent.getSerializableExtra(EXTRA_MEDIA_ITEM));
        } else {
            viewModel.setMediaItem(adapter.getMediaItemByPosition(viewBinding.pagerGallery.getCurrentItem()));
        }
    }

    /**
     * Only the item of the current page updates the screen.
     */
    @Override
    public void onMediaItem(MediaItem mediaItem, boolean detailed) {
        // Example: the current page holds id 7 and a neighbour reports id 8, so the report is
        // dropped. If the current page's item is still null, any non-null report is accepted.
        MediaItem current = adapter.getMediaItemByPosition(viewBinding.pagerGallery.getCurrentItem());
        if (mediaItem == null || current != null && current.getId() != mediaItem.getId()) {
            return;
        }
        viewModel.setMediaItem(mediaItem);
        viewModel.setDetailed(detailed);
    }

    /**
     * The visible page may use back itself, e.g. to close its details sheet.
     */
    @Override
    public void onBackPressed() {
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            // Only the visible page is asked, and only a true return stops the default back
            // handling.
            if (fragment instanceof IBackPressConsumer && fragment.getUserVisibleHint()
                    && ((IBackPressConsumer) fragment).consumeBackpress()) {
                return;
            }
        }
        super.onBackPressed();
    }

    /**
     * This screen has no drawer, so the stream never emits.
     */
    @Override
    public Observable<Boolean> drawerStateChange() {
        return Observable.never();
    }

    @Override
    protected void onDestroy() {
        // The provider is reached through the adapter, which was handed the one created in
        // onCreate.
        adapter.getProvider().destroy();
        viewModel.destroy();
        super.onDestroy();
    }
}
