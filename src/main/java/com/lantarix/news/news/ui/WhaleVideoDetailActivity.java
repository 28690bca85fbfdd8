/*
 * Hosts a WhaleVideoDetailFragment built from the launching intent's extras: the "id" string, the
 * "news" parcelable and the "arg_list_to_detail" flag. onViewModelBound places that fragment in
 * the fragment container. Without an intent it shows an invalid-argument toast and adds nothing.
 */
package com.lantarix.news.news.ui;

import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.app.lanjing.R;
import com.lantarix.app.news.binding.WhaleVideoDetailBinding;
import com.lantarix.news.model.News;
import com.lantarix.news.news.detail.NewsDetailViewModel;
import com.lantarix.news.ui.TwoWayDataBindingActivity;
import com.midenia.framework.util.ToastUtil;

public class WhaleVideoDetailActivity
        extends TwoWayDataBindingActivity<NewsDetailViewModel, WhaleVideoDetailBinding> {
    @Override
    public int getLayoutRes() {
        return R.layout.activity_whale_video_detail;
    }

    @Override
    public Class<NewsDetailViewModel> getViewModelClass() {
        return NewsDetailViewModel.class;
    }

    @Override
    public void onViewModelBound(@NonNull NewsDetailViewModel model,
            @NonNull WhaleVideoDetailBinding binding) {
        Intent intent = getIntent();
        if (intent == null) {
            ToastUtil.show(R.string.error_arg_invalid_argument);
            return;
        }

        // Missing extras reach the fragment as null, except arg_list_to_detail, which defaults to
        // true.
        Fragment fragment =
                WhaleVideoDetailFragment.newInstance(intent.getStringExtra("id"),
                        (News) intent.getParcelableExtra("news"),
                        intent.getBooleanExtra("arg_list_to_detail", true));

        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.replace(R.id.fragment_container, fragment);
        ft.commit();
    }
}
