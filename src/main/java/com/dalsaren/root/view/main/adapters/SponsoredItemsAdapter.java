/*
 * Lays out sponsored items as a mosaic in a StaggeredGridLayoutManager, repeating a pattern every
 * 10 positions. Position 3 of each ten is wide, position 5 is tall and full span, and all others
 * are square. getItemViewType picks the shape, which serves both as the view type and as the row
 * index into sizes. onBindViewHolder applies those dimensions and loads a thumbnail of the same
 * size. With no data, it shows 10 placeholder cells in the same pattern.
 */
package com.dalsaren.root.view.main.adapters;

import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.dalsaren.root.App;
import com.dalsaren.root.R;
import com.dalsaren.root.custom.listeners.BlockingOnClickListener;
import com.dalsaren.root.databinding.SimpleImageViewBinding;
import com.dalsaren.root.models.home.SponsoredItem;
import com.dalsaren.root.utils.ListUtils;
import com.dalsaren.root.view.adapters.BindingHolder;
import com.dalsaren.root.view.bindingutils.ImageLoaderUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public abstract class SponsoredItemsAdapter extends RecyclerView.Adapter<BindingHolder<SimpleImageViewBinding>> {
    /**
     * SMALL, WIDE and TALL serve both as view types and as first indices into sizes, matching the
     * literal indices filled in the constructor.
     */
    private final static int SMALL = 0;
    private final static int WIDE = 1;
    private final static int TALL = 2;
    /**
     * sizes[shape][0] is the width and sizes[shape][1] the height. With a size of 100, small is
     * 100x100, wide is 200x100 and tall is 100x200.
     */
    private final int[][] sizes = new int[3][2];
    private final int ROW_COUNT = 10;
    private List<SponsoredItem> items = new ArrayList<>();
    private final int placeholderColor;
    private WeakReference<RecyclerView> recyclerViewWeakReference;

    protected SponsoredItemsAdapter(int size) {
        this.placeholderColor = App.getClr(R.color.grid_image_placeholder);
        sizes[0][0] = size;
        sizes[0][1] = size;

        sizes[1][0] = size * 2;
        sizes[1][1] = size;

        sizes[2][0] = size;
        sizes[2][1] = size * 2;
    }

    @Override
    public int getItemViewType(int position) {
        // Examples: positions 3 and 13 are WIDE, 25 is TALL, and 0 and 7 are SMALL.
        switch (position % 10) {
            case 3:
                return WIDE;
            case 5:
                return TALL;
            default:
                return SMALL;
        }
    }

    @Override
    public BindingHolder<SimpleImageViewBinding> onCreateViewHolder(ViewGroup parent, int viewType) {
        Log.e("CreateVH", "CreateVH");
        BindingHolder<SimpleImageViewBinding> holder = new BindingHolder<>((SimpleImageViewBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false)));
        holder.getBinding().imageView.setBackgroundColor(placeholderColor);
        holder.getBinding().getRoot().setOnClickListener(new BlockingOnClickListener() {
            @Override
            public void onClick2(final View view) {
                // Clicks on placeholder cells past the data are ignored.
                if (items.size() > holder.getAdapterPosition()) {
                    onItemClick(view, items, holder.getAdapterPosition());
                }
            }
        });
        return holder;
    }

    protected abstract void onItemClick(View view, List<SponsoredItem> items, int pos);

    @Override
    public void onBindViewHolder(BindingHolder<SimpleImageViewBinding> holder, int position) {
        // Clears the previous picture first, so a reused view does not show another item's image
        // while the new one loads.
        holder.getBinding().imageView.setImageDrawable(null);
        holder.getBinding().executePendingBindings();

        final int viewType = getItemViewType(position);
        // The cast requires a StaggeredGridLayoutManager. Width, height and span are set on every
        // bind, from the shape of the position.
        StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams)
                holder.getBinding().getRoot().getLayoutParams();
        layoutParams.width = sizes[viewType][0];
        layoutParams.height = sizes[viewType][1];
        // Full span makes the tall cell occupy every span of the grid.
        layoutParams.setFullSpan(viewType == TALL);

        // Placeholder positions get their size and background color but no image.
        if (items.size() > position) {
            ImageLoaderUtils.loadThumb(holder.getBinding().imageView,
                    items.get(position).getThumbnail(),
                    sizes[viewType][0], sizes[viewType][1]);
        }
    }

    @Override
    public void onViewRecycled(@NonNull BindingHolder<SimpleImageViewBinding> holder) {
        super.onViewRecycled(holder);
        ImageLoaderUtils.cancelRequest(holder.getBinding().imageView);
    }

    @Override
    public int getItemCount() {
        // Example: an empty list gives 10 placeholder cells; 4 items give 4 cells, and position 3
        // among them is wide.
        return items.size() == 0 ? ROW_COUNT : items.size();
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

    public void setItems(List<SponsoredItem> items) {
        if (ListUtils.areListsEqual(this.items, items)) {
            return;
        }

        // Handler() uses the calling thread's Looper, so that thread must have one. The swap and
        // the refresh run later from that queue, while scrollToStart below runs right away.
        new Handler().post(() -> {
            this.items.clear();
            this.items.addAll(items);
            notifyDataSetChanged();
        });
        scrollToStart();
    }

    public void clear() {
        items.clear();
        notifyDataSetChanged();
    }
}
