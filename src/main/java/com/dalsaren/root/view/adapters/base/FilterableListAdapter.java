/*
 * RecyclerView adapter that keeps a raw item list, passes it through a chain of filters and shows
 * the result in a SortedList ordered by the subclass's compare. The SortedList callback turns each
 * change into the matching RecyclerView notification, then calls an overridable hook that pushes
 * the current emptiness into a BehaviorSubject. Subclasses define order and identity through
 * compare, areItemsTheSame and areContentsTheSame. Setting items, clearing, and adding or removing
 * filters all end in invalidateFilters, which brings the sorted list to the new filter result in
 * one batch.
 */
package com.dalsaren.root.view.adapters.base;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SortedList;
import androidx.recyclerview.widget.SortedListAdapterCallback;

import com.dalsaren.root.utils.ListUtils;

import io.reactivex.subjects.BehaviorSubject;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

public abstract class FilterableListAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> implements FilterableAdapter<T> {
    private final List<Filter<T>> filters = new LinkedList<>();
    private List<T> allItems = new ArrayList<>();
    private BehaviorSubject<Boolean> isEmpty = BehaviorSubject.createDefault(true);
    /**
     * Catches whole-set onChanged notices that do not pass through the SortedList. It is
     * registered only while the adapter is attached to a RecyclerView.
     */
    private RecyclerView.AdapterDataObserver observer = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            super.onChanged();
            isEmpty.onNext(isEmpty());
        }
    };
    protected RecyclerView recyclerView;

    protected SortedList<T> mSortedList;

    public FilterableListAdapter(Class<T> clazz){
        // Each callback method first calls super, so the RecyclerView gets notified, then calls
        // the matching hook on this adapter.
        mSortedList = new SortedList<>(clazz, new SortedListAdapterCallback<T>(this) {
            @Override
            public int compare(T o1, T o2) {
                return FilterableListAdapter.this.compare(o1, o2);
            }

            @Override
            public boolean areContentsTheSame(T oldItem, T newItem) {
                return FilterableListAdapter.this.areContentsTheSame(oldItem, newItem);
            }

            @Override
            public boolean areItemsTheSame(T item1, T item2) {
                return FilterableListAdapter.this.areItemsTheSame(item1,item2);
            }

            @Override
            public void onInserted(int position, int count) {
                super.onInserted(position, count);
                FilterableListAdapter.this.onInserted(position,count);
            }

            @Override
            public void onRemoved(int position, int count) {
                super.onRemoved(position, count);
                FilterableListAdapter.this.onRemoved(position,count);
            }

            @Override
            public void onMoved(int fromPosition, int toPosition) {
                super.onMoved(fromPosition, toPosition);
                FilterableListAdapter.this.onMoved(fromPosition,toPosition);
            }

            @Override
            public void onChanged(int position, int count) {
                super.onChanged(position, count);
                FilterableListAdapter.this.onChanged(position,count);
            }
        });
    }

    /**
     * Overriding any of these hooks without calling super stops the emptiness stream from updating
     * for that kind of change.
     */
    protected void onInserted(int position, int count) {
        isEmpty.onNext(isEmpty());
    }

    protected void onRemoved(int position, int count) {
        isEmpty.onNext(isEmpty());
    }

    protected void onMoved(int fromPosition, int toPosition) {
        isEmpty.onNext(isEmpty());
    }

    protected void onChanged(int position, int count) {
        isEmpty.onNext(isEmpty());
    }

    /**
     * SortedList uses compare both for display order and to find items on add, remove and indexOf,
     * so compare must agree with areItemsTheSame.
     */
    protected abstract int compare(T o1, T o2);

    protected abstract boolean areContentsTheSame(T oldItem, T newItem);

    protected abstract boolean areItemsTheSame(T item1, T item2);

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        registerAdapterDataObserver(observer);
        this.recyclerView = recyclerView;
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        unregisterAdapterDataObserver(observer);
    }

    @Override
    public void addFilter(Filter<T> filter) {
        filters.add(filter);
        invalidateFilters();
    }

    @Override
    public boolean removeFilter(Filter<T> filter) {
        boolean rem = filters.remove(filter);
        invalidateFilters();
        return rem;
    }

    @Override
    public final void invalidateFilters() {
        List<T> filteredList = filter();
        mSortedList.beginBatchedUpdates();
        List<T> toDelete = new ArrayList<>();
        // Items to drop are collected first and removed afterwards, so removals do not shift the
        // indexes being walked. Membership here uses equals on T.
        for(int i = 0;i < mSortedList.size();i++){
            T item = mSortedList.get(i);
            if(!filteredList.contains(item)){
                toDelete.add(item);
            }
        }
        for(T i:toDelete){
            mSortedList.remove(i);
        }
        // Adding an item the SortedList already holds updates it in place rather than duplicating
        // it, and fires onChanged only when its contents differ. For example, sorted [A, B, C]
        // with filter result [B, C, D] removes A, keeps B and C, and inserts D.
        for(T i:filteredList){
            mSortedList.add(i);
        }
        // Notifications gathered since beginBatchedUpdates are sent here together.
        mSortedList.endBatchedUpdates();
    }

    @Override
    public void clear() {
        allItems.clear();
        invalidateFilters();
    }

    public List<T> getAllItems() {
        return allItems;
    }

    public SortedList<T> getItems() {
        return mSortedList;
    }

    public void setItems(Collection<T> items) {
        allItems.clear();
        allItems.addAll(items);
        invalidateFilters();
    }

    /**
     * Returns SortedList.INVALID_POSITION when the item is not shown.
     */
    public int indexOf(T item){
        return mSortedList.indexOf(item);
    }

    /**
     * With no filters, the raw list is returned as is. A SortFilter in the chain only reorders the
     * intermediate list; the order on screen always comes from compare.
     */
    private List<T> filter() {
        if (allItems.isEmpty() || filters.isEmpty())
            return allItems;
        else
            return ListUtils.reduce(filters, allItems,
                    (list, objectFilter, index, filters) -> objectFilter.filter(list)
            );
    }

    @Override
    public T getItem(int position) {
        return mSortedList.get(position);
    }

    @Override
    public int getItemCount() {
        return mSortedList.size();
    }

    @Override
    public boolean isEmpty() {
        return mSortedList.size() == 0;
    }

    protected int getTotalCount() {
        return allItems.size();
    }

    public BehaviorSubject<Boolean> onEmptyStateChanged() {
        return isEmpty;
    }
}
