/*
 * Shows a column author's header (background, avatar, certification badge, introduction, follow
 * state) above two tabs of article lists, all fed by one ColumnDetailViewModel. onViewModelBound
 * checks the uid extra, wires swipe refresh, the collapsing app bar, tabs and follow taps,
 * observes the column, refresh and article count LiveData, and then calls loadColumn. Each column
 * emission is cached in currentColumn, which the collapsed title and the follow toggle read later.
 * The column's own user can replace the background: a picked image goes to a crop screen whose
 * result is uploaded through the view model. A usage event is committed on open, separating the
 * viewer's own column from another author's.
 */
package com.lantarix.news.my.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.app.lanjing.R;
import com.bumptech.glide.Glide;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.lantarix.app.news.binding.ColumnDetailBinding;
import com.lantarix.news.model.Column;
import com.lantarix.news.my.SessionManager;
import com.lantarix.news.my.viewmodel.ColumnDetailViewModel;
import com.lantarix.news.statistics.UserAction;
import com.lantarix.news.ui.CropImageActivity;
import com.lantarix.news.ui.TwoWayDataBindingActivity;
import com.lantarix.news.util.DeviceUtils;
import com.lantarix.news.util.ExpandableTextView;
import com.lantarix.news.util.IntentUtils;
import com.midenia.framework.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 专栏详情页
 */
public class ColumnDetailActivity extends TwoWayDataBindingActivity<ColumnDetailViewModel, ColumnDetailBinding> {


    /**
     * 页面名词规范
     */
    public static class PageNames {
        /**
         * Page labels kept as constants so source names stay consistent; startWithSource takes any
         * string, so use of these is not enforced.
         */
        public static final String HOME_MINE = "首页-我的";
        public static final String USER_CARD = "用户名片页";
        public static final String NEWS_DETAIL = "新闻详情页";
        public static final String COLUMN_CHANNEL = "专栏频道页";
        public static final String SEARCH_AUTHOR_LIST = "搜索作者列表页";
        public static final String DISCOVER_RECOMMEND_COLUMN = "发现-推荐专栏";
        public static final String DISCOVER_SEARCH_RESULT = "发现-搜索结果页";
        public static final String DISCOVER_HOT_PEOPLE_COLUMN = "发现-热\u2ed4人物专栏";
        public static final String PROFILE_FRIEND_LIST = "个人中心-好友列表页";
        public static final String MESSAGE_COMMENT_LIST = "消息中心-评论消息列表页";
        public static final String MESSAGE_LIKE_LIST = "消息中心-点赞列表页";

    }

    /**
     * Request code that ties the crop screen's result back to onActivityResult.
     */
    private final int REQUEST_CODE_CROP = 100;
    private long uid;

    /**
     * One entry per tab: its size is the pager's page count, and index 0 is the all-articles tab.
     */
    @NonNull
    private final List<String> tabTitles = new ArrayList<>();

    public ColumnDetailActivity() {
    }

    /**
     * Starts with a null source, so the analytics event for another user's column records no
     * source page.
     */
    public static void start(@NonNull Context context, long uid) {
        startWithSource(context, uid, null);
    }

    public static void startWithSource(@NonNull Context context, long uid, @Nullable String sourcePage) {
        // The uid travels as a boxed Long extra; onViewModelBound reads it back with getLongExtra
        // and a -1 default.
        IntentUtils.IntentBuilder.newBuilder(context)
                .target(ColumnDetailActivity.class)
                .withExtra("uid", Long.valueOf(uid))
                .withExtra("sourcePage", sourcePage)
                .start();
    }

    @Override
    public Class<ColumnDetailViewModel> getViewModelClass() {
        return ColumnDetailViewModel.class;
    }

    @Override
    public void onViewModelBound(@NonNull ColumnDetailViewModel vm, @NonNull ColumnDetailBinding binding) {
        uid = getIntent().getLongExtra("uid", -1);
        // -1 marks a missing extra, so a uid that really is -1 is rejected the same way.
        if (uid == -1) {
            ToastUtil.show(R.string.error_arg_invalid_argument);
            finish();
            return;
        }

        binding.flag.setOnClickListener(this::onBackClick);
        // A swipe reloads the header and the list of whichever tab is visible.
        binding.swipeRefresh.setOnRefreshListener(() -> refreshColumn(vm, binding));

        binding.appBar.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout, verticalOffset) ->
                onAppBarOffsetChanged(binding, appBarLayout, verticalOffset));

        binding.messageButton.setText(R.string.title_column_detail);
        setTitleBarElevation(0);

        // Cleared first so binding again does not leave duplicate titles.
        tabTitles.clear();

        // The count slot is filled with an empty string until articleCount arrives and
        // updateFirstTabTitle rewrites tab 0.
        String tabTitle = String.format(getResources().getString(R.string.tab_title_all), "");
        tabTitles.add(tabTitle);
        tabTitles.add(getResources().getString(R.string.tab_title_recommend));

        ViewPager viewPager = binding.viewPager;
        TabLayout tabLayout = binding.tabLayout;
        tabLayout.setTabRippleColor(null);
        // setupWithViewPager runs before the adapter is set; TabLayout picks up the adapter change
        // and builds its tabs from getPageTitle.
        tabLayout.setupWithViewPager(viewPager);
        viewPager.setAdapter(new ColumnPagerAdapter(getSupportFragmentManager()));

        ExpandableTextView expandableText = new ExpandableTextView(binding.nameText);
        vm.column.observe(this, (Column column) ->
                onColumnLoaded(binding, expandableText, column));
        // contentVisible drives the swipe spinner directly: true shows it, false hides it.
        vm.contentVisible.observe(this, binding.swipeRefresh::setRefreshing);
        vm.articleCount.observe(this, (String count) ->
                updateFirstTabTitle(tabLayout, count));
        vm.loadColumn(uid);

        // The session's uid is compared as text, so the long uid is turned into a String first.
        if (TextUtils.equals(String.valueOf(uid), SessionManager.getInstance().getUid())) {
            // 我的专栏
            UserAction.MY_COLUMN.commit();
        } else {
            // 千荷专栏
            String sourcePage = getIntent().getStringExtra("sourcePage");
            UserAction.QIANHE_COLUMN.addProperty("source",sourcePage).commit();
        }

        // The title and the follow button share one listener, so tapping the title also toggles
        // follow.
        View.OnClickListener listener = (View view) ->
                onFocusClick(vm, view);
        binding.titleText.setOnClickListener(listener);
        binding.followButton.setOnClickListener(listener);

    }

    private void onBackClick(View view) {
        finish();
    }

    private void refreshColumn(ColumnDetailViewModel vm, ColumnDetailBinding binding) {
        vm.loadColumn(uid);
        // The current pager item picks the stream: page 0 asks for all articles, any other page
        // for the second list.
        vm.loadArticles(uid, binding.viewPager.getCurrentItem() == 0, true);
    }

    private void onAppBarOffsetChanged(ColumnDetailBinding binding, AppBarLayout appBarLayout, int verticalOffset) {
        // Swipe refresh is allowed only while the app bar is fully expanded; scrolling up makes
        // the offset negative and disables it.
        binding.swipeRefresh.setEnabled(verticalOffset >= 0);
        // Expanded (offset 0) hides the follow button and restores the generic title; fully
        // collapsed makes it opaque and shows the column name once loaded; in between the alpha
        // tracks the collapsed fraction, e.g. offset -150 with a scroll range of 300 gives 0.5.
        if (verticalOffset == 0) {
            binding.followButton.setAlpha(0f);
            binding.messageButton.setText(R.string.title_column_detail);
        } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
            binding.followButton.setAlpha(1.0f);
            if (currentColumn != null) {
                binding.messageButton.setText(currentColumn.getName());
            }
        } else {
            float percentage = Math.abs(verticalOffset) / (appBarLayout.getTotalScrollRange() * 1.0f);
            if (percentage > 0.0f && percentage < 1.0f) {
                binding.followButton.setAlpha(percentage);
            }
        }
    }

    private void onColumnLoaded(ColumnDetailBinding binding, ExpandableTextView expandableText, Column column) {
        // Cached because the app bar listener and follow taps run outside this callback and need
        // the latest column.
        currentColumn = column;
        bindColumnInfo(binding, expandableText, column);
    }

    private void updateFirstTabTitle(TabLayout tabLayout, String articleCount) {
        TabLayout.Tab tab = tabLayout.getTabAt(0);
        if (tab != null) {
            // Only tab 0's label is changed; tabTitles keeps the empty-count version that
            // getPageTitle returns.
            String tabTitle = String.format(getResources().getString(R.string.tab_title_all), articleCount);
            tab.setText(tabTitle);
        }
    }

    private void onFocusClick(ColumnDetailViewModel vm, View view) {
        // Taps do nothing before the first column arrives; the column id and its current focus
        // flag are passed with the fixed first argument 2.
        if (currentColumn != null) {
            vm.getRepository().followAuthor(2, currentColumn.getId(),
                    currentColumn.getIsFocus(), (result) -> onFocusResult(vm, result));
        }
    }

    /**
     * Unless the request reports false, flips the cached follow flag: 1 if isFalse holds for the
     * current flag, otherwise 0. The column is then republished so the bound views refresh.
     */
    private void onFocusResult(ColumnDetailViewModel vm, Boolean result) {
        if (Boolean.FALSE.equals(result)) {
            return;
        }
        currentColumn.setIsFocus(DeviceUtils.isFalse(currentColumn.getIsFocus()) ? 1 : 0);
        // Republishing runs onColumnLoaded again, which rebinds the header with the new follow
        // flag; setValue must be called on the main thread.
        vm.column.setValue(currentColumn);
    }

    private void bindColumnInfo(@NonNull ColumnDetailBinding binding, ExpandableTextView expandableText, Column column) {
        // Both images fall back to a local drawable while loading and when loading fails.
        Glide.with(this)
                .load(column.getBgImage())
                .placeholder(R.drawable.bg_column_bg)
                .error(R.drawable.bg_column_bg)
                .into(binding.imageBg);
        Glide.with(this)
                .load(column.getAvatar())
                .placeholder(R.drawable.placeholder_avatar)
                .error(R.drawable.placeholder_avatar)
                .into(binding.avatar);

        // User types 4 and 5 get the yellow badges and the new-media label, type 1 the blue badges
        // and the reporter label; any other type clears both badges and the subtitle.
        switch (column.getUserType()) {
            case 5:
            case 4:
                binding.imageBack.setImageResource(R.drawable.user_flag_yellow_certified);
                binding.imageBack.setVisibility(View.VISIBLE);
                binding.flagSmall.setImageResource(R.drawable.user_flag_yellow_v);
                binding.flagSmall.setVisibility(View.VISIBLE);
                binding.subtitleText.setText(getString(R.string.user_type_new_media));
                break;

            case 1:
                binding.imageBack.setImageResource(R.drawable.user_flag_blue_certified);
                binding.imageBack.setVisibility(View.VISIBLE);
                binding.flagSmall.setImageResource(R.drawable.user_flag_blue_v);
                binding.flagSmall.setVisibility(View.VISIBLE);
                binding.subtitleText.setText(getString(R.string.user_type_reporter));
                break;
            default:
                // Images are cleared as well as hidden so a rebind after a certified column leaves
                // no stale badge behind.
                binding.imageBack.setImageBitmap(null);
                binding.flagSmall.setImageBitmap(null);
                binding.flagSmall.setVisibility(View.GONE);
                binding.imageBack.setVisibility(View.GONE);
                binding.subtitleText.setText("");
        }

        expandableText.setText(column.getIntroduction());
    }

    public void changeBackgroundImage(View view) {
        // Only the column's own user may change the background; for anyone else the tap does
        // nothing.
        if (SessionManager.getInstance().isCurrentUser(uid)) {
            IntentUtils.pickPicture(this, this::onBackgroundImagePicked);
        }
    }

    private void onBackgroundImagePicked(boolean success, Uri imageUri) {
        if (success) {
            // 375 by 184 is passed as the crop ratio for the wide header image.
            CropImageActivity.startCropWithRatio(this, 375, 184, imageUri, REQUEST_CODE_CROP);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the request code and non-null data are checked before the returned URI goes to
        // uploadBackground.
        if (requestCode == REQUEST_CODE_CROP && data != null) {
            viewModel.uploadBackground(data.getData());
        }
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_column_detail;
    }

    /**
     * Latest column from the view model; null until the first emission, which the app bar and
     * follow handlers check for.
     */
    private Column currentColumn;


    /**
     * Builds a new list fragment for each page from uid and the page index; page 0 is the
     * all-articles tab.
     */
    private class ColumnPagerAdapter extends FragmentStatePagerAdapter {

        ColumnPagerAdapter(@NonNull FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return tabTitles.size();
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            return ColumnArticleListFragment.newInstance(uid, position == 0);
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitles.get(position);
        }

        /**
         * Returning null means this adapter saves no fragment state for later restoration.
         */
        @Nullable
        @Override
        public Parcelable saveState() {
            return null;
        }
    }
}
