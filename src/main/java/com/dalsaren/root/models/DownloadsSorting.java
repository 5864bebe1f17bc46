/*
 * Offers four ways to order Purchase lists, each constant carrying a comparator and a category.
 * Category 0 groups the two date orders and category 1 the two name orders. getReverse flips a
 * choice by finding the other member of its category.
 */
package com.dalsaren.root.models;

import java.util.Comparator;

public enum DownloadsSorting {
    /**
     * Newer first: o2 minus o1 is positive when o2 has the later purchaseDate.
     */
    DATE_DSC((Comparator<Purchase>) (o1, o2) -> (int) (o2.getPurchaseDate() - o1.getPurchaseDate()), 0),
    DATE_ASC((Comparator<Purchase>) (o1, o2) -> (int) (o1.getPurchaseDate() - o2.getPurchaseDate()), 0),
    NAME_DSC((Comparator<Purchase>) (o1, o2) -> o1.getTitle().compareToIgnoreCase(o2.getTitle()), 1),
    NAME_ASC((Comparator<Purchase>) (o1, o2) -> o2.getTitle().compareToIgnoreCase(o1.getTitle()), 1);

    private Comparator<Purchase> comparator;
    int category;

    DownloadsSorting(Comparator<Purchase> comparator, int category) {
        this.comparator = comparator;
        this.category = category;
    }

    /**
     * Returns the other constant with the same category, e.g. DATE_DSC gives DATE_ASC and NAME_ASC
     * gives NAME_DSC; a null argument throws when its category is read.
     */
    public static DownloadsSorting getReverse(DownloadsSorting sorting) {
        for (DownloadsSorting cur : values()) {
            if (sorting != cur && cur.getCategory() == sorting.getCategory()) return cur;
        }
        return null;
    }

    public Comparator<Purchase> getComparator() {
        return comparator;
    }

    public int getCategory() {
        return category;
    }
}
