/*
 * Keeps a login/register form in step with a view model: executeBindings reads its LiveData
 * fields, combines some of the flags, and sets text, visibility, enabled state, input type and an
 * eye icon on the views. Listener objects feed text edits, clicks and check box changes back into
 * the model. A change to the LiveData with registration id n sets bit 1<<n in mDirtyFlags, and
 * setViewModel and invalidateAll set bits 10 and 11. The constructor ends with invalidateAll, and
 * its bit 11 makes the first pass attach the listeners.
 */
package com.lantarix.app.news.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.lantarix.app.news.R;
import com.lantarix.app.news.generated.callback.OnCheckedChangeListener;
import com.lantarix.app.news.generated.callback.OnClickListener;
import com.lantarix.app.news.generated.callback.TextChangedListener;
import com.lantarix.news.my.viewmodel.UserLoginInfoEditViewModel;
import com.lantarix.news.view.TitleBar;

/**
 * Binds UserLoginInfoEditViewModel's LiveData fields to the login/register form and routes view
 * events back to it. Every view update goes through executeBindings, driven by bits in
 * mDirtyFlags. The listener objects report back through the three invoke methods, using
 * the source ids given in the constructor.
 */
public class UserRegisterLoginBindingImpl extends UserLoginInfoEditBinding implements OnCheckedChangeListener.CheckedChangeCallback, OnClickListener.ClickCallback, TextChangedListener.TextChangedCallback {

    /**
     * There are no included layouts, so mapBindings creates no child bindings and
     * hasPendingBindings checks only this binding's own flags.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Four views with no binding expressions are found by resource id and placed in slots 12 to 15
     * of the array that mapBindings returns; slots 0 to 11 come from the layout's binding tags.
     */
    static
    {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titlebar, 12);
        sViewsWithIds.put(R.id.v_verify_code_div_vertical, 13);
        sViewsWithIds.put(R.id.divider_blow_phone, 14);
        sViewsWithIds.put(R.id.divider_blow_verify_code, 15);
    }
    /**
     * The layout root, in slot 0; it is kept here because the superclass constructor does not
     * receive it.
     */
    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * The number in each listener's name is the sourceId it passes to invoke: 1 to 3 are text
     * watchers, 4 and 6 are clicks, and 5 is the check box.
     */
    @Nullable
    private final TextViewBindingAdapter.OnTextChanged mCallback2;
    @Nullable
    private final View.OnClickListener mCallback6;
    @Nullable
    private final TextViewBindingAdapter.OnTextChanged mCallback1;
    @Nullable
    private final View.OnClickListener mCallback4;
    @Nullable
    private final CompoundButton.OnCheckedChangeListener mCallback5;
    @Nullable
    private final TextViewBindingAdapter.OnTextChanged mCallback3;
    /**
     * Attached together with mCallback5 in the first executeBindings, so a check change both runs
     * invoke(5) and stores the new state in agreed. With no view model, or with agreed null, it
     * does nothing.
     */
    private InverseBindingListener checkedBindingListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Writes the check box state back into viewModel.agreed
            boolean checked = agreeCheck.isChecked();
            UserLoginInfoEditViewModel viewModel = mViewModel;
            if (viewModel != null) {
                MutableLiveData<Boolean> viewModelAgreed = viewModel.agreed;
                if (viewModelAgreed != null) {
                    viewModelAgreed.setValue(checked);
                }
            }
        }
    };

    // Bits 0-9: observed live data fields, bit 10: view model, bit 11: one-time listener setup
    private long mDirtyFlags = -1L;

    /**
     * mapBindings fills 16 slots, one per view the binding reaches, and the private constructor
     * then casts each slot to its view type.
     */
    public UserRegisterLoginBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private UserRegisterLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 10 is the local field count, matching registration ids 0 to 9 used with
        // updateLiveDataRegistration. The slot order here must match the parameter order of the
        // superclass constructor.
        super(bindingComponent, root, 10
            , (ImageView) bindings[6]
            , (TextView) bindings[3]
            , (CheckBox) bindings[8]
            , (View) bindings[7]
            , (View) bindings[14]
            , (View) bindings[15]
            , (EditText) bindings[5]
            , (EditText) bindings[2]
            , (EditText) bindings[4]
            , (TextView) bindings[10]
            , (TextView) bindings[11]
            , (TextView) bindings[1]
            , (TitleBar) bindings[12]
            , (TextView) bindings[9]
            , (View) bindings[13]
            );
        // Clears the tags that mapBindings matched on, so these views keep no binding tags; the
        // views found by id in slots 12 to 15 are left as they are.
        this.iconImage.setTag(null);
        this.labelText.setTag(null);
        this.agreeCheck.setTag(null);
        this.dividerFirst.setTag(null);
        this.accountInput.setTag(null);
        this.passwordInput.setTag(null);
        this.confirmInput.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.hintText.setTag(null);
        this.errorText.setTag(null);
        this.titleText.setTag(null);
        this.saveText.setTag(null);
        // setRootTag lets DataBindingUtil find this binding again from the root view.
        setRootTag(root);
        // The number given to each listener is the sourceId it reports back. The switches in the
        // invoke methods rely on these exact values.
        mCallback2 = new TextChangedListener(this, 2);
        mCallback6 = new OnClickListener(this, 6);
        mCallback1 = new TextChangedListener(this, 1);
        mCallback4 = new OnClickListener(this, 4);
        mCallback5 = new OnCheckedChangeListener(this, 5);
        mCallback3 = new TextChangedListener(this, 3);
        // Bit 11 from this call is what makes the first executeBindings attach every listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // This assigns rather than ORs, so pending bits are dropped. That loses nothing, because
        // every section mask includes bits 10 and 11 (0xc00) and 0x800 alone reruns all sections;
        // for example, 0x800 & 0xd01 is nonzero.
        synchronized(this) {
                mDirtyFlags = 2048L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit counts as pending, including the single 0x800 left by invalidateAll.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            setViewModel((UserLoginInfoEditViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable UserLoginInfoEditViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPasswordVisible((MutableLiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelSendEnabled((MutableLiveData<Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelChangePasswordVisible((MutableLiveData<Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelDisplayPhone((MutableLiveData<Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelForgetPasswordVisible((MutableLiveData<Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModelBindNewPhoneVisible((MutableLiveData<Boolean>) object, fieldId);
            case 6 :
                return onChangeViewModelVerifyOldPhoneVisible((MutableLiveData<String>) object, fieldId);
            case 7 :
                return onChangeViewModelSendText((MutableLiveData<Boolean>) object, fieldId);
            case 8 :
                return onChangeViewModelClickable((MutableLiveData<Boolean>) object, fieldId);
            case 9 :
                return onChangeViewModelAgreed((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }
    /**
     * Each of these helpers sets bit 1<<localFieldId when fieldId is 0, the id that a LiveData
     * change is reported with. For id 0 that is 0x1, which is in mask 0xd01 and reruns the
     * bindNewPhoneVisible section.
     */
    private boolean onChangeViewModelPasswordVisible(MutableLiveData<Boolean> ViewModelPasswordVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSendEnabled(MutableLiveData<Boolean> ViewModelSendEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelChangePasswordVisible(MutableLiveData<Boolean> ViewModelChangePasswordVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDisplayPhone(MutableLiveData<Boolean> ViewModelDisplayPhone, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 4 sets 0x10, which masks 0xd10 and 0xc10 pick up, so the eye icon and accountInput's
     * input type are recomputed.
     */
    private boolean onChangeViewModelForgetPasswordVisible(MutableLiveData<Boolean> ViewModelForgetPasswordVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBindNewPhoneVisible(MutableLiveData<Boolean> ViewModelBindNewPhoneVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelVerifyOldPhoneVisible(MutableLiveData<String> ViewModelVerifyOldPhoneVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSendText(MutableLiveData<Boolean> ViewModelSendText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 8 belongs to forgetPasswordVisible. 0x100 is in masks 0xd01, 0xd10 and 0xd80, so the
     * three values that fall back on it are recomputed. Masks 0xc01 and 0xc10 exclude it, so
     * agreeCheck visibility and the input type are left alone.
     */
    private boolean onChangeViewModelClickable(MutableLiveData<Boolean> ViewModelClickable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 9 sets 0x200, which only mask 0xe00 catches; that mask rebinds passwordInput's text from
     * displayPhone.
     */
    private boolean onChangeViewModelAgreed(MutableLiveData<String> ViewModelAgreed, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so the whole pass uses one model even if mViewModel is replaced meanwhile.
        UserLoginInfoEditViewModel viewModel = mViewModel;
        boolean bindNewPhoneVisible;
        int agreeCheckVisibility;
        boolean sendEnabled;
        boolean passwordVisible;
        int accountInputType;
        boolean agreed;
        boolean changePasswordVisible;
        String sendText;
        String hintText;
        String displayPhone;
        boolean clickable;
        int verifyOldPhoneVisibility;
        // Each section below runs only if its own LiveData bit or bit 10 or 11 is set. With no
        // model the LiveData reads become null, and safeUnbox turns a null Boolean into false.
        if ((dirtyFlags & 0xfffL) != 0) {
                // 0xd01 covers bit 0, bit 8 and bits 10 and 11. bindNewPhoneVisible is needed both
                // for agreeCheck visibility and, through bit 8, for the passwordInput enabled
                // state it shares with forgetPasswordVisible.
                long bindNewPhoneFlags = dirtyFlags & 0xd01L;
                if (bindNewPhoneFlags != 0) {
                        MutableLiveData<Boolean> viewModelBindNewPhoneVisible;
                        if (viewModel != null) {
                            viewModelBindNewPhoneVisible = viewModel.bindNewPhoneVisible;
                        } else {
                            viewModelBindNewPhoneVisible = null;
                        }
                        updateLiveDataRegistration(0, viewModelBindNewPhoneVisible);
                        bindNewPhoneVisible = ViewDataBinding.safeUnbox(viewModelBindNewPhoneVisible != null ? viewModelBindNewPhoneVisible.getValue() : null);
                    if (bindNewPhoneFlags != 0) {
                        if (bindNewPhoneVisible) {
                                dirtyFlags |= 0x2000L;
                        }
                        else {
                                // 0x1000 records a false result; the forgetPasswordVisible section
                                // below tests that bit, because only then does the combined value
                                // depend on forgetPasswordVisible.
                                dirtyFlags |= 0x1000L;
                        }
                    }
                    // Tested with 0xc01 rather than 0xd01, so a bit 8 change on its own leaves
                    // agreeCheckVisibility at 0, and the same mask below keeps it from being
                    // applied.
                    if ((dirtyFlags & 0xc01L) != 0) {
                        if (bindNewPhoneVisible) {
                                dirtyFlags |= 0x2000000L;
                        }
                        else {
                                dirtyFlags |= 0x1000000L;
                        }
                    }
                    if ((dirtyFlags & 0xc01L) != 0) {
                        agreeCheckVisibility = bindNewPhoneVisible ? View.VISIBLE : View.GONE;
                    } else {
                        agreeCheckVisibility = 0;
                    }
                } else {
                    bindNewPhoneVisible = false;
                    agreeCheckVisibility = 0;
                }
                // clickable comes from registration 1 and, under mask 0xc02, sets hintText's
                // enabled, focusable and click handling.
                if ((dirtyFlags & 0xc02L) != 0) {
                        MutableLiveData<Boolean> viewModelClickable;
                        if (viewModel != null) {
                            viewModelClickable = viewModel.clickable;
                        } else {
                            viewModelClickable = null;
                        }
                        updateLiveDataRegistration(1, viewModelClickable);
                        clickable = ViewDataBinding.safeUnbox(viewModelClickable != null ? viewModelClickable.getValue() : null);
                } else {
                    clickable = false;
                }
                // One registration, id 2, drives three views: true gives VISIBLE and the text_next
                // string, false gives GONE and text_complete, and all three are applied under mask
                // 0xc04.
                long verifyOldPhoneFlags = dirtyFlags & 0xc04L;
                if (verifyOldPhoneFlags != 0) {
                        MutableLiveData<Boolean> viewModelVerifyOldPhoneVisible;
                        if (viewModel != null) {
                            viewModelVerifyOldPhoneVisible = viewModel.verifyOldPhoneVisible;
                        } else {
                            viewModelVerifyOldPhoneVisible = null;
                        }
                        updateLiveDataRegistration(2, viewModelVerifyOldPhoneVisible);
                        boolean verifyOldPhoneVisible = ViewDataBinding.safeUnbox(viewModelVerifyOldPhoneVisible != null ? viewModelVerifyOldPhoneVisible.getValue() : null);
                    if (verifyOldPhoneFlags != 0) {
                        if (verifyOldPhoneVisible) {
                                dirtyFlags = dirtyFlags | 0x8000L | 0x20000L;
                        }
                        else {
                                dirtyFlags = dirtyFlags | 0x4000L | 0x10000L;
                        }
                    }
                        verifyOldPhoneVisibility = verifyOldPhoneVisible ? View.VISIBLE : View.GONE;
                        hintText = this.hintText.getResources().getString(verifyOldPhoneVisible ? R.string.text_next : R.string.text_complete);
                } else {
                    hintText = null;
                    verifyOldPhoneVisibility = 0;
                }
                // sendEnabled, from registration 3, is used only for labelText.
                if ((dirtyFlags & 0xc08L) != 0) {
                        MutableLiveData<Boolean> viewModelSendEnabled;
                        if (viewModel != null) {
                            viewModelSendEnabled = viewModel.sendEnabled;
                        } else {
                            viewModelSendEnabled = null;
                        }
                        updateLiveDataRegistration(3, viewModelSendEnabled);
                        sendEnabled = ViewDataBinding.safeUnbox(viewModelSendEnabled != null ? viewModelSendEnabled.getValue() : null);
                } else {
                    sendEnabled = false;
                }
                // Covers bits 4 and 8 for the eye icon, which ORs passwordVisible with
                // forgetPasswordVisible; the input type depends on mask 0xc10 only.
                long passwordVisibleFlags = dirtyFlags & 0xd10L;
                if (passwordVisibleFlags != 0) {
                        MutableLiveData<Boolean> viewModelPasswordVisible;
                        if (viewModel != null) {
                            viewModelPasswordVisible = viewModel.passwordVisible;
                        } else {
                            viewModelPasswordVisible = null;
                        }
                        updateLiveDataRegistration(4, viewModelPasswordVisible);
                        passwordVisible = ViewDataBinding.safeUnbox(viewModelPasswordVisible != null ? viewModelPasswordVisible.getValue() : null);
                    if (passwordVisibleFlags != 0) {
                        if (passwordVisible) {
                                dirtyFlags |= 0x800000L;
                        }
                        else {
                                dirtyFlags |= 0x400000L;
                        }
                    }
                    if ((dirtyFlags & 0xc10L) != 0) {
                        if (passwordVisible) {
                                dirtyFlags |= 0x20000000L;
                        }
                        else {
                                dirtyFlags |= 0x10000000L;
                        }
                    }
                        // 145: text | visible password, 129: text | password
                        accountInputType = (dirtyFlags & 0xc10L) != 0 ? (passwordVisible ? 145 : 129) : 0;
                } else {
                    passwordVisible = false;
                    accountInputType = 0;
                }
                // Registration 5 feeds setChecked. That adapter skips the call when the state is
                // already the same, so binding the current value does not start the check
                // listeners again.
                if ((dirtyFlags & 0xc20L) != 0) {
                        MutableLiveData<Boolean> viewModelAgreed;
                        if (viewModel != null) {
                            viewModelAgreed = viewModel.agreed;
                        } else {
                            viewModelAgreed = null;
                        }
                        updateLiveDataRegistration(5, viewModelAgreed);
                        agreed = ViewDataBinding.safeUnbox(viewModelAgreed != null ? viewModelAgreed.getValue() : null);
                } else {
                    agreed = false;
                }
                // Strings are passed through as they are, so with no model or no value the label
                // gets null text.
                if ((dirtyFlags & 0xc40L) != 0) {
                        MutableLiveData<String> viewModelSendText;
                        if (viewModel != null) {
                            viewModelSendText = viewModel.sendText;
                        } else {
                            viewModelSendText = null;
                        }
                        updateLiveDataRegistration(6, viewModelSendText);
                        if (viewModelSendText != null) {
                            sendText = viewModelSendText.getValue();
                        } else {
                            sendText = null;
                        }
                } else {
                    sendText = null;
                }
                // 0xd80 covers bits 7 and 8; changePasswordVisible is only needed for the row
                // visibility it shares with forgetPasswordVisible.
                long changePasswordFlags = dirtyFlags & 0xd80L;
                if (changePasswordFlags != 0) {
                        MutableLiveData<Boolean> viewModelChangePasswordVisible;
                        if (viewModel != null) {
                            viewModelChangePasswordVisible = viewModel.changePasswordVisible;
                        } else {
                            viewModelChangePasswordVisible = null;
                        }
                        updateLiveDataRegistration(7, viewModelChangePasswordVisible);
                        changePasswordVisible = ViewDataBinding.safeUnbox(viewModelChangePasswordVisible != null ? viewModelChangePasswordVisible.getValue() : null);
                    if (changePasswordFlags != 0) {
                        if (changePasswordVisible) {
                                dirtyFlags |= 0x8000000L;
                        }
                        else {
                                dirtyFlags |= 0x4000000L;
                        }
                    }
                } else {
                    changePasswordVisible = false;
                }
                // Runs for bit 9 or for a model change or full rebind (bits 10 and 11).
                if ((dirtyFlags & 0xe00L) != 0) {
                        MutableLiveData<String> viewModelDisplayPhone;
                        if (viewModel != null) {
                            viewModelDisplayPhone = viewModel.displayPhone;
                        } else {
                            viewModelDisplayPhone = null;
                        }
                        updateLiveDataRegistration(9, viewModelDisplayPhone);
                        if (viewModelDisplayPhone != null) {
                            displayPhone = viewModelDisplayPhone.getValue();
                        } else {
                            displayPhone = null;
                        }
                } else {
                    displayPhone = null;
                }
        } else {
            sendText = null;
            displayPhone = null;
            hintText = null;
            changePasswordVisible = false;
            bindNewPhoneVisible = false;
            agreeCheckVisibility = 0;
            passwordVisible = false;
            clickable = false;
            agreed = false;
            verifyOldPhoneVisibility = 0;
            sendEnabled = false;
            accountInputType = 0;
        }
        boolean forgetPasswordVisible;
        // Bits 0x1000, 0x400000 and 0x4000000 mean that bindNewPhoneVisible, passwordVisible or
        // changePasswordVisible came out false. Only then is forgetPasswordVisible read and its id
        // 8 observer refreshed. If all three were true it is skipped, since each combination is
        // already true.
        if ((dirtyFlags & 0x4401000L) != 0) {
                MutableLiveData<Boolean> viewModelForgetPasswordVisible;
                if (viewModel != null) {
                    viewModelForgetPasswordVisible = viewModel.forgetPasswordVisible;
                } else {
                    viewModelForgetPasswordVisible = null;
                }
                updateLiveDataRegistration(8, viewModelForgetPasswordVisible);
                forgetPasswordVisible = ViewDataBinding.safeUnbox(viewModelForgetPasswordVisible != null ? viewModelForgetPasswordVisible.getValue() : null);
        } else {
            forgetPasswordVisible = false;
        }
        // For example, bindNewPhoneVisible false and forgetPasswordVisible true enables
        // passwordInput, while false and false disables it.
        boolean passwordInputEnabled = (dirtyFlags & 0xd01L) != 0 ? (bindNewPhoneVisible ? true : forgetPasswordVisible) : false;
        long eyeFlags = dirtyFlags & 0xd10L;
        Drawable eyeDrawable;
        if (eyeFlags != 0) {
                // The open eye shows when either flag is true, and the closed eye only when both
                // are false.
                boolean eyeOpen = passwordVisible ? true : forgetPasswordVisible;
                if (eyeFlags != 0) {
                    if (eyeOpen) {
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                    }
                }
                eyeDrawable = getDrawableFromResource(iconImage, eyeOpen ? R.drawable.password_eye_open : R.drawable.password_eye_close);
        } else {
            eyeDrawable = null;
        }
        long passwordRowFlags = dirtyFlags & 0xd80L;
        int passwordRowVisibility;
        if (passwordRowFlags != 0) {
                // iconImage, dividerFirst and accountInput all share this one visibility.
                boolean passwordRowVisible = changePasswordVisible ? true : forgetPasswordVisible;
                if (passwordRowFlags != 0) {
                    if (passwordRowVisible) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }
                passwordRowVisibility = passwordRowVisible ? View.VISIBLE : View.GONE;
        } else {
            passwordRowVisibility = 0;
        }
        // Only invalidateAll sets 0x800, so listeners are attached on the first pass and after
        // later full invalidations, never by setViewModel. Text typed into accountInput arrives as
        // sourceId 3, text in passwordInput as 1, and text in confirmInput as 2.
        if ((dirtyFlags & 0x800L) != 0) {
            this.iconImage.setOnClickListener(mCallback4);
            CompoundButtonBindingAdapter.setListeners(this.agreeCheck, mCallback5, checkedBindingListener);
            TextViewBindingAdapter.setTextWatcher(this.accountInput, (TextViewBindingAdapter.BeforeTextChanged) null, mCallback3, (TextViewBindingAdapter.AfterTextChanged) null, (InverseBindingListener) null);
            TextViewBindingAdapter.setTextWatcher(this.passwordInput, (TextViewBindingAdapter.BeforeTextChanged) null, mCallback1, (TextViewBindingAdapter.AfterTextChanged) null, (InverseBindingListener) null);
            TextViewBindingAdapter.setTextWatcher(this.confirmInput, (TextViewBindingAdapter.BeforeTextChanged) null, mCallback2, (TextViewBindingAdapter.AfterTextChanged) null, (InverseBindingListener) null);
        }
        if ((dirtyFlags & 0xd10L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.iconImage, eyeDrawable);
        }
        if ((dirtyFlags & 0xd80L) != 0) {
            this.iconImage.setVisibility(passwordRowVisibility);
            this.dividerFirst.setVisibility(passwordRowVisibility);
            this.accountInput.setVisibility(passwordRowVisibility);
        }
        if ((dirtyFlags & 0xc08L) != 0) {
            // Clickable, enabled and focusable all follow sendEnabled together.
            this.labelText.setClickable(sendEnabled);
            this.labelText.setEnabled(sendEnabled);
            this.labelText.setFocusable(sendEnabled);
        }
        if ((dirtyFlags & 0xc40L) != 0) {
            TextViewBindingAdapter.setText(this.labelText, sendText);
        }
        if ((dirtyFlags & 0xc20L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.agreeCheck, agreed);
        }
        // saveText shares agreeCheck's visibility.
        if ((dirtyFlags & 0xc01L) != 0) {
            this.agreeCheck.setVisibility(agreeCheckVisibility);
            this.saveText.setVisibility(agreeCheckVisibility);
        }
        if ((dirtyFlags & 0xc10L) != 0) {
            // setInputType exists from API level 3, so older builds keep the input type set in the
            // layout.
            if (getBuildSdkInt() >= 3) {
                this.accountInput.setInputType(accountInputType);
            }
        }
        if ((dirtyFlags & 0xd01L) != 0) {
            this.passwordInput.setEnabled(passwordInputEnabled);
        }
        if ((dirtyFlags & 0xe00L) != 0) {
            // passwordInput's text comes from displayPhone. This adapter skips setText when the
            // text is unchanged, so rebinding the same value does not fire the field's watcher.
            TextViewBindingAdapter.setText(this.passwordInput, displayPhone);
        }
        if ((dirtyFlags & 0xc02L) != 0) {
            this.hintText.setEnabled(clickable);
            this.hintText.setFocusable(clickable);
            // setOnClick also sets hintText's clickability. With clickable false the listener stays
            // attached but taps do not reach it.
            ViewBindingAdapter.setOnClick(this.hintText, mCallback6, clickable);
        }
        if ((dirtyFlags & 0xc04L) != 0) {
            // errorText and titleText also follow verifyOldPhoneVisible.
            TextViewBindingAdapter.setText(this.hintText, hintText);
            this.errorText.setVisibility(verifyOldPhoneVisibility);
            this.titleText.setVisibility(verifyOldPhoneVisibility);
        }
    }
    @Override
    public final void invoke(int sourceId , CompoundButton callbackArg_0, boolean callbackArg_1) {
        UserLoginInfoEditViewModel viewModel = mViewModel;
        if (viewModel != null) {
            viewModel.setAgreed(callbackArg_1);
        }
    }
    @Override
    public final void invoke(int sourceId , CharSequence callbackArg_0, int callbackArg_1, int callbackArg_2, int callbackArg_3) {
        switch(sourceId) {
            case 1: {
                UserLoginInfoEditViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onPhoneChanged(callbackArg_0);
                }
                break;
            }
            case 2: {
                UserLoginInfoEditViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onConfirmPasswordChanged(callbackArg_0);
                }
                break;
            }
            case 3: {
                UserLoginInfoEditViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onPasswordChanged(callbackArg_0);
                }
                break;
            }
            default:
                break;
        }
    }
    @Override
    public final void invoke(int sourceId , View callbackArg_0) {
        // 4 is iconImage and 6 is hintText. Other ids are ignored, and so is every click while no
        // view model is set.
        switch(sourceId) {
            case 4: {
                UserLoginInfoEditViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.togglePasswordVisible();
                }
                break;
            }
            case 6: {
                UserLoginInfoEditViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onSubmitRequested();
                }
                break;
            }
        }
    }
}
