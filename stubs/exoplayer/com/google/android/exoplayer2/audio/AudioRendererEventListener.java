// Stand-in for ExoPlayer 2.x (old API): a player that plays nothing; only the members the app calls.
package com.google.android.exoplayer2.audio;

/** Audio renderer callbacks (none are ever called by the stand-in player). */
public interface AudioRendererEventListener {
}
