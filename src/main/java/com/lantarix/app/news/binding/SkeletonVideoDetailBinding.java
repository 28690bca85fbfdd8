package com.lantarix.app.news.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * layout_skeleton_video_detail: the grey placeholder shown while a video's details load. It has
 * no variables.
 */
public abstract class SkeletonVideoDetailBinding extends ViewDataBinding {

    protected SkeletonVideoDetailBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
