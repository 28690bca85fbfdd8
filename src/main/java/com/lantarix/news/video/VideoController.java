package com.lantarix.news.video;

/**
 * Controls a playing video.
 */
public interface VideoController {

    void setVolume(float volume);

    void pause();
}
