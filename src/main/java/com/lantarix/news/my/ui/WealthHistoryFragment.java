/*
 * Lists wealth history entries from WealthViewModel.historyItems; each row shows the entry's
 * intro, a signed and colored change amount, and its formatted time. The base list fragment hands
 * in the view model through bindViewModel. After that, every emission goes to setData, stops
 * refreshing and sets the footer state. Refresh is turned off here, while load-more calls
 * loadHistory(false). Diffing matches rows by id and compares contents with equals.
 */
package com.lantarix.news.my.ui;

import android.annotation.SuppressLint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.app.lanjing.R;
import com.lantarix.news.model.WealthHistoryItem;
import com.lantarix.news.my.viewmodel.WealthViewModel;
import com.lantarix.news.ui.TwoWayDataBindingListBaseFragment;
import com.lantarix.news.util.DeviceUtils;
import com.midenia.framework.ui.LJListBaseFragment;
import com.midenia.framework.viewmodel.BaseViewModel;

import java.util.List;
import java.util.Objects;

@SuppressWarnings("WeakerAccess")
public class WealthHistoryFragment extends TwoWayDataBindingListBaseFragment {


    public void setupViewModel(@NonNull WealthViewModel viewModel) {
        // Turns off over-scroll effects for the list.
        getRecyclerView().setOverScrollMode(View.OVER_SCROLL_NEVER);
        viewModel.historyItems.observe(this, this::onItemsLoaded);
    }

    private void onItemsLoaded(List<WealthHistoryItem> items) {
        setData(items);
        hideRefreshing();
        // Footer state 3 is set after every load, whatever the item count.
        setFooterState(3);
    }

    @NonNull
    @Override
    public LJListBaseFragment.BaseViewHolder<WealthHistoryItem> createViewHolder(ViewGroup parent, int viewType) {
        // The row layout comes from here rather than from getItemLayoutId.
        return new LJListBaseFragment.BaseViewHolder<WealthHistoryItem>(getContext(), parent, viewType, R.layout.item_wealth_history) {

            private TextView timeText;
            private TextView wayText;
            private TextView changedText;


            // Views are looked up once per holder and reused by bind.
            @Override
            public void onItemViewCreated(@NonNull View root) {
                wayText = root.findViewById(R.id.way_wealth_history);
                changedText = root.findViewById(R.id.changed_wealth_history);
                timeText = root.findViewById(R.id.time_wealth_history);
            }

            @SuppressLint("SetTextI18n")
            @Override
            public void bind(WealthHistoryItem item, int position, LJListBaseFragment.OnItemClickListener<WealthHistoryItem> onItemClickListener) {
                super.bind(item, position, onItemClickListener);
                wayText.setText(item.getIntro());

                // Only positive amounts get a plus sign and orange: 5 shows as +5, while 0 and -3
                // show as 0 and -3 in the other color.
                if (item.getAffect() > 0) {
                    changedText.setTextColor(WealthHistoryFragment.this.getResources().getColor(R.color.orange));
                    changedText.setText("+" + item.getAffect());
                } else {
                    changedText.setTextColor(WealthHistoryFragment.this.getResources().getColor(R.color.color_009F9D));
                    changedText.setText(String.valueOf(item.getAffect()));
                }

                timeText.setText(DeviceUtils.formatTimeFromSeconds(item.getTime()));
            }
        };
    }

    @Override
    public boolean isPreloadEnabled() {
        return super.isPreloadEnabled();
    }

    @Override
    public boolean isLoadMoreEnabled() {
        return true;
    }

    /**
     * Refresh is off in this list; onRefresh below still calls loadHistory(true) if invoked.
     */
    @Override
    public boolean isRefreshEnabled() {
        return false;
    }

    @Override
    public void onRefresh() {
        ((WealthViewModel) viewModel).loadHistory(true);
    }

    /**
     * Load-more passes false, while refresh passes true.
     */
    @Override
    public void onLoadMore() {
        ((WealthViewModel) viewModel).loadHistory(false);
    }

    /**
     * The untyped diff callbacks cast to WealthHistoryItem and forward to the typed helpers below,
     * so the list must hold only WealthHistoryItem objects.
     */
    @Override
    protected boolean areItemsTheSame(@NonNull Object oldItem, @NonNull Object newItem) {
        return isSameItem((WealthHistoryItem) oldItem, (WealthHistoryItem) newItem);
    }

    @Override
    protected boolean areContentsTheSame(@NonNull Object oldItem, @NonNull Object newItem) {
        return isSameContent((WealthHistoryItem) oldItem, (WealthHistoryItem) newItem);
    }

    /**
     * Rows count as the same entry when their ids match with ==.
     */
    protected boolean isSameItem(@NonNull WealthHistoryItem oldItem, @NonNull WealthHistoryItem newItem) {
        return oldItem.getId() == newItem.getId();
    }

    /**
     * Delegates to WealthHistoryItem.equals; without an override that is identity, so every new
     * object would count as changed.
     */
    protected boolean isSameContent(@NonNull WealthHistoryItem oldItem, @NonNull WealthHistoryItem newItem) {
        return Objects.equals(oldItem, newItem);
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return 0;
    }

    @Override
    public int getEmptyLayoutRes() {
        return R.layout.empty_view_wealth_detail;
    }

    /**
     * Every position gets view type 0, so all rows share one holder type.
     */
    public int getViewTypeFor(int position, WealthHistoryItem item) {
        return 0;
    }

    public void onItemSelected(WealthHistoryItem wealthHistoryItem, int i) {
    }

    @NonNull
    @Override
    public Class<WealthViewModel> getViewModelClass() {
        return WealthViewModel.class;
    }

    /**
     * Entry point from the base class: the BaseViewModel is cast to WealthViewModel, matching
     * getViewModelClass.
     */
    @Override
    public void bindViewModel(@NonNull BaseViewModel viewModel) {
        setupViewModel((WealthViewModel) viewModel);
    }

    @Override
    public int getItemViewType(int position, Object item) {
        return getViewTypeFor(position, (WealthHistoryItem) item);
    }

    @Override
    public void onItemClick(Object item, int position) {
        onItemSelected((WealthHistoryItem) item, position);
    }
}
