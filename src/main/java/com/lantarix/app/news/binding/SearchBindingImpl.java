/*
 * Concrete binding for activity_search. It finds the root ConstraintLayout, search bar and
 * fragment container once, then tracks pending work in a single dirty-flag word. It registers no
 * observable fields and executeBindings writes no views, so a rebind only clears the flags.
 */
package com.lantarix.app.news.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.lantarix.app.news.BindingVariables;
import com.lantarix.app.news.R;
import com.lantarix.news.view.SearchBar;

public class SearchBindingImpl extends SearchBinding {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

	/**
	 * Maps view ids to slots in the array that mapBindings fills: slot 1 is the search bar and
	 * slot 2 the fragment container, while slot 0 holds the root.
	 */
	@Nullable
	private static final SparseIntArray SPARSE_VIEWS = new SparseIntArray();

	static {
		SPARSE_VIEWS.put(R.id.search_bar, 1);
		SPARSE_VIEWS.put(R.id.fragment, 2);
	}

	@NonNull
	private final ConstraintLayout rootLayout;

	/**
	 * Starts with all bits set, so hasPendingBindings reports true until the constructor's
	 * invalidateAll sets it to 0x2.
	 */
	private long dirtyFlags = -1;

	public SearchBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 3, INCLUDES, SPARSE_VIEWS));
	}

	private SearchBindingImpl(DataBindingComponent bindingComponent, View _root, Object[] objs) {
		super(bindingComponent, _root, 0
			, (FragmentContainerView) objs[2]
			, (SearchBar) objs[1]
		);
		this.rootLayout = (ConstraintLayout) objs[0];
		this.rootLayout.setTag(null);
		setRootTag(_root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			dirtyFlags = 0x2;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (dirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable) {
		boolean variableSet = true;
		if (BindingVariables.viewModel == variableId) {
			setViewModel((com.lantarix.news.search.viewmodel.SearchViewModel) variable);
		} else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public void setViewModel(@Nullable com.lantarix.news.search.viewmodel.SearchViewModel viewModel) {
		// Only stores the reference. It sets no dirty bit and requests no rebind, because no view
		// reads the view model.
		this.viewModel = viewModel;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@Override
	protected void executeBindings() {
		long dirtyFlagsLocal = 0;
		synchronized (this) {
			// Copies and resets the flags under the lock, so a flag set during this pass is kept
			// for the next one.
			dirtyFlagsLocal = dirtyFlags;
			dirtyFlags = 0;
		}
	}
}
