/*
 * Abstract data binding for the activity_sns_details layout. It keeps the content container, title
 * bar, keyboard-switch root and panel layouts, a nested binding for an included input panel, and a
 * nullable SnsDetailsViewModel. Instances come from the static inflate overloads or from bind on
 * an inflated view; both are resolved through DataBindingUtil to the concrete subclass, which
 * implements setViewModel.
 */
package com.lantarix.app.news.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.dreamtobe.kpswitch.widget.KPSwitchPanelLinearLayout;
import cn.dreamtobe.kpswitch.widget.KPSwitchRootLinearLayout;

import com.lantarix.app.news.R;
import com.lantarix.news.sns.viewmodel.SnsDetailsViewModel;
import com.lantarix.news.view.TitleBar;

public abstract class SnsDetailsBinding extends ViewDataBinding {

	public final FrameLayout container;

	/**
	 * This is a binding of its own for the included layout, not a plain view. Its views are
	 * reached through its own fields.
	 */
	public final IndicatorDiscussBinding inputPanelBinding;

	public final KPSwitchPanelLinearLayout panelLayout;

	public final KPSwitchRootLinearLayout rootLayout;

	public final TitleBar titleBar;

	/**
	 * Written by the subclass and read back through getViewModel. It may be null.
	 */
	@Bindable
	protected SnsDetailsViewModel viewModel;

	/**
	 * _localFieldCount sizes the observer slots the subclass may register.
	 */
	protected SnsDetailsBinding(DataBindingComponent _bindingComponent,
	                            View _root, int _localFieldCount,
	                            FrameLayout container, IndicatorDiscussBinding inputPanelBinding,
	                            KPSwitchPanelLinearLayout panelLayout,
	                            KPSwitchRootLinearLayout rootLayout, TitleBar titleBar) {
		super(_bindingComponent, _root, _localFieldCount);
		this.container = container;
		this.inputPanelBinding = inputPanelBinding;
		// Registers the nested binding as contained in this one, so its rebind requests are routed
		// through this binding.
		setContainedBinding(this.inputPanelBinding);
		this.panelLayout = panelLayout;
		this.rootLayout = rootLayout;
		this.titleBar = titleBar;
	}

	public abstract void setViewModel(@Nullable SnsDetailsViewModel viewModel);

	@Nullable
	public SnsDetailsViewModel getViewModel() {
		return viewModel;
	}

	@NonNull
	public static SnsDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static SnsDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
		// root supplies the layout params and, when attachToRoot is true, becomes the parent of
		// the inflated view.
		return (SnsDetailsBinding) DataBindingUtil.inflate(inflater, R.layout.activity_sns_details, root, attachToRoot, bindingComponent);
	}

	@NonNull
	public static SnsDetailsBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static SnsDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
		// Inflates with no parent and leaves the view unattached.
		return (SnsDetailsBinding) DataBindingUtil.inflate(inflater, R.layout.activity_sns_details, null, false, bindingComponent);
	}

	public static SnsDetailsBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	public static SnsDetailsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
		return (SnsDetailsBinding) bind(bindingComponent, view, R.layout.activity_sns_details);
	}
}
