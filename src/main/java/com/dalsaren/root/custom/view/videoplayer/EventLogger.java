package com.dalsaren.root.custom.view.videoplayer;

import android.util.Log;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.audio.AudioRendererEventListener;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.video.VideoRendererEventListener;

import java.io.IOException;

/**
 * Debug listener of the video player: receives the player, renderer and loading events of one
 * player together with its track selector.
 */
public class EventLogger implements Player.EventListener, AudioRendererEventListener,
        VideoRendererEventListener, ExtractorMediaSource.EventListener {

    private final DefaultTrackSelector trackSelector;

    /**
     * The track selector is held alongside the player events for the same player.
     */
    public EventLogger(DefaultTrackSelector trackSelector) {
        this.trackSelector = trackSelector;
    }

    /**
     * Load errors are logged with their stack trace under the tag EventLogger.
     */
    @Override
    public void onLoadError(IOException error) {
        Log.e("EventLogger", "loadError", error);
    }
}
