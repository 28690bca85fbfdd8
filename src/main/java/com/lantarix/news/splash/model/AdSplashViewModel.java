/*
 * Drives the splash-ad screen by playing a local video through ExoPlayer, starting muted, and
 * publishing a one-second countdown as skipText. The countdown length follows the player. When
 * playback becomes ready, the countdown takes the video's duration. After an error it falls back
 * to five seconds. When playback ends, the timer stops, the player is released and back() is
 * called. A countdown reaching zero commits a no-action event for the ad given to setAd and calls
 * back(). A click commits a click event and opens the ad's jump URL. The view reads all state
 * through the LiveData fields.
 */
package com.lantarix.news.splash.model;

import android.app.Application;
import android.content.Context;
import android.net.Uri;
import android.os.CountDownTimer;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;

import com.app.lanjing.R;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.audio.AudioListener;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.upstream.FileDataSource;
import com.lantarix.news.UrlRouter;
import com.lantarix.news.model.Ad;
import com.lantarix.news.statistics.UserAction;
import com.lantarix.news.util.ResourceUtils;
import com.lantarix.news.video.PlayerVideoController;
import com.lantarix.news.video.VideoController;
import com.lantarix.news.viewmodel.BaseViewModel;

public class AdSplashViewModel extends BaseViewModel {

    private static final String TAG = "AdSplashHelper";

    @Nullable
    private VideoController videoController;
    /**
     * Countdown length in ms, five seconds until the player reports its own duration.
     */
    private long duration;
    @Nullable
    private SimpleExoPlayer player;
    @Nullable
    private AdCountDownTimer skipTimer;

    public final MutableLiveData<Boolean> isPlaying = new MutableLiveData<>(false);
    public final MutableLiveData<Boolean> hasError = new MutableLiveData<>(false);
    /**
     * Starts true to match the volume of 0 that initPlayer sets.
     */
    public final MutableLiveData<Boolean> isMuted = new MutableLiveData<>(true);
    public final MutableLiveData<String> skipText = new MutableLiveData<>();
    public final MutableLiveData<Boolean> isFinished = new MutableLiveData<>();
    private static final long DEFAULT_DURATION_MS = 5 * 1000;
    private Ad ad;

    public AdSplashViewModel(@NonNull Application application) {
        super(application);
        duration = DEFAULT_DURATION_MS;
    }

    /**
     * pauseAd and releasePlayer do nothing until this has set the controller and player. The media
     * is read through FileDataSource, so the uri must point to a local file.
     */
    public Player initPlayer(Context context, Uri uri) {
        player = new SimpleExoPlayer.Builder(context).build();

        videoController = new PlayerVideoController(player);
        player.setPlayWhenReady(true);
        player.addListener(new Player.EventListener() {
            @Override
            public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                // 3: ready, 4: ended
                isPlaying.setValue(playWhenReady && playbackState == 3);
                // Any state change clears the error flag, including the first change after an
                // error.
                hasError.setValue(false);
                // Each change into ready restarts the countdown from the full duration the player
                // reports, not from the time left.
                if (playbackState == 3) {
                    duration = player.getDuration();
                    startCountdown();
                } else if (playbackState == 4) {
                    stopCountdown();
                    releasePlayer();
                    back();
                }
            }

            @Override
            public void onPlayerError(ExoPlaybackException error) {
                isPlaying.setValue(false);
                hasError.setValue(true);
                // On error a fixed five-second countdown runs in place of the video.
                duration = DEFAULT_DURATION_MS;
                startCountdown();
            }

            @Override
            public void onPositionDiscontinuity(int reason) {
                // Re-runs the state handler with the current state, so a jump in position while
                // ready restarts the countdown.
                onPlayerStateChanged(player.getPlayWhenReady(), player.getPlaybackState());
            }

        });
        ExoPlayer.AudioComponent videoComponent = player.getAudioComponent();
        if (videoComponent != null) {
            videoComponent.addAudioListener(new AudioListener() {
                @Override
                public void onVolumeChanged(float volume) {
                    // Any volume of 0 or below counts as muted.
                    isMuted.setValue(volume <= 0);
                }
            });
            // Playback starts silent, and the controller is given the same volume.
            videoComponent.setVolume(0);
            videoController.setVolume(videoComponent.getVolume());
        }
        // Produces DataSource instances through which media data is loaded.
        FileDataSource.Factory dataSourceFactory = new FileDataSource.Factory();
        // This is the MediaSource representing the media to be played.
        ProgressiveMediaSource mediaSource = new ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(uri);
        // Prepare the player with the source.
        player.prepare(mediaSource);
        return player;
    }

    public void pauseAd() {
        if (videoController != null) {
            videoController.pause();
        }
    }

    private void updateSkipText(int timeRemaining) {
        // Negative values are shown as 0.
        if (timeRemaining < 0) {
            timeRemaining = 0;
        }
        // The resource string is formatted with the whole seconds left as its argument.
        String text = String.format(ResourceUtils.getString(R.string.text_ad_splash_skip), timeRemaining);
        skipText.setValue(text);
    }

    public void startCountdown() {
        // A duration of 0 or less starts no timer. Any running timer is cancelled first, so only
        // one runs at a time.
        if (duration > 0) {
            if (skipTimer != null) {
                skipTimer.cancel();
            }
            // Example: a 15000 ms duration ticks about every 1000 ms, and a tick with 9500 ms left
            // shows 9 because the division truncates.
            skipTimer = new AdCountDownTimer(duration, 1000);
            skipTimer.start();
        }
    }

    public void stopCountdown() {
        if (skipTimer != null) {
            // stop also calls onFinish, so isFinished becomes true even though the timer did not
            // run out.
            skipTimer.stop();
        }
    }

    public void releasePlayer() {
        if (player != null) {
            player.stop(true);
            player.release();
        }
    }

    public void onAdClick(Context context, Ad ad) {
        if (context == null || ad == null)
            return;
        // The click is logged before leaving, then the jump URL is opened through the router.
        UserAction.SPLASH_AD.addProperty("adId", ad.getId())
                .addProperty("adTitle", "")
                .addProperty("actionType", "click")
                .commit();
        back();
        UrlRouter.with(context).setUrl(ad.getJumpUrl()).open();
    }

    /**
     * Returns this for chaining. The ad is used only for the no-action event when the countdown
     * reaches zero.
     */
    public AdSplashViewModel setAd(Ad ad) {
        this.ad = ad;
        return this;
    }

    private class AdCountDownTimer extends CountDownTimer {

        AdCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // 4: playback ended
            if (player != null && player.getPlaybackState() == 4) {
                // Once playback has ended the timer stops itself and updates no more text.
                stop();
                return;
            }

            if (duration > 0) {
                // Integer division drops the fraction, so with 800 ms left the value is 0 and the
                // no-action path below runs.
                int timeRemaining = (int) (millisUntilFinished / 1000);
                updateSkipText(timeRemaining);
                if (timeRemaining <= 0) {
                    if (ad != null) {
                        UserAction.SPLASH_AD
                                .addProperty("adId", ad.getId())
                                .addProperty("adTitle", "")
                                .addProperty("actionType", "none")
                                .commit();
                    }
                    back();
                }
            }
        }

        @Override
        public void onFinish() {
            // Runs both when the timer runs out and through stop.
            isFinished.setValue(true);
        }

        void stop() {
            cancel();
            onFinish();
        }
    }
}
