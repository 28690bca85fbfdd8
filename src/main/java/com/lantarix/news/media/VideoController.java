/*
 * Extends the video package's controller contract with mute control: set, query and toggle.
 */
package com.lantarix.news.media;

/**
 * 播放器控制, 加上静音切换
 */
public interface VideoController extends com.lantarix.news.video.VideoController {

    void setMuted(boolean muted);

    boolean isMuted();

    void toggleMute();
}
