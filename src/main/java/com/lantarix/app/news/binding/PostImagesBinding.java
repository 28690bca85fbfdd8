/*
 * Declares the binding for the post-images layout, which includes four child layouts: single,
 * single horizontal, single long and multi image. It exposes those child bindings and holds three
 * bindable variables, a background color, a single URL and a URL list, whose setters a subclass
 * implements. It also provides the usual inflate and bind factories for layout_post_images.
 */
package com.lantarix.app.news.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lantarix.app.news.R;

import java.util.List;

public abstract class PostImagesBinding extends ViewDataBinding {
    /**
     * Child bindings of the included layouts; the implementation pushes values into them and runs
     * their bindings from its own executeBindings.
     */
    @NonNull
    public final PostImageMultiBinding3 multiImage;

    @NonNull
    public final PostImageSingleBinding2 singleImage;

    @NonNull
    public final PostImageSingleHorizontalBinding2 singleHorizontalImage;

    @NonNull
    public final PostImageSingleLongBinding singleLongImage;

    /**
     * In PostImagesBindingImpl a null background color falls back to white, and a null mUrl falls
     * back to the first entry of images.
     */
    @Bindable
    protected Integer backgroundColor;

    @Bindable
    protected String mUrl;

    @Bindable
    protected List<String> images;

    protected PostImagesBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
                                PostImageMultiBinding3 multiImage, PostImageSingleBinding2 singleImage, PostImageSingleHorizontalBinding2 singleHorizontalImage, PostImageSingleLongBinding singleLongImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.multiImage = multiImage;
        // setContainedBinding links each child to this binding, so the child's binding work is
        // coordinated through the parent.
        setContainedBinding(this.multiImage);
        this.singleImage = singleImage;
        setContainedBinding(this.singleImage);
        this.singleHorizontalImage = singleHorizontalImage;
        setContainedBinding(this.singleHorizontalImage);
        this.singleLongImage = singleLongImage;
        setContainedBinding(this.singleLongImage);
    }

    /**
     * Each setter is implemented in PostImagesBindingImpl, which stores the value, sets its own
     * dirty bit and requests a rebind.
     */
    public abstract void setBackgroundColor(@Nullable Integer backgroundColor);

    public abstract void setUrl(@Nullable String url);

    public abstract void setImages(@Nullable List<String> images);

    @Nullable
    public String getUrl() {
        return mUrl;
    }

    @Nullable
    public List<String> getImages() {
        return images;
    }

    @Nullable
    public Integer getBackgroundColor() {
        return backgroundColor;
    }

    @NonNull
    public static PostImagesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PostImagesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // DataBindingUtil picks the concrete binding class registered for this layout id.
        return DataBindingUtil.<PostImagesBinding>inflate(inflater, R.layout.layout_post_images, root, attachToRoot, component);
    }

    @NonNull
    public static PostImagesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PostImagesBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // Inflates without a parent, so the caller attaches the root view.
        return DataBindingUtil.<PostImagesBinding>inflate(inflater, R.layout.layout_post_images, null, false, component);
    }

    public static PostImagesBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static PostImagesBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // Assumes the view was inflated from layout_post_images; the cast fails otherwise.
        return (PostImagesBinding) bind(component, view, R.layout.layout_post_images);
    }
}
