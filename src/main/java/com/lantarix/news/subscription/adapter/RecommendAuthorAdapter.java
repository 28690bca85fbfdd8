/*
 * Binds User rows in the recommended-author list, inflating item_recommend_author and adjusting
 * each row's follow icon depending on whether the row is the current session's user.
 */
package com.lantarix.news.subscription.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.app.lanjing.R;
import com.lantarix.app.news.binding.ItemRecommendAuthorBinding;
import com.lantarix.news.model.User;
import com.lantarix.news.my.SessionManager;
import com.lantarix.news.search.adapter.BaseListAdapter;
import com.lantarix.news.search.adapter.BindingViewHolder;

/**
 * description:推荐作者
 */
public class RecommendAuthorAdapter extends BaseListAdapter<User, BindingViewHolder> {

    public RecommendAuthorAdapter(Context context) {
        super(context);
    }

    @Override
    protected BindingViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        return new BindingViewHolder(DataBindingUtil.inflate(mLayoutInflater, R.layout.item_recommend_author, parent, false));
    }

    @Override
    protected void onBindItem(BindingViewHolder holder, User data, int position) {
        // The current user's own row gets the bg_sub_me background and a disabled follow icon.
        // Other rows re-enable the icon, because recycled holders may still be disabled from an
        // earlier binding.
        if (SessionManager.getInstance().isCurrentUser(data.getId())) {
            ((ItemRecommendAuthorBinding) holder.getBinding()).followIcon.setBackgroundResource(R.drawable.bg_sub_me);
            ((ItemRecommendAuthorBinding) holder.getBinding()).followIcon.setEnabled(false);
        } else {
            ((ItemRecommendAuthorBinding) holder.getBinding()).followIcon.setEnabled(true);
        }
    }
}
