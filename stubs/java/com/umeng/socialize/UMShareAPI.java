// Stand-in for Umeng share SDK (not served by any registry): doShare() calls no platform app; it logs the target
// and content it was handed, keeps them in lastShare and reports success.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.util.Log;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class UMShareAPI {
    private static final String TAG = "UMShareAPI";
    private static final UMShareAPI INSTANCE = new UMShareAPI();

    /** The last share handed over, null before the first one. */
    public static volatile ShareRecord lastShare;

    private static String channel;

    public interface UMShareListener {
        void onResult(SHARE_MEDIA platform);
    }

    public static final class ShareRecord {
        public final SHARE_MEDIA platform;
        public final String title;
        public final String text;
        public final String url;
        public final String thumb;

        ShareRecord(SHARE_MEDIA platform, String title, String text, String url, String thumb) {
            this.platform = platform;
            this.title = title;
            this.text = text;
            this.url = url;
            this.thumb = thumb;
        }
    }

    /**
     * Pre-initialisation: no device data is read.
     */
    public static void preInit(Context context, String channel) {
        UMShareAPI.channel = channel;
        Log.i(TAG, "preInit " + context.getPackageName() + " channel=" + channel);
    }

    public static void init(Context context) {
        Log.i(TAG, "init " + context.getPackageName() + " channel=" + channel);
    }

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    /**
     * Whether the platform's app is installed on the device.
     */
    public boolean isInstall(Activity activity, SHARE_MEDIA platform) {
        String pkg;
        switch (platform) {
            case SINA:
                pkg = "com.sina.weibo";
                break;
            case QQ:
                pkg = "com.tencent.mobileqq";
                break;
            default:
                pkg = "com.tencent.mm";
                break;
        }
        try {
            activity.getPackageManager().getPackageInfo(pkg, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public void doShare(Activity activity, SHARE_MEDIA platform, String title, String text, String url, String thumb,
                        UMShareListener listener) {
        lastShare = new ShareRecord(platform, title, text, url, thumb);
        Log.i(TAG, "share to " + platform + ": title=" + title + " text=" + text + " url=" + url + " thumb=" + thumb);
        if (listener != null) {
            listener.onResult(platform);
        }
    }

    /**
     * This stub only logs the result it is given. The real UMShareAPI.onActivityResult passes it
     * on to the platform handler, which then delivers the share callback.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.i(TAG, "onActivityResult requestCode=" + requestCode + " resultCode=" + resultCode + " data=" + data);
    }
}
