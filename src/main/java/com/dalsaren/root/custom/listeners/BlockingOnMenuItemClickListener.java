/*
 * Filters toolbar menu clicks so that only one click per 300 ms window, or per the given window,
 * reaches the subclass's onClick.
 */
package com.dalsaren.root.custom.listeners;

import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

public abstract class BlockingOnMenuItemClickListener implements Toolbar.OnMenuItemClickListener {

    private static long lastClick;
    private int blockMs = 300;

    public BlockingOnMenuItemClickListener() { }

    public BlockingOnMenuItemClickListener(int blockMs) {
        this.blockMs = blockMs;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        long time = System.currentTimeMillis();
        if (lastClick + blockMs < time) {
            lastClick = time;
            onClick(menuItem);
        }
        // True is returned even when the click is dropped, so the toolbar treats the item as
        // handled either way. The shared static time means one toolbar's click can block
        // another's.
        return true;
    }

    public abstract void onClick(MenuItem menuItem);
}
