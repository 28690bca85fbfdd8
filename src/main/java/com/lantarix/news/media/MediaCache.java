/*
 * Keeps one SimpleCache per app cache directory, shared by every caller of getInstance, with
 * least-recently-used eviction above 200 MB. Players read through getCache, isCached checks
 * whether a URI is fully stored, and cache() downloads a whole URI ahead of time on a single
 * background thread, reporting the end result on the main thread. Running writers are tracked in a
 * list so that cancelAll can stop them; getInstance also calls it before switching to a new
 * directory.
 */
package com.lantarix.news.media;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.google.android.exoplayer2.database.ExoDatabaseProvider;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.cache.Cache;
import com.google.android.exoplayer2.upstream.cache.CacheDataSource;
import com.google.android.exoplayer2.upstream.cache.CacheWriter;
import com.google.android.exoplayer2.upstream.cache.ContentMetadata;
import com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor;
import com.google.android.exoplayer2.upstream.cache.SimpleCache;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 视频缓存: 所有播放器共用一个 SimpleCache (缓存目录下的 media, 最多 200M), 可以在播放前整段下载
 */
public class MediaCache {

    /**
     * 200 x 1024 x 1024 = 209,715,200 bytes.
     */
    private static final long MAX_CACHE_SIZE = 200L * 1024 * 1024;
    private static MediaCache instance;

    private final Context context;
    private final File dir;
    private final SimpleCache cache;
    /**
     * One thread, so queued downloads run one at a time in the order they were requested.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<CacheWriter> writers = new ArrayList<>();

    private MediaCache(Context context, File dir) {
        this.context = context.getApplicationContext();
        this.dir = dir;
        cache = new SimpleCache(dir, new LeastRecentlyUsedCacheEvictor(MAX_CACHE_SIZE), new ExoDatabaseProvider(this.context));
    }

    /**
     * 缓存目录变了 (如换了 Application) 时释放旧的缓存, 换成新目录
     */
    public static synchronized MediaCache getInstance(@NonNull Context context) {
        File dir = new File(context.getApplicationContext().getCacheDir(), "media");
        // Comparing directories means a caller whose application context has a different cache
        // directory gets a cache for that directory instead of the old one.
        if (instance == null || !instance.dir.equals(dir)) {
            if (instance != null) {
                instance.cancelAll();
                // The old writers are cancelled and the old SimpleCache released before the new
                // one is built, so the dropped instance stops its work and frees its resources.
                instance.cache.release();
            }
            instance = new MediaCache(context, dir);
        }
        return instance;
    }

    public Cache getCache() {
        return cache;
    }

    /**
     * 整个文件都已在缓存中; 长度未知 (从未下载完) 时为 false
     */
    public boolean isCached(Uri uri) {
        // The URI string is the key CacheDataSource uses for a DataSpec with no custom key, which
        // is how cache() stores the download.
        String key = uri.toString();
        long length = ContentMetadata.getContentLength(cache.getContentMetadata(key));
        // An unknown length reads as -1 and fails the length > 0 test; e.g. a 10 MB file with only
        // its first 4 MB stored also gives false, because bytes 0 to length are not all cached.
        return length > 0 && cache.isCached(key, 0, length);
    }

    /**
     * 在后台下载整个文件, 回调都在主线程
     */
    public void cache(final Uri uri, @NonNull final CacheListener listener) {
        CacheDataSource dataSource = new CacheDataSource(cache,
                new DefaultDataSourceFactory(context, "newsreader").createDataSource());
        final CacheWriter writer = new CacheWriter(dataSource, new DataSpec(uri), null, null);
        // Registered before queueing, so cancelAll can also stop a download that is still waiting
        // for the thread.
        synchronized (writers) {
            writers.add(writer);
        }
        // onCacheStarted runs at once on the calling thread, before the download is queued.
        listener.onCacheStarted(uri);
        executor.execute(() -> {
            boolean completed;
            try {
                writer.cache();
                completed = true;
            } catch (IOException e) {
                // 取消时也会抛出异常
                completed = false;
            }
            synchronized (writers) {
                // Removed whether it finished or failed, so cancelAll only reaches writers that
                // are still pending or running.
                writers.remove(writer);
            }
            // Copied into an effectively final variable so that the main-thread lambda can read
            // it.
            final boolean success = completed;
            // Posting to the main looper is what puts both end callbacks on the main thread.
            mainHandler.post(() -> {
                if (success) {
                    listener.onCacheCompleted(uri);
                } else {
                    listener.onCacheFailed(uri);
                }
            });
        });
    }

    /**
     * 取消所有进行中的下载, 已下载的部分保留在缓存中
     */
    public void cancelAll() {
        synchronized (writers) {
            // Holding the lock keeps the background thread from removing a writer while this loop
            // iterates.
            for (CacheWriter writer : writers) {
                writer.cancel();
            }
        }
    }

    public interface CacheListener {
        void onCacheStarted(Uri uri);

        void onCacheCompleted(Uri uri);

        void onCacheFailed(Uri uri);
    }
}
