/*
 * Runs the subclass's onClick2 for a list row unless the same row position was already accepted
 * within the blocking window. Different rows are never blocked by each other.
 */
package com.dalsaren.root.custom.listeners;

import android.view.View;

public abstract class BlockingListItemClickListener implements View.OnClickListener {

    public final static int DEFAULT_BLOCKING_TIME = 200;

    private int position;
    /**
     * Static, so every instance shares the last accepted position and time, which lets one row's
     * listener see clicks taken by another row's listener.
     */
    private static int clickedElementPosition;
    private static long lastClick;
    protected int blockMs = DEFAULT_BLOCKING_TIME;


    public BlockingListItemClickListener() { }

    public BlockingListItemClickListener(int blockingMs, int position) {
        this.position = position;
        blockMs = blockingMs;
    }

    @Override
    public void onClick(View v) {
        long time = System.currentTimeMillis();
        // With a 200 ms window, a second tap on position 3 at 150 ms is dropped. A tap on position
        // 4 at 150 ms runs.
        if (clickedElementPosition != position || lastClick + blockMs < time) {
            clickedElementPosition = position;
            lastClick = time;
            onClick2(v);
        }
    }

    public abstract void onClick2(View v);
}
