/*
 * Lists recent searches as chips, binding each RecentSearchItem into a RecentSearchChipBinding and
 * forwarding chip clicks to the subclass's onItemClick with the whole list. The count always
 * equals the number of items, so an empty adapter shows nothing. setItems copies in the new list
 * unless it equals the current one, refreshes, and then scrolls to the first chip. That scroll
 * uses the RecyclerView held weakly between attach and detach.
 */
package com.dalsaren.root.view.main.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalsaren.root.custom.listeners.BlockingOnClickListener;
import com.dalsaren.root.databinding.RecentSearchChipBinding;
import com.dalsaren.root.models.home.RecentSearchItem;
import com.dalsaren.root.utils.ListUtils;
import com.dalsaren.root.view.adapters.BindingHolder;
import com.dalsaren.root.view.bindingutils.ImageLoaderUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public abstract class RecentlySearchedAdapter extends RecyclerView.Adapter<BindingHolder<RecentSearchChipBinding>> {
    private List<RecentSearchItem> items = new ArrayList<>();
    private WeakReference<RecyclerView> recyclerViewWeakReference;

    public RecentlySearchedAdapter() {
    }

    @Override
    public BindingHolder<RecentSearchChipBinding> onCreateViewHolder(ViewGroup parent, int viewType) {
        BindingHolder<RecentSearchChipBinding> holder = new BindingHolder<>((RecentSearchChipBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false)));
        holder.getBinding().getRoot().setOnClickListener(new BlockingOnClickListener() {
            @Override
            public void onClick2(final View view) {
                // Ignores clicks whose adapter position lies outside the current list.
                if (items.size() > holder.getAdapterPosition()) {
                    onItemClick(view, items, holder.getAdapterPosition());
                }
            }
        });
        return holder;
    }

    protected abstract void onItemClick(View view, List<RecentSearchItem> items, int pos);

    @Override
    public void onBindViewHolder(BindingHolder<RecentSearchChipBinding> holder, int position) {
        // Binds null when the position lies past the list.
        holder.getBinding().setItem(items.size() > position ? items.get(position) : null);
        holder.getBinding().executePendingBindings();
    }

    @Override
    public void onViewRecycled(@NonNull BindingHolder<RecentSearchChipBinding> holder) {
        super.onViewRecycled(holder);
        // Cancels any image request still tied to the chip's image before the view is reused for
        // another item.
        ImageLoaderUtils.cancelRequest(holder.getBinding().image);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Matches getItemCount being zero, since this adapter shows no placeholders.
     */
    public boolean isEmpty() {
        return items.isEmpty();
    }

    public void clear() {
        items.clear();
        notifyDataSetChanged();
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Held weakly so a detached list is not kept alive; it is cleared on detach, which turns
        // scrollToStart into a no-op.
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

    public void setItems(List<RecentSearchItem> items) {
        // An equal list leaves the adapter untouched, so there is no refresh and the scroll
        // position is kept.
        if(ListUtils.areListsEqual(this.items, items)){
            return;
        }
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
        scrollToStart();
    }
}
