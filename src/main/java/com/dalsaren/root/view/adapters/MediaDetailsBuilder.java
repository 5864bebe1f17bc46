/*
 * Builds the related-content section below a media item and attaches it to a RecyclerView. Callers
 * start with with(), chain the add setters, then call build. build turns the same-model,
 * same-series and similar maps into one row list, headed per non-empty group by a PlaceHolder
 * title, and ends it with the author row. It then installs a MediaDetailsAdapter and that
 * adapter's grid layout manager.
 */
package com.dalsaren.root.view.adapters;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dalsaren.root.App;
import com.dalsaren.root.R;
import com.dalsaren.root.core.media.BaseMediaItem;
import com.dalsaren.root.core.media.DetailedMediaItem;
import com.dalsaren.root.models.RelatedMediaType;
import com.dalsaren.root.utils.ListUtils;
import com.dalsaren.root.utils.UiUtils;
import com.dalsaren.root.viewmodel.mediaDetails.Author;
import com.dalsaren.root.viewmodel.mediaDetails.MediaDetailViewModel;
import com.dalsaren.root.viewmodel.mediaDetails.MoreSimilarViewModel;
import com.dalsaren.root.viewmodel.mediaDetails.PlaceHolder;
import com.dalsaren.root.viewmodel.mediaDetails.RelatedImageVM;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class MediaDetailsBuilder {
    private DetailedMediaItem mediaItem;
    /**
     * Related items keyed by id; rows follow each map's own iteration order.
     */
    private Map<Long, BaseMediaItem> similar, sameModel, sameSeries;
    private RelatedImageVM.RelatedMediaClickListener imageClickListener;
    /**
     * Passed to every image row; build falls back to the media item's id when none was set.
     */
    private Object tag;
    /**
     * Rows in display order; each build call appends to this list.
     */
    private final List<MediaDetailViewModel> recyclerViewModels = new LinkedList<>();
    private Author author;
    private View.OnClickListener moreSimilarClickListener, authorClickListener;

    private MediaDetailsBuilder(DetailedMediaItem mediaItem) {
        this.mediaItem = mediaItem;
    }

    public static MediaDetailsBuilder with(DetailedMediaItem mediaItem) {
        return new MediaDetailsBuilder(mediaItem);
    }

    public MediaDetailsBuilder addSimilar(Map<Long, BaseMediaItem> similar) {
        this.similar = similar;
        return this;
    }

    public MediaDetailsBuilder addSameModel(Map<Long, BaseMediaItem> sameModel) {
        this.sameModel = sameModel;
        return this;
    }

    public MediaDetailsBuilder addSameSeries(Map<Long, BaseMediaItem> sameSeries) {
        this.sameSeries = sameSeries;
        return this;
    }

    public MediaDetailsBuilder addPicassoTag(Object tag) {
        this.tag = tag;
        return this;
    }

    public MediaDetailsBuilder addMoreSimilarClickListener(View.OnClickListener moreSimilarClickListener) {
        this.moreSimilarClickListener = moreSimilarClickListener;
        return this;
    }

    public MediaDetailsBuilder addAuthorClickListener(View.OnClickListener authorClickListener) {
        this.authorClickListener = authorClickListener;
        return this;
    }

    public MediaDetailsBuilder addOnMediaClickListener(RelatedImageVM.RelatedMediaClickListener imageClickListener) {
        this.imageClickListener = imageClickListener;
        return this;
    }

    public MediaDetailsBuilder addAuthor(String name, String key, long authorId) {
        this.author = new Author(name, key, authorId);
        return this;
    }

    public void build(RecyclerView recyclerView) {
        // Default tag, so rows of one detail screen share a single tag.
        if (tag == null) {
            tag = mediaItem.getId();
        }
        buildRecyclerWithSimilar(recyclerView);
    }

    private void buildRecyclerWithSimilar(RecyclerView recyclerView) {
        // Cap for the similar group: columns times two lines, e.g. 4 columns give 8.
        int maxCountLines = 2;
        int imagesCounts = UiUtils.getColumnCountForMediaGrid(recyclerView.getWidth(), false, recyclerView.getContext().getResources().getDimensionPixelSize(R.dimen.media_thumbnail_minimum_size_similar)) * maxCountLines;
        if (sameModel != null && !sameModel.isEmpty()) {
            recyclerViewModels.add(new PlaceHolder(App.getAppContext().getString(R.string.details_same_model)));
            ListUtils.forEach(sameModel.values(), item -> recyclerViewModels.add(new RelatedImageVM(item, tag, imageClickListener, RelatedMediaType.SAME_MODEL)));
        }
        if (sameSeries != null && !sameSeries.isEmpty()) {
            recyclerViewModels.add(new PlaceHolder(App.getAppContext().getString(R.string.details_same_series)));
            ListUtils.forEach(sameSeries.values(), item -> recyclerViewModels.add(new RelatedImageVM(item, tag, imageClickListener, RelatedMediaType.SAME_SERIES)));
        }
        if (similar != null && !similar.isEmpty()) {
            if (mediaItem.isVideo()) {
                recyclerViewModels.add(new PlaceHolder(App.getAppContext().getString(R.string.details_similar_videos)));
            } else {
                recyclerViewModels.add(new PlaceHolder(App.getAppContext().getString(R.string.details_similar_images)));
            }
            List<BaseMediaItem> mediaItemList = new ArrayList<>(similar.values());
            // Above the cap, subList(0, cap - 1) keeps cap - 1 images, e.g. 7 for a cap of 8, so
            // with the More row the group fills 8 cells.
            if (mediaItemList.size() > imagesCounts) {
                ListUtils.forEach(mediaItemList.subList(0, imagesCounts - 1), item -> recyclerViewModels.add(new RelatedImageVM(item, tag, imageClickListener, RelatedMediaType.SIMILAR)));
            } else {
                ListUtils.forEach(mediaItemList, item -> recyclerViewModels.add(new RelatedImageVM(item, tag, imageClickListener, RelatedMediaType.SIMILAR)));
            }
            // The More row is added whenever the similar group is non-empty, even when it is under
            // the cap.
            recyclerViewModels.add(new MoreSimilarViewModel(moreSimilarClickListener));
        }
        // The author row always comes last; addAuthor must have been called, since author is
        // dereferenced here.
        recyclerViewModels.add(author);
        author.setOnClickListener(authorClickListener);
        MediaDetailsAdapter adapter = new MediaDetailsAdapter(recyclerViewModels);
        // The layout manager comes from the adapter so its span lookup reads the same row list.
        recyclerView.setLayoutManager(adapter.getLayoutManager(recyclerView));
        recyclerView.setAdapter(adapter);
    }

}
