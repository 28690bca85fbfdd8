/*
 * Declares the typed view handle for the attention-topic list item. It holds the inflated item's
 * views as public final fields and keeps the bound Subscription. Its static inflate and bind
 * methods go through DataBindingUtil, which builds a concrete subclass that fills those fields.
 * Callers inflate or bind, then call setSubscription, and the subclass writes the values into the
 * views on its next rebind.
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
import com.lantarix.news.model.Subscription;

public abstract class ItemAttentionTopicBinding extends ViewDataBinding {

    /**
     * Guideline for positioning only; the concrete binding never writes to it.
     */
    @NonNull
    public final Guideline guideLine;
    @NonNull
    public final ImageView image;
    @NonNull
    public final TextView description;
    @NonNull
    public final TextView name;
    /**
     * Written only by setSubscription in the subclass, so getSubscription returns the last value
     * set, or null before any set.
     */
    @Bindable
    protected Subscription subscription;

    protected ItemAttentionTopicBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, Guideline guideLine, ImageView image, TextView description, TextView name) {
        super(_bindingComponent, _root, _localFieldCount);
        this.guideLine = guideLine;
        this.image = image;
        this.description = description;
        this.name = name;
    }

    /**
     * ItemAttentionTopicBindingImpl stores the value, marks it dirty and requests a rebind. Null
     * is accepted and clears the item's texts.
     */
    public abstract void setSubscription(@Nullable Subscription subscription);

    @Nullable
    public Subscription getSubscription() {
        return subscription;
    }

    @NonNull
    public static ItemAttentionTopicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default component, so any binding adapters registered on it also apply
        // here.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemAttentionTopicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // With attachToRoot false, root only supplies layout params, and the caller must add the
        // returned root view itself.
        return DataBindingUtil.<ItemAttentionTopicBinding>inflate(inflater, R.layout.item_attention_topic, root, attachToRoot, component);
    }

    @NonNull
    public static ItemAttentionTopicBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemAttentionTopicBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // Has no parent, so layout_ attributes on the layout's root element have nothing to
        // resolve against.
        return DataBindingUtil.<ItemAttentionTopicBinding>inflate(inflater, R.layout.item_attention_topic, null, false, component);
    }

    public static ItemAttentionTopicBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemAttentionTopicBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // For a view already inflated from item_attention_topic. The cast holds because that
        // layout maps to this binding type.
        return (ItemAttentionTopicBinding) bind(component, view, R.layout.item_attention_topic);
    }
}
