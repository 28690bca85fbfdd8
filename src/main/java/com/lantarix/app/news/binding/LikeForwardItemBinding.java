/*
 * Declares the typed holder for the liked-or-forwarded post item. It exposes an included header
 * binding, an ImageView and two PostContentViews, and keeps the Praises that the layout reads. The
 * constructor registers the header as a contained binding, so the header's rebind requests go
 * through this binding and both update in one pass. The inflate overloads inflate
 * R.layout.item_like_forward with the given or default DataBindingComponent, and the bind
 * overloads attach to an existing view from that layout. setPraises is abstract; the subclass
 * spreads the Praises across the header and the other views.
 */
package com.lantarix.app.news.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lantarix.app.news.R;
import com.lantarix.news.model.Praises;
import com.lantarix.news.sns.view.PostContentView;

public abstract class LikeForwardItemBinding extends ViewDataBinding {
    /**
     * Last Praises given to setPraises and returned by getPraises; it is null until set.
     */
    @Bindable
    protected Praises praises;
    @NonNull
    public final LikeHeaderBinding headerBinding;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final PostContentView contentView;
    @NonNull
    public final PostContentView originContentView;

    protected LikeForwardItemBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
            , LikeHeaderBinding headerBinding, ImageView imageView, PostContentView contentView,
            PostContentView originContentView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerBinding = headerBinding;
        // Marks the header as contained in this binding. Without this, the header would schedule
        // its own rebinds apart from this one.
        setContainedBinding(this.headerBinding);
        this.imageView = imageView;
        this.contentView = contentView;
        this.originContentView = originContentView;
    }

    public abstract void setPraises(@Nullable Praises praises);

    @Nullable
    public Praises getPraises() {
        return praises;
    }

    @NonNull
    public static LikeForwardItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable
            ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LikeForwardItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable
            ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return (LikeForwardItemBinding) DataBindingUtil.inflate(inflater, R.layout.item_like_forward, root, attachToRoot, component);
    }

    @NonNull
    public static LikeForwardItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LikeForwardItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable
            DataBindingComponent component) {
        return (LikeForwardItemBinding) DataBindingUtil.inflate(inflater, R.layout.item_like_forward, null, false, component);
    }

    public static LikeForwardItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static LikeForwardItemBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        return (LikeForwardItemBinding)bind(component, view, R.layout.item_like_forward);
    }
}
