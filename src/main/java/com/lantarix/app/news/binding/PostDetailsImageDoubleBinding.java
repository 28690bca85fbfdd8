/*
 * Declares the binding type for the two-image post detail layout. It holds the two ImageViews and
 * two Guidelines that the layout defines, keeps the bound Post.Content in mContent, and supplies
 * static inflate and bind helpers that all resolve to layout_post_details_image_double. A concrete
 * subclass supplies setContent and does the actual view updates.
 */
package com.lantarix.app.news.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lantarix.news.model.sns.Post;

public abstract class PostDetailsImageDoubleBinding extends ViewDataBinding {
    @NonNull
    public final Guideline guidelineEnd;
    @NonNull
    public final ImageView imageFirst;
    @NonNull
    public final ImageView imageSecond;
    @Bindable
    protected Post.Content mContent;
    @NonNull
    public final Guideline guidelineStart;

    /**
     * Stores the view references passed in by the subclass, which pulls them from the mapped
     * layout views; _localFieldCount is the number of observable fields the subclass tracks.
     */
    protected PostDetailsImageDoubleBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
                                          Guideline guidelineEnd,
                                          ImageView imageFirst,
                                          ImageView imageSecond,
                                          Guideline guidelineStart
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.guidelineEnd = guidelineEnd;
        this.imageFirst = imageFirst;
        this.imageSecond = imageSecond;
        this.guidelineStart = guidelineStart;
    }
    public abstract void setContent(@Nullable Post.Content content);
    @Nullable
    public Post.Content getContent() {
        return mContent;
    }
    @NonNull
    public static PostDetailsImageDoubleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static PostDetailsImageDoubleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return androidx.databinding.DataBindingUtil.<PostDetailsImageDoubleBinding>inflate(inflater, com.lantarix.app.news.R.layout.layout_post_details_image_double, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static PostDetailsImageDoubleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static PostDetailsImageDoubleBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the returned root is unattached and gets no parent layout
        // params.
        return androidx.databinding.DataBindingUtil.<PostDetailsImageDoubleBinding>inflate(inflater, com.lantarix.app.news.R.layout.layout_post_details_image_double, null, false, bindingComponent);
    }
    public static PostDetailsImageDoubleBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Binds to a view already inflated from this layout; the cast expects the view to come from
     * layout_post_details_image_double.
     */
    public static PostDetailsImageDoubleBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (PostDetailsImageDoubleBinding)bind(bindingComponent, view, com.lantarix.app.news.R.layout.layout_post_details_image_double);
    }
}
