/*
 * Connects the login and register layout to a LoginViewModel through Android data binding. Seven
 * LiveData fields of the model are observed under local ids 0 to 6, and each change sets one low
 * bit in dirtyFlags; setViewModel and invalidateAll set bits 128 and 256. executeBindings takes
 * and clears those bits, recomputes only the values whose masks match, and writes visibility,
 * text, colors, the eye drawable, the input type and enabled states to the views. Clicks, checkbox
 * toggles and text edits come back through the three invoke callbacks, which use the listener's
 * sourceId to pick one view-model method and do nothing while no model is set.
 */
package com.lantarix.app.news.binding;

import android.content.res.Resources;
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
import com.lantarix.news.my.viewmodel.LoginViewModel;

public class LoginFragmentBinding extends FragmentUserRegisterLoginBinding implements OnCheckedChangeListener.CheckedChangeCallback,
        OnClickListener.ClickCallback, TextChangedListener.TextChangedCallback {
    /**
     * Null because the layout has no included layouts for mapBindings to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludedLayouts;
    /**
     * Views that have ids but no binding expressions, mapped to slots 19 to 21 of the 22-slot
     * array that mapBindings fills.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Each listener below is built once in the constructor with a fixed sourceId and forwards to
     * one of the invoke methods in this class.
     */
    @Nullable
    private final View.OnClickListener loginClickListener;
    @Nullable
    private final View.OnClickListener verifyCodeClickListener;
    @Nullable
    private final View.OnClickListener backClickListener;
    @Nullable
    private final View.OnClickListener sendCodeClickListener;
    @Nullable
    private final View.OnClickListener eyeClickListener;
    @Nullable
    private final CompoundButton.OnCheckedChangeListener checkedChangeListener;
    @Nullable
    private final TextViewBindingAdapter.OnTextChanged passwordWatcher;
    @Nullable
    private final TextViewBindingAdapter.OnTextChanged phoneWatcher;
    @Nullable
    private final TextViewBindingAdapter.OnTextChanged codeWatcher;
    @Nullable
    private final View.OnClickListener registerClickListener;
    @Nullable
    private final View.OnClickListener agreementClickListener;
    /**
     * Slot 0 of the bindings array, the layout's own root; it is a separate field from the
     * inherited rootLayout, which comes from slot 1.
     */
    @NonNull
    private final ConstraintLayout rootLayout;
    // Writes the checkbox state back into the view model (two-way binding).
    private InverseBindingListener checkBoxBindingListener = new InverseBindingListener() {
        // Runs when the checkbox state changes and copies it into agreed; nothing is written while
        // the model or its agreed LiveData is null.
        @Override
        public void onChange() {
            boolean checked = LoginFragmentBinding.this.cbAgree.isChecked();
            LoginViewModel viewModel = LoginFragmentBinding.this.viewModel;
            if (viewModel != null) {
                MutableLiveData<Boolean> agreedData = viewModel.agreed;
                if (agreedData != null) {
                    agreedData.setValue(checked);
                }
            }
        }
    };
    /**
     * Bits 1, 2, 4, 8, 16, 32 and 64 mark changes in the LiveData observed under local ids 0 to 6,
     * bit 128 marks a new view model and bit 256 marks a full invalidation; executeBindings also
     * sets higher bits in its local copy to record which branch was taken.
     */
    private long dirtyFlags;

    static {
        sIncludedLayouts = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_top, 19);
        sViewsWithIds.put(R.id.divider_blow_phone, 20);
        sViewsWithIds.put(R.id.divider_blow_verify_code, 21);
    }

    /**
     * mapBindings walks the root view tree into a 22-slot array, using tags for bound views and
     * sViewsWithIds for the id-only views.
     */
    public LoginFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludedLayouts, sViewsWithIds));
    }

    /**
     * The 7 passed to super is the number of LiveData fields this binding observes, matching local
     * ids 0 to 6 in onFieldChange.
     */
    private LoginFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 7, (ImageView)bindings[17], (TextView)bindings[14], (TextView)bindings[3], (ImageView)bindings[9], (TextView)bindings[2], (TextView)bindings[6], (CheckBox)bindings[12], (View)bindings[11], (View)bindings[10], (View)bindings[20], (View)bindings[21], (EditText)bindings[8], (EditText)bindings[4], (EditText)bindings[7], (ImageView)bindings[19], (TextView)bindings[16], (TextView)bindings[15], (TextView)bindings[18], (TextView)bindings[13], (ConstraintLayout)bindings[1], (View)bindings[5]);
        // Starts with every bit set; invalidateAll at the end of the constructor replaces this
        // with 256.
        this.dirtyFlags = -1L;
        this.ivBack.setTag((Object)null);
        this.tvRegisterTab.setTag((Object)null);
        this.tvLoginTab.setTag((Object)null);
        this.ivLogo.setTag((Object)null);
        this.tvForgotPassword.setTag((Object)null);
        this.tvAgreement.setTag((Object)null);
        this.cbAgree.setTag((Object)null);
        this.dividerTop.setTag((Object)null);
        this.dividerPhone.setTag((Object)null);
        this.etPhone.setTag((Object)null);
        this.etCode.setTag((Object)null);
        this.etPassword.setTag((Object)null);
        this.tvGetCode.setTag((Object)null);
        this.rootLayout = (ConstraintLayout)bindings[0];
        this.rootLayout.setTag((Object)null);
        this.tvSubmit.setTag((Object)null);
        this.tvHint.setTag((Object)null);
        this.tvProtocol.setTag((Object)null);
        // The tags written by the layout for lookup are cleared on every bound view once
        // mapBindings has used them.
        super.rootLayout.setTag((Object)null);
        this.dividerBottom.setTag((Object)null);
        // The listener ids passed below are the sourceId values the invoke methods
        // switch on. A new listener needs a matching case there.
        this.setRootTag(root);
        this.loginClickListener = new OnClickListener(this, 10);
        this.verifyCodeClickListener = new OnClickListener(this, 11);
        this.backClickListener = new OnClickListener(this, 8);
        this.sendCodeClickListener = new OnClickListener(this, 9);
        this.eyeClickListener = new OnClickListener(this, 6);
        this.checkedChangeListener = new OnCheckedChangeListener(this, 7);
        this.passwordWatcher = new TextChangedListener(this, 4);
        this.phoneWatcher = new TextChangedListener(this, 3);
        this.codeWatcher = new TextChangedListener(this, 5);
        this.registerClickListener = new OnClickListener(this, 2);
        this.agreementClickListener = new OnClickListener(this, 1);
        // Must run after the listeners are created, because the first executeBindings attaches
        // them.
        this.invalidateAll();
    }

    /**
     * Assigns bit 256 rather than OR-ing it in, and every mask in executeBindings includes 256, so
     * the next pass recomputes and reapplies everything, including the listener attachment.
     */
    @Override
    public void invalidateAll() {
        synchronized(this){
            this.dirtyFlags = 256L;
        }

        this.requestRebind();
    }

    /**
     * True while any dirty bit is still waiting for executeBindings to consume it.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0L;
        }
    }

    /**
     * Only variable id 1, the view model, is handled; any other id returns false so the caller
     * knows this binding does not use it.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean handled = true;
        if (1 == variableId) {
            this.setViewModel((LoginViewModel)variable);
        } else {
            handled = false;
        }

        return handled;
    }

    /**
     * Sets bit 128, which every value mask includes, so the next pass reads all seven LiveData
     * fields of the new model and moves the observers to them.
     */
    @Override
    public void setViewModel(@Nullable LoginViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            this.dirtyFlags |= 128L;
        }

        // Notifies observers of this binding that property id 1 changed, then schedules a rebind.
        this.notifyPropertyChanged(1);
        super.requestRebind();
    }

    /**
     * Called by the LiveData observers that updateLiveDataRegistration installs; localFieldId n
     * sets bit 1 << n, so id 3 (agreed) sets 8, and returning true tells the framework to schedule
     * a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
            case 0:
                return this.onChangeLoginModeLiveData((MutableLiveData)object, fieldId);
            case 1:
                return this.onChangePasswordLiveData((MutableLiveData)object, fieldId);
            case 2:
                return this.onChangeVerifyEnabledLiveData((MutableLiveData)object, fieldId);
            case 3:
                return this.onChangeAgreedLiveData((MutableLiveData)object, fieldId);
            case 4:
                return this.onChangeLoadingLiveData((MutableLiveData)object, fieldId);
            case 5:
                return this.onChangeCodeSentLiveData((MutableLiveData)object, fieldId);
            case 6:
                return this.onChangePhoneLiveData((MutableLiveData)object, fieldId);
            default:
                return false;
        }
    }

    /**
     * fieldId 0 means the observed value itself changed; any other field id is ignored and returns
     * false, and each handler below follows the same pattern for its own bit.
     */
    private boolean onChangeLoginModeLiveData(MutableLiveData<Boolean> data, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 1L;
                return true;
            }
        } else {
            return false;
        }
    }

    private boolean onChangePasswordLiveData(MutableLiveData<Boolean> data, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 2L;
                return true;
            }
        } else {
            return false;
        }
    }

    private boolean onChangeVerifyEnabledLiveData(MutableLiveData<Boolean> data, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 4L;
                return true;
            }
        } else {
            return false;
        }
    }

    private boolean onChangeAgreedLiveData(MutableLiveData<Boolean> data, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 8L;
                return true;
            }
        } else {
            return false;
        }
    }

    private boolean onChangeLoadingLiveData(MutableLiveData<Boolean> data, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 16L;
                return true;
            }
        } else {
            return false;
        }
    }

    private boolean onChangeCodeSentLiveData(MutableLiveData<Boolean> data, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 32L;
                return true;
            }
        } else {
            return false;
        }
    }

    private boolean onChangePhoneLiveData(MutableLiveData<String> data, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 64L;
                return true;
            }
        } else {
            return false;
        }
    }

    /**
     * Runs on the binding's rebind pass; each section reads one LiveData only when its own bit,
     * 128 or 256 is set, then the view writes at the end use the same masks.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // The flags are snapshot and cleared under the lock, so a change arriving during this
            // pass sets a fresh bit and triggers another pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        LoginViewModel viewModel = this.viewModel;
        String submitText;
        int loginOnlyVisibility;
        float paddingBottom;
        boolean isRegister;
        int loginTabTextColor;
        int registerTabTextColor;
        int registerOnlyVisibility;
        String passwordHint;
        Boolean passwordLoginValue;
        MutableLiveData<Boolean> passwordLoginData;
        String switchModeText;
        boolean isPasswordLogin;
        boolean isAgreed;
        String verifyCodeText;
        int passwordInputType;
        Drawable passwordEyeDrawable;
        boolean isVerifyCodeEnabled;
        boolean isSubmitEnabled;
        if ((dirtyFlags & 511L) != 0L) {
            // 385 is 256 | 128 | 1, so login mode is reread on invalidation, on a new model or
            // when isCodeLoginMode changes.
            long passwordLoginFlags = dirtyFlags & 385L;
            if (passwordLoginFlags != 0L) {
                if (viewModel != null) {
                    passwordLoginData = viewModel.isCodeLoginMode;
                } else {
                    passwordLoginData = null;
                }
                // Re-registering under local id 0 moves the observer to the current model's
                // LiveData, or drops it when the model or field is null.
                this.updateLiveDataRegistration(0, passwordLoginData);
                if (passwordLoginData != null) {
                    passwordLoginValue = passwordLoginData.getValue();
                } else {
                    passwordLoginValue = null;
                }
                // Password login is !isCodeLoginMode; safeUnbox turns a null value (no model) into false.
                isPasswordLogin = !ViewDataBinding.safeUnbox(passwordLoginValue);
                if (passwordLoginFlags != 0L) {
                    if (isPasswordLogin) {
                        // The higher bits set here and below only record, in the local copy, which
                        // branch was taken; later checks in this pass test them.
                        dirtyFlags |= 4194304L;
                    } else {
                        dirtyFlags |= 2097152L;
                    }
                }
                Resources resources;
                int textId;
                if (isPasswordLogin) {
                    resources = this.tvGetCode.getResources();
                    textId = R.string.text_login_by_verify_code;
                } else {
                    resources = this.tvGetCode.getResources();
                    textId = R.string.text_login_by_password;
                }
                switchModeText = resources.getString(textId);
            } else {
                switchModeText = null;
                passwordLoginValue = null;
                passwordLoginData = null;
                isPasswordLogin = false;
            }
            // 387 adds bit 2 to the login-mode mask, because the visibility step at the end needs
            // both isRegisterMode and isCodeLoginMode.
            long registerFlags = dirtyFlags & 387L;
            if (registerFlags != 0L) {
                MutableLiveData<Boolean> registerData;
                if (viewModel != null) {
                    registerData = viewModel.isRegisterMode;
                } else {
                    registerData = null;
                }
                this.updateLiveDataRegistration(1, registerData);
                isRegister = ViewDataBinding.safeUnbox(registerData != null ? registerData.getValue() : null);
                if (registerFlags != 0L) {
                    if (isRegister) {
                        dirtyFlags = dirtyFlags | 1024L | 16384L;
                    } else {
                        // Bits 512 and 8192 are set only for the not-register branch, which is
                        // what the later mask 8704 (8192 | 512) checks.
                        dirtyFlags = dirtyFlags | 512L | 8192L;
                    }
                }
                // Mask 386 (256 | 128 | 2) leaves out bit 1, so a change to isCodeLoginMode alone
                // refreshes isRegister here but not the hint, texts, colors or padding, and the
                // writes at the end skip them too.
                if ((dirtyFlags & 386L) != 0L) {
                    if (isRegister) {
                        dirtyFlags = dirtyFlags | 4096L | 65536L | 67108864L | 268435456L | 1073741824L | 68719476736L | 274877906944L;
                    } else {
                        dirtyFlags = dirtyFlags | 2048L | 32768L | 33554432L | 134217728L | 536870912L | 34359738368L | 137438953472L;
                    }
                }
                if ((dirtyFlags & 386L) != 0L) {
                    // The etPhone hint switches between the set-password and input-password
                    // strings, and the tvSubmit text between register and login.
                    passwordHint = isRegister ? this.etPhone.getResources().getString(R.string.hint_password_set) : this.etPhone.getResources().getString(R.string.hint_password_input);
                    submitText = isRegister ? this.tvSubmit.getResources().getString(R.string.text_register) : this.tvSubmit.getResources().getString(R.string.text_login);
                    TextView loginTab;
                    int colorId;
                    if (isRegister) {
                        loginTab = this.tvLoginTab;
                        colorId = R.color.globalTextTips;
                    } else {
                        loginTab = this.tvLoginTab;
                        colorId = R.color.blue;
                    }
                    loginTabTextColor = getColorFromResource(loginTab, colorId);
                    // getDimension returns pixels, so register mode pads the root by R.dimen.dp_36
                    // converted for the screen and login mode by R.dimen.zero.
                    paddingBottom = isRegister ? super.rootLayout.getResources().getDimension(R.dimen.dp_36) : super.rootLayout.getResources().getDimension(R.dimen.zero);
                    if (isRegister) {
                        // 8 is View.GONE and 0 is View.VISIBLE; the login-only views hide while
                        // registering and the register-only views show.
                        loginOnlyVisibility = 8;
                    } else {
                        loginOnlyVisibility = 0;
                    }
                    if (isRegister) {
                        registerOnlyVisibility = 0;
                    } else {
                        registerOnlyVisibility = 8;
                    }
                    // The register tab color is resolved through tvForgotPassword's resources and
                    // applied to tvForgotPassword, blue while registering and the tips color
                    // otherwise.
                    registerTabTextColor = isRegister ? getColorFromResource(this.tvForgotPassword, R.color.blue) : getColorFromResource(this.tvForgotPassword, R.color.globalTextTips);
                } else {
                    passwordHint = null;
                    registerTabTextColor = 0;
                    paddingBottom = 0.0f;
                    submitText = null;
                    loginTabTextColor = 0;
                    loginOnlyVisibility = 0;
                    registerOnlyVisibility = 0;
                }
            } else {
                passwordHint = null;
                registerTabTextColor = 0;
                paddingBottom = 0.0f;
                isRegister = false;
                submitText = null;
                loginTabTextColor = 0;
                loginOnlyVisibility = 0;
                registerOnlyVisibility = 0;
            }
            long passwordVisibleFlags = dirtyFlags & 388L;
            if (passwordVisibleFlags != 0L) {
                MutableLiveData<Boolean> passwordVisibleData;
                if (viewModel != null) {
                    passwordVisibleData = viewModel.isPasswordVisible;
                } else {
                    passwordVisibleData = null;
                }
                // Local id 2 observes isPasswordVisible, which drives the eye icon on ivLogo and
                // the input type of etPhone.
                this.updateLiveDataRegistration(2, passwordVisibleData);
                boolean isPasswordVisible = ViewDataBinding.safeUnbox(passwordVisibleData != null ? passwordVisibleData.getValue() : null);
                if (passwordVisibleFlags != 0L) {
                    if (isPasswordVisible) {
                        dirtyFlags = dirtyFlags | 262144L | 16777216L;
                    } else {
                        dirtyFlags = dirtyFlags | 131072L | 8388608L;
                    }
                }
                ImageView eyeView;
                int drawableId;
                if (isPasswordVisible) {
                    eyeView = this.ivLogo;
                    drawableId = R.drawable.password_eye_open;
                } else {
                    eyeView = this.ivLogo;
                    drawableId = R.drawable.password_eye_close;
                }
                passwordEyeDrawable = getDrawableFromResource(eyeView, drawableId);
                // visible password variation versus hidden text password
                if (isPasswordVisible) {
                    // 145 is TYPE_CLASS_TEXT (1) plus TYPE_TEXT_VARIATION_VISIBLE_PASSWORD (144),
                    // and 129 is TYPE_CLASS_TEXT plus TYPE_TEXT_VARIATION_PASSWORD (128).
                    passwordInputType = 145;
                } else {
                    passwordInputType = 129;
                }
            } else {
                passwordInputType = 0;
                passwordEyeDrawable = null;
            }
            // 392 is 256 | 128 | 8, covering the agreed LiveData under local id 3.
            if ((dirtyFlags & 392L) != 0L) {
                MutableLiveData<Boolean> agreedData;
                if (viewModel != null) {
                    agreedData = viewModel.agreed;
                } else {
                    agreedData = null;
                }
                this.updateLiveDataRegistration(3, agreedData);
                isAgreed = ViewDataBinding.safeUnbox(agreedData != null ? agreedData.getValue() : null);
            } else {
                isAgreed = false;
            }
            // Local id 4 observes clickable, which later enables tvSubmit and its click listener.
            if ((dirtyFlags & 400L) != 0L) {
                MutableLiveData<Boolean> submitEnabledData;
                if (viewModel != null) {
                    submitEnabledData = viewModel.clickable;
                } else {
                    submitEnabledData = null;
                }
                this.updateLiveDataRegistration(4, submitEnabledData);
                isSubmitEnabled = ViewDataBinding.safeUnbox(submitEnabledData != null ? submitEnabledData.getValue() : null);
            } else {
                isSubmitEnabled = false;
            }
            // Local id 5 observes sendEnabled and local id 6 below observes sendText; both feed
            // tvAgreement.
            if ((dirtyFlags & 416L) != 0L) {
                MutableLiveData<Boolean> verifyCodeEnabledData;
                if (viewModel != null) {
                    verifyCodeEnabledData = viewModel.sendEnabled;
                } else {
                    verifyCodeEnabledData = null;
                }
                this.updateLiveDataRegistration(5, verifyCodeEnabledData);
                isVerifyCodeEnabled = ViewDataBinding.safeUnbox(verifyCodeEnabledData != null ? verifyCodeEnabledData.getValue() : null);
            } else {
                isVerifyCodeEnabled = false;
            }
            if ((dirtyFlags & 448L) != 0L) {
                MutableLiveData<String> verifyCodeTextData;
                if (viewModel != null) {
                    verifyCodeTextData = viewModel.sendText;
                } else {
                    verifyCodeTextData = null;
                }
                this.updateLiveDataRegistration(6, verifyCodeTextData);
                // sendText is a String, so it is passed through as is, and a null value or null
                // model leaves the text null.
                if (verifyCodeTextData != null) {
                    verifyCodeText = verifyCodeTextData.getValue();
                } else {
                    verifyCodeText = null;
                }
            } else {
                verifyCodeText = null;
            }
        } else {
            // With no bit in 511 set, every value keeps its neutral default, and no view write
            // below runs because each of their masks is a subset of 511.
            isAgreed = false;
            verifyCodeText = null;
            passwordHint = null;
            registerOnlyVisibility = 0;
            paddingBottom = 0.0f;
            registerTabTextColor = 0;
            passwordInputType = 0;
            isRegister = false;
            isVerifyCodeEnabled = false;
            submitText = null;
            switchModeText = null;
            passwordEyeDrawable = null;
            loginOnlyVisibility = 0;
            loginTabTextColor = 0;
            passwordLoginValue = null;
            passwordLoginData = null;
            isPasswordLogin = false;
            isSubmitEnabled = false;
        }
        int passwordViewsVisibility;
        boolean showVerifyCode;
        // Runs only when the register check above was evaluated and found false; in that case
        // isPasswordLogin is recomputed from isCodeLoginMode, falling back to the value read
        // earlier if the LiveData is null.
        if ((dirtyFlags & 8704L) != 0L) {
            if (viewModel != null) {
                passwordLoginData = viewModel.isCodeLoginMode;
            }
            passwordViewsVisibility = 0;
            this.updateLiveDataRegistration(0, passwordLoginData);
            isPasswordLogin = !ViewDataBinding.safeUnbox(passwordLoginData != null ? passwordLoginData.getValue() : passwordLoginValue);
            if ((dirtyFlags & 385L) != 0L) {
                if (isPasswordLogin) {
                    dirtyFlags |= 4194304L;
                } else {
                    dirtyFlags |= 2097152L;
                }
            }
            // Outside register mode the verify-code views show exactly when code login is active;
            // for example, isCodeLoginMode true gives isPasswordLogin false and showVerifyCode
            // true.
            if ((dirtyFlags & 512L) != 0L) {
                showVerifyCode = !isPasswordLogin;
            } else {
                showVerifyCode = false;
            }
        } else {
            passwordViewsVisibility = 0;
            showVerifyCode = false;
        }
        // Worked cases: code login gives showVerifyCode true and isPasswordLogin false, so
        // tvRegisterTab hides, tvAgreement, etPassword and dividerBottom show, and ivLogo,
        // dividerPhone and etPhone hide. Register mode forces both flags true, so tvRegisterTab
        // hides and both view groups show.
        long visibilityFlags = dirtyFlags & 387L;
        int passwordLoginOnlyVisibility;
        int verifyCodeVisibility;
        if (visibilityFlags != 0L) {
            // registering shows both the verify code and the password views
            if (isRegister) {
                showVerifyCode = true;
            }
            if (isRegister) {
                isPasswordLogin = true;
            }
            if (visibilityFlags != 0L) {
                if (showVerifyCode) {
                    dirtyFlags = dirtyFlags | 1048576L | 4294967296L;
                } else {
                    dirtyFlags = dirtyFlags | 524288L | 2147483648L;
                }
            }
            if ((dirtyFlags & 387L) != 0L) {
                if (isPasswordLogin) {
                    dirtyFlags |= 17179869184L;
                } else {
                    dirtyFlags |= 8589934592L;
                }
            }
            // Visibility is derived only in this block, because its writes below use the same mask
            // 387.
            passwordLoginOnlyVisibility = showVerifyCode ? 8 : 0;
            verifyCodeVisibility = showVerifyCode ? 0 : 8;
            if (!isPasswordLogin) {
                passwordViewsVisibility = 8;
            }
        } else {
            verifyCodeVisibility = 0;
            passwordLoginOnlyVisibility = 0;
        }
        // Listeners are attached only on bit 256, that is after invalidateAll, not on
        // setViewModel; they read this.viewModel when they fire, so swapping models needs no
        // reattachment.
        if ((dirtyFlags & 256L) != 0L) {
            // Clicks map as follows: ivBack goes to id 11 (back), tvRegisterTab to 8 (clearPhone),
            // tvLoginTab to 2 (switchToLogin), ivLogo to 6 (togglePasswordVisible) and
            // tvForgotPassword to 1 (switchToRegister).
            this.ivBack.setOnClickListener(this.verifyCodeClickListener);
            this.tvRegisterTab.setOnClickListener(this.backClickListener);
            this.tvLoginTab.setOnClickListener(this.registerClickListener);
            this.ivLogo.setOnClickListener(this.eyeClickListener);
            this.tvForgotPassword.setOnClickListener(this.agreementClickListener);
            // cbAgree gets both the checked-change callback (id 7, setAgreed) and the inverse
            // listener that writes agreed directly.
            CompoundButtonBindingAdapter.setListeners(this.cbAgree, this.checkedChangeListener, this.checkBoxBindingListener);
            // Only the on-text-changed slot is filled: etPhone goes to id 4 (onPasswordChanged),
            // etCode to 3 (onPhoneChanged) and etPassword to 5 (onConfirmPasswordChanged).
            TextViewBindingAdapter.setTextWatcher(this.etPhone, null, this.passwordWatcher, null, null);
            TextViewBindingAdapter.setTextWatcher(this.etCode, null, this.phoneWatcher, null, null);
            TextViewBindingAdapter.setTextWatcher(this.etPassword, null, this.codeWatcher, null, null);
            // tvGetCode clicks go to id 10 (toggleCodeLoginMode), and its text is the mode-switch
            // string set at the end of this pass.
            this.tvGetCode.setOnClickListener(this.loginClickListener);
        }

        // Written when login mode, register mode, the model or an invalidation changed, using the
        // visibilities derived just above.
        if ((dirtyFlags & 387L) != 0L) {
            this.tvRegisterTab.setVisibility(passwordLoginOnlyVisibility);
            this.ivLogo.setVisibility(passwordViewsVisibility);
            this.tvAgreement.setVisibility(verifyCodeVisibility);
            this.dividerPhone.setVisibility(passwordViewsVisibility);
            this.etPhone.setVisibility(passwordViewsVisibility);
            this.etPassword.setVisibility(verifyCodeVisibility);
            this.dividerBottom.setVisibility(verifyCodeVisibility);
        }

        if ((dirtyFlags & 386L) != 0L) {
            this.tvLoginTab.setTextColor(loginTabTextColor);
            this.tvForgotPassword.setTextColor(registerTabTextColor);
            this.cbAgree.setVisibility(registerOnlyVisibility);
            this.dividerTop.setVisibility(registerOnlyVisibility);
            this.etPhone.setHint(passwordHint);
            this.tvGetCode.setVisibility(loginOnlyVisibility);
            TextViewBindingAdapter.setText(this.tvSubmit, submitText);
            this.tvHint.setVisibility(loginOnlyVisibility);
            this.tvProtocol.setVisibility(registerOnlyVisibility);
            // The padding value is already in pixels from getDimension and is applied to the
            // inherited rootLayout, not the root at slot 0.
            ViewBindingAdapter.setPaddingBottom(super.rootLayout, paddingBottom);
        }

        if ((dirtyFlags & 388L) != 0L) {
            ImageViewBindingAdapter.setImageDrawable(this.ivLogo, passwordEyeDrawable);
            // Guard on the running SDK level before changing the input type.
            if (this.getBuildSdkInt() >= 3) {
                this.etPhone.setInputType(passwordInputType);
            }
        }

        if ((dirtyFlags & 416L) != 0L) {
            // tvAgreement mirrors sendEnabled in its clickable, enabled and focusable states.
            this.tvAgreement.setClickable(isVerifyCodeEnabled);
            this.tvAgreement.setEnabled(isVerifyCodeEnabled);
            this.tvAgreement.setFocusable(isVerifyCodeEnabled);
        }

        if ((dirtyFlags & 448L) != 0L) {
            TextViewBindingAdapter.setText(this.tvAgreement, verifyCodeText);
        }

        if ((dirtyFlags & 392L) != 0L) {
            // setChecked changes the box only when its state differs, which stops the inverse
            // listener from writing the same value back into agreed in a loop.
            CompoundButtonBindingAdapter.setChecked(this.cbAgree, isAgreed);
        }

        if ((dirtyFlags & 385L) != 0L) {
            TextViewBindingAdapter.setText(this.tvGetCode, switchModeText);
        }

        if ((dirtyFlags & 400L) != 0L) {
            this.tvSubmit.setEnabled(isSubmitEnabled);
            this.tvSubmit.setFocusable(isSubmitEnabled);
            // setOnClick attaches the id 9 listener (onSubmitRequested) and sets clickable from
            // isSubmitEnabled, so a disabled submit ignores taps.
            ViewBindingAdapter.setOnClick(this.tvSubmit, this.sendCodeClickListener, isSubmitEnabled);
        }
    }

    /**
     * Handles every OnClickListener built in the constructor; an unmatched id, or a null view
     * model, does nothing.
     */
    @Override
    public final void invoke(int sourceId, View callbackArg) {
        LoginViewModel viewModel;
        switch(sourceId) {
            case 1:
                viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.switchToRegister();
                }
                break;
            case 2:
                viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.switchToLogin();
                }
                break;
            case 6:
                viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.togglePasswordVisible();
                }
                break;
            case 8:
                viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.clearPhone();
                }
                break;
            case 9:
                viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.onSubmitRequested();
                }
                break;
            case 10:
                viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.toggleCodeLoginMode();
                }
                break;
            case 11:
                viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.back();
                }
                break;
            default:
                break;
        }

    }

    /**
     * Only the checkbox listener (id 7) calls this, so sourceId is not checked.
     */
    @Override
    public final void invoke(int sourceId, CompoundButton button, boolean checked) {
        LoginViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            viewModel.setAgreed(checked);
        }
    }

    /**
     * Dispatches the three text watchers by sourceId, passing the whole current text; start,
     * before and count are not used.
     */
    @Override
    public final void invoke(int sourceId, CharSequence text, int start, int before, int count) {
        LoginViewModel viewModel;
        switch(sourceId) {
            case 3:
                viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.onPhoneChanged(text);
                }
                break;
            case 4:
                viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.onPasswordChanged(text);
                }
                break;
            case 5:
                viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.onConfirmPasswordChanged(text);
                }
                break;
            default:
                break;
        }

    }
}
