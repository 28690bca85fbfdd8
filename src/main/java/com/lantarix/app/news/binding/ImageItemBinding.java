/*
 * Declares the typed holder for the single-image item layout, exposing two AppCompatImageViews,
 * imageContent and imageView, and the Uri the layout reads. The inflate overloads inflate
 * R.layout.item_image through DataBindingUtil, using the default DataBindingComponent when none is
 * given. The bind overloads wrap a view already inflated from that layout. setUri is abstract; the
 * subclass records the change and schedules a pass that hides or shows imageView based on the
 * Uri's path.
 */
package com.lantarix.app.news.binding;

import android.net.Uri;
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

public abstract class ImageItemBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView imageContent;
    @NonNull
    public final AppCompatImageView imageView;
    /**
     * Last Uri given to setUri and read back by getUri; it is null until set.
     */
    @Bindable
    protected Uri uri;

    protected ImageItemBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
            , AppCompatImageView imageContent, AppCompatImageView imageView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageContent = imageContent;
        this.imageView = imageView;
    }

    public abstract void setUri(@Nullable Uri uri);

    @Nullable
    public Uri getUri() {
        return uri;
    }

    @NonNull
    public static ImageItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup
            root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ImageItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup
            root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return (ImageItemBinding) DataBindingUtil.inflate(inflater, R.layout.item_image, root, attachToRoot, component);
    }

    @NonNull
    public static ImageItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * With no parent, the root's layout_ attributes are not turned into LayoutParams, and the
     * caller must add the returned root to a container itself.
     */
    @NonNull
    public static ImageItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent
            component) {
        return (ImageItemBinding) DataBindingUtil.inflate(inflater, R.layout.item_image, null, false, component);
    }

    public static ImageItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ImageItemBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        return (ImageItemBinding)bind(component, view, R.layout.item_image);
    }
}
