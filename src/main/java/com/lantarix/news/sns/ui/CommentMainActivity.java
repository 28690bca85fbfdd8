/*
 * Builds the comment screen once the app configuration arrives. Two config switches, news comments
 * and post comments, combine with the user's premium role to pick one NewsPostMode. That mode
 * decides which tabs exist and which fragment fills each pager slot. Fragments are kept in the
 * fragments array shared with the inner pager adapter. position is updated by tab selection and
 * lets a reload event from the view model reach the list that is showing. Pages that are turned
 * off fall back to CommentNoDataFragment or to the view model's empty state.
 */
package com.lantarix.news.sns.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.app.lanjing.R;
import com.google.android.material.tabs.TabLayout;
import com.lantarix.app.news.binding.ActivityCommentListBinding;
import com.lantarix.news.main.AppConfigManager;
import com.lantarix.news.model.SystemConfig;
import com.lantarix.news.my.SessionManager;
import com.lantarix.news.sns.viewmodel.CommentListViewModel;
import com.lantarix.news.ui.TwoWayDataBindingActivity;
import com.midenia.framework.ui.LJBaseFragment;

public class CommentMainActivity extends TwoWayDataBindingActivity<CommentListViewModel, ActivityCommentListBinding> {
  /**
   * Keyed by page index, 0 for news and 1 for posts. CommentPagerAdapter's constructor fills it;
   * the adapter and onReloadRequested read it.
   */
  private final SparseArray<Fragment> fragments = new SparseArray<>();
  /**
   * Index of the selected tab. It starts at 0 and changes only through the tab listener, so in
   * single-tab mode it stays 0.
   */
  private int position = 0;
  /**
   * Read once when the activity object is created, so a role change while the screen is open is
   * not picked up.
   */
  private boolean postVisibleFlag = SessionManager.getInstance().hasPremiumRole();

  enum NewsPostMode {
    SHOW_NEWS_HIDE_POST,
    EMPTY_NEWS_SHOW_POST,// only sns information
    SHOW_NEWS_EMPTY_POST,
    SHOW_NEWS_SHOW_POST, //news and sns
    HIDE_NEWS_HIDE_POST;
  }

  @Override
  public Class<CommentListViewModel> getViewModelClass() {
    return CommentListViewModel.class;
  }


  private void onBackClick(View v) {
    finish();
  }

  @Override
  public void onViewModelBound(@NonNull CommentListViewModel viewModel, @NonNull ActivityCommentListBinding binding) {
    binding.imageBack.setOnClickListener(v -> onBackClick(v));
    // The refresh is requested before observing. onConfigLoaded skips null values and detaches
    // itself after the first non-null config.
    AppConfigManager.getInstance().refreshConfig();
    AppConfigManager.getInstance().configLiveData
      .observe(this, config -> onConfigLoaded(config));
  }

  private void onConfigLoaded(SystemConfig config) {
    if (config == null) {
      return;
    }

    //清除LiveData的监听，防止重复触发
    AppConfigManager.getInstance().configLiveData.removeObservers(CommentMainActivity.this);
    binding.commentLayout.setVisibility(View.VISIBLE);

    boolean vip = postVisibleFlag;
    boolean newShow = config.getNewsCommentShow().isEnable();
    boolean snsShow = config.getTweetCommentShow().isEnable();

    //根据配置文件展示不同页面
    NewsPostMode pageMode = NewsPostMode.HIDE_NEWS_HIDE_POST;
    // The four conditions exclude each other, so only one branch sets the mode. News on, posts off
    // and a premium user gives SHOW_NEWS_EMPTY_POST: a news tab plus an empty posts tab. The same
    // config without the role gives SHOW_NEWS_HIDE_POST. Posts on with news off and no role ends
    // in the empty state, as does both switches off.
    if (newShow && snsShow) {
      pageMode = vip ? NewsPostMode.SHOW_NEWS_SHOW_POST : NewsPostMode.SHOW_NEWS_HIDE_POST;
    }
    if (newShow && !snsShow) {
      pageMode = !vip ? NewsPostMode.SHOW_NEWS_HIDE_POST : NewsPostMode.SHOW_NEWS_EMPTY_POST;
    }
    if (!newShow && snsShow) {
      if (!vip) {
        viewModel.emptyState.setValue(true);
        pageMode = NewsPostMode.HIDE_NEWS_HIDE_POST;
      } else {
        pageMode = NewsPostMode.EMPTY_NEWS_SHOW_POST;
      }
    }
    if (!newShow && !snsShow) {
      viewModel.emptyState.setValue(true);
      pageMode = NewsPostMode.HIDE_NEWS_HIDE_POST;
    }

    showPageMode(pageMode);
  }


  public void showPageMode(NewsPostMode pageMode) {
    LJBaseFragment commentNewsListFragment = null;
    LJBaseFragment commentSnsListFragment = null;
    // HIDE_NEWS_HIDE_POST reaches default, which sets the empty state and returns before the pager
    // and click listeners are set up.
    switch (pageMode) {
      // The news-only mode adds one fixed tab and registers no tab listener, so position stays 0.
      case SHOW_NEWS_HIDE_POST:
        addNewsTab();
        commentNewsListFragment = CommentNewsListFragment.createRefreshListener();
        break;
      case EMPTY_NEWS_SHOW_POST:
        // Two-tab modes track the selected tab, so reloads go to the page on screen.
        addTabListener(binding.tabs);
        commentNewsListFragment = CommentNoDataFragment.newInstance();
        commentSnsListFragment = CommentSnsListFragment.newInstance();
        break;
      case SHOW_NEWS_EMPTY_POST:
        addTabListener(binding.tabs);
        commentNewsListFragment = CommentNewsListFragment.createRefreshListener();
        commentSnsListFragment = CommentNoDataFragment.newInstance();
        break;
      case SHOW_NEWS_SHOW_POST:
        addTabListener(binding.tabs);
        commentNewsListFragment = CommentNewsListFragment.createRefreshListener();
        commentSnsListFragment = CommentSnsListFragment.newInstance();
        break;
      default:
        viewModel.emptyState.setValue(true);
        return;
    }
    // Every case that reaches this point has set at least the news fragment, so the pager is
    // attached here.
    if (commentNewsListFragment != null || commentSnsListFragment != null) {
      binding.tabs.setupWithViewPager(binding.pager);
      CommentPagerAdapter pagerAdapter = new CommentPagerAdapter(getSupportFragmentManager(),
        FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT,
        commentNewsListFragment, commentSnsListFragment);
      binding.pager.setAdapter(pagerAdapter);
    }

    // These views reset paging with true on the left and false on the right; onPageSelected always
    // passes true.
    binding.tvTabLeft.setOnClickListener(v -> onFirstTabClick(v));
    binding.tvTabRight.setOnClickListener(v -> onSecondTabClick(v));

    binding.btnBack.setOnClickListener(v -> onBackButtonClick(v));
  }

  private void onFirstTabClick(View v) {
    viewModel.resetPaging(true);
  }

  private void onSecondTabClick(View v) {
    viewModel.resetPaging(false);
  }

  private void onBackButtonClick(View v) {
    finish();
  }

  @Override
  protected void initData(@NonNull Intent intent, @Nullable Bundle savedInstanceState) {
    super.initData(intent, savedInstanceState);
    viewModel.reloadEvent.observe(this, reload -> onReloadRequested(reload));
  }

  private void onReloadRequested(Boolean reload) {
    // A CommentNoDataFragment at the current position matches neither type, so the reload is
    // ignored. An index with no stored fragment gives null and is ignored too.
    Fragment fragment = fragments.get(position);
    if (fragment instanceof CommentSnsListFragment) {
      viewModel.reloadSnsComments(reload);
    } else if (fragment instanceof CommentNewsListFragment) {
      viewModel.reloadNewsComments(reload);
    }
  }


  private class CommentPagerAdapter extends FragmentStatePagerAdapter {
    private static final int PAGE_NEWS = 0;
    private static final int PAGE_SNS = 1;

    /**
     * Only non-null fragments are stored, so getCount is the number of pages built. In
     * SHOW_NEWS_HIDE_POST only page 0 exists, giving a count of 1.
     */
    CommentPagerAdapter(@NonNull FragmentManager fm, int behavior, Fragment newsFragment, Fragment snsFragment) {
      super(fm, behavior);
      if (newsFragment != null) {
        fragments.put(PAGE_NEWS, newsFragment);
      }

      if (snsFragment != null) {
        fragments.put(PAGE_SNS, snsFragment);
      }
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
      return fragments.get(position);
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
      // The entry is also removed from the shared array, so onReloadRequested then finds nothing
      // at that index.
      super.destroyItem(container, position, object);
      fragments.remove(position);
    }

    @Override
    public int getCount() {
      return fragments.size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
      // Index 0 gets the news title; every other index gets the posts title.
      return position == PAGE_NEWS
        ? getString(R.string.main_tab_news)
        : getString(R.string.main_tab_news_sns);
    }

    @Nullable
    @Override
    public Parcelable saveState() {
      // Returning null means the adapter saves no fragment state for restoring the pager.
      return null;
    }

  }

  private void addNewsTab() {
    TabLayout.Tab tab = binding.tabs.newTab();
    tab.setText("评论");
    binding.tabs.addTab(tab);
    // The indicator is white, and selected and unselected text share one color, so the single tab
    // shows no selection state.
    binding.tabs.setSelectedTabIndicatorColor(getResources().getColor(R.color.white));
    binding.tabs.setTabTextColors(getResources().getColor(R.color.globalTitle), getResources().getColor(R.color.globalTitle));
  }

  private void addTabListener(@NonNull TabLayout tabs) {
    tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
      @Override
      public void onTabSelected(TabLayout.Tab tab) {
        onPageSelected(tab.getPosition());
      }

      @Override
      public void onTabUnselected(TabLayout.Tab tab) {

      }

      @Override
      public void onTabReselected(TabLayout.Tab tab) {

      }
    });
  }

  private void onPageSelected(int position1) {
    // Any tab change resets paging with true, whichever tab was chosen.
    position = position1;
    viewModel.resetPaging(true);
  }

  /**
   * back goes through onBackPressed while finishPage closes the screen directly; both take a View
   * so they can serve as click handlers.
   */
  public void back(View v) {
    onBackPressed();
  }

  public void finishPage(View v) {
    finish();
  }

  @Override
  public int getLayoutRes() {
    return R.layout.activity_comment_list;
  }
}
