/*
 * Wraps one ExoPlayer instance in a reference-counted ViewModel that plays remote video,
 * optionally downloading the whole file into a shared media cache first. obtain finds or creates
 * the instance and builds the player once. attachPlayerView moves rendering between views, and
 * playUrl leads either straight to startPlayback or through playWithCache, which waits for the
 * download to finish. Player and volume callbacks turn ExoPlayer state into the LiveData flags
 * that observers read. currentUri is shared state: it records the last requested video for
 * reloadCurrent and getCurrentUrl, and it lets cache callbacks ignore downloads that a later
 * request has replaced.
 */
package com.lantarix.news.viewmodel;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.audio.AudioListener;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;
import com.google.android.exoplayer2.upstream.cache.CacheDataSourceFactory;
import com.lantarix.news.App;
import com.lantarix.news.media.ExoVideoController;
import com.lantarix.news.media.MediaCache;
import com.lantarix.news.media.VideoController;

public class PlayerViewModel extends RefCountViewModel implements LifecycleObserver {

    public static final String TAG = "PlayerViewModel";


    public enum PlayerState {
        NOTHING,
        IDLE,
        PAUSE,
        PLAYING,
        FINISHED,
        CACHING
    }

    public final MutableLiveData<PlayerState> playerState = new MutableLiveData<>(PlayerState.NOTHING);
    public final MutableLiveData<Boolean> isIdle = new MutableLiveData<>(); // 是否空闲
    public final MutableLiveData<Boolean> playWhenReady = new MutableLiveData<>(false); // 是否播放
    public final MutableLiveData<Boolean> isEnded = new MutableLiveData<>(); // 是否已结束
    public final MutableLiveData<Boolean> isReady = new MutableLiveData<>(); // 是否已准备好
    public final MutableLiveData<Boolean> isCaching = new MutableLiveData<>(); // 是否在缓存
    public final MutableLiveData<Boolean> isMuted = new MutableLiveData<>(true); // 是否静音
    /**
     * Created by initPlayer; most methods call it directly, so obtain must have run first.
     */
    private SimpleExoPlayer player;
    /**
     * Builds media sources that read through the cache-backed data source, so even direct playback
     * goes through the cache layer.
     */
    private ProgressiveMediaSource.Factory mediaSourceFactory;
    @Nullable
    private VideoController volumeController;
    private MediaCache mediaCache;
    @Nullable
    private Uri currentUri;
    @Nullable
    @SuppressLint("StaticFieldLeak")
    private PlayerView playerView;

    public PlayerViewModel(@Nullable Runnable exitObserver) {
        super(exitObserver);
        mediaCache = MediaCache.getInstance(App.getContext());
    }

    /**
     * ViewModelProvider returns the existing instance for the same owner, and initPlayer returns
     * early once a player exists, so repeated calls share one player.
     */
    public static PlayerViewModel obtain(@NonNull ViewModelStoreOwner viewModelStoreOwner) {
        PlayerViewModel playerViewModel = new ViewModelProvider(viewModelStoreOwner, new ViewModelFactory()).get(PlayerViewModel.class);
        playerViewModel.initPlayer(App.getContext());
        return playerViewModel;
    }

    /**
     * 初始化播放器
     *
     * @param context Context
     */
    private void initPlayer(Context context) {
        if (player != null) return;

        Context applicationContext = context.getApplicationContext();
        player = new SimpleExoPlayer.Builder(applicationContext).build();


        volumeController = new ExoVideoController(player);
        player.addListener(new Player.EventListener() {

            @Override
            public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                log("onPlayerStateChanged playWhenReady " + playWhenReady + " playbackState " + stateName(playbackState));
                // Until a view is attached, state changes are ignored entirely and none of the
                // flags below update.
                if (playerView == null) return;

                // Hides on-screen controls once playback is actually running, or has reached its
                // end with play still requested.
                if (playWhenReady && (playbackState == Player.STATE_READY || playbackState == Player.STATE_ENDED)) {
                    playerView.hideController();
                }
                isIdle.setValue(playbackState == Player.STATE_IDLE);
                PlayerViewModel.this.playWhenReady.setValue(playWhenReady);
                isEnded.setValue(playbackState == Player.STATE_ENDED);
                isCaching.setValue(playbackState == Player.STATE_BUFFERING);
                // Needs both conditions: a loaded but paused player (playWhenReady false,
                // STATE_READY) reports false.
                isReady.setValue(playWhenReady && playbackState == Player.STATE_READY);

            }

            @Override
            public void onPlayerError(ExoPlaybackException error) {
                log(error.getMessage());
                // Only isReady is cleared on error; the other flags keep their last values.
                isReady.setValue(false);
            }

            @Override
            public void onPositionDiscontinuity(int reason) {
                log("onPositionDiscontinuity " + reason);
                // Re-runs the state handler with the player's current values, so the flags are
                // recomputed after a seek or a repeat loop.
                onPlayerStateChanged(player.getPlayWhenReady(), player.getPlaybackState());
            }

            @Override
            public void onTimelineChanged(Timeline timeline, @Nullable Object manifest, int reason) {
                // Refreshes only isEnded from the current playback state when the timeline
                // changes.
                isEnded.setValue(player.getPlaybackState() == Player.STATE_ENDED);
            }
        });

        ExoPlayer.AudioComponent audioComponent = player.getAudioComponent();
        if (audioComponent != null) {
            audioComponent.addAudioListener(new AudioListener() {
                @Override
                public void onVolumeChanged(float volume) {
                    // Any volume at or below zero counts as muted.
                    isMuted.setValue(volume <= 0f);
                }
            });
            // Starts silent, matching the initial true of isMuted; the zero volume is then handed
            // to the volume controller.
            audioComponent.setVolume(0f);
            volumeController.setVolume(audioComponent.getVolume());
        }

        // User agent "newsreader", 8000 ms connect and read timeouts, and redirects between http
        // and https allowed.
        DefaultHttpDataSourceFactory dataSourceFactory = new DefaultHttpDataSourceFactory("newsreader", null, 8 * 1000, 8 * 1000, true);
        CacheDataSourceFactory cacheDataSourceFactory = new CacheDataSourceFactory(
                MediaCache
                        .getInstance(applicationContext)
                        .getCache(), dataSourceFactory);
        // Network reads go through the shared MediaCache cache, so data fetched by playWithCache
        // is served locally.
        mediaSourceFactory = new ProgressiveMediaSource.Factory(cacheDataSourceFactory);
    }

    public void setRepeatOne(boolean blRepeat) {
        // REPEAT_MODE_ONE loops the current item; false turns repeating off.
        player.setRepeatMode(blRepeat ? Player.REPEAT_MODE_ONE : Player.REPEAT_MODE_OFF);
    }


    public void attachPlayerView(PlayerView newPlayerView) {
        // On the first call playerView is null, so the player is only attached to the new view;
        // later calls detach it from the old one.
        PlayerView.switchTargetView(player, playerView, newPlayerView);
        playerView = newPlayerView;
    }

    public PlayerView getPlayerView() {
        return playerView;
    }


    /**
     * 播放视频，有缓存
     *
     * @param videoUrl 视频地址
     */
    public void playUrl(String videoUrl) {
        // Defaults to the caching path.
        playUrl(videoUrl, false);
    }

    /**
     * 播放视频
     *
     * @param videoUrl    视频地址
     * @param blNoPreload 是否不预加载
     */
    public void playUrl(String videoUrl, boolean blNoPreload) {
        // Null or empty URLs are ignored without touching current playback.
        if (TextUtils.isEmpty(videoUrl)) return;
        if (blNoPreload) {
            startPlayback(Uri.parse(videoUrl));
        } else {
            playWithCache(Uri.parse(videoUrl));
        }
    }

    /**
     * 重新加载当前播放
     */
    public void reloadCurrent() {
        // After stop(true) the player has no media source, so this rebuilds one from the
        // remembered Uri; it does nothing once clearUri has run.
        if (currentUri != null) {
            startPlayback(currentUri);
        }
    }

    /**
     * 准备好的状态，重新播放
     */
    public void resume() {
        play();
    }


    /**
     * 缓存并开始播放
     *
     * @param uri 视频地址
     */
    public void playWithCache(final Uri uri) {
        log("play " + uri.toString());
        log("isCached " + mediaCache.isCached(uri));
        isCaching.setValue(false);
        // Cancels every pending download before starting a new one, so only the latest request
        // keeps downloading.
        mediaCache.cancelAll();

        // Set before caching so the callbacks below can tell whether their Uri is still the one
        // wanted.
        currentUri = uri;
        if (mediaCache.isCached(uri)) {
            startPlayback(uri);
        } else {
            mediaCache.cache(uri, new MediaCache.CacheListener() {
                @Override
                public void onCacheStarted(Uri uri) {
                    // Compares by reference: a callback for a Uri replaced by a later
                    // playWithCache call does nothing.
                    if (currentUri == uri) {
                        isCaching.setValue(true);
                    }
                }

                @Override
                public void onCacheCompleted(Uri uri) {
                    if (currentUri == uri) {
                        isCaching.setValue(false);
                        // Playback starts only after the whole file is cached; on failure nothing
                        // plays and isCaching just drops to false.
                        startPlayback(uri);
                    }
                }

                @Override
                public void onCacheFailed(Uri uri) {
                    if (currentUri == uri) {
                        isCaching.setValue(false);
                    }
                }
            });
        }
    }

    /**
     * 准备播放媒体文件
     *
     * @param uri 媒体文件的Uri
     */
    private void startPlayback(Uri uri) {
        currentUri = uri;
        ProgressiveMediaSource mediaSource = mediaSourceFactory.createMediaSource(uri);
        // Setting playWhenReady before prepare makes playback begin as soon as enough data is
        // buffered.
        player.setPlayWhenReady(true);
        player.prepare(mediaSource);
    }


    /**
     * 播放已准备好的媒体文件
     */
    public void play() {
        player.setPlayWhenReady(true);
    }

    /**
     * 暂停播放
     */
    public void pause() {
        player.setPlayWhenReady(false);
    }

    /**
     * 停止播放并重置播放器
     */
    public void stop() {
        log("stop() " + (currentUri == null ? "" : currentUri.toString()));
        // Passing true resets the player, dropping the media source and position; reloadCurrent
        // plays the same video again.
        player.stop(true);
    }

    /**
     * 释放播放器所占用的资源
     */
    public void release() {
        log("release() " + (currentUri == null ? "" : currentUri.toString()));
        // After release the player cannot be used, and initPlayer will not rebuild it because the
        // field stays non-null.
        player.release();
    }

    public void clearUri() {
        currentUri = null;
    }


    public boolean isIdleAndReady() {
        // Idle with play requested, for example after a playback error or a stop while
        // playWhenReady stayed true.
        return player.getPlaybackState() == Player.STATE_IDLE && player.getPlayWhenReady();
    }

    public boolean isIdlePaused() {
        return player.getPlaybackState() == Player.STATE_IDLE && !player.getPlayWhenReady();
    }

    public boolean isReadyPaused() {
        // True when paused with media loaded: playWhenReady false and STATE_READY.
        return !player.getPlayWhenReady() == true && player.getPlaybackState() == Player.STATE_READY;
    }

    public boolean isReadyPlaying() {
        return player.getPlaybackState() == Player.STATE_READY && player.getPlayWhenReady() == true;
    }

    public boolean isFinished() {
        return player.getPlaybackState() == Player.STATE_ENDED;
    }

    public void toggleMute() {
        if (volumeController != null) volumeController.toggleMute();
    }

    public boolean isMuted() {
        // Reports false when there is no volume controller.
        return volumeController != null ? volumeController.isMuted() : false;
    }

    public void setMuted(boolean mute) {
        if (volumeController != null) volumeController.setMuted(mute);
    }

    @Override
    protected void onIdle() {
        log("PlayerViewModel onCleared");
        mediaCache.cancelAll();
        player.stop(true);
        player.release();
    }

    public String getCurrentUrl() {
        return currentUri == null ? "" : currentUri.toString();
    }

    public long getCurrentPosition() {
        // Position in milliseconds within the current item.
        return player.getCurrentPosition();
    }

    /**
     * Takes milliseconds; the null check guards calls made before initPlayer has run.
     */
    public void seekTo(long progress) {
        if (player != null) {
            player.seekTo(progress);
        }
    }

    private String stateName(int playbackState) {
        // Turns a playback state into a label for logging; any other value yields "unknown".
        switch (playbackState) {
            case Player.STATE_BUFFERING: {
                return "buffering";
            }
            case 1: {
                return "idle";
            }
            case 3: {
                return "ready";
            }
            case 4: {
                return "ended";
            }
        }
        return "unknown";
    }

    private void log(Object... params) {
    }


}
