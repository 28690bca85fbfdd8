/*
 * Holds the views of the item_user_sns_only_text layout: day, month and title text views, a post
 * content view and two guidelines. It also holds two nullable variables, a Post and a
 * UserPostListViewModel, which the subclass reads to fill and color those views. Each variable has
 * its own abstract setter, so the subclass can record which one changed. The inflate overloads
 * create the layout through DataBindingUtil under an optional parent or detached, with the default
 * binding component or one the caller gives, and the bind overloads wrap a view already inflated
 * from this layout.
 */
package com.lantarix.app.news.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lantarix.app.news.R;
import com.lantarix.news.model.sns.Post;
import com.lantarix.news.sns.view.PostContentView;
import com.lantarix.news.sns.viewmodel.UserPostListViewModel;

public abstract class ItemUserSnsOnlyTextBinding extends ViewDataBinding {

    /**
     * The two guidelines have ids but no bound values; they are exposed only so callers can reach
     * them.
     */
    @NonNull
    public final Guideline endGuide;
    @NonNull
    public final Guideline startGuide;
    /**
     * Receives the post's content and a text color that depends on whether the post has a title.
     */
    @NonNull
    public final PostContentView contentView;
    @NonNull
    public final TextView dayView;
    @NonNull
    public final TextView monthView;
    @NonNull
    public final TextView titleView;
    /**
     * Supplies every text that is shown, plus the audit status that decides the status color.
     */
    @Bindable
    protected Post post;
    /**
     * Used only to classify the post's audit status; it may be null.
     */
    @Bindable
    protected UserPostListViewModel viewModel;

    protected ItemUserSnsOnlyTextBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
            , Guideline endGuide, Guideline startGuide, PostContentView contentView, TextView dayView
            , TextView monthView, TextView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.endGuide = endGuide;
        this.startGuide = startGuide;
        this.contentView = contentView;
        this.dayView = dayView;
        this.monthView = monthView;
        this.titleView = titleView;
    }

    public abstract void setPost(@Nullable Post post);

    @Nullable
    public Post getPost() {
        return post;
    }

    public abstract void setViewModel(@Nullable UserPostListViewModel viewModel);

    @Nullable
    public UserPostListViewModel getViewModel() {
        return viewModel;
    }

    @NonNull
    public static ItemUserSnsOnlyTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root
            , boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemUserSnsOnlyTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root
            , boolean attachToRoot, @Nullable DataBindingComponent component) {
        // Both overloads that take a parent end here; with attachToRoot true, the new view is
        // added to root.
        return DataBindingUtil.inflate(inflater, R.layout.item_user_sns_only_text, root, attachToRoot, component);
    }

    @NonNull
    public static ItemUserSnsOnlyTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemUserSnsOnlyTextBinding inflate(@NonNull LayoutInflater inflater
            , @Nullable DataBindingComponent component) {
        // Detached, so the caller must add the returned root to a parent.
        return DataBindingUtil.inflate(inflater, R.layout.item_user_sns_only_text, null, false, component);
    }

    public static ItemUserSnsOnlyTextBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemUserSnsOnlyTextBinding bind(@NonNull View view
            , @Nullable DataBindingComponent component) {
        // The view must come from item_user_sns_only_text for this cast to hold.
        return (ItemUserSnsOnlyTextBinding)bind(component, view, R.layout.item_user_sns_only_text);
    }
}
