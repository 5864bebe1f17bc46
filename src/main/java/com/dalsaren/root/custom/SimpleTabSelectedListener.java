/*
 * Adapts TabLayout's three-callback listener to a single callback. Each selection is forwarded to
 * the OnTabSelected given at construction, while unselection and reselection do nothing.
 */
package com.dalsaren.root.custom;

import com.google.android.material.tabs.TabLayout;

/**
 * Reduces the tab listener to the selection callback; reselection and unselection are ignored.
 */
public class SimpleTabSelectedListener implements TabLayout.OnTabSelectedListener {

    public interface OnTabSelected {
        void onTabSelected(TabLayout.Tab tab);
    }

    private final OnTabSelected onTabSelected;

    public SimpleTabSelectedListener(OnTabSelected onTabSelected) {
        // The callback is not checked here; a null one fails at the first selection.
        this.onTabSelected = onTabSelected;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        onTabSelected.onTabSelected(tab);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }
}
