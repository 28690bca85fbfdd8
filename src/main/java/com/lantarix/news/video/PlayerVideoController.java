/*
 * Adapts an ExoPlayer to VideoController by forwarding volume and pause to the player given at
 * construction.
 */
package com.lantarix.news.video;

import androidx.annotation.NonNull;

import com.google.android.exoplayer2.SimpleExoPlayer;

/**
 * VideoController over an ExoPlayer instance.
 */
public class PlayerVideoController implements VideoController {

    @NonNull
    private final SimpleExoPlayer player;

    public PlayerVideoController(@NonNull SimpleExoPlayer player) {
        this.player = player;
    }

    @Override
    public void setVolume(float volume) {
        player.setVolume(volume);
    }

    @Override
    public void pause() {
        // Clearing playWhenReady stops playback but keeps the player and its position, so setting
        // it back to true resumes from the same point.
        player.setPlayWhenReady(false);
    }
}
