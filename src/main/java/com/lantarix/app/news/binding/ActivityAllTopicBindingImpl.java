package com.lantarix.app.news.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * activity_all_topic: a title bar over the fragment container, bound by TitleBarFragmentBindingImpl.
 */
public class ActivityAllTopicBindingImpl extends TitleBarFragmentBindingImpl {

    public ActivityAllTopicBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
