/*
 * Declares the binding for the single-image post-detail layout. It exposes the layout's image view
 * and a bindable Post.Content, and a subclass implements setContent to push that content into the
 * view. Its static factories inflate or bind layout_post_details_image_wrap through
 * DataBindingUtil, which returns the concrete binding registered for that layout.
 */
package com.lantarix.app.news.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lantarix.app.news.R;
import com.lantarix.news.model.sns.Post;

/**
 * Abstract: the dirty flags and rebind logic live in a subclass such as
 * PostDetailsSingleImageBinding, which fills the protected content field in setContent.
 */
public abstract class PostDetailsImageWrapBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView image;

    /**
     * Bindable, so getContent takes part in property-change notification; subclasses assign it
     * before requesting a rebind.
     */
    @Bindable
    protected Post.Content content;

    protected PostDetailsImageWrapBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
                                          AppCompatImageView image) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
    }

    public abstract void setContent(@Nullable Post.Content content);

    @Nullable
    public Post.Content getContent() {
        return content;
    }

    @NonNull
    public static PostDetailsImageWrapBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The overloads without a component fall back to DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PostDetailsImageWrapBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return DataBindingUtil.<PostDetailsImageWrapBinding>inflate(inflater, R.layout.layout_post_details_image_wrap, root, attachToRoot, component);
    }

    @NonNull
    public static PostDetailsImageWrapBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PostDetailsImageWrapBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // Passes a null parent and attachToRoot false, so the caller must add the returned root
        // view to a hierarchy itself.
        return DataBindingUtil.<PostDetailsImageWrapBinding>inflate(inflater, R.layout.layout_post_details_image_wrap, null, false, component);
    }

    public static PostDetailsImageWrapBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static PostDetailsImageWrapBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // Binds a view that is already inflated; the cast assumes that view came from
        // layout_post_details_image_wrap.
        return (PostDetailsImageWrapBinding) bind(component, view, R.layout.layout_post_details_image_wrap);
    }
}
