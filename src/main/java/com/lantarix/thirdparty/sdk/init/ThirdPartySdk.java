/*
 * Wraps Umeng share setup in two calls: preInit passes the application context and the app's
 * channel name, and init completes the setup later.
 */
package com.lantarix.thirdparty.sdk.init;

import android.content.Context;

import com.lantarix.news.util.AppInfo;
import com.umeng.socialize.UMShareAPI;

/**
 * 第三方 SDK 初始化。preInit 只做不读取设备信息的准备，init 做正式初始化。
 */
public final class ThirdPartySdk {

    public static void preInit(Context context) {
        UMShareAPI.preInit(context.getApplicationContext(), AppInfo.getInstance().getChannelName());
    }

    public static void init(Context context) {
        UMShareAPI.init(context.getApplicationContext());
    }
}
