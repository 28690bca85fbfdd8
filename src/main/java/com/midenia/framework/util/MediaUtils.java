/*
 * Inspects media URIs. It classifies a URI as an image by path extension, by path segment or by
 * MIME type. It reads the MIME type from the ContentResolver for content URIs and from the file
 * extension otherwise. It extracts duration and rotation-corrected width and height with
 * MediaMetadataRetriever. All content access goes through the context held by AppContextManager,
 * and most failures end as zero values or an empty MIME string.
 */
package com.midenia.framework.util;

import android.content.ContentResolver;
import android.database.Cursor;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import androidx.annotation.NonNull;

import com.midenia.framework.AppContextManager;
import com.midenia.framework.model.MediaInfo;

import java.io.File;
import java.io.IOException;

/**
 * 多媒体工具类
 */
public class MediaUtils {

    /**
     * 判断Uri是否是图片
     */
    public static boolean isImageUri(Uri uri) {
        String scheme = uri.getScheme();
        String path = uri.getPath();
        if (path != null) {
            // The extension match on the path wins first. A content URI whose path lacks
            // "/images/media/" goes on to the MIME lookup.
            if (path.toLowerCase().endsWith(".png") || path.toLowerCase().endsWith(".jpg")
                    || path.toLowerCase().endsWith(".jpeg")) {
                return true;
            } else if (ContentResolver.SCHEME_CONTENT.equals(scheme) && uri.getPath().contains("/images/media/")) {
                return true;
            }
        }
        // With no path or no match, the result falls back to the MIME type. getMimeType never
        // returns null, so startsWith can always be called.
        return getMimeType(uri).startsWith("image");
    }

    /**
     * 获取MIME类型
     */
    @NonNull
    public static String getMimeType(Uri uri) {
        String mimeType;
        // Content URIs ask the resolver for the provider's type. Other schemes derive the type
        // from the URL's extension, lowercased before the lookup.
        if (ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
            ContentResolver cr = AppContextManager.getInstance2().getContext().getContentResolver();
            //获取的是：image/jpg、audio/mp3、video/mp4
            mimeType = cr.getType(uri);
        } else {
            //文件路径格式获取扩展名
            String fileExtension = MimeTypeMap.getFileExtensionFromUrl(uri.toString());
            mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(
                    fileExtension.toLowerCase());
        }
        // Null, from an unknown type or extension, becomes "" so callers can call string methods
        // without a null check.
        if (mimeType == null) {
            mimeType = "";
        }
        return mimeType;
    }

    /**
     * 获取视频时长(ms)
     */
    public static long getVideoDuration(Uri videoUri) {
        long duration = 0L;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            // A setDataSource failure propagates to the caller.
            retriever.setDataSource(AppContextManager.getInstance2().getContext(), videoUri);
            String durationStr = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            // A missing duration key yields null, which Long.parseLong rejects with
            // NumberFormatException, so duration stays 0.
            duration = Long.parseLong(durationStr);
        } catch (NumberFormatException e) {
        } finally {
            try {
                // The retriever is released in finally whether or not extraction succeeded.
                retriever.release();
            } catch (IOException ignored) {
            }
        }
        Cursor cursor = MediaStore.Video.query(
                AppContextManager.getInstance2().getContext().getContentResolver(),
                videoUri,
                new String[] {MediaStore.Video.Media.DURATION});
        if (cursor != null) {
            try {
                if (cursor.moveToFirst()) {
                    cursor.getString(0);
                }
            } finally {
                cursor.close();
            }
        }

        return duration;
    }

    @NonNull
    public static MediaInfo getMediaInfo(Uri videoUri) {
        MediaInfo mediaInfo = new MediaInfo();
        // A null URI returns a MediaInfo with default fields and no URI set.
        if (videoUri == null) {
            return mediaInfo;
        }
        mediaInfo.setUri(videoUri);
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        // Any exception, including one from setDataSource, is swallowed. Fields set before the
        // failure keep their values and later ones stay at their defaults.
        try {
            retriever.setDataSource(AppContextManager.getInstance2().getContext(), videoUri);
            // CommonUtils.parseLong turns a missing or malformed value into 0 instead of throwing.
            mediaInfo.setDuration(
                    CommonUtils.parseLong(
                            retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)));
            int rotation = 0;
            // Rotation metadata is read only from API 17; on older devices the video counts as
            // unrotated.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                rotation = CommonUtils.parseInt(
                        retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION));
            }
            String width = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
            String height = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
            // An odd number of quarter turns swaps the axes: 0 or 180 keep the stored size, 90 or
            // 270 swap it. A 1920x1080 stream with rotation 90 gives 90 / 90 % 2 = 1, so the width
            // is 1080 and the height is 1920.
            if (rotation / 90 % 2 == 0) {
                mediaInfo.setWidth(CommonUtils.parseLong(width));
                mediaInfo.setHeight(CommonUtils.parseLong(height));
            } else {
                mediaInfo.setWidth(CommonUtils.parseLong(height));
                mediaInfo.setHeight(CommonUtils.parseLong(width));
            }
        } catch (Exception e) {
        } finally {
            try {
                retriever.release();
            } catch (IOException ignored) {
            }
        }
        return mediaInfo;
    }

    public static long getFileSize(String path) {
        // Returns 0 for an empty path, a missing or unreadable file, or a failed length call, so 0
        // also means unknown.
        if (TextUtils.isEmpty(path)) {
            return 0;
        }

        File file = new File(path);
        if (!file.exists() || !file.canRead()) {
            return 0;
        }

        long length = 0;
        try {
            length = file.length();
        } catch (Exception e) {
        }
        return length;
    }
}
