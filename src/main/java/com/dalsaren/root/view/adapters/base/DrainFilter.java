/*
 * Filter step that keeps only the items matching its predicate, using ListUtils.filter.
 */
package com.dalsaren.root.view.adapters.base;

import com.dalsaren.root.interfaces.Predicate;
import com.dalsaren.root.utils.ListUtils;

import java.util.List;

public class DrainFilter<T> implements FilterableAdapter.Filter<T> {

    private Predicate<T> predicate;

    public DrainFilter(Predicate<T> predicate) {
        this.predicate = predicate;
    }

    @Override
    public List<T> filter(List<T> source) {
        return ListUtils.filter(source, predicate);
    }

    /**
     * A new predicate takes effect only at the adapter's next invalidateFilters call.
     */
    public void setPredicate(Predicate<T> predicate) {
        this.predicate = predicate;
    }
}
