/*
 * Shows the collected-news list screen: it inflates its layout, obtains a MyCollectedNewsViewModel
 * in initView and sets the title, while initData does nothing.
 */
package com.lantarix.news.my.ui;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.app.lanjing.R;
import com.lantarix.news.my.viewmodel.MyCollectedNewsViewModel;
import com.lantarix.news.ui.BaseActivity;

public class MyCollectedNewsListActivity extends BaseActivity {
    @Override
    protected void initData(@NonNull Intent intent, @Nullable Bundle savedInstanceState) {

    }

    @Override
    public void initView(@NonNull Intent intent, @Nullable Bundle savedInstanceState) {
        obtainViewModel(MyCollectedNewsViewModel.class);
        setTitle(R.string.title_my_collected_news_list);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_colllected_news_list;
    }
}
