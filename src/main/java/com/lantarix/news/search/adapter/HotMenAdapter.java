/*
 * Lists authors in one fixed layout, relying on the base class to bind each item as the model. On
 * each bind, it compares the item's id with SessionManager's current user. For that user, it swaps
 * the follow button background and disables the button.
 */
package com.lantarix.news.search.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.app.lanjing.R;
import com.lantarix.app.news.binding.HotAuthorItemBinding;
import com.lantarix.news.model.find.HotMen;
import com.lantarix.news.my.SessionManager;

public class HotMenAdapter extends BaseListAdapter<HotMen, BindingViewHolder> {

    public HotMenAdapter(Context context) {
        super(context, null);
    }

    @Override
    protected BindingViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        return new BindingViewHolder(DataBindingUtil.inflate(mLayoutInflater, R.layout.item_hot_column_author, parent, false));
    }

    @Override
    protected void onBindItem(BindingViewHolder holder, HotMen item, int position) {
        super.onBindItem(holder, item, position);
        // isCurrentUser is asked twice. The enabled state is written on every bind, so a recycled
        // row becomes enabled again when it shows a different author.
        if (SessionManager.getInstance().isCurrentUser(item.getId())){
            ((HotAuthorItemBinding) holder.getBinding()).attentionButton.setBackgroundResource(R.drawable.bg_sub_me);
        }
        ((HotAuthorItemBinding) holder.getBinding()).attentionButton.setEnabled(!SessionManager.getInstance().isCurrentUser(item.getId()));
    }
}
