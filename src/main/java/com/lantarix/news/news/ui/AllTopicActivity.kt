/*
 * Shows the all-topics screen by placing an AllTopicFragment into the fra_content container of
 * activity_all_topic under a fixed title.
 */
package com.lantarix.news.news.ui

import android.content.Context
import android.content.Intent
import com.app.lanjing.R
import com.lantarix.app.news.binding.ActivityAllTopicBinding
import com.lantarix.news.news.detail.AllTopicViewModel
import com.lantarix.news.ui.TwoWayDataBindingActivity

class AllTopicActivity : TwoWayDataBindingActivity<AllTopicViewModel, ActivityAllTopicBinding>() {
    override fun getViewModelClass(): Class<AllTopicViewModel> {
        return AllTopicViewModel::class.java
    }

    override fun onViewModelBound(viewModel: AllTopicViewModel, activityAllTopicBinding: ActivityAllTopicBinding) {
        title ="全部话题"

        // commitNow runs the transaction synchronously, so the fragment is attached before
        // onViewModelBound returns.
        supportFragmentManager
                .beginTransaction()
                .add(R.id.fra_content, AllTopicFragment())
                .commitNow()
    }

    override fun getLayoutRes(): Int {
        return R.layout.activity_all_topic
    }

    companion object {
        @JvmStatic
        fun start(context: Context) {
            // No extras are passed because the screen needs nothing from the caller.
            context.startActivity(Intent(context, AllTopicActivity::class.java))
        }
    }
}
