package com.lantarix.news.ui;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.app.lanjing.R;
import com.midenia.framework.ui.LJBaseActivity;

/**
 * Base for the app's plain activities: the layout comes from getLayoutId, views are set up in
 * initView and data is loaded in initData.
 */
public abstract class BaseActivity extends LJBaseActivity {

    /**
     * 0 when the subclass sets its own content view in initView.
     */
    @LayoutRes
    public int getLayoutId() {
        return 0;
    }

    @Override
    public int getLayoutRes() {
        return getLayoutId();
    }

    @Override
    public void parseIntent(@NonNull Intent intent, @Nullable Bundle savedInstanceState) {
        initView(intent, savedInstanceState);
    }

    /**
     * Runs after the content view and the title bar are set up, before initData.
     */
    protected void initView(@NonNull Intent intent, @Nullable Bundle savedInstanceState) {
    }

    @Override
    protected int getNavigationIcon() {
        return R.drawable.back;
    }

    /**
     * Dark status bar icons on a light background, or light icons when false.
     */
    public void setLightStatusBar(boolean light) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        View decor = getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        if (light) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decor.setSystemUiVisibility(flags);
    }
}
