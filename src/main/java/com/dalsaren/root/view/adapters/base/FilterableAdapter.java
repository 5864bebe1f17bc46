/*
 * Adapter contract with a set of list filters that can be added, removed and re-run on demand.
 */
package com.dalsaren.root.view.adapters.base;

import java.util.List;

public interface FilterableAdapter<T> extends Adapter<T> {
    void addFilter(Filter<T> filter);
    boolean removeFilter(Filter<T> filter);
    void invalidateFilters();

    interface Filter<T> {
        List<T> filter(List<T> source);
    }
}
