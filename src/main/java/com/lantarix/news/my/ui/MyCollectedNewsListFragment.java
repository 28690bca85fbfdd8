/*
 * Shows the signed-in user's collected news as a list and lets them open or delete entries. Once
 * the view model is bound, the fragment observes its news list and asks App whether the user is
 * logged in. A logged-in user triggers a first refresh load; otherwise the view model's back() is
 * called. Each list emission goes through HandleNewsViewTypeFragment.show before setData replaces
 * the adapter data. A long press on a row asks for confirmation in a dialog before the view model
 * removes that item, and row identity and layout choice reuse NewsListFragment's view-type rules.
 */
package com.lantarix.news.my.ui;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;

import com.app.lanjing.R;
import com.lantarix.news.App;
import com.lantarix.news.model.News;
import com.lantarix.news.my.viewmodel.MyCollectedNewsViewModel;
import com.lantarix.news.news.ui.HandleNewsViewTypeFragment;
import com.lantarix.news.news.ui.NewsListFragment;
import com.lantarix.news.ui.TwoWayDataBindingListBaseFragment;
import com.lantarix.news.util.DialogHelper;
import com.lantarix.news.util.IntentUtils;

import java.util.List;

public class MyCollectedNewsListFragment extends TwoWayDataBindingListBaseFragment<News, MyCollectedNewsViewModel> {

    @Override
    protected void onViewModelBound(@NonNull MyCollectedNewsViewModel viewModel) {
        observeViewModel(viewModel);
    }

    @Override
    protected boolean areContentsTheSame(@NonNull News oldB, @NonNull News newB) {
        return isSameContent(oldB, newB);
    }

    @Override
    protected boolean areItemsTheSame(@NonNull News oldB, @NonNull News newB) {
        return isSameItem(oldB, newB);
    }

    @Override
    public int getItemViewType(int position, News item) {
        return getNewsViewType(position, item);
    }


    @Override
    public void onItemClick(News item, int position) {
        openNewsDetail(item, position);
    }

    @NonNull
    @Override
    public Class<MyCollectedNewsViewModel> getViewModelClass() {
        return MyCollectedNewsViewModel.class;
    }


    protected void observeViewModel(@NonNull MyCollectedNewsViewModel vm) {
        // Without an attached activity no observer is registered and no load is requested.
        if (getActivity() == null) {
            return;
        }

        vm.newsListLiveData.observe(this, this::handleNewsList);
        // The callback chooses between loading and leaving; loadNews(true) is the same full reload
        // that onRefresh requests.
        App.whenLoggedIn(loggedIn -> loadOrExit(vm, loggedIn));
    }

    private static void loadOrExit(MyCollectedNewsViewModel vm, Boolean loggedIn) {
        if (loggedIn) {
            vm.loadNews(true);
        } else {
            vm.back();
        }
    }

    private void showList(List<News> list, Void ignore) {
        setData(list);
    }

    private void handleNewsList(List<News> newsList) {
        FragmentActivity activity = getActivity();
        // setData runs only inside the callback given to HandleNewsViewTypeFragment.show, so the
        // list reaches the adapter when that callback fires, not directly from this observer.
        HandleNewsViewTypeFragment.show(activity, newsList, (ignore) -> showList(newsList, ignore));
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return NewsListFragment.getLayoutRes(viewType);
    }

    public int getNewsViewType(int position, News news) {
        return NewsListFragment.getViewType(requireActivity(), position, news);
    }

    @Override
    protected void onBindItem(News news, int position, int viewType, ViewDataBinding binding) {
        super.onBindItem(news, position, viewType, binding);
        // The long-click listener is set again on every bind, so a recycled row always carries the
        // News item it currently shows.
        binding.getRoot().setOnLongClickListener(v -> onNewsLongClick(news, v));
    }

    private boolean onNewsLongClick(News news, View v) {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return false;
        }
        // Only the positive button has a listener, so cancelling dismisses the dialog without
        // touching the list; returning true marks the long press as consumed.
        DialogHelper.getInstance().showDialog(activity, R.string.msg_delete_my_collected_news, R.string.confirm, R.string.cancel, (di, which) -> deleteNews(news, di, which), null);
        return true;
    }

    private void deleteNews(News news, DialogInterface di, int which) {
        viewModel.removeNews(news);
    }

    public void openNewsDetail(News news, int position) {
        IntentUtils.openNewsPage(getActivity(), news.getId());
    }


    @Override
    public void onRefresh() {
        viewModel.loadNews(true);
    }

    @Override
    public void onLoadMore() {
        viewModel.loadNews(false);
    }

    protected boolean isSameItem(@NonNull News oldB, @NonNull News newB) {
        // Rows count as the same item when their ids match; TextUtils.equals also treats two null
        // ids as equal.
        return TextUtils.equals(oldB.getId(), newB.getId());
    }

    protected boolean isSameContent(@NonNull News oldB, @NonNull News newB) {
        // Content comparison relies on News.equals, so a change in any field it covers rebinds the
        // existing row.
        return oldB.equals(newB);
    }

    @Override
    public int getEmptyLayoutRes() {
        return R.layout.empty_view_my_collection;
    }

    @Override
    public boolean isLoadMoreEnabled() {
        // onLoadMore would ask for the next page with loadNews(false), but paging is reported as
        // disabled here.
        return false;
    }
}
