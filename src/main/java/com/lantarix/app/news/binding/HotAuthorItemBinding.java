/*
 * Declares the binding type for the hot author row: it holds the HotMen variable and the views a
 * subclass binds. Its static factories either inflate item_hot_column_author or attach to a view
 * already inflated from it. Each overload without a component argument uses DataBindingUtil's
 * default component and delegates to its fuller sibling.
 */
package com.lantarix.app.news.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lantarix.app.news.R;
import com.lantarix.news.model.find.HotMen;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class HotAuthorItemBinding extends ViewDataBinding {

    /**
     * Set only through the subclass's setHotMen, which also schedules a rebind; getHotMen returns
     * whatever was last set, null included.
     */
    @Bindable
    protected HotMen mHotMen;

    /**
     * The subclass passes in views already cast from the layout's binding array, and their order
     * must match this parameter list.
     */
    protected HotAuthorItemBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , CircleImageView avatarImage, TextView attentionButton, FrameLayout imageLayout1
        , FrameLayout imageLayout2, Guideline lineLeft, Guideline lineRight
        , Guideline lineTop, TextView firstArticleTitle, TextView secondArticleTitle
        , TextView nickNameText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarImage = avatarImage;
        this.attentionButton = attentionButton;
        this.imageLayout1 = imageLayout1;
        this.imageLayout2 = imageLayout2;
        this.lineLeft = lineLeft;
        this.lineRight = lineRight;
        this.lineTop = lineTop;
        this.firstArticleTitle = firstArticleTitle;
        this.secondArticleTitle = secondArticleTitle;
        this.nickNameText = nickNameText;
    }

    /**
     * The implementation stores the value, marks it dirty and requests a rebind; null is accepted.
     */
    public abstract void setHotMen(@Nullable HotMen hotMen);

    @Nullable
    public HotMen getHotMen() {
        return mHotMen;
    }
    /**
     * Final and non-null: each view reference is fixed at construction for the life of the
     * binding.
     */
    @NonNull
    public final CircleImageView avatarImage;
    @NonNull
    public final TextView attentionButton;
    @NonNull
    public final FrameLayout imageLayout1;
    @NonNull
    public final FrameLayout imageLayout2;
    /**
     * The three guidelines are exposed to callers, but the implementation binds no data to them.
     */
    @NonNull
    public final Guideline lineLeft;
    @NonNull
    public final Guideline lineRight;
    @NonNull
    public final Guideline lineTop;
    @NonNull
    public final TextView firstArticleTitle;
    @NonNull
    public final TextView secondArticleTitle;
    @NonNull
    public final TextView nickNameText;
    @NonNull
    public static HotAuthorItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root,  attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static HotAuthorItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (HotAuthorItemBinding) DataBindingUtil.inflate(inflater, R.layout.item_hot_column_author, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static HotAuthorItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and without attaching, so the caller must add the returned root view
     * itself.
     */
    @NonNull
    public static HotAuthorItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return (HotAuthorItemBinding) DataBindingUtil.inflate(inflater, R.layout.item_hot_column_author, null, false, bindingComponent);
    }

    /**
     * Works on a view already inflated from item_hot_column_author and casts the result to this
     * type.
     */
    public static HotAuthorItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static HotAuthorItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (HotAuthorItemBinding)bind(bindingComponent, view, R.layout.item_hot_column_author);
    }
}
