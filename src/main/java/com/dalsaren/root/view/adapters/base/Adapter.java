/*
 * Minimal contract for adapters that expose items by position, report whether they are empty and
 * can be cleared.
 */
package com.dalsaren.root.view.adapters.base;

public interface Adapter<T> {
    T getItem(int position);
    boolean isEmpty();
    void clear();
}
