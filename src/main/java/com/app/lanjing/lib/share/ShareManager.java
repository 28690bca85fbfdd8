/*
 * Shares a ShareInfo through the UMShareAPI SDK, either from a dialog the user picks a platform in
 * (showShareBoard) or straight to the platform named in the ShareInfo (shareWebLink). Both paths
 * end in the private share method, which reports onShareStart, maps the enum to a SHARE_MEDIA and,
 * for the four SDK platforms, calls doShare and reports success from its result. The static debug
 * flag and channel set by init are shared by all instances and only feed the debug log. Each
 * instance's blueWhaleVisible flag must be set before showShareBoard.
 */
package com.app.lanjing.lib.share;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.util.Log;

import com.app.lanjing.R;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.List;

/**
 * 分享入口，包装友盟分享。站内分享(BLUE_WHALE)不经过 SDK，由调用方在 onShareStart 里处理。
 */
public class ShareManager {
    private static final String TAG = "ShareManager";
    private static boolean debug;
    private static String channel;

    private boolean blueWhaleVisible;

    public interface ShareCallback {
        void onShareStart(ShareInfo.SharePlatform platform);

        void onShareSuccess(ShareInfo.SharePlatform platform);

        void onShareError(ShareInfo.SharePlatform platform, Throwable t);

        void onShareCancel(ShareInfo.SharePlatform platform);
    }

    /**
     * debug 时每次分享写一条日志
     */
    public static void init(Context context, boolean debug, String channel) {
        ShareManager.debug = debug;
        ShareManager.channel = channel;
    }

    /**
     * Each call returns a fresh instance, so the in-app flag does not carry over between share
     * sessions.
     */
    public static ShareManager create() {
        return new ShareManager();
    }

    /**
     * 分享面板里是否显示站内分享
     */
    public ShareManager setBlueWhaleVisible(boolean visible) {
        blueWhaleVisible = visible;
        return this;
    }

    public ShareManager setInAppShareVisible(boolean visible) {
        return setBlueWhaleVisible(visible);
    }

    /**
     * 弹出平台列表，选中后分享到该平台
     */
    public void showShareBoard(Activity activity, ShareInfo shareInfo, ShareCallback callback) {
        // Captured by the click listener, so the index the dialog reports maps back in the same
        // order as labels. With blueWhaleVisible there are five entries with BLUE_WHALE at 0;
        // otherwise four with WECHAT at 0.
        final List<ShareInfo.SharePlatform> platforms = new ArrayList<>();
        if (blueWhaleVisible) {
            platforms.add(ShareInfo.SharePlatform.BLUE_WHALE);
        }
        platforms.add(ShareInfo.SharePlatform.WECHAT);
        platforms.add(ShareInfo.SharePlatform.WECHAT_MOMENT);
        platforms.add(ShareInfo.SharePlatform.WEIBO);
        platforms.add(ShareInfo.SharePlatform.QQ);
        CharSequence[] labels = new CharSequence[platforms.size()];
        for (int i = 0; i < labels.length; i++) {
            // getLabelRes falls back to the QQ label for any platform it does not list, which here
            // is only QQ itself.
            labels[i] = activity.getString(getLabelRes(platforms.get(i)));
        }
        new AlertDialog.Builder(activity)
                .setItems(labels, (dialog, which) -> share(activity, shareInfo, platforms.get(which), callback))
                .show();
    }

    /**
     * 直接分享到 shareInfo 指定的平台
     */
    public void shareWebLink(Activity activity, ShareInfo shareInfo, ShareCallback callback) {
        // fromValue gives null for an unknown or null string. The check below turns that into
        // onShareError with a null platform instead of reaching toShareMedia, whose switch on a
        // null enum would throw.
        ShareInfo.SharePlatform platform = ShareInfo.SharePlatform.fromValue(shareInfo.getPlatform());
        if (activity == null || platform == null) {
            if (callback != null) {
                callback.onShareError(platform, new IllegalArgumentException("cannot share to " + shareInfo.getPlatform()));
            }
            return;
        }
        share(activity, shareInfo, platform, callback);
    }

    /**
     * 已安装客户端的平台
     */
    public List<SHARE_MEDIA> getInstalledPlatforms(Activity activity) {
        // Always a new list, empty when activity is null; only WEIXIN, SINA and QQ are checked.
        List<SHARE_MEDIA> installed = new ArrayList<>();
        if (activity == null) {
            return installed;
        }
        UMShareAPI api = UMShareAPI.get(activity);
        for (SHARE_MEDIA media : new SHARE_MEDIA[]{SHARE_MEDIA.WEIXIN, SHARE_MEDIA.SINA, SHARE_MEDIA.QQ}) {
            if (api.isInstall(activity, media)) {
                installed.add(media);
            }
        }
        return installed;
    }

    private void share(Activity activity, ShareInfo shareInfo, ShareInfo.SharePlatform platform, ShareCallback callback) {
        // onShareStart fires before the SHARE_MEDIA check, so BLUE_WHALE still reaches the
        // caller's onShareStart and then stops below.
        if (callback != null) {
            callback.onShareStart(platform);
        }
        SHARE_MEDIA media = toShareMedia(platform);
        // BLUE_WHALE, SHARE_POSTER and SAVE_PIC map to null and return without calling the SDK or
        // any further callback.
        if (media == null) {
            return;
        }
        if (debug) {
            Log.d(TAG, "share to " + platform + " url=" + shareInfo.getUrl() + " channel=" + channel);
        }
        // The result lambda only reports onShareSuccess; it is the only callback handed to doShare
        // here.
        UMShareAPI.get(activity).doShare(activity, media, shareInfo.getTitle(), shareInfo.getContent(),
                shareInfo.getUrl(), shareInfo.getThumb(), result -> {
                    if (callback != null) {
                        callback.onShareSuccess(platform);
                    }
                });
    }

    private static SHARE_MEDIA toShareMedia(ShareInfo.SharePlatform platform) {
        switch (platform) {
            case WECHAT:
                return SHARE_MEDIA.WEIXIN;
            case WECHAT_MOMENT:
                return SHARE_MEDIA.WEIXIN_CIRCLE;
            case WEIBO:
                return SHARE_MEDIA.SINA;
            case QQ:
                return SHARE_MEDIA.QQ;
            default:
                return null;
        }
    }

    private static int getLabelRes(ShareInfo.SharePlatform platform) {
        switch (platform) {
            case WECHAT:
                return R.string.tv_share_platform_WCHAT;
            case WECHAT_MOMENT:
                return R.string.tv_share_platform_WECHAT_MOMENT;
            case WEIBO:
                return R.string.tv_share_platform_WEIBO;
            case BLUE_WHALE:
                return R.string.tv_share_platform_LANTARIX;
            default:
                return R.string.tv_share_platform_QQ;
        }
    }
}
