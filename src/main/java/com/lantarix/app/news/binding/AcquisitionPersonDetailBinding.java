/*
 * Abstract data binding for the activity_acquisition_person_detail layout. It exposes the layout's
 * app bar, card, divider, refresh layout, title bar and text views as final fields, and holds a
 * nullable PersonDetailViewModel. Callers get an instance from the static inflate overloads, which
 * create the view tree, or from bind, which wraps an already inflated view. In both paths
 * DataBindingUtil resolves the layout id to the concrete subclass, which implements setViewModel
 * and passes the located views to the protected constructor.
 */
package com.lantarix.app.news.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.lantarix.app.news.R;
import com.lantarix.news.view.TitleBar;
import com.lantarix.news.workstation.interview.PersonDetailViewModel;

public abstract class AcquisitionPersonDetailBinding extends ViewDataBinding {

	public final AppBarLayout appBarLayout;

	public final TextView titleText;

	public final CardView cardView;

	public final View divider;

	public final SwipeRefreshLayout swipeRefresh;

	public final TitleBar titleBar;

	public final TextView nameText;

	public final TextView genderText;

	public final TextView birthdayText;

	public final TextView phoneText;

	public final TextView addressText;

	public final TextView jobText;

	public final TextView companyText;

	public final TextView emailText;

	public final TextView wechatText;

	public final TextView introText;

	public final TextView levelText;

	public final TextView tagText;

	public final TextView statusText;

	@Bindable
	protected PersonDetailViewModel viewModel;

	/**
	 * Receives views already found in the inflated tree. _localFieldCount tells ViewDataBinding
	 * how many observable fields the subclass will register.
	 */
	protected AcquisitionPersonDetailBinding(DataBindingComponent _bindingComponent,
	                                         View _root, int _localFieldCount,
	                                         AppBarLayout appBarLayout, TextView titleText,
	                                         CardView cardView, View divider,
	                                         SwipeRefreshLayout swipeRefresh, TitleBar titleBar,
	                                         TextView nameText, TextView genderText, TextView birthdayText,
	                                         TextView phoneText, TextView addressText, TextView jobText,
	                                         TextView companyText, TextView emailText, TextView wechatText,
	                                         TextView introText, TextView levelText, TextView tagText,
	                                         TextView statusText) {
		super(_bindingComponent, _root, _localFieldCount);
		this.appBarLayout = appBarLayout;
		this.titleText = titleText;
		this.cardView = cardView;
		this.divider = divider;
		this.swipeRefresh = swipeRefresh;
		this.titleBar = titleBar;
		this.nameText = nameText;
		this.genderText = genderText;
		this.birthdayText = birthdayText;
		this.phoneText = phoneText;
		this.addressText = addressText;
		this.jobText = jobText;
		this.companyText = companyText;
		this.emailText = emailText;
		this.wechatText = wechatText;
		this.introText = introText;
		this.levelText = levelText;
		this.tagText = tagText;
		this.statusText = statusText;
	}

	/**
	 * Each subclass decides whether storing the view model also marks bindings dirty and schedules
	 * a rebind.
	 */
	public abstract void setViewModel(@Nullable PersonDetailViewModel viewModel);

	@Nullable
	public PersonDetailViewModel getViewModel() {
		return viewModel;
	}

	/**
	 * Uses the process-wide default binding component, which stays null unless the app sets one
	 * through DataBindingUtil.setDefaultComponent.
	 */
	@NonNull
	public static AcquisitionPersonDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	/**
	 * When attachToRoot is true, the inflated view is added to root. The cast holds because the
	 * layout id fixes which binding class DataBindingUtil creates.
	 */
	@NonNull
	public static AcquisitionPersonDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
		return (AcquisitionPersonDetailBinding) DataBindingUtil.inflate(inflater, R.layout.activity_acquisition_person_detail, root, attachToRoot, bindingComponent);
	}

	@NonNull
	public static AcquisitionPersonDetailBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	/**
	 * Inflates without a parent, so layout params are not resolved against any container and the
	 * view is returned unattached.
	 */
	@NonNull
	public static AcquisitionPersonDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
		return (AcquisitionPersonDetailBinding) DataBindingUtil.inflate(inflater, R.layout.activity_acquisition_person_detail, null, false, bindingComponent);
	}

	public static AcquisitionPersonDetailBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	public static AcquisitionPersonDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
		return (AcquisitionPersonDetailBinding) bind(bindingComponent, view, R.layout.activity_acquisition_person_detail);
	}
}
