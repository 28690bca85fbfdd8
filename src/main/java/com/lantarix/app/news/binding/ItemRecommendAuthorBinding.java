/*
 * Abstract data-binding class for the item_recommend_author layout. It holds a follow icon, a
 * circular avatar, two guidelines, a nickname TextView, a count TextView and the bound User.
 * Because there is no included layout, the constructor only stores the view references. Its static
 * inflate and bind overloads create instances through DataBindingUtil, falling back to the default
 * component when none is given. setUser is implemented by a subclass such as
 * ItemRecommendAuthorBindingImpl.
 */
package com.lantarix.app.news.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lantarix.app.news.R;
import com.lantarix.news.model.User;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ItemRecommendAuthorBinding extends ViewDataBinding {

    /**
     * Last user passed to setUser, returned by getUser; null until set.
     */
    @Bindable
    protected User                       mUser;
    /**
     * Follow icon whose background and image the subclass changes with the user's subscription
     * state.
     */
    @NonNull
    public final  ImageView              followIcon;
    /**
     * CircleImageView from the circleimageview library, which draws the avatar image clipped to a
     * circle.
     */
    @NonNull
    public final  CircleImageView        avatarView;
    @NonNull
    public final  Guideline              guidelineStart;
    @NonNull
    public final  Guideline              guidelineEnd;
    @NonNull
    public final  TextView               nicknameView;
    @NonNull
    public final  TextView               countView;

    protected ItemRecommendAuthorBinding(DataBindingComponent _bindingComponent,
            View _root,
            int _localFieldCount,
            ImageView followIcon,
            CircleImageView avatarView,
            Guideline guidelineStart,
            Guideline guidelineEnd,
            TextView nicknameView,
            TextView countView) {
        // No setContainedBinding call follows, since this layout has no nested binding.
        super(_bindingComponent, _root, _localFieldCount);

        this.followIcon = followIcon;
        this.avatarView = avatarView;
        this.guidelineStart = guidelineStart;
        this.guidelineEnd = guidelineEnd;
        this.nicknameView = nicknameView;
        this.countView = countView;
    }

    /**
     * Implementations store the user, set a dirty bit and schedule a rebind.
     */
    public abstract void setUser(@Nullable User user);

    @Nullable
    public User getUser() {
        return mUser;
    }

    @NonNull
    public static ItemRecommendAuthorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemRecommendAuthorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // The cast holds because item_recommend_author is a data-binding layout that produces this
        // type.
        return (ItemRecommendAuthorBinding) DataBindingUtil.inflate(inflater, R.layout.item_recommend_author, root, attachToRoot, component);
    }

    @NonNull
    public static ItemRecommendAuthorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemRecommendAuthorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent component) {
        // Inflated without a parent and not attached.
        return (ItemRecommendAuthorBinding) DataBindingUtil.inflate(inflater, R.layout.item_recommend_author, null, false, component);
    }


    public static ItemRecommendAuthorBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemRecommendAuthorBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // Wraps a view already inflated from item_recommend_author.
        return (ItemRecommendAuthorBinding) bind(component, view, R.layout.item_recommend_author);
    }
}
