/*
 * ListView adapter that keeps a full item list and a filtered copy of it. Positions, counts and
 * emptiness all come from the filtered copy. Any change to the items or the filters rebuilds the
 * filtered copy by running the filters over the full list, then notifies observers. A data-set
 * observer registered in the constructor pushes each new empty state into a BehaviorSubject.
 */
package com.dalsaren.root.view.adapters.base;

import android.database.DataSetObserver;

import com.dalsaren.root.utils.ListUtils;

import io.reactivex.subjects.BehaviorSubject;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

public abstract class FilterableBaseListAdapter<T> extends BaseAdapter implements FilterableAdapter<T> {
    private final List<Filter<T>> filters = new LinkedList<>();
    private List<T> filtered = new ArrayList<>();
    private List<T> full = new ArrayList<>();
    /**
     * Starts as true and emits on every notify, including when the value has not changed.
     */
    private BehaviorSubject<Boolean> isEmpty = BehaviorSubject.createDefault(true);

    public FilterableBaseListAdapter() {
        super();
        registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                isEmpty.onNext(isEmpty());
            }
        });
    }

    @Override
    public void addFilter(Filter<T> filter) {
        filters.add(filter);
        invalidateFilters();
    }

    @Override
    public boolean removeFilter(Filter<T> filter) {
        boolean removed = filters.remove(filter);
        invalidateFilters();
        return removed;
    }

    @Override
    public final void invalidateFilters() {
        filtered.clear();
        filtered.addAll(filter());
        notifyDataSetChanged();
    }

    @Override
    public void clear() {
        full.clear();
        filtered.clear();
        notifyDataSetChanged();
    }

    /**
     * Returns the live list. Changing it directly neither re-runs the filters nor notifies
     * observers.
     */
    public List<T> getAllItems() {
        return full;
    }

    public List<T> getItems() {
        return filtered;
    }

    public void setItems(Collection<T> items) {
        full.clear();
        addAll(items);
    }

    private void addAll(Collection<T> items) {
        full.addAll(items);
        filtered.clear();
        filtered.addAll(filter());
        notifyDataSetChanged();
    }

    /**
     * Filters run in the order they were added, each on the previous result. For example, a
     * DrainFilter keeping x > 2 followed by a descending SortFilter turns [3, 1, 4] into [3, 4]
     * and then into [4, 3].
     */
    private List<T> filter() {
        if (full.isEmpty())
            return full;
        else
            return ListUtils.reduce(filters, full,
                    (list, objectFilter, index, filters) -> objectFilter.filter(list)
            );
    }

    @Override
    public T getItem(int position) {
        return filtered.get(position);
    }

    @Override
    public int getCount() {
        return filtered.size();
    }

    @Override
    public boolean isEmpty() {
        return filtered.isEmpty();
    }

    public int getTotalCount() {
        return full.size();
    }

    public BehaviorSubject<Boolean> onEmptyStateChanged() {
        return isEmpty;
    }
}
