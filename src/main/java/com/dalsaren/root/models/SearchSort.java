package com.dalsaren.root.models;

/**
 * Search order; the order of the constants follows R.array.sort, and the id is sent as
 * dp_search_sort.
 */
public enum SearchSort {
    /**
     * Reordering the constants changes which R.array.sort entry each position maps to. Ids are
     * sent as dp_search_sort.
     */
    best_match(1),
    newest(2),
    popular(3);

    private final int id;

    SearchSort(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        // Returns the constant name as spelled, for example "best_match".
        return name();
    }
}
