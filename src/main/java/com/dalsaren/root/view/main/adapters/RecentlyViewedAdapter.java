/*
 * Shows recently viewed items as square thumbnails of ITEM_SIZE, loaded through ImageLoaderUtils
 * into a SimpleImageViewBinding. While there is no data, it reports ROW_COUNT cells that show only
 * the placeholder background color, so the row keeps its shape. setItems replaces the list,
 * refreshes, and scrolls to the first cell through the RecyclerView held weakly while attached.
 * Clicks on real items go to the subclass's onItemClick.
 */
package com.dalsaren.root.view.main.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalsaren.root.App;
import com.dalsaren.root.R;
import com.dalsaren.root.custom.listeners.BlockingOnClickListener;
import com.dalsaren.root.databinding.SimpleImageViewBinding;
import com.dalsaren.root.models.home.RecentViewedItem;
import com.dalsaren.root.utils.ListUtils;
import com.dalsaren.root.view.adapters.BindingHolder;
import com.dalsaren.root.view.bindingutils.ImageLoaderUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public abstract class RecentlyViewedAdapter extends RecyclerView.Adapter<BindingHolder<SimpleImageViewBinding>> {
    /**
     * Used as the cell width, as the image width and height, and as the requested thumbnail size.
     */
    private final int ITEM_SIZE;
    /**
     * Number of placeholder cells shown while the list is empty.
     */
    private final int ROW_COUNT;
    private List<RecentViewedItem> items = new ArrayList<>();
    private final int placeholderColor;
    private WeakReference<RecyclerView> recyclerViewWeakReference;

    protected RecentlyViewedAdapter(int itemSize, int rowCount) {
        this.ITEM_SIZE = itemSize;
        this.ROW_COUNT = rowCount;
        // Resolved once here and set on each new image view, so placeholder cells and images still
        // loading show this color.
        placeholderColor = App.getClr(R.color.grid_image_placeholder);
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        recyclerViewWeakReference = new WeakReference<>(recyclerView);
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        if (recyclerViewWeakReference != null) {
            recyclerViewWeakReference.clear();
            recyclerViewWeakReference = null;
        }
    }

    private void scrollToStart() {
        if (recyclerViewWeakReference != null && recyclerViewWeakReference.get() != null) {
            RecyclerView recyclerView = recyclerViewWeakReference.get();
            recyclerView.getLayoutManager().scrollToPosition(0);
        }
    }

    @Override
    public BindingHolder<SimpleImageViewBinding> onCreateViewHolder(ViewGroup parent, int viewType) {
        BindingHolder<SimpleImageViewBinding> holder = new BindingHolder<>((SimpleImageViewBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false)));

        ((RecyclerView.LayoutParams) holder.getBinding().getRoot().getLayoutParams()).width = ITEM_SIZE;
        // The root gets the item width and the image gets both dimensions, which fixes every cell
        // to an ITEM_SIZE square.
        holder.getBinding().imageView.getLayoutParams().width = ITEM_SIZE;
        holder.getBinding().imageView.getLayoutParams().height = ITEM_SIZE;
        holder.getBinding().imageView.setBackgroundColor(placeholderColor);
        holder.getBinding().getRoot().setOnClickListener(new BlockingOnClickListener() {
            @Override
            public void onClick2(final View view) {
                // Placeholder cells sit past the data, so clicks on them are ignored.
                if (items.size() > holder.getAdapterPosition()) {
                    onItemClick(view, items, holder.getAdapterPosition());
                }
            }
        });
        return holder;
    }

    protected abstract void onItemClick(View view, List<RecentViewedItem> items, int pos);

    @Override
    public void onBindViewHolder(BindingHolder<SimpleImageViewBinding> holder, int position) {
        // Placeholder positions load nothing and keep only the background color.
        if (items.size() > position) {
            ImageLoaderUtils.loadThumb(holder.getBinding().imageView, items.get(position).getThumbnail(), ITEM_SIZE, ITEM_SIZE);
        }
    }

    @Override
    public void onViewRecycled(@NonNull BindingHolder<SimpleImageViewBinding> holder) {
        super.onViewRecycled(holder);
        // Cancels any pending thumbnail request for this image before the holder is reused.
        ImageLoaderUtils.cancelRequest(holder.getBinding().imageView);
    }

    @Override
    public int getItemCount() {
        // Example: with ROW_COUNT 6, an empty list gives 6 cells and three items give 3.
        return items.size() == 0 ? ROW_COUNT : items.size();
    }

    /**
     * Unlike getItemCount, this reports only real data, so it is true while placeholders are
     * shown.
     */
    public boolean isEmpty() {
        return items.isEmpty();
    }

    public void clear() {
        items.clear();
        notifyDataSetChanged();
    }

    public void setItems(List<RecentViewedItem> items) {
        // An equal list changes nothing, so there is no refresh and no scroll back to the start.
        if(ListUtils.areListsEqual(this.items, items)){
            return;
        }
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
        scrollToStart();
    }
}
