package com.lantarix.app.news.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.lantarix.news.sns.view.PostContentView;
import com.lantarix.news.view.EmoticonTextView;
import com.lantarix.news.view.user.UserInfoView;

/**
 * layout_item_post_top under the name that the forwarded posts use for it. ItemPostTopBindingImpl
 * extends this, so it can be cast to both names of the layout.
 */
public abstract class LayoutItemPostTopBinding extends ItemPostTopBinding {

    protected LayoutItemPostTopBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
            PostContentView contentView, EmoticonTextView titleView, UserInfoView userInfoView) {
        super(_bindingComponent, _root, _localFieldCount, contentView, titleView, userInfoView);
    }
}
