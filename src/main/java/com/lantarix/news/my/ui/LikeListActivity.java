/*
 * Hosts the list of likes received: it sets the page title and, on first creation only, places one
 * LikeListFragment into the fragment_like_list container.
 */
package com.lantarix.news.my.ui;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.app.lanjing.R;
import com.lantarix.news.ui.BaseActivity;

/**
 * 消息中心 - 收到的赞, 列表由 LikeListFragment 显示
 */
public class LikeListActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_like_list;
    }

    @Override
    protected void initView(@NonNull Intent intent, @Nullable Bundle savedInstanceState) {
        setTitle("收到的赞");
        // savedInstanceState is null only on first creation; after recreation the fragment manager
        // restores the fragment itself, so adding it again would stack a second LikeListFragment
        // in the container.
        if (savedInstanceState == null) {
            // commitNow runs the transaction synchronously, so the fragment is attached before
            // initView returns.
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fragment_like_list, LikeListFragment.newInstance())
                    .commitNow();
        }
    }

    @Override
    public void initData(@NonNull Intent intent, @Nullable Bundle savedInstanceState) {

    }
}
