/*
 * Inflates one topic row per News item, binds the item to it, and opens the topic detail screen
 * for that item's id when the row is tapped.
 */
package com.lantarix.news.news.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.app.lanjing.R
import com.lantarix.app.news.binding.ItemTopicRvBinding
import com.lantarix.news.model.News
import com.lantarix.news.news.ui.TopicNewsDetailActivity
import com.lantarix.news.search.adapter.BaseListAdapter
import com.lantarix.news.search.adapter.BindingViewHolder

class TopicAdapter(context: Context, list: List<News>) : BaseListAdapter<News, BindingViewHolder>(context, list) {
    override fun inflateViewHolder(group: ViewGroup?, viewType: Int): BindingViewHolder {
        // attachToParent is false because the RecyclerView attaches the row itself.
        return BindingViewHolder(DataBindingUtil.inflate(mLayoutInflater, R.layout.item_topic_rv, group, false))
    }

    override fun onBindItem(holder: BindingViewHolder?, data: News?, position: Int) {
        // This assumes a non-null holder whose binding came from inflateViewHolder; any other
        // binding type would throw ClassCastException.
        val b = holder!!.binding as ItemTopicRvBinding
        b.root.setOnClickListener( View.OnClickListener {
            // News ids are strings; the detail page expects a numeric id
            TopicNewsDetailActivity.start(mContext, data!!.id.toLong())
        })
        b.news = data
    }

}
