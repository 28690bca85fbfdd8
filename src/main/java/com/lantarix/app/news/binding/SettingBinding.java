/*
 * Abstract data binding for the activity_setting layout. It holds the layout's eight text views
 * and title bar plus a nullable SettingViewModel. The static inflate overloads create the view
 * tree and bind wraps an inflated one; both reach the concrete subclass through DataBindingUtil.
 * The subclass maps the views, implements setViewModel and drives several of these views from the
 * view model's live data.
 */
package com.lantarix.app.news.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lantarix.app.news.R;
import com.lantarix.news.my.viewmodel.SettingViewModel;
import com.lantarix.news.view.TitleBar;

public abstract class SettingBinding extends ViewDataBinding {

	public final TextView accountText;

	public final TextView nicknameText;

	public final TextView phoneText;

	public final TextView emailText;

	public final TextView logoutText;

	public final TextView versionText;

	public final TextView cacheText;

	public final TextView exitText;

	public final TitleBar titleBar;

	/**
	 * Protected so the subclass can read it while binding. Outside code goes through getViewModel
	 * and setViewModel.
	 */
	@Bindable
	protected SettingViewModel viewModel;

	/**
	 * SettingBindingImpl passes 4 as _localFieldCount, one slot for each live data field it
	 * observes.
	 */
	protected SettingBinding(DataBindingComponent _bindingComponent,
	                         View _root, int _localFieldCount,
	                         TextView accountText, TextView nicknameText, TextView phoneText,
	                         TextView emailText, TextView logoutText, TextView versionText,
	                         TextView cacheText, TextView exitText, TitleBar titleBar) {
		super(_bindingComponent, _root, _localFieldCount);
		this.accountText = accountText;
		this.nicknameText = nicknameText;
		this.phoneText = phoneText;
		this.emailText = emailText;
		this.logoutText = logoutText;
		this.versionText = versionText;
		this.cacheText = cacheText;
		this.exitText = exitText;
		this.titleBar = titleBar;
	}

	/**
	 * In SettingBindingImpl, this also sets the view-model dirty bit and requests a rebind, so
	 * every bound view refreshes.
	 */
	public abstract void setViewModel(@Nullable SettingViewModel viewModel);

	@Nullable
	public SettingViewModel getViewModel() {
		return viewModel;
	}

	@NonNull
	public static SettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static SettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
		// The cast relies on the layout id fixing which binding class DataBindingUtil builds.
		return (SettingBinding) DataBindingUtil.inflate(inflater, R.layout.activity_setting, root, attachToRoot, bindingComponent);
	}

	@NonNull
	public static SettingBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static SettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
		// Inflates with no parent: the view is returned unattached and its layout params are not
		// resolved against a container.
		return (SettingBinding) DataBindingUtil.inflate(inflater, R.layout.activity_setting, null, false, bindingComponent);
	}

	public static SettingBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	/**
	 * Gets the binding for a view inflated from activity_setting, through ViewDataBinding's
	 * protected static bind.
	 */
	public static SettingBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
		return (SettingBinding) bind(bindingComponent, view, R.layout.activity_setting);
	}
}
