/*
 * Shows subscriptions as a two-column grid, loads them through AllTopicViewModel, and lets each
 * cell follow or unfollow. The view model's subscriptions LiveData feeds setData, and refresh and
 * load-more both go through loadSubscriptions. Diffing treats id as identity and equals as
 * content. The attention button sends a follow request and flips isSub locally unless the result
 * is false. Tapping a cell opens the topic detail screen for that subscription.
 */
package com.lantarix.news.news.ui

import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.app.lanjing.R
import com.lantarix.app.news.binding.AllTopicItemBinding
import com.lantarix.news.callback.Callback
import com.lantarix.news.model.Subscription
import com.lantarix.news.news.detail.AllTopicViewModel
import com.lantarix.news.view.recyclerview.GridSpaceDecoration
import com.midenia.framework.ui.LJTwoWayDataBindingListBaseFragment
import com.midenia.framework.util.CommonUtils
import com.midenia.framework.util.DisplayUtil

class AllTopicFragment : LJTwoWayDataBindingListBaseFragment<Subscription, AllTopicViewModel>() {
    override fun getLayoutManager(): RecyclerView.LayoutManager {
        // Two spans give each subscription half the row width.
        return GridLayoutManager(this.context, 2, RecyclerView.VERTICAL, false)
    }

    override fun areItemsTheSame(oldItem: Subscription, newItem: Subscription): Boolean {
        // Matching ids mark the same row, and areContentsTheSame then decides whether that row is
        // rebound.
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: Subscription, newItem: Subscription): Boolean {
        return oldItem == newItem
    }

    /**
     * Refresh passes true to loadSubscriptions. Load-more passes false.
     */
    override fun onRefresh() {
        viewModel.loadSubscriptions(true)
    }

    override fun onLoadMore() {
        viewModel.loadSubscriptions(false)
    }

    override fun getItemLayoutId(position: Int): Int {
        return R.layout.item_all_topic_layout
    }

    override fun getEmptyLayoutRes(): Int {
        return R.layout.empty_view_like
    }

    override fun isDividerEnabled(): Boolean {
        return false
    }

    override fun onBindItem(data: Subscription, position: Int, type: Int, binding: ViewDataBinding?) {
        super.onBindItem(data, position, type, binding)
        if (binding is AllTopicItemBinding) {
            binding.attentionButton.setOnClickListener ( View.OnClickListener { 
                 // The current isSub and the subscription id go with the request, and the local
                 // state is changed only in the callback.
                 viewModel.authorFollowViewModel.followAuthor(1, data.id, data.isSub, object : Callback<Boolean> {
                     override fun callback(data: Boolean?) {
                         onSubscribeResult(data)
                     }
                     // The flip happens unless the request failed.
                     fun onSubscribeResult(subscribeResult: Boolean?) {
                         if (subscribeResult == false) return
                         // flip the local subscription state and refresh the item
                         data.isSub = if (CommonUtils.isFalse(data.isSub)) 1 else 0

                         // Reassigning the binding variable makes the cell redraw its button state
                         // without the adapter being notified.
                         binding.subscription = data
                     }
                 })

            })
        }

    }

    override fun onItemClick(subscription: Subscription, position: Int) {
        TopicNewsDetailActivity.start(requireContext(), subscription.id)
    }
    override fun getViewModelClass(): Class<AllTopicViewModel> {
        return AllTopicViewModel::class.java
    }

    override fun onViewModelBound(viewModel: AllTopicViewModel) {
        recyclerView.setBackgroundResource(R.color.globalBackgroundSearchBar);
        // Padding is given in dp and converted to pixels: 20 on the left and right, 8 on top, and
        // none at the bottom.
        recyclerView.setPadding(DisplayUtil.dip2px(context, 20f), DisplayUtil.dip2px(context, 8f), DisplayUtil.dip2px(context, 20f), 0)
        recyclerView.addItemDecoration(GridSpaceDecoration(16, 16, false))
        // Each emission replaces the whole list through setData, and the observer is tied to this
        // fragment's lifecycle.
        viewModel.subscriptions.observe(this, Observer { subscriptions: List<Subscription>? -> setData(subscriptions) })
        // First load. The list stays empty until subscriptions emits.
        viewModel.loadSubscriptions(true)
    }

    override fun onDestroyView() {

        super.onDestroyView()
    }

    override fun useActivityViewModel(): Boolean {
        return true
    }
}
