/*
 * Filter step that sorts the given list in place with its comparator and returns that same list,
 * so whatever list it is handed is reordered as well.
 */
package com.dalsaren.root.view.adapters.base;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class SortFilter<T> implements FilterableAdapter.Filter<T> {

    private Comparator<T> comparator;

    public SortFilter(Comparator<T> comparator) {
        this.comparator = comparator;
    }

    @Override
    public List<T> filter(List<T> source) {
        Collections.sort(source,comparator);
        return source;
    }

    public void setComparator(Comparator<T> comparator) {
        this.comparator = comparator;
    }
}
