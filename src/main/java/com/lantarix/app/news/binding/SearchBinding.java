/*
 * Abstract data binding for the activity_search layout. It exposes the search bar and fragment
 * container and holds a nullable SearchViewModel. The static inflate overloads build the view tree
 * and bind wraps an existing one; each ends in DataBindingUtil or ViewDataBinding, which return
 * the concrete subclass.
 */
package com.lantarix.app.news.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.lantarix.app.news.R;
import com.lantarix.news.view.SearchBar;

public abstract class SearchBinding extends ViewDataBinding {

	public final FragmentContainerView fragmentContainer;

	public final SearchBar searchBar;

	/**
	 * Set only by the subclass. getViewModel returns it as is, possibly null.
	 */
	@Bindable
	protected com.lantarix.news.search.viewmodel.SearchViewModel viewModel;

	/**
	 * Stores the two views found in the layout. _localFieldCount is the number of observable
	 * fields the subclass tracks.
	 */
	protected SearchBinding(DataBindingComponent _bindingComponent,
	                        View _root, int _localFieldCount,
	                        FragmentContainerView fragmentContainer, SearchBar searchBar) {
		super(_bindingComponent, _root, _localFieldCount);
		this.fragmentContainer = fragmentContainer;
		this.searchBar = searchBar;
	}

	public abstract void setViewModel(@Nullable com.lantarix.news.search.viewmodel.SearchViewModel viewModel);

	@Nullable
	public com.lantarix.news.search.viewmodel.SearchViewModel getViewModel() {
		return viewModel;
	}

	/**
	 * Passes the default binding component, so every overload ends in one of the two
	 * DataBindingUtil.inflate calls below.
	 */
	@NonNull
	public static SearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static SearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
		// Passing root lets layout params be created from it even when attachToRoot is false.
		return (SearchBinding) DataBindingUtil.inflate(inflater, R.layout.activity_search, root, attachToRoot, bindingComponent);
	}

	@NonNull
	public static SearchBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static SearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
		// Inflates the same layout with no parent and no attachment, for callers that add the view
		// themselves.
		return (SearchBinding) DataBindingUtil.inflate(inflater, R.layout.activity_search, null, false, bindingComponent);
	}

	public static SearchBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	/**
	 * Uses ViewDataBinding's protected static bind to get the binding for a view already inflated
	 * from activity_search.
	 */
	public static SearchBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
		return (SearchBinding) bind(bindingComponent, view, R.layout.activity_search);
	}
}
