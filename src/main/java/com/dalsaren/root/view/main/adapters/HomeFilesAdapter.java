/*
 * Shows home file rows by wrapping each IThumb item in a HomeFileViewModel and binding it into an
 * ItemHomeFilesBinding sized as a fixed square. With no data and SHOW_THUMBS set, it reports
 * ROW_COUNT placeholder rows, each bound to a null view model. setItems replaces the whole list
 * and then scrolls back to the first row, using the RecyclerView held while the adapter is
 * attached. addItems prepends only items not already present. Row clicks go to the subclass's
 * onItemClick together with the full list.
 */
package com.dalsaren.root.view.main.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalsaren.root.custom.listeners.BlockingOnClickListener;
import com.dalsaren.root.databinding.ItemHomeFilesBinding;
import com.dalsaren.root.interfaces.IThumb;
import com.dalsaren.root.utils.ListUtils;
import com.dalsaren.root.view.adapters.BindingHolder;
import com.dalsaren.root.view.bindingutils.ImageLoaderUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public abstract class HomeFilesAdapter<T extends IThumb> extends RecyclerView.Adapter<BindingHolder<ItemHomeFilesBinding>> {

    private List<HomeFileViewModel<T>> items = new ArrayList<>();
    /**
     * Applied in onCreateViewHolder as the row width and as both dimensions of the image.
     */
    private int THUMB_SIZE;
    /**
     * Stays false with the one-argument constructor, so such an adapter shows no rows while it is
     * empty.
     */
    private boolean SHOW_THUMBS;
    private final int ROW_COUNT = 12;
    private WeakReference<RecyclerView> recyclerViewWeakReference;

    protected HomeFilesAdapter(int size) {
        this.THUMB_SIZE = size;
    }

    protected HomeFilesAdapter(int size, boolean show) {
        this.THUMB_SIZE = size;
        this.SHOW_THUMBS = show;
    }

    protected HomeFileViewModel getItem(int position) {
        return items.get(position);
    }

    @Override
    public BindingHolder<ItemHomeFilesBinding> onCreateViewHolder(ViewGroup parent, int viewType) {
        BindingHolder<ItemHomeFilesBinding> holder = new BindingHolder<>((ItemHomeFilesBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false)));
        holder.getBinding().getRoot().setOnClickListener(new BlockingOnClickListener() {
            @Override
            public void onClick2(final View view) {
                // Placeholder rows sit at positions past the data, so clicks on them are ignored.
                if (items.size() > holder.getAdapterPosition()) {
                    onItemClick(view, items, holder.getAdapterPosition());
                }
            }
        });

        holder.getBinding().getRoot().getLayoutParams().width = THUMB_SIZE;
        holder.getBinding().image.getLayoutParams().width = THUMB_SIZE;
        holder.getBinding().image.getLayoutParams().height = THUMB_SIZE;
        return holder;
    }

    public boolean doLog() {
        return false;
    }

    protected abstract void onItemClick(View view, List<HomeFileViewModel<T>> items, int pos);

    public List<HomeFileViewModel<T>> getItems() {
        return items;
    }

    /**
     * The incoming list is mapped to view models first so it can be compared with the current
     * ones. An equal list changes nothing and keeps the scroll position.
     */
    public void setItems(List<T> items) {
        List<HomeFileViewModel<T>> mappedItems = ListUtils.map(items, HomeFileViewModel::new);
        if(ListUtils.areListsEqual(this.items, mappedItems)){
            return;
        }
        this.items.clear();
        this.items.addAll(mappedItems);
        notifyDataSetChanged();
        scrollToStart();
    }

    @Override
    public void onBindViewHolder(BindingHolder<ItemHomeFilesBinding> holder, int position) {
        holder.getBinding().setViewModel((items.size() > position ? getItem(position) : null));
        holder.getBinding().executePendingBindings();
    }

    @Override
    public void onViewRecycled(@NonNull BindingHolder<ItemHomeFilesBinding> holder) {
        super.onViewRecycled(holder);
        ImageLoaderUtils.cancelRequest(holder.getBinding().image);
    }

    @Override
    public int getItemCount() {
        // Example: with no data and SHOW_THUMBS set there are 12 placeholder rows; three items
        // give 3 rows.
        return items.size() > 0 ? items.size() : SHOW_THUMBS ? ROW_COUNT : 0;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Held weakly so the adapter does not keep a detached list alive; once the reference is
        // cleared, scrollToStart does nothing.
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
            // Requires a layout manager to be set on the RecyclerView.
            recyclerView.getLayoutManager().scrollToPosition(0);
        }
    }

    public void clear() {
        items.clear();
        notifyDataSetChanged();
    }

    public void addItems(List<T> items) {
        // Walks the input backwards and inserts each item at index 0, so the new items keep their
        // input order at the top. Example: current [c] plus input [a, b] becomes [b, c], then [a,
        // b, c].
        for (int i = items.size() - 1; i >= 0; i--) {
            T item = items.get(i);
            HomeFileViewModel<T> viewModel = new HomeFileViewModel<>(item);
            if (!this.items.contains(viewModel)) {
                // The first insert into an empty list that shows placeholders changes the count
                // from 12 to 1. A single insertion notice cannot describe that change, so the
                // whole set is refreshed instead.
                boolean replacesPlaceholders = this.items.isEmpty() && SHOW_THUMBS;
                this.items.add(0, viewModel);
                if (replacesPlaceholders) {
                    notifyDataSetChanged();
                } else {
                    notifyItemInserted(0);
                }
            }
        }
    }
}
