/*
 * Shows a list of MediaDetailViewModel rows in a grid where each row chooses its own layout and
 * column span. Each model's getType serves both as view type and as layout resource, so
 * onCreateViewHolder inflates by that id and onBindViewHolder hands the binding back to the same
 * model. getLayoutManager builds the matching grid.
 */
package com.dalsaren.root.view.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalsaren.root.R;
import com.dalsaren.root.utils.UiUtils;
import com.dalsaren.root.viewmodel.mediaDetails.MediaDetailViewModel;

import java.util.ArrayList;
import java.util.List;

class MediaDetailsAdapter extends RecyclerView.Adapter<MediaDetailsAdapter.BaseVH> {

    static class BaseVH extends RecyclerView.ViewHolder {
        private final ViewDataBinding binding;

        BaseVH(ViewDataBinding itemBinding) {
            super(itemBinding.getRoot());
            this.binding = itemBinding;
        }
    }
    private List<MediaDetailViewModel> itemList = new ArrayList<>();

    MediaDetailsAdapter(List<MediaDetailViewModel> list) {
        // The adapter keeps its own list, so later changes to the caller's list do not reach it.
        itemList.addAll(list);
    }

    @Override
    public BaseVH onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // viewType is the layout resource id that getItemViewType took from the model.
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), viewType, viewGroup, false);
        return new BaseVH(binding);
    }

    @Override
    public void onBindViewHolder(BaseVH baseVH, int i) {
        itemList.get(i).bind(baseVH.binding);
    }

    @Override
    public int getItemViewType(int position) {
        return itemList.get(position).getType();
    }

    @Override
    public int getItemCount() {
        return itemList.size();
    }

    /**
     * The column count comes from the recycler's current width, so call this after the view is
     * measured. Each row is given the total span count so it can take all or part of it.
     */
    RecyclerView.LayoutManager getLayoutManager(RecyclerView recyclerView) {
        GridLayoutManager layoutManager = new GridLayoutManager(recyclerView.getContext(), getColumnCountForMediaGrid(recyclerView));
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return itemList.get(position).getSpanSize(layoutManager.getSpanCount());
            }
        });
        return layoutManager;
    }

    private int getColumnCountForMediaGrid(RecyclerView recyclerView) {
        return UiUtils.getColumnCountForMediaGrid(recyclerView.getWidth(), false, recyclerView.getContext().getResources().getDimensionPixelSize(R.dimen.media_thumbnail_minimum_size_similar));
    }

}
