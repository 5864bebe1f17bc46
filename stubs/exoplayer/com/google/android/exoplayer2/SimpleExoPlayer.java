// Stand-in for ExoPlayer 2.x (old API): a player that plays nothing; only the members the app calls.
package com.google.android.exoplayer2;

import com.google.android.exoplayer2.audio.AudioRendererEventListener;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.video.VideoRendererEventListener;

/**
 * Player that keeps the state the app sets and renders nothing: prepare makes it ready, release
 * makes it idle.
 */
public class SimpleExoPlayer implements Player {

    private int playbackState = STATE_IDLE;
    private long position;
    private boolean playWhenReady;
    private int repeatMode;

    SimpleExoPlayer() {
    }

    public void addListener(Player.EventListener listener) {
    }

    public void setAudioDebugListener(AudioRendererEventListener listener) {
    }

    public void setVideoDebugListener(VideoRendererEventListener listener) {
    }

    public void seekTo(long positionMs) {
        position = positionMs;
    }

    public long getCurrentPosition() {
        return position;
    }

    public void setPlayWhenReady(boolean playWhenReady) {
        this.playWhenReady = playWhenReady;
    }

    public void setRepeatMode(int repeatMode) {
        this.repeatMode = repeatMode;
    }

    public int getPlaybackState() {
        return playbackState;
    }

    public void prepare(MediaSource mediaSource, boolean resetPosition, boolean resetState) {
        if (resetPosition) {
            position = 0;
        }
        // Ready at once; the real player reports STATE_BUFFERING first.
        playbackState = STATE_READY;
    }

    public void release() {
        playbackState = STATE_IDLE;
    }
}
