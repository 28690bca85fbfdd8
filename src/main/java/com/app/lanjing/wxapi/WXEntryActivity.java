/*
 * Receives the intent WeChat returns, passes it to UMShareAPI.onActivityResult with request code 0
 * and RESULT_OK, and closes itself right away.
 */
package com.app.lanjing.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.umeng.socialize.UMShareAPI;

/**
 * 微信回调页：把微信返回的结果交给分享 SDK 后立即关闭
 */
public class WXEntryActivity extends Activity {
    private static final int REQUEST_WECHAT = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handleResult(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent keeps getIntent in step with the intent just handled when
        // the activity is reused.
        setIntent(intent);
        handleResult(intent);
    }

    private void handleResult(Intent intent) {
        UMShareAPI.get(this).onActivityResult(REQUEST_WECHAT, RESULT_OK, intent);
        finish();
    }
}
