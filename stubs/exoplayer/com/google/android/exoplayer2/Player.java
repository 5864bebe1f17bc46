// Stand-in for ExoPlayer 2.x (old API): a player that plays nothing; only the members the app calls.
package com.google.android.exoplayer2;

public interface Player {

    int STATE_IDLE = 1;
    int STATE_READY = 3;

    int REPEAT_MODE_ALL = 2;

    /** Player event callbacks (none are ever called by the stand-in player). */
    interface EventListener {
    }
}
