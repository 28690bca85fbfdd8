/*
 * Shows the workstation entries as a list with a title bar that neither refreshes nor pages.
 * onActivityCreated obtains WorkStationViewModel, observes its items and triggers loadItems. Each
 * emitted list is handed to setData, and the anonymous view holder binds avatar, title and intro
 * for each row. Tapping a row forwards the item and its position to the view model's openItem.
 */
package com.lantarix.news.workstation.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.DividerItemDecoration;

import com.app.lanjing.R;
import com.bumptech.glide.Glide;
import com.lantarix.news.model.WorkStationItem;
import com.lantarix.news.ui.BaseActivity;
import com.lantarix.news.ui.ListBaseFragment;
import com.lantarix.news.util.ResourceUtils;
import com.lantarix.news.view.recyclerview.DashedDividerItemDecoration;
import com.lantarix.news.workstation.interview.WorkStationViewModel;
import com.midenia.framework.ui.LJListBaseFragment;

import java.util.List;

public class WorkstationMainFragment extends ListBaseFragment<WorkStationItem> {
    private WorkStationViewModel viewModel;

    public static WorkstationMainFragment newInstance() {
        return new WorkstationMainFragment();
    }

    @Override
    protected String getTitle() {
        return ResourceUtils.getString(R.string.main_tab_workstation);
    }

    /**
     * Load-more and pull-to-refresh are both switched off, which is why onRefresh and onLoadMore
     * below do nothing; the list only changes when the view model emits.
     */
    @Override
    public boolean isLoadMoreEnabled() {
        return false;
    }

    @Override
    public boolean isDividerEnabled() {
        return false;
    }

    /**
     * The base divider is off because isDividerEnabled returns false. A vertical dashed decoration
     * is added here instead, after super has created the RecyclerView.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        final DashedDividerItemDecoration dividerItemDecoration = new DashedDividerItemDecoration(
                requireContext(),
                DividerItemDecoration.VERTICAL);
        getRecyclerView().addItemDecoration(dividerItemDecoration);
    }

    @Override
    protected boolean hasTitleBar() {
        return true;
    }

    @Override
    protected boolean areItemsTheSame(@NonNull WorkStationItem oldItem, @NonNull WorkStationItem newItem) {
        return isItemSame(oldItem, newItem);
    }

    @Override
    protected boolean areContentsTheSame(@NonNull WorkStationItem oldItem, @NonNull WorkStationItem newItem) {
        return isContentSame(oldItem, newItem);
    }

    /**
     * Both the identity check and the content check fall back to equals, so the list differ treats
     * any changed field as a removed row plus an inserted one rather than an in-place update.
     */
    protected boolean isItemSame(@NonNull WorkStationItem oldItem, @NonNull WorkStationItem newItem) {
        return oldItem.equals(newItem);
    }

    protected boolean isContentSame(@NonNull WorkStationItem oldItem, @NonNull WorkStationItem newItem) {
        return oldItem.equals(newItem);
    }

    @Override
    public void onResume() {
        super.onResume();
        final FragmentActivity activity = getActivity();
        // Applied on every resume rather than once, so it is restored whenever this fragment comes
        // back into view; hosts that are not a BaseActivity are left untouched.
        if (activity instanceof BaseActivity) {
            ((BaseActivity) activity).setLightStatusBar(true);
        }
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public boolean isRefreshEnabled() {
        return false;
    }

    @NonNull
    @Override
    public LJListBaseFragment.BaseViewHolder<WorkStationItem> createViewHolder(final ViewGroup parent, int viewType) {
        final View itemView = LayoutInflater.from(getContext()).inflate(R.layout.item_workstation_main, parent, false);
        return new LJListBaseFragment.BaseViewHolder<WorkStationItem>(itemView) {

            private ImageView avatarView;
            private TextView titleView;
            private TextView subtitleView;

            @Override
            public void onItemViewCreated(@NonNull final View view) {
                // Views are looked up once per holder here and reused by every bind.
                avatarView = itemView.findViewById(R.id.iv_acquisition_avatar);
                titleView = itemView.findViewById(R.id.tv_workstation_main_title);
                subtitleView = itemView.findViewById(R.id.tv_workstation_main_subtitle);
            }

            @Override
            public void bind(WorkStationItem item, int position, LJListBaseFragment.OnItemClickListener<WorkStationItem> itemClickListener) {
                super.bind(item, position, itemClickListener);
                // An empty image URL clears the avatar explicitly; otherwise a recycled holder
                // would keep showing the previous row's picture.
                if (TextUtils.isEmpty(item.getImg())) {
                    avatarView.setImageDrawable(null);
                } else {
                    Glide.with(parent.getContext())
                            .load(item.getImg())
                            .into(avatarView);
                }
                titleView.setText(item.getTitle());
                subtitleView.setText(item.getIntro());
            }
        };
    }

    @Override
    public void onItemClick(WorkStationItem item, int position) {
        openItem(item, position);
    }

    /**
     * viewModel is only assigned in onActivityCreated, so this must not run before that callback.
     */
    public void openItem(final WorkStationItem item, int position) {
        viewModel.openItem(getActivity(), item, position);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The view model is scoped to this fragment. Observing with the fragment as owner stops
        // updates once it is destroyed, and loadItems is then asked to fetch the entries.
        viewModel = ViewModelProviders.of(this).get(WorkStationViewModel.class);
        viewModel.items.observe(this, this::showList);
        viewModel.loadItems();
    }

    private void showList(List<WorkStationItem> wsis) {
        super.setData(wsis);
    }
}
