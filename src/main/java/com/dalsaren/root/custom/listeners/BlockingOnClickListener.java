/*
 * Drops any click that arrives within the blocking window of the last accepted click, then passes
 * the accepted click on to onClick2.
 */
package com.dalsaren.root.custom.listeners;

import android.view.View;

public abstract class BlockingOnClickListener implements View.OnClickListener {

    public static final int DEFAULT_BLOCKING_TIME = 400;

    private int blockMs = DEFAULT_BLOCKING_TIME;
    /**
     * Static, so the window is shared by every instance: a click on one button can block a click
     * on another.
     */
    private static long lastClick;


    public BlockingOnClickListener() { }

    public BlockingOnClickListener(int blockMs) {
        this.blockMs = blockMs;
    }

    @Override
    public final void onClick(View v) {
        long time = System.currentTimeMillis();
        if (lastClick + blockMs < time) {
            lastClick = time;
            onClick2(v);
        }
    }

    public abstract void onClick2(View v);
}
