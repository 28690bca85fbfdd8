/*
 * Shows a topic's detail page: a header in the app bar, a collapsing title bar with back, share
 * and subscribe buttons, and a NewsListFragment listing the topic's news. start passes the topic
 * id as an extra, and onViewModelBound reads it, wires up the views and calls refresh, which asks
 * AllTopicViewModel to load the detail. Each News that the view model emits through topicNews is
 * bound to the layout and supplies the share data. It also either creates the list fragment or
 * updates that fragment's header. The list fragment gets refresh as a callback, so a reload it
 * starts comes back through the same showNews path.
 */
package com.lantarix.news.news.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentTransaction;

import com.app.lanjing.R;
import com.google.android.material.appbar.AppBarLayout;
import com.lantarix.app.news.binding.TopicActivityBinding;
import com.lantarix.news.model.News;
import com.lantarix.news.model.NewsChannel;
import com.lantarix.news.model.Share;
import com.lantarix.news.news.detail.AllTopicViewModel;
import com.lantarix.news.share.WebPageSettingsFragment;
import com.lantarix.news.ui.TwoWayDataBindingActivity;
import com.lantarix.news.util.DeviceUtils;

/** 专题详情页 */
public class TopicNewsDetailActivity
        extends TwoWayDataBindingActivity<AllTopicViewModel, TopicActivityBinding> {

    /**
     * Extra key that start and onViewModelBound share for the topic id.
     */
    private static final String topicKey = "keyTopic";
    private NewsListFragment newsListFragment;
    private long topicId;
    private News news;

    public static void start(Context context, long newsId) {
        Intent starter = new Intent(context, TopicNewsDetailActivity.class);
        starter.putExtra(topicKey, newsId);
        context.startActivity(starter);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_topic;
    }

    @Override
    public Class<AllTopicViewModel> getViewModelClass() {
        return AllTopicViewModel.class;
    }

    @Override
    public void onViewModelBound(@NonNull AllTopicViewModel model,
            @NonNull TopicActivityBinding binding) {
        // The cast picks the AppBarLayout listener type for the method reference.
        binding.appBarLayout.addOnOffsetChangedListener(
                (AppBarLayout.OnOffsetChangedListener) this::onAppBarOffsetChanged);
        binding.tvTitle.backButton.setOnClickListener(this::onBackClick);
        binding.tvTitle.shareButton.setOnClickListener(this::onShareClick);
        Intent intent = getIntent();
        // A missing extra yields 0, which is passed to loadNewsDetail unchanged.
        topicId = intent.getLongExtra(topicKey, 0);
        // Observed with the activity as owner, so updates stop once the activity is destroyed.
        model.topicNews.observe(this, this::showNews);
        // The subscribe button and the header title share one listener, so either one toggles
        // following.
        View.OnClickListener clickListener = v -> onFocusClick(model, v);
        this.binding.tvTitle.subscribeButton.setOnClickListener(clickListener);
        this.binding.topicDetailLayout.titleView.setOnClickListener(clickListener);
        refresh();
    }

    private void onAppBarOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // The bar counts as collapsed once the offset reaches the full scroll range. With a range
        // of 300, an offset of -300 shows the opaque title style, while -299 keeps the hidden
        // title and white icons.
        if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
            binding.tvTitle.titleView.setAlpha(1f);
            binding.tvTitle.subscribeButton.setAlpha(1f);
            binding.tvTitle.backButton.setImageResource(R.drawable.back);
            binding.tvTitle.shareButton.setImageResource(R.drawable.menu_share);
            // Colour 0 is fully transparent, so the collapsed bar drops the header image
            // background.
            binding.tvTitle.rootLayout.setBackgroundColor(0);
            binding.tvTitle.rootLayout.setAlpha(1f);
            binding.tvTitle.line.setVisibility(View.VISIBLE);
        } else {
            binding.tvTitle.line.setVisibility(View.GONE);
            binding.tvTitle.titleView.setAlpha(0f);
            binding.tvTitle.subscribeButton.setAlpha(0f);
            binding.tvTitle.backButton.setImageResource(R.drawable.icon_back_white);
            binding.tvTitle.shareButton.setImageResource(R.drawable.icon_white_share);
            binding.tvTitle.rootLayout.setBackgroundResource(R.drawable.bg_topic_detail_top_iv);
        }
    }

    private void onBackClick(View view) {
        finish();
    }

    private void onShareClick(View view) {
        // Share data exists only after showNews has received a detail, so taps made before loading
        // do nothing.
        if (share != null) {
            WebPageSettingsFragment.PageSettings settings = new WebPageSettingsFragment.PageSettings();
            settings.setShareInfo(share.createShareInfo());
            settings.setHideBar(true);
            WebPageSettingsFragment fragment =
                    WebPageSettingsFragment.newInstance(
                            settings, TopicNewsDetailActivity::onShareAction);
            // commitNow adds the sheet immediately instead of queuing the transaction.
            getSupportFragmentManager()
                    .beginTransaction()
                    .add(fragment, "shareDialog")
                    .commitNow();
        }
    }

    /**
     * Returns false for every action the sheet reports.
     */
    private static boolean onShareAction(WebPageSettingsFragment.WebPageSettingAction action) {
        return false;
    }

    private Share share;

    private void showNews(News detail) {
        // Null emissions are ignored, and the previously shown news stays in place.
        if (detail == null) return;

        news = detail;
        binding.setNews(detail);
        share = detail.getNewsShare();
        // The list fragment is created only once; later reloads update its topic header instead of
        // replacing it.
        if (newsListFragment == null) {
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            // The TOPIC content type and the loaded detail are handed to the list, with refresh as
            // its reload callback.
            newsListFragment =
                    NewsListFragment.newInstance(
                            new NewsChannel(),
                            NewsListFragment.NewsContentType.TOPIC,
                            detail,
                            () -> refresh());
            ft.replace(R.id.fra_topic, newsListFragment);
            ft.commit();
        } else {
            newsListFragment.showTopicHeader(detail);
        }
    }

    private void onFocusClick(AllTopicViewModel model, View v) {
        // Does nothing until a detail has loaded. The id string must parse as a long, or
        // Long.parseLong throws.
        if (news != null) {
            model.getAuthorFollowViewModel()
                    .followAuthor(
                            1,
                            Long.parseLong(news.getId()),
                            news.getIsFocus(),
                            this::onFocusToggled);
        }
    }

    private void onFocusToggled(Boolean focused) {
        // Unless the request failed, the local flag is flipped to 1 or 0 according to
        // DeviceUtils.isFalse, then rebound.
        if (Boolean.FALSE.equals(focused)) {
            return;
        }
        news.setIsFocus(DeviceUtils.isFalse(news.getIsFocus()) ? 1 : 0);
        binding.setNews(news);
    }

    private void refresh() {
        // topicId is set only once in onViewModelBound, so every refresh reloads the same topic.
        viewModel.loadNewsDetail(topicId);
    }
}
