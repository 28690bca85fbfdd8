/*
 * Wraps a SimpleExoPlayer so that muting sets the volume to zero and unmuting restores the last
 * positive volume passed to setVolume.
 */
package com.lantarix.news.media;

import androidx.annotation.NonNull;

import com.google.android.exoplayer2.SimpleExoPlayer;
import com.lantarix.news.video.PlayerVideoController;

/**
 * ExoPlayer 的控制, 取消静音时恢复静音前的音量
 */
public class ExoVideoController extends PlayerVideoController implements VideoController {

    private final SimpleExoPlayer player;
    // 静音前的音量, 默认为 1
    private float lastVolume = 1f;

    public ExoVideoController(@NonNull SimpleExoPlayer player) {
        super(player);
        this.player = player;
    }

    @Override
    public void setVolume(float volume) {
        // Zero is never stored, so setVolume(0.6), then setVolume(0), then setMuted(false) brings
        // the volume back to 0.6.
        if (volume > 0f) {
            lastVolume = volume;
        }
        super.setVolume(volume);
    }

    @Override
    public void setMuted(boolean muted) {
        super.setVolume(muted ? 0f : lastVolume);
    }

    @Override
    public boolean isMuted() {
        // Reads the player itself, so a volume set to zero by any path counts as muted.
        return player.getVolume() <= 0f;
    }

    @Override
    public void toggleMute() {
        setMuted(!isMuted());
    }
}
