/*
 * Concrete binding for activity_setting. It keeps the account, version, logout, exit and cache
 * text views in step with four MutableLiveData fields of SettingViewModel. A live data change, or
 * a call to setViewModel, ORs a bit into dirtyFlags and asks for a rebind. executeBindings then
 * takes and clears the flags and re-reads only the live data whose own bit, the view-model bit
 * 0x10 or the full-invalidate bit 0x20 is set, writing only the matching views. Clicks on the
 * logout view come back through invoke.
 */
package com.lantarix.app.news.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.lantarix.app.news.BindingVariables;
import com.lantarix.app.news.R;
import com.lantarix.app.news.generated.callback.OnClickListener;
import com.lantarix.news.my.viewmodel.SettingViewModel;
import com.lantarix.news.view.TitleBar;

public class SettingBindingImpl extends SettingBinding implements OnClickListener.ClickCallback {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

	@Nullable
	private static final SparseIntArray SPARSE_VIEWS = new SparseIntArray();

	static {
		SPARSE_VIEWS.put(R.id.titlebar, 6);
		SPARSE_VIEWS.put(R.id.setting_tv_2, 7);
		SPARSE_VIEWS.put(R.id.setting_tv_3, 8);
		SPARSE_VIEWS.put(R.id.setting_tv_4, 9);
	}

	@NonNull
	private final ConstraintLayout rootLayout;

	/**
	 * A single listener with source id 1 is kept for the life of the binding and forwards clicks
	 * to invoke.
	 */
	@Nullable
	private final android.view.View.OnClickListener onClickCallback;

	/**
	 * Starts as all ones, so bindings count as pending until the constructor's invalidateAll sets
	 * the value to 0x20.
	 */
	private long dirtyFlags = -1;

	public SettingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 10, INCLUDES, SPARSE_VIEWS));
	}

	private SettingBindingImpl(DataBindingComponent bindingComponent, View _root, Object[] objs) {
		// Slot order is fixed by the layout. For example, objs[7], objs[8] and objs[9] are the
		// nickname, phone and email views, which are found by id.
		super(bindingComponent, _root, 4
			, (TextView) objs[1]
			, (TextView) objs[7]
			, (TextView) objs[8]
			, (TextView) objs[9]
			, (TextView) objs[3]
			, (TextView) objs[5]
			, (TextView) objs[2]
			, (TextView) objs[4]
			, (TitleBar) objs[6]
		);
		this.rootLayout = (ConstraintLayout) objs[0];
		this.rootLayout.setTag(null);
		// Clears the binding tags that were used to find these five views. The superclass
		// constructor has already set these fields by this point.
		this.accountText.setTag(null);
		this.logoutText.setTag(null);
		this.versionText.setTag(null);
		this.cacheText.setTag(null);
		this.exitText.setTag(null);
		setRootTag(_root);
		onClickCallback = new OnClickListener(this, 1);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// No single field uses 0x20, but every mask in executeBindings includes it, so all
			// four values are read again.
			dirtyFlags = 0x20;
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
			setViewModel((SettingViewModel) variable);
		} else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public void setViewModel(@Nullable SettingViewModel viewModel) {
		this.viewModel = viewModel;
		synchronized (this) {
			// Bit 0x10 is in every view mask, so a new view model refreshes all bound views and
			// re-registers all four observers.
			dirtyFlags |= 0x10;
		}
		notifyPropertyChanged(BindingVariables.viewModel);
		super.requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// localFieldId is the slot given to updateLiveDataRegistration: 0 is clickable, 1 title, 2
		// visible and 3 hint. An unknown slot returns false and leaves the flags untouched.
		switch (localFieldId) {
			case 0:
				return onLoadingChanged((MutableLiveData<Boolean>) object, fieldId);
			case 1:
				return onTitleChanged((MutableLiveData<String>) object, fieldId);
			case 2:
				return onEnabledChanged((MutableLiveData<Boolean>) object, fieldId);
			case 3:
				return onHintChanged((MutableLiveData<String>) object, fieldId);
		}
		return false;
	}

	private boolean onLoadingChanged(MutableLiveData<Boolean> vALUE, int fieldId) {
		// Only _all triggers a refresh. Returning true tells ViewDataBinding to schedule a rebind.
		if (fieldId == BindingVariables._all) {
			synchronized (this) {
				dirtyFlags |= 0x1;
			}
			return true;
		}
		return false;
	}

	private boolean onTitleChanged(MutableLiveData<String> vALUE, int fieldId) {
		if (fieldId == BindingVariables._all) {
			synchronized (this) {
				dirtyFlags |= 0x2;
			}
			return true;
		}
		return false;
	}

	private boolean onEnabledChanged(MutableLiveData<Boolean> vALUE, int fieldId) {
		if (fieldId == BindingVariables._all) {
			synchronized (this) {
				dirtyFlags |= 0x4;
			}
			return true;
		}
		return false;
	}

	private boolean onHintChanged(MutableLiveData<String> vALUE, int fieldId) {
		if (fieldId == BindingVariables._all) {
			synchronized (this) {
				dirtyFlags |= 0x8;
			}
			return true;
		}
		return false;
	}

	@Override
	protected void executeBindings() {
		long dirtyFlagsLocal = 0;
		synchronized (this) {
			dirtyFlagsLocal = dirtyFlags;
			dirtyFlags = 0;
		}
		boolean viewModelClickableGetValue;
		String viewModelTitleGetValue;
		int viewModelVisibleVisibility;
		String viewModelHintGetValue;
		SettingViewModel viewModel = this.viewModel;
		// bits 0x1-0x8 track the four live data fields, 0x10 the view model itself
		if ((dirtyFlagsLocal & 0x3f) != 0) {
			// Example: a change in local field 0 sets only 0x1. Then this block runs, along with
			// the focus, click and enabled updates below, while the title, visibility and hint
			// stay as they were.
			if ((dirtyFlagsLocal & 0x31) != 0) {
				// Registering again on each pass moves the observer to the current view model's
				// live data, or drops it when the view model is null.
				MutableLiveData<Boolean> viewModelClickable = viewModel != null ? viewModel.clickable : null;
				updateLiveDataRegistration(0, viewModelClickable);
				viewModelClickableGetValue = ViewDataBinding.safeUnbox(viewModelClickable != null ? viewModelClickable.getValue() : null);
			} else {
				viewModelClickableGetValue = false;
			}
			if ((dirtyFlagsLocal & 0x32) != 0) {
				MutableLiveData<String> viewModelTitle = viewModel != null ? viewModel.getTitle() : null;
				updateLiveDataRegistration(1, viewModelTitle);
				viewModelTitleGetValue = viewModelTitle != null ? viewModelTitle.getValue() : null;
			} else {
				viewModelTitleGetValue = null;
			}
			long visibleDirty = dirtyFlagsLocal & 0x34;
			if (visibleDirty != 0) {
				MutableLiveData<Boolean> viewModelVisible = viewModel != null ? viewModel.visible : null;
				updateLiveDataRegistration(2, viewModelVisible);
				boolean viewModelVisibleGetValue = ViewDataBinding.safeUnbox(viewModelVisible != null ? viewModelVisible.getValue() : null);
				if (visibleDirty != 0) {
					dirtyFlagsLocal |= viewModelVisibleGetValue ? 0x80L : 0x40L;
				}
				// True shows accountText and versionText. False, or a null value or view model,
				// hides them with GONE, which also frees their layout space.
				viewModelVisibleVisibility = viewModelVisibleGetValue ? View.VISIBLE : View.GONE;
			} else {
				viewModelVisibleVisibility = 0;
			}
			if ((dirtyFlagsLocal & 0x38) != 0) {
				MutableLiveData<String> viewModelHint = viewModel != null ? viewModel.getHint() : null;
				updateLiveDataRegistration(3, viewModelHint);
				viewModelHintGetValue = viewModelHint != null ? viewModelHint.getValue() : null;
			} else {
				viewModelHintGetValue = null;
			}
		} else {
			viewModelClickableGetValue = false;
			viewModelTitleGetValue = null;
			viewModelVisibleVisibility = 0;
			viewModelHintGetValue = null;
		}
		if ((dirtyFlagsLocal & 0x34) != 0) {
			this.accountText.setVisibility(viewModelVisibleVisibility);
			this.versionText.setVisibility(viewModelVisibleVisibility);
		}
		if ((dirtyFlagsLocal & 0x31) != 0) {
			this.logoutText.setFocusable(viewModelClickableGetValue);
			// The adapter installs onClickCallback on logoutText and sets its clickable state to
			// the clickable value.
			ViewBindingAdapter.setOnClick(this.logoutText, this.onClickCallback, viewModelClickableGetValue);
			this.exitText.setClickable(viewModelClickableGetValue);
			this.exitText.setEnabled(viewModelClickableGetValue);
			this.exitText.setFocusable(viewModelClickableGetValue);
		}
		if ((dirtyFlagsLocal & 0x38) != 0) {
			// A null hint, for example when there is no view model, clears cacheText.
			TextViewBindingAdapter.setText(this.cacheText, viewModelHintGetValue);
		}
		if ((dirtyFlagsLocal & 0x32) != 0) {
			TextViewBindingAdapter.setText(this.exitText, viewModelTitleGetValue);
		}
	}

	@Override
	public final void invoke(int sourceId, android.view.View callbackArg_0) {
		// sourceId is not checked because only one callback, with id 1, targets this binding. With
		// a null view model the click does nothing; otherwise it calls clearCache.
		com.lantarix.news.my.viewmodel.SettingViewModel viewModel = this.viewModel;
		boolean viewModelJavaLangObjectNull = false;
		viewModelJavaLangObjectNull = (viewModel) != (null);
		if (viewModelJavaLangObjectNull) {
			viewModel.clearCache();

		}
	}
}
