/*
 * Binds the fragment_video_fullscreen layout and exposes its one PlayerView as a non-null field.
 * Every static factory ends in DataBindingUtil with that layout id, uses the default
 * DataBindingComponent when none is given, and casts the result to this type.
 */
package com.lantarix.app.news.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.PlayerView;
import com.lantarix.app.news.R;

public abstract class FragmentVideoFullscreenBinding extends ViewDataBinding {
    @NonNull
    public final PlayerView playerView;

    /**
     * Receives the PlayerView already located by the concrete subclass; localFieldCount goes
     * unchanged to ViewDataBinding, which sizes its observable tracking with it.
     */
    protected FragmentVideoFullscreenBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, PlayerView playerView) {
        super(bindingComponent, root, localFieldCount);
        this.playerView = playerView;
    }

    public static FragmentVideoFullscreenBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentVideoFullscreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Looks up or creates the binding for an existing view tree by layout id instead of inflating
     * a new one, so the view must come from fragment_video_fullscreen for the cast to hold.
     */
    public static FragmentVideoFullscreenBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        return (FragmentVideoFullscreenBinding)bind(component, view, R.layout.fragment_video_fullscreen);
    }

    @NonNull
    public static FragmentVideoFullscreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return (FragmentVideoFullscreenBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_video_fullscreen, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentVideoFullscreenBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with a null parent and attachToRoot false, so no parent layout params are applied
     * and the caller must attach the returned root view itself.
     */
    @NonNull
    public static FragmentVideoFullscreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        return (FragmentVideoFullscreenBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_video_fullscreen, (ViewGroup)null, false, component);
    }
}
