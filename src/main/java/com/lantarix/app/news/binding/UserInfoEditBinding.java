/*
 * Binds the user-profile edit layout to a UserInfoEditViewModel and copies edits back into the
 * view model's current User. Nine LiveData of the view model are observed in slots 0 to 8. A
 * change in one of them, a call to setViewModel or a call to invalidateAll sets an input bit in
 * dirtyFlagsLow and requests a rebind. executeBindings takes and clears the flags, reads the
 * LiveData whose bits are dirty, combines the boolean modes into visibility, enabled state,
 * colours, arrow drawables and label text, and writes only the views whose input bits are set.
 * Branch bits set during that pass record which side of a condition was taken, so later steps read
 * a skipped value only when that side needs it. In the other direction, five
 * InverseBindingListeners write field text into the User, and realNameEdit's changes reach
 * vm.updateName through invoke.
 */
package com.lantarix.app.news.binding;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.lantarix.app.news.generated.callback.TextChangedListener;
import com.lantarix.news.model.User;
import com.lantarix.news.model.user.UserIndustry;
import com.lantarix.news.my.view.HeaderView;
import com.lantarix.news.my.viewmodel.UserInfoEditViewModel;
import com.lantarix.news.util.BindingAdapters;
import com.lantarix.news.view.TitleBar;

import java.util.List;

/**
 * Extends ActivityEditUserInfoBinding, which supplies the view fields and mViewModel used here. It
 * implements TextChangedCallback so it can be the target of the listener made in the constructor.
 * The dirty flags are read and written under synchronized(this); mViewModel is not.
 */
public class UserInfoEditBinding extends ActivityEditUserInfoBinding implements TextChangedListener.TextChangedCallback {

    /**
     * Set to null in the static block, so mapBindings is told there are no included layouts to
     * bind.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to fixed indexes 41 to 52 of the 53-entry array that mapBindings fills. The
     * private constructor then takes each view from its index, so an index here must match the
     * cast there.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Two-way path for emailEdit, attached in a pass where the invalidateAll bit is set. It reads
     * the current text and walks from the view model to userLiveData to its current User, stopping
     * quietly at the first null, so typing before a User is loaded changes nothing. The User is
     * changed in place with setEmail and setValue is never called, so this path raises neither
     * onUserChanged nor a rebind.
     */
    private InverseBindingListener emailWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String s = TextViewBindingAdapter.getTextString(emailEdit);
            // mViewModel is read on each change rather than captured, so a model set later with
            // setViewModel is used without attaching the watcher again.
            UserInfoEditViewModel vm = mViewModel;
            if (vm != null) {
                MutableLiveData<User> u = vm.userLiveData;
                if (u != null) {
                    User u1 = u.getValue();
                    if (u1 != null) {
                        u1.setEmail(s);
                    }
                }
            }
        }
    };
    /**
     * Same walk as emailWatcher, for companyEdit, writing through setCompany; companyView shows
     * the same company string and has no watcher.
     */
    private InverseBindingListener companyWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String s = TextViewBindingAdapter.getTextString(companyEdit);
            UserInfoEditViewModel vm = mViewModel;
            if (vm != null) {
                MutableLiveData<User> u = vm.userLiveData;
                if (u != null) {
                    User u1 = u.getValue();
                    if (u1 != null) {
                        u1.setCompany(s);
                    }
                }
            }
        }
    };
    /**
     * Same walk, for jobTitleEdit, writing through setJobTitle; the User's job title is also what
     * labelZ2 shows when nameMode is true.
     */
    private InverseBindingListener jobTitleWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String s = TextViewBindingAdapter.getTextString(jobTitleEdit);
            UserInfoEditViewModel vm = mViewModel;
            if (vm != null) {
                MutableLiveData<User> u = vm.userLiveData;
                if (u != null) {
                    User u1 = u.getValue();
                    if (u1 != null) {
                        u1.setJobTitle(s);
                    }
                }
            }
        }
    };
    /**
     * Reverse of the display path for the permission field. executeBindings shows
     * vm.concertCodeToStringForPermission(permissionType) on labelY2, and this watcher turns that
     * text back into a code with vm.parsePermission before calling setPermissionType. Writing the
     * display string fires this watcher too, so if parsing a displayed string does not give back
     * the same code, showing the field changes the stored code.
     */
    private InverseBindingListener permissionTypeWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String s = TextViewBindingAdapter.getTextString(labelY2);
            UserInfoEditViewModel vm = mViewModel;
            if (vm != null) {
                MutableLiveData<User> u = vm.userLiveData;
                if (u != null) {
                    User u1 = u.getValue();
                    if (u1 != null) {
                        u1.setPermissionType(vm.parsePermission(s));
                    }
                }
            }
        }
    };
    /**
     * Same pattern for sexText. The display comes from vm.convertCodeToStringForSex, and this
     * watcher stores vm.parseSex of the shown text through setSex, so it also fires when
     * executeBindings writes the display string.
     */
    private InverseBindingListener sexWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String s = TextViewBindingAdapter.getTextString(sexText);
            UserInfoEditViewModel vm = mViewModel;
            if (vm != null) {
                MutableLiveData<User> u = vm.userLiveData;
                if (u != null) {
                    User u1 = u.getValue();
                    if (u1 != null) {
                        u1.setSex(vm.parseSex(s));
                    }
                }
            }
        }
    };
    /**
     * Root view of the layout, taken from index 0 of the mapped array.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout4;
    /**
     * Shows vm.maskPhone applied to the User's real phone rather than the raw number; with no view
     * model the text is set to null.
     */
    @NonNull
    private final android.widget.TextView phoneView;
    /**
     * Read-only copy of the company string, VISIBLE only when nameMode is true.
     */
    @NonNull
    private final android.widget.TextView companyView;
    /**
     * Editable company field, shown only when realNameMode is true; its text goes back to the User
     * through companyWatcher.
     */
    @NonNull
    private final AppCompatEditText companyEdit;
    /**
     * Editable job title field with the same visibility rule as companyEdit, written back through
     * jobTitleWatcher.
     */
    @NonNull
    private final AppCompatEditText jobTitleEdit;
    /**
     * Created once in the constructor with source id 1, and attached to realNameEdit only in a
     * pass where the invalidateAll bit is set; each call lands in invoke.
     */
    @Nullable
    private final TextViewBindingAdapter.OnTextChanged textChangedListener;
    // Pending rebind flags; the bits that do not fit into one long go to dirtyFlagsHigh.
    private long dirtyFlagsLow;
    /**
     * Outside the constructor this field is only ever reset to zero; executeBindings sets its
     * branch bits on a local copy that lives for one pass.
     */
    private long dirtyFlagsHigh;

    /**
     * Receives the array from mapBindings and hands the superclass its views by index, casting
     * each one to the declared type, so a layout change that moves a view breaks these casts. The
     * 9 is the number of LiveData observer slots, matching cases 0 to 8 of onFieldChange and the
     * slots passed to updateLiveDataRegistration.
     */
    private UserInfoEditBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 9
                , (AppCompatEditText) bindings[6]
                , (AppCompatEditText) bindings[17]
                , (Guideline) bindings[52]
                , (HeaderView) bindings[43]
                , (LinearLayout) bindings[42]
                , (ConstraintLayout) bindings[1]
                , (TitleBar) bindings[41]
                , (TextView) bindings[3]
                , (TextView) bindings[44]
                , (TextView) bindings[31]
                , (TextView) bindings[34]
                , (TextView) bindings[36]
                , (TextView) bindings[37]
                , (TextView) bindings[39]
                , (TextView) bindings[40]
                , (TextView) bindings[7]
                , (TextView) bindings[10]
                , (TextView) bindings[13]
                , (TextView) bindings[46]
                , (TextView) bindings[48]
                , (TextView) bindings[24]
                , (TextView) bindings[26]
                , (TextView) bindings[28]
                , (TextView) bindings[25]
                , (TextView) bindings[18]
                , (TextView) bindings[21]
                , (TextView) bindings[4]
                , (TextView) bindings[27]
                , (TextView) bindings[22]
                , (TextView) bindings[2]
                , (TextView) bindings[14]
                , (TextView) bindings[8]
                , (TextView) bindings[11]
                , (TextView) bindings[35]
                , (View) bindings[5]
                , (View) bindings[45]
                , (View) bindings[33]
                , (View) bindings[38]
                , (View) bindings[9]
                , (View) bindings[12]
                , (View) bindings[15]
                , (View) bindings[47]
                , (View) bindings[49]
                , (View) bindings[50]
                , (View) bindings[20]
                , (View) bindings[23]
                , (View) bindings[51]
                , (View) bindings[30]);
        // invalidateAll at the end of this constructor overwrites both values, leaving only the
        // 0x400 bit.
        this.dirtyFlagsLow = -1L;
        this.dirtyFlagsHigh = -1L;
        // Each bound view's tag is cleared once the view has been found, so the tags used for
        // lookup do not remain on the views.
        this.realNameEdit.setTag(null);
        this.emailEdit.setTag(null);
        this.rootLayout.setTag(null);
        // The superclass is not given these five views (indexes 0, 16, 19, 29 and 32), so this
        // class keeps its own fields for them.
        this.rootLayout4 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout4.setTag(null);
        this.phoneView = (android.widget.TextView) bindings[16];
        this.phoneView.setTag(null);
        this.companyView = (android.widget.TextView) bindings[19];
        this.companyView.setTag(null);
        this.companyEdit = (AppCompatEditText) bindings[29];
        this.companyEdit.setTag(null);
        this.jobTitleEdit = (AppCompatEditText) bindings[32];
        this.jobTitleEdit.setTag(null);
        this.labelL.setTag(null);
        this.labelM.setTag(null);
        this.labelN.setTag(null);
        this.labelO.setTag(null);
        this.labelP.setTag(null);
        this.labelQ.setTag(null);
        this.labelR.setTag(null);
        this.labelX.setTag(null);
        this.labelY.setTag(null);
        this.labelZ.setTag(null);
        this.labelC.setTag(null);
        this.labelS.setTag(null);
        this.labelT.setTag(null);
        this.addressText.setTag(null);
        this.labelV.setTag(null);
        this.labelW2.setTag(null);
        this.labelX2.setTag(null);
        this.labelY2.setTag(null);
        this.labelZ2.setTag(null);
        this.labelAa.setTag(null);
        this.industryText.setTag(null);
        this.sexText.setTag(null);
        this.ukindNameText.setTag(null);
        this.joinTimeText.setTag(null);
        this.divider1.setTag(null);
        this.divider3.setTag(null);
        this.divider4.setTag(null);
        this.divider5.setTag(null);
        this.divider6.setTag(null);
        this.divider7.setTag(null);
        this.divider11.setTag(null);
        this.divider12.setTag(null);
        this.divider14.setTag(null);
        // Links this binding to the root view so the library can return it for that view later.
        setRootTag(root);
        // Source id 1 is the value invoke receives. The listener exists before invalidateAll so
        // that the first pass can attach it.
        this.textChangedListener = new TextChangedListener(this, 1);
        // Sets only 0x400 and requests the first pass. Every write condition in executeBindings
        // includes 0x400, so that pass fills every view and attaches all the text watchers.
        invalidateAll();
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.lantarix.app.news.R.id.titlebar, 41);
        sViewsWithIds.put(com.lantarix.app.news.R.id.layout, 42);
        sViewsWithIds.put(com.lantarix.app.news.R.id.image_header, 43);
        sViewsWithIds.put(com.lantarix.app.news.R.id.tv_1, 44);
        sViewsWithIds.put(com.lantarix.app.news.R.id.view1, 45);
        sViewsWithIds.put(com.lantarix.app.news.R.id.tv_5, 46);
        sViewsWithIds.put(com.lantarix.app.news.R.id.view5, 47);
        sViewsWithIds.put(com.lantarix.app.news.R.id.tv_6, 48);
        sViewsWithIds.put(com.lantarix.app.news.R.id.view6, 49);
        sViewsWithIds.put(com.lantarix.app.news.R.id.view7, 50);
        sViewsWithIds.put(com.lantarix.app.news.R.id.view8, 51);
        sViewsWithIds.put(com.lantarix.app.news.R.id.guidelineBegin, 52);
    }

    /**
     * mapBindings walks root and fills 53 slots, indexes 0 to 52, before the private constructor
     * takes the views from them; bindingComponent may be null.
     */
    public UserInfoEditBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 53, sIncludes, sViewsWithIds));
    }

    /**
     * Replaces the flags instead of OR-ing into them: it sets only 0x400, which every write
     * condition tests, and clears the high word. This is the only place that sets 0x400, so only
     * it reattaches the text watchers. The flags change under the same lock that executeBindings
     * uses for its snapshot, so a pass already running leaves this request for the next pass.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlagsLow = 1024L;
            dirtyFlagsHigh = 0L;
        }
        requestRebind();
    }

    /**
     * True while any bit is set in either word; the high word is kept at zero here, so in practice
     * the low word decides.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlagsLow != 0) {
                return true;
            }
            if (dirtyFlagsHigh != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Only variable id 1 is bound, and it is routed to setViewModel. Any other id returns false
     * and leaves the binding unchanged. A value of the wrong type for id 1 fails the cast with
     * ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (1 == variableId) {
            setViewModel((UserInfoEditViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * mViewModel is written before the lock, and then bit 0x200 is OR-ed in. Every write condition
     * includes 0x200, so the next pass re-reads each LiveData from the new model and points slots
     * 0 to 8 at it. A null model clears those slots, leaving booleans false and texts null. Text
     * watchers are not reattached because 0x400 is not set, but they read mViewModel at call time.
     */
    @Override
    public void setViewModel(@Nullable UserInfoEditViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            dirtyFlagsLow |= 512L;
        }
        // Notifies property change callbacks on this binding that variable 1 changed, before the
        // rebind is requested.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    /**
     * Dispatches a LiveData change by slot number, using the same numbers executeBindings
     * registers: 0 loaded, 1 realNameMode, 2 auditPassed, 3 userLiveData, 4 nameMode, 5
     * organizationMode, 6 hintText, 7 nickNameMode, 8 operatorMode. Each handler sets the bit 1 <<
     * slot. A true result makes the base class request a rebind, and an unknown slot returns
     * false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onEditableChanged((MutableLiveData<Boolean>) object, fieldId);
            case 1:
                return onVerifiedChanged((MutableLiveData<Boolean>) object, fieldId);
            case 2:
                return onLoadingChanged((MutableLiveData<Boolean>) object, fieldId);
            case 3:
                return onUserChanged((MutableLiveData<User>) object, fieldId);
            case 4:
                return onStatusChanged((MutableLiveData<Boolean>) object, fieldId);
            case 5:
                return onFlagChanged((MutableLiveData<Boolean>) object, fieldId);
            case 6:
                return onNameChanged((MutableLiveData<String>) object, fieldId);
            case 7:
                return onSelectedChanged((MutableLiveData<Boolean>) object, fieldId);
            case 8:
                return onCheckedChanged((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }

    /**
     * Only fieldId 0 marks a change; any other id returns false without setting a bit. Bit 0x1
     * feeds just the 0x601 write, which sets rootLayout's visibility from vm.loaded.
     */
    private boolean onEditableChanged(MutableLiveData<Boolean> EditableViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlagsLow |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 1, vm.realNameMode: bit 0x2 appears in masks 0x602, 0x682, 0x692 and 0x69a. It
     * therefore drives the verified-only fields, the address arrow, labelX and a re-read of
     * nickNameMode.
     */
    private boolean onVerifiedChanged(MutableLiveData<Boolean> VerifiedViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlagsLow |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 2, vm.auditPassed: bit 0x4 appears only in mask 0x734, the lock state of realNameEdit.
     */
    private boolean onLoadingChanged(MutableLiveData<Boolean> LoadingViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlagsLow |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 3, vm.userLiveData: bit 0x8 marks a new User value. It refreshes the text group 0x608
     * and the user-derived texts behind 0x618, 0x628 and 0x688. Changes made inside the same User
     * object by the watchers do not come through here.
     */
    private boolean onUserChanged(MutableLiveData<User> UserViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlagsLow |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 4, vm.nameMode: bit 0x10 reaches write masks 0x610, 0x618, 0x630, 0x690, 0x692, 0x730
     * and 0x734, more write groups than any other slot.
     */
    private boolean onStatusChanged(MutableLiveData<Boolean> StatusViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlagsLow |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 5, vm.organizationMode: bit 0x20 reaches 0x620, 0x628, 0x630, 0x720, 0x730 and 0x734.
     * These cover the address field, the organization rows, the name label and both lock states.
     */
    private boolean onFlagChanged(MutableLiveData<Boolean> FlagViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlagsLow |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 6, vm.hintText: bit 0x40 only sets labelC's text.
     */
    private boolean onNameChanged(MutableLiveData<String> NameViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlagsLow |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 7, vm.nickNameMode: bit 0x80 reaches 0x680, 0x682, 0x688, 0x690 and 0x692.
     */
    private boolean onSelectedChanged(MutableLiveData<Boolean> SelectedViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlagsLow |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 8, vm.operatorMode: bit 0x100 reaches 0x720, 0x730 and 0x734, which cover the name
     * label and the two lock states.
     */
    private boolean onCheckedChanged(MutableLiveData<Boolean> CheckedViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlagsLow |= 0x100L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs one pass in three phases. First it reads each LiveData whose input bit, 0x1 to 0x400,
     * is dirty. Then it derives combined states, reading a skipped value late when a branch bit
     * shows it is needed. Finally it writes each view group whose mask of input bits is dirty.
     * Values computed for a clean group are placeholders and are never written.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlagsLow;
        long dirtyFlagsHigh;
        // The fields are copied and cleared together under the lock. A change reported while this
        // pass runs therefore sets fresh bits for the next pass instead of being lost or
        // half-applied.
        synchronized (this) {
            dirtyFlagsLow = this.dirtyFlagsLow;
            this.dirtyFlagsLow = 0L;
            dirtyFlagsHigh = this.dirtyFlagsHigh;
            this.dirtyFlagsHigh = 0L;
        }
        // With no view model, every LiveData below is null, booleans unbox to false and user texts
        // become null.
        UserInfoEditViewModel vm = mViewModel;
        Boolean verifiedValue;
        boolean loading;
        User user;
        boolean industryListEmpty;
        Boolean statusValue;
        Boolean flagValue;
        int industryDrawablePadding;
        String company;
        String addressHint;
        Boolean checkedValue;
        String areaLabelText;
        String maskedPhone;
        String organizationLabelText;
        String introductionLabelText;
        String nameValue;
        int addressTextColor;
        Drawable industryDrawable;
        int industryTextColor;
        String email;
        MutableLiveData<Boolean> verifiedData;
        boolean editable;
        boolean verified;
        String joinTime;
        String ukindName;
        String sexDisplay;
        boolean selected;
        MutableLiveData<Boolean> statusData;
        boolean status;
        MutableLiveData<Boolean> checkedData;
        boolean checked;
        MutableLiveData<Boolean> flagData;
        boolean flag;
        String permissionDisplay;
        String nickName;
        String introduction;
        String specialIntroduction;
        MutableLiveData<User> userData;
        String jobTitle;
        int statusVisibility;
        int verifiedVisibility;
        int unselectedVisibility;
        boolean fieldsEnabled;
        // 0x7ff covers the eleven input bits. When none is set, every value is defaulted below and
        // no later step runs, since the branch bits they test are only set inside this block.
        if ((0x7ffL & dirtyFlagsLow) != 0L) {
            // vm.loaded, slot 0. safeUnbox turns a null value into false, so rootLayout's
            // visibility uses false until the LiveData holds a value.
            if ((0x601L & dirtyFlagsLow) != 0L) {
                MutableLiveData<Boolean> editableData;
                if (vm != null) {
                    editableData = vm.loaded;
                } else {
                    editableData = null;
                }
                // Registration is redone on each read so the slot follows the current view model;
                // passing null, when there is no model, clears the slot.
                updateLiveDataRegistration(0, editableData);
                editable = ViewDataBinding.safeUnbox(editableData != null ? editableData.getValue() : null);
            } else {
                editable = false;
            }
            // Read when realNameMode or nickNameMode is dirty, because the address arrow depends
            // on the two together.
            if ((dirtyFlagsLow & 0x682L) != 0L) {
                if (vm != null) {
                    verifiedData = vm.realNameMode;
                } else {
                    verifiedData = null;
                }
                updateLiveDataRegistration(1, verifiedData);
                if (verifiedData != null) {
                    verifiedValue = verifiedData.getValue();
                } else {
                    verifiedValue = null;
                }
                verified = ViewDataBinding.safeUnbox(verifiedValue);
                if ((dirtyFlagsLow & 0x602L) != 0L) {
                    if (verified) {
                        dirtyFlagsLow = dirtyFlagsLow | 0x1000000L | 0x10000000L | 0x40000000L | 0x1000000000000L;
                        dirtyFlagsHigh = dirtyFlagsHigh | 4L | 0x100L;
                    } else {
                        dirtyFlagsLow = dirtyFlagsLow | 0x800000L | 0x8000000L | 0x20000000L | 0x800000000000L;
                        dirtyFlagsHigh = dirtyFlagsHigh | 2L | 0x80L;
                    }
                }
                if ((dirtyFlagsLow & 0x682L) != 0L) {
                    if (verified) {
                        dirtyFlagsHigh |= 0x400000L;
                    } else {
                        dirtyFlagsHigh |= 0x200000L;
                    }
                }
                // verified true gives VISIBLE (0); on industryText it gives icon_right_arrow,
                // margintop padding and the globalTitle colour; it also gives globalTitle on
                // addressText and tv_text_reporter on labelZ. False gives GONE (8),
                // icon_right_arrow_, zero padding, globalTextTips and tv_text_area.
                if ((dirtyFlagsLow & 0x602L) != 0L) {
                    if (verified) {
                        verifiedVisibility = 0;
                    } else {
                        verifiedVisibility = 8;
                    }
                    TextView industryView;
                    int industryDrawableId;
                    if (verified) {
                        industryView = this.industryText;
                        industryDrawableId = com.lantarix.app.news.R.drawable.icon_right_arrow;
                    } else {
                        industryView = this.industryText;
                        industryDrawableId = com.lantarix.app.news.R.drawable.icon_right_arrow_;
                    }
                    // Drawables and colours are resolved through each view's own context, so they
                    // follow that view's resources.
                    industryDrawable = getDrawableFromResource(industryView, industryDrawableId);
                    Resources industryResources;
                    int industryPaddingId;
                    if (verified) {
                        industryResources = this.industryText.getResources();
                        industryPaddingId = com.lantarix.app.news.R.dimen.margintop;
                    } else {
                        industryResources = this.industryText.getResources();
                        industryPaddingId = com.lantarix.app.news.R.dimen.zero;
                    }
                    // getDimension returns pixels as a float, and the cast truncates, so 12.75
                    // becomes 12.
                    industryDrawablePadding = (int) industryResources.getDimension(industryPaddingId);
                    TextView industryColorView;
                    int industryColorId;
                    if (verified) {
                        industryColorView = this.industryText;
                        industryColorId = com.lantarix.app.news.R.color.globalTitle;
                    } else {
                        industryColorView = this.industryText;
                        industryColorId = com.lantarix.app.news.R.color.globalTextTips;
                    }
                    industryTextColor = getColorFromResource(industryColorView, industryColorId);
                    TextView addressView;
                    int addressColorId;
                    if (verified) {
                        addressView = addressText;
                        addressColorId = com.lantarix.app.news.R.color.globalTitle;
                    } else {
                        addressView = addressText;
                        addressColorId = com.lantarix.app.news.R.color.globalTextTips;
                    }
                    addressTextColor = getColorFromResource(addressView, addressColorId);
                    Resources areaResources;
                    int areaLabelId;
                    if (verified) {
                        areaResources = this.labelZ.getResources();
                        areaLabelId = com.lantarix.app.news.R.string.tv_text_reporter;
                    } else {
                        areaResources = this.labelZ.getResources();
                        areaLabelId = com.lantarix.app.news.R.string.tv_text_area;
                    }
                    areaLabelText = areaResources.getString(areaLabelId);
                } else {
                    industryDrawable = null;
                    areaLabelText = null;
                    industryTextColor = 0;
                    addressTextColor = 0;
                    industryDrawablePadding = 0;
                    verifiedVisibility = 0;
                }
            } else {
                verifiedData = null;
                industryDrawable = null;
                areaLabelText = null;
                verifiedValue = null;
                verified = false;
                industryTextColor = 0;
                addressTextColor = 0;
                industryDrawablePadding = 0;
                verifiedVisibility = 0;
            }
            // vm.auditPassed, slot 2. Mask 0x734 includes nameMode, organizationMode and
            // operatorMode because loading is the first term of the realNameEdit lock: loading or
            // status or checked or flag.
            long loadingDirty = dirtyFlagsLow & 0x734L;
            if (loadingDirty != 0L) {
                MutableLiveData<Boolean> loadingData;
                if (vm != null) {
                    loadingData = vm.auditPassed;
                } else {
                    loadingData = null;
                }
                updateLiveDataRegistration(2, loadingData);
                loading = ViewDataBinding.safeUnbox(loadingData != null ? loadingData.getValue() : null);
                // 0x200000 records that loading is false, which makes the later status read run
                // when status itself was not read here.
                if (loadingDirty != 0L) {
                    if (loading) {
                        dirtyFlagsLow |= 0x400000L;
                    } else {
                        dirtyFlagsLow |= 0x200000L;
                    }
                }
            } else {
                loading = false;
            }
            // A null User gives null texts and codes of 0. When a model exists, the codes still go
            // to its converters, so sex and permission show whatever those converters return for
            // 0.
            long userDirty = dirtyFlagsLow & 0x608L;
            if (userDirty != 0L) {
                if (vm != null) {
                    userData = vm.userLiveData;
                } else {
                    userData = null;
                }
                updateLiveDataRegistration(3, userData);
                if (userData != null) {
                    user = userData.getValue();
                } else {
                    user = null;
                }
                List<UserIndustry> userIndustryList;
                String realPhone;
                int sex;
                int permissionType;
                if (user != null) {
                    realPhone = user.getRealPhone();
                    sex = user.getSex();
                    nickName = user.getNickName();
                    userIndustryList = user.getUserIndustryList();
                    ukindName = user.getUkindName();
                    specialIntroduction = user.getSpecialIntroduction();
                    email = user.getEmail();
                    jobTitle = user.getJobTitle();
                    permissionType = user.getPermissionType();
                    joinTime = user.getJoinTime();
                    introduction = user.getIntroduction();
                    company = user.getCompany();
                } else {
                    realPhone = null;
                    userIndustryList = null;
                    nickName = null;
                    ukindName = null;
                    specialIntroduction = null;
                    jobTitle = null;
                    email = null;
                    joinTime = null;
                    introduction = null;
                    company = null;
                    sex = 0;
                    permissionType = 0;
                }
                if (vm != null) {
                    maskedPhone = vm.maskPhone(realPhone);
                    sexDisplay = vm.convertCodeToStringForSex(sex);
                    permissionDisplay = vm.concertCodeToStringForPermission(permissionType);
                } else {
                    maskedPhone = null;
                    sexDisplay = null;
                    permissionDisplay = null;
                }
                // A null industry list counts as not empty, so getDisplayIndustry is used; only an
                // empty list selects the hint_report_filed_no string.
                if (userIndustryList != null) {
                    industryListEmpty = userIndustryList.isEmpty();
                } else {
                    industryListEmpty = false;
                }
                // 0x80000000 marks a non-empty or null list and makes the later user step fetch
                // getDisplayIndustry.
                if (userDirty != 0L) {
                    if (industryListEmpty) {
                        dirtyFlagsLow |= 0x100000000L;
                    } else {
                        dirtyFlagsLow |= 0x80000000L;
                    }
                }
            } else {
                maskedPhone = null;
                sexDisplay = null;
                permissionDisplay = null;
                userData = null;
                user = null;
                nickName = null;
                ukindName = null;
                specialIntroduction = null;
                jobTitle = null;
                email = null;
                joinTime = null;
                introduction = null;
                company = null;
                industryListEmpty = false;
            }
            // vm.nameMode, slot 4. Mask 0x738 adds userLiveData because status chooses between job
            // title and organization for labelZ2.
            if ((dirtyFlagsLow & 0x738L) != 0L) {
                if (vm != null) {
                    statusData = vm.nameMode;
                } else {
                    statusData = null;
                }
                updateLiveDataRegistration(4, statusData);
                if (statusData != null) {
                    statusValue = statusData.getValue();
                } else {
                    statusValue = null;
                }
                status = ViewDataBinding.safeUnbox(statusValue);
                // 0x80000 records status false, so the later checked read runs for the
                // status-or-checked term; 0x100000 records true.
                if ((dirtyFlagsLow & 0x730L) != 0L) {
                    if (status) {
                        dirtyFlagsLow |= 0x100000L;
                    } else {
                        dirtyFlagsLow |= 0x80000L;
                    }
                }
                // 0x8000000000 records status false under 0x630, which triggers the later read of
                // organizationMode for the organization row visibility.
                if ((dirtyFlagsLow & 0x630L) != 0L) {
                    if (status) {
                        dirtyFlagsLow |= 0x10000000000L;
                    } else {
                        dirtyFlagsLow |= 0x8000000000L;
                    }
                }
                if ((dirtyFlagsLow & 0x610L) != 0L) {
                    if (status) {
                        dirtyFlagsLow = dirtyFlagsLow | 0x40000000000L | 0x100000000000L | 0x40000000000000L;
                    } else {
                        dirtyFlagsLow = dirtyFlagsLow | 0x20000000000L | 0x80000000000L | 0x20000000000000L;
                    }
                }
                // High 0x800000 asks the later user step for getOrganization, and 0x1000000 asks
                // for getJobTitle, matching the two sides of labelZ2's text.
                if ((dirtyFlagsLow & 0x618L) != 0L) {
                    if (status) {
                        dirtyFlagsHigh |= 0x1000000L;
                    } else {
                        dirtyFlagsHigh |= 0x800000L;
                    }
                }
                // status true picks the first fixed string of each pair for labelW2 and labelQ and
                // makes companyView, labelV and divider11 VISIBLE. False picks the second strings
                // and makes them GONE.
                if ((dirtyFlagsLow & 0x610L) != 0L) {
                    if (status) {
                        organizationLabelText = "\u804c\u52a1";
                    } else {
                        organizationLabelText = "\u7ec4\u7ec7/\u4f01\u4e1a\u540d\u79f0";
                    }
                    if (status) {
                        introductionLabelText = "\u4e2a\u4eba\u4ecb\u7ecd";
                    } else {
                        introductionLabelText = "\u5a92\u4f53\u4ecb\u7ecd";
                    }
                    if (status) {
                        statusVisibility = 0;
                    } else {
                        statusVisibility = 8;
                    }
                } else {
                    organizationLabelText = null;
                    introductionLabelText = null;
                    statusVisibility = 0;
                }
            } else {
                statusValue = null;
                statusData = null;
                organizationLabelText = null;
                introductionLabelText = null;
                status = false;
                statusVisibility = 0;
            }
            // vm.organizationMode, slot 5. The branch bit decides which User field the address
            // step reads: 0x4000000000000 for getOrganizationId when flag is true, 0x2000000000000
            // for getAddress when flag is false.
            long flagDirty = dirtyFlagsLow & 0x628L;
            if (flagDirty != 0L) {
                if (vm != null) {
                    flagData = vm.organizationMode;
                } else {
                    flagData = null;
                }
                updateLiveDataRegistration(5, flagData);
                if (flagData != null) {
                    flagValue = flagData.getValue();
                } else {
                    flagValue = null;
                }
                flag = ViewDataBinding.safeUnbox(flagValue);
                if (flagDirty != 0L) {
                    if (flag) {
                        dirtyFlagsLow |= 0x4000000000000L;
                    } else {
                        dirtyFlagsLow |= 0x2000000000000L;
                    }
                }
                long addressHintDirty = dirtyFlagsLow & 0x620L;
                if (addressHintDirty != 0L) {
                    if (flag) {
                        dirtyFlagsHigh |= 0x40000000L;
                    } else {
                        dirtyFlagsHigh |= 0x20000000L;
                    }
                }
                // One fixed hint for each value of flag, written to addressText under 0x620.
                if (addressHintDirty != 0L) {
                    if (flag) {
                        addressHint = " ";
                    } else {
                        addressHint = "\u8bf7\u9009\u62e9";
                    }
                } else {
                    addressHint = null;
                }
            } else {
                flagData = null;
                flagValue = null;
                addressHint = null;
                flag = false;
            }
            // vm.hintText, slot 6, is a String shown as it is on labelC; a null value or a missing
            // model sets null text.
            if ((dirtyFlagsLow & 0x640L) != 0L) {
                MutableLiveData<String> nameData;
                if (vm != null) {
                    nameData = vm.hintText;
                } else {
                    nameData = null;
                }
                updateLiveDataRegistration(6, nameData);
                if (nameData != null) {
                    nameValue = nameData.getValue();
                } else {
                    nameValue = null;
                }
            } else {
                nameValue = null;
            }
            // vm.nickNameMode, slot 7. Mask 0x69a also covers userLiveData, realNameMode and
            // nameMode, because selected feeds the realNameEdit text, selectedOrVerified and
            // sexVisibility.
            if ((dirtyFlagsLow & 0x69aL) != 0L) {
                MutableLiveData<Boolean> selectedData;
                if (vm != null) {
                    selectedData = vm.nickNameMode;
                } else {
                    selectedData = null;
                }
                updateLiveDataRegistration(7, selectedData);
                selected = ViewDataBinding.safeUnbox(selectedData != null ? selectedData.getValue() : null);
                if ((dirtyFlagsLow & 0x680L) != 0L) {
                    if (selected) {
                        dirtyFlagsLow |= 0x4000L;
                        dirtyFlagsHigh |= 0x40L;
                    } else {
                        dirtyFlagsLow |= 0x2000L;
                        dirtyFlagsHigh |= 0x20L;
                    }
                }
                // 0x10000 asks the later user step for getNickName, and 0x8000 asks for
                // getRealName, the two sides of realNameEdit's text.
                if ((dirtyFlagsLow & 0x688L) != 0L) {
                    if (selected) {
                        dirtyFlagsLow |= 0x10000L;
                    } else {
                        dirtyFlagsLow |= 0x8000L;
                    }
                }
                // 0x200000000 records selected false, so verified is read later for
                // selected-or-verified even when 0x682 was clean.
                if ((dirtyFlagsLow & 0x692L) != 0L) {
                    if (selected) {
                        dirtyFlagsLow |= 0x400000000L;
                    } else {
                        dirtyFlagsLow |= 0x200000000L;
                    }
                }
                // 0x200000000000000 records selected false for the sex visibility term, which
                // triggers the later status read.
                if ((dirtyFlagsLow & 0x690L) != 0L) {
                    if (selected) {
                        dirtyFlagsLow |= 0x400000000000000L;
                    } else {
                        dirtyFlagsLow |= 0x200000000000000L;
                    }
                }
                // This is the inverse of selected. selected true hides labelY, labelZ,
                // industryText, ukindNameText, divider6 and divider7, and enables addressText,
                // sexText and joinTimeText. False shows those views and disables the three.
                if ((dirtyFlagsLow & 0x680L) != 0L) {
                    if (selected) {
                        unselectedVisibility = 8;
                    } else {
                        unselectedVisibility = 0;
                    }
                    fieldsEnabled = selected;
                } else {
                    unselectedVisibility = 0;
                    fieldsEnabled = false;
                }
            } else {
                selected = false;
                unselectedVisibility = 0;
                fieldsEnabled = false;
            }
            // vm.operatorMode, slot 8, is read here only when organizationMode or operatorMode is
            // dirty. In other passes checked stays false and is read later if a branch bit asks
            // for it.
            long checkedDirty = dirtyFlagsLow & 0x720L;
            if (checkedDirty != 0L) {
                if (vm != null) {
                    checkedData = vm.operatorMode;
                } else {
                    checkedData = null;
                }
                updateLiveDataRegistration(8, checkedData);
                if (checkedData != null) {
                    checkedValue = checkedData.getValue();
                } else {
                    checkedValue = null;
                }
                checked = ViewDataBinding.safeUnbox(checkedValue);
                // High 8 records checked false, which later makes the flag read run for the name
                // label.
                if (checkedDirty != 0L) {
                    if (checked) {
                        dirtyFlagsHigh |= 0x10L;
                    } else {
                        dirtyFlagsHigh |= 8L;
                    }
                }
            } else {
                checked = false;
                checkedData = null;
                checkedValue = null;
            }
        } else {
            permissionDisplay = null;
            maskedPhone = null;
            joinTime = null;
            sexDisplay = null;
            introduction = null;
            ukindName = null;
            email = null;
            specialIntroduction = null;
            company = null;
            verifiedValue = null;
            checkedData = null;
            checkedValue = null;
            userData = null;
            user = null;
            verifiedData = null;
            nickName = null;
            nameValue = null;
            jobTitle = null;
            industryDrawable = null;
            areaLabelText = null;
            organizationLabelText = null;
            introductionLabelText = null;
            statusValue = null;
            statusData = null;
            flagData = null;
            flagValue = null;
            addressHint = null;
            editable = false;
            selected = false;
            statusVisibility = 0;
            loading = false;
            industryListEmpty = false;
            verified = false;
            industryTextColor = 0;
            addressTextColor = 0;
            status = false;
            flag = false;
            checked = false;
            unselectedVisibility = 0;
            fieldsEnabled = false;
            verifiedVisibility = 0;
            industryDrawablePadding = 0;
        }
        // Reads realNameMode when selected was false but verified was skipped above. Example: only
        // nameMode changed, so 0x682 was clean and verified stayed false, but 0x692 is dirty. With
        // nickNameMode false, 0x200000000 is set and verified is read here for
        // selected-or-verified.
        if ((dirtyFlagsLow & 0x200000000L) != 0L) {
            if (vm != null) {
                verifiedData = vm.realNameMode;
            }
            updateLiveDataRegistration(1, verifiedData);
            // If there is no LiveData, the value from the first phase, possibly null, is unboxed
            // instead.
            verified = ViewDataBinding.safeUnbox(verifiedData != null ? verifiedData.getValue() : verifiedValue);
            if ((dirtyFlagsLow & 0x602L) != 0L) {
                if (verified) {
                    dirtyFlagsLow = dirtyFlagsLow | 0x1000000L | 0x10000000L | 0x40000000L | 0x1000000000000L;
                    dirtyFlagsHigh = dirtyFlagsHigh | 4L | 0x100L;
                } else {
                    dirtyFlagsLow = dirtyFlagsLow | 0x800000L | 0x8000000L | 0x20000000L | 0x800000000000L;
                    dirtyFlagsHigh = dirtyFlagsHigh | 2L | 0x80L;
                }
            }
            if ((dirtyFlagsLow & 0x682L) != 0L) {
                if (verified) {
                    dirtyFlagsHigh |= 0x400000L;
                } else {
                    dirtyFlagsHigh |= 0x200000L;
                }
            }
        }
        String realName;
        String displayIndustry;
        // Reads userLiveData when one of three branch bits needs a User field that the first phase
        // did not read. Example: only nickNameMode changed, to false. The user group 0x608 was
        // clean, but 0x8000 was set, so the User is read here for getRealName.
        if ((dirtyFlagsLow & 0x80018000L) != 0L) {
            if (vm != null) {
                userData = vm.userLiveData;
            }
            updateLiveDataRegistration(3, userData);
            if (userData != null) {
                user = userData.getValue();
            }
            // getDisplayIndustry is called only for a non-empty or null list; an empty list's text
            // is replaced by the hint string later.
            if ((dirtyFlagsLow & 0x80000000L) != 0L && user != null) {
                displayIndustry = user.getDisplayIndustry();
            } else {
                displayIndustry = null;
            }
            if ((dirtyFlagsLow & 0x10000L) != 0L && user != null) {
                nickName = user.getNickName();
            }
            if ((dirtyFlagsLow & 0x8000L) != 0L && user != null) {
                realName = user.getRealName();
            } else {
                realName = null;
            }
        } else {
            displayIndustry = null;
            realName = null;
        }
        // Reads nameMode when loading (0x200000) or selected (0x200000000000000) was false and
        // status was not read above. Example: only auditPassed changed, to false. The status mask
        // 0x738 lacks 0x4, so status is read here to complete loading-or-status.
        if ((dirtyFlagsLow & 0x200000000200000L) != 0L) {
            if (vm != null) {
                statusData = vm.nameMode;
            }
            updateLiveDataRegistration(4, statusData);
            if (statusData != null) {
                statusValue = statusData.getValue();
            }
            status = ViewDataBinding.safeUnbox(statusValue);
            if ((dirtyFlagsLow & 0x730L) != 0L) {
                if (status) {
                    dirtyFlagsLow |= 0x100000L;
                } else {
                    dirtyFlagsLow |= 0x80000L;
                }
            }
            if ((dirtyFlagsLow & 0x630L) != 0L) {
                if (status) {
                    dirtyFlagsLow |= 0x10000000000L;
                } else {
                    dirtyFlagsLow |= 0x8000000000L;
                }
            }
            if ((dirtyFlagsLow & 0x610L) != 0L) {
                if (status) {
                    dirtyFlagsLow = dirtyFlagsLow | 0x40000000000L | 0x100000000000L | 0x40000000000000L;
                } else {
                    dirtyFlagsLow = dirtyFlagsLow | 0x20000000000L | 0x80000000000L | 0x20000000000000L;
                }
            }
            if ((dirtyFlagsLow & 0x618L) != 0L) {
                if (status) {
                    dirtyFlagsHigh |= 0x1000000L;
                } else {
                    dirtyFlagsHigh |= 0x800000L;
                }
            }
        }
        String realNameText;
        // nickNameMode decides the text: true shows the User's nick name and false the real name,
        // each fetched only for its own side. With no User, both are null.
        if ((dirtyFlagsLow & 0x688L) != 0L) {
            realNameText = selected ? nickName : realName;
        } else {
            realNameText = null;
        }
        // loadingOrStatus is true as soon as loading is true. When it is false, high 0x80000 asks
        // for the later checked read.
        long loadingOrStatusDirty = dirtyFlagsLow & 0x734L;
        boolean loadingOrStatus;
        if (loadingOrStatusDirty != 0L) {
            if (loading) {
                loadingOrStatus = true;
            } else {
                loadingOrStatus = status;
            }
            if (loadingOrStatusDirty != 0L) {
                if (loadingOrStatus) {
                    dirtyFlagsHigh |= 0x100000L;
                } else {
                    dirtyFlagsHigh |= 0x80000L;
                }
            }
        } else {
            loadingOrStatus = false;
        }
        // With an empty industry list, the hint_report_filed_no string replaces displayIndustry;
        // otherwise the value from the user step is kept. When the user group is clean, the null
        // is not written.
        if ((dirtyFlagsLow & 0x608L) != 0L) {
            if (industryListEmpty) {
                displayIndustry = this.industryText.getResources().getString(com.lantarix.app.news.R.string.hint_report_filed_no);
            }
        } else {
            displayIndustry = null;
        }
        // selectedOrVerified is false only when both are false; 0x800 then asks for the status
        // read that extraInfoVisibility needs.
        long selectedOrVerifiedDirty = dirtyFlagsLow & 0x692L;
        boolean selectedOrVerified;
        if (selectedOrVerifiedDirty != 0L) {
            if (selected) {
                selectedOrVerified = true;
            } else {
                selectedOrVerified = verified;
            }
            if (selectedOrVerifiedDirty != 0L) {
                if (selectedOrVerified) {
                    dirtyFlagsLow |= 0x1000L;
                } else {
                    dirtyFlagsLow |= 0x800L;
                }
            }
        } else {
            selectedOrVerified = false;
        }
        // sexText is VISIBLE when nickNameMode or nameMode is true and GONE when both are false.
        long sexVisibilityDirty = dirtyFlagsLow & 0x690L;
        int sexVisibility;
        if (sexVisibilityDirty != 0L) {
            boolean selectedOrStatus;
            if (selected) {
                selectedOrStatus = true;
            } else {
                selectedOrStatus = status;
            }
            if (sexVisibilityDirty != 0L) {
                if (selectedOrStatus) {
                    dirtyFlagsLow |= 0x1000000000000000L;
                } else {
                    dirtyFlagsLow |= 0x800000000000000L;
                }
            }
            if (selectedOrStatus) {
                sexVisibility = 0;
            } else {
                sexVisibility = 8;
            }
        } else {
            sexVisibility = 0;
        }
        // Reads nameMode for the extra-info rows when selected and verified were both false and
        // status had not been read yet.
        if ((dirtyFlagsLow & 0x800L) != 0L) {
            if (vm != null) {
                statusData = vm.nameMode;
            }
            updateLiveDataRegistration(4, statusData);
            status = ViewDataBinding.safeUnbox(statusData != null ? statusData.getValue() : statusValue);
            if ((dirtyFlagsLow & 0x730L) != 0L) {
                if (status) {
                    dirtyFlagsLow |= 0x100000L;
                } else {
                    dirtyFlagsLow |= 0x80000L;
                }
            }
            if ((dirtyFlagsLow & 0x630L) != 0L) {
                if (status) {
                    dirtyFlagsLow |= 0x10000000000L;
                } else {
                    dirtyFlagsLow |= 0x8000000000L;
                }
            }
            if ((dirtyFlagsLow & 0x610L) != 0L) {
                if (status) {
                    dirtyFlagsLow = dirtyFlagsLow | 0x40000000000L | 0x100000000000L | 0x40000000000000L;
                } else {
                    dirtyFlagsLow = dirtyFlagsLow | 0x20000000000L | 0x80000000000L | 0x20000000000000L;
                }
            }
            if ((dirtyFlagsLow & 0x618L) != 0L) {
                if (status) {
                    dirtyFlagsHigh |= 0x1000000L;
                } else {
                    dirtyFlagsHigh |= 0x800000L;
                }
            }
        }
        // From here, selected is also true whenever verified is true, and it is not read again
        // after this block. Example: both false gives icon_right_arrow_, zero padding and a
        // VISIBLE labelAa; either one true gives icon_right_arrow, margintop padding and a GONE
        // labelAa.
        long addressDrawableDirty = dirtyFlagsLow & 0x682L;
        int addressExtraVisibility;
        int addressDrawablePadding;
        Drawable addressDrawable;
        if (addressDrawableDirty != 0L) {
            if (verified) {
                selected = true;
            }
            if (addressDrawableDirty != 0L) {
                if (selected) {
                    dirtyFlagsLow = dirtyFlagsLow | 0x4000000L | 0x1000000000L;
                    dirtyFlagsHigh |= 1L;
                } else {
                    dirtyFlagsLow = dirtyFlagsLow | 0x2000000L | 0x800000000L | 0x8000000000000000L;
                }
            }
            Resources addressResources;
            int addressPaddingId;
            if (selected) {
                addressResources = addressText.getResources();
                addressPaddingId = com.lantarix.app.news.R.dimen.margintop;
            } else {
                addressResources = addressText.getResources();
                addressPaddingId = com.lantarix.app.news.R.dimen.zero;
            }
            addressDrawablePadding = (int) addressResources.getDimension(addressPaddingId);
            if (selected) {
                addressExtraVisibility = 8;
            } else {
                addressExtraVisibility = 0;
            }
            TextView addressView;
            int addressDrawableId;
            if (selected) {
                addressView = addressText;
                addressDrawableId = com.lantarix.app.news.R.drawable.icon_right_arrow;
            } else {
                addressView = addressText;
                addressDrawableId = com.lantarix.app.news.R.drawable.icon_right_arrow_;
            }
            addressDrawable = getDrawableFromResource(addressView, addressDrawableId);
        } else {
            addressDrawable = null;
            addressDrawablePadding = 0;
            addressExtraVisibility = 0;
        }
        // Reads operatorMode when loading-or-status was false, completing the lock terms before
        // flag.
        if ((dirtyFlagsHigh & 0x80000L) != 0L) {
            if (vm != null) {
                checkedData = vm.operatorMode;
            }
            updateLiveDataRegistration(8, checkedData);
            if (checkedData != null) {
                checkedValue = checkedData.getValue();
            }
            checked = ViewDataBinding.safeUnbox(checkedValue);
            if ((dirtyFlagsLow & 0x720L) != 0L) {
                if (checked) {
                    dirtyFlagsHigh |= 0x10L;
                } else {
                    dirtyFlagsHigh |= 8L;
                }
            }
        }
        // labelX and divider5 are VISIBLE when nickNameMode, realNameMode or nameMode is true.
        long extraInfoDirty = dirtyFlagsLow & 0x692L;
        int extraInfoVisibility;
        if (extraInfoDirty != 0L) {
            boolean showExtraInfo;
            if (selectedOrVerified) {
                showExtraInfo = true;
            } else {
                showExtraInfo = status;
            }
            if (extraInfoDirty != 0L) {
                if (showExtraInfo) {
                    dirtyFlagsHigh |= 0x10000000L;
                } else {
                    dirtyFlagsHigh |= 0x8000000L;
                }
            }
            extraInfoVisibility = showExtraInfo ? 0 : 8;
        } else {
            extraInfoVisibility = 0;
        }
        // High 0x800 records that loading, status and checked were all false, so flag is read next
        // for the realNameEdit lock.
        long lockedDirty = dirtyFlagsLow & 0x734L;
        boolean loadingStatusOrChecked;
        if (lockedDirty != 0L) {
            if (loadingOrStatus) {
                loadingStatusOrChecked = true;
            } else {
                loadingStatusOrChecked = checked;
            }
            if (lockedDirty != 0L) {
                if (loadingStatusOrChecked) {
                    dirtyFlagsHigh |= 0x1000L;
                } else {
                    dirtyFlagsHigh |= 0x800L;
                }
            }
        } else {
            loadingStatusOrChecked = false;
        }
        String organization;
        // Reads the User for labelZ2: organization when status is false, job title when status is
        // true. Organization is read only here, and job title is read again in case the user group
        // was clean.
        if ((dirtyFlagsHigh & 0x1800000L) != 0L) {
            if (vm != null) {
                userData = vm.userLiveData;
            }
            updateLiveDataRegistration(3, userData);
            if (userData != null) {
                user = userData.getValue();
            }
            if ((dirtyFlagsHigh & 0x800000L) != 0L && user != null) {
                organization = user.getOrganization();
            } else {
                organization = null;
            }
            if ((dirtyFlagsHigh & 0x1000000L) != 0L && user != null) {
                jobTitle = user.getJobTitle();
            }
        } else {
            organization = null;
        }
        // Reads organizationMode when status is false, for the organization rows (0x8000000000),
        // or when the first three lock terms are false (high 0x800).
        if ((dirtyFlagsLow & 0x8000000000L) != 0L || (dirtyFlagsHigh & 0x800L) != 0L) {
            if (vm != null) {
                flagData = vm.organizationMode;
            }
            updateLiveDataRegistration(5, flagData);
            if (flagData != null) {
                flagValue = flagData.getValue();
            }
            flag = ViewDataBinding.safeUnbox(flagValue);
            if ((dirtyFlagsLow & 0x628L) != 0L) {
                if (flag) {
                    dirtyFlagsLow |= 0x4000000000000L;
                } else {
                    dirtyFlagsLow |= 0x2000000000000L;
                }
            }
            if ((dirtyFlagsLow & 0x620L) != 0L) {
                if (flag) {
                    dirtyFlagsHigh |= 0x40000000L;
                } else {
                    dirtyFlagsHigh |= 0x20000000L;
                }
            }
        }
        // Reads operatorMode when status was false and checked was not read in the first phase.
        if ((dirtyFlagsLow & 0x80000L) != 0L) {
            if (vm != null) {
                checkedData = vm.operatorMode;
            }
            updateLiveDataRegistration(8, checkedData);
            checked = ViewDataBinding.safeUnbox(checkedData != null ? checkedData.getValue() : checkedValue);
            if ((dirtyFlagsLow & 0x720L) != 0L) {
                if (checked) {
                    dirtyFlagsHigh |= 0x10L;
                } else {
                    dirtyFlagsHigh |= 8L;
                }
            }
        }
        // High 0x2000 records status and checked both false, so flag is read for the profile lock.
        long statusOrCheckedDirty = dirtyFlagsLow & 0x730L;
        boolean statusOrChecked;
        if (statusOrCheckedDirty != 0L) {
            if (status) {
                statusOrChecked = true;
            } else {
                statusOrChecked = checked;
            }
            if (statusOrCheckedDirty != 0L) {
                if (statusOrChecked) {
                    dirtyFlagsHigh |= 0x4000L;
                } else {
                    dirtyFlagsHigh |= 0x2000L;
                }
            }
        } else {
            statusOrChecked = false;
        }
        // labelW2, labelZ2 and divider12 are VISIBLE when nameMode or organizationMode is true.
        long organizationVisibilityDirty = dirtyFlagsLow & 0x630L;
        int organizationVisibility;
        if (organizationVisibilityDirty != 0L) {
            boolean statusOrFlag;
            if (status) {
                statusOrFlag = true;
            } else {
                statusOrFlag = flag;
            }
            if (organizationVisibilityDirty != 0L) {
                if (statusOrFlag) {
                    dirtyFlagsLow |= 0x100000000000000L;
                } else {
                    dirtyFlagsLow |= 0x80000000000000L;
                }
            }
            organizationVisibility = statusOrFlag ? 0 : 8;
        } else {
            organizationVisibility = 0;
        }
        // realNameLocked is loading or status or checked or flag. Example: with all four false,
        // realNameEdit stays enabled and focusable and uses globalTitle. With operatorMode alone
        // true, it is locked, loses focus and uses globalTextTips.
        long realNameLockDirty = dirtyFlagsLow & 0x734L;
        int realNameTextColor;
        boolean realNameEditable;
        if (realNameLockDirty != 0L) {
            boolean realNameLocked;
            if (loadingStatusOrChecked) {
                realNameLocked = true;
            } else {
                realNameLocked = flag;
            }
            if (realNameLockDirty != 0L) {
                if (realNameLocked) {
                    dirtyFlagsLow |= 0x40000L;
                    dirtyFlagsHigh |= 0x4000000L;
                } else {
                    dirtyFlagsLow |= 0x20000L;
                    dirtyFlagsHigh |= 0x2000000L;
                }
            }
            realNameEditable = !realNameLocked;
            if (realNameLocked) {
                realNameTextColor = getColorFromResource(this.realNameEdit, com.lantarix.app.news.R.color.globalTextTips);
            } else {
                realNameTextColor = getColorFromResource(this.realNameEdit, com.lantarix.app.news.R.color.globalTitle);
            }
        } else {
            realNameEditable = false;
            realNameTextColor = 0;
        }
        String organizationDisplay;
        // status true shows the job title and false the organization. For example, nameMode true
        // with a job title in the User puts that title on labelZ2.
        if ((dirtyFlagsLow & 0x618L) != 0L) {
            organizationDisplay = status ? jobTitle : organization;
        } else {
            organizationDisplay = null;
        }
        // Reads organizationMode when checked (high 8) or status-or-checked (high 0x2000) was
        // false. Example: only operatorMode changed, to false. The flag mask 0x628 lacks 0x100, so
        // flag is read here before the name label uses it.
        if ((dirtyFlagsHigh & 0x2008L) != 0L) {
            if (vm != null) {
                flagData = vm.organizationMode;
            }
            updateLiveDataRegistration(5, flagData);
            flag = ViewDataBinding.safeUnbox(flagData != null ? flagData.getValue() : flagValue);
            if ((dirtyFlagsLow & 0x628L) != 0L) {
                if (flag) {
                    dirtyFlagsLow |= 0x4000000000000L;
                } else {
                    dirtyFlagsLow |= 0x2000000000000L;
                }
            }
        }
        String nameLabelText;
        // labelL gets media_name when operatorMode or organizationMode is true, and reporter_name
        // otherwise.
        if ((dirtyFlagsLow & 0x720L) != 0L) {
            Resources nameLabelResources;
            int nameLabelId;
            if (checked ? true : flag) {
                nameLabelResources = labelL.getResources();
                nameLabelId = com.lantarix.app.news.R.string.media_name;
            } else {
                nameLabelResources = labelL.getResources();
                nameLabelId = com.lantarix.app.news.R.string.reporter_name;
            }
            nameLabelText = nameLabelResources.getString(nameLabelId);
        } else {
            nameLabelText = null;
        }
        // profileLocked is status or checked or flag, which is the realNameEdit lock without
        // loading. When locked, labelL, labelO, labelP, labelQ, labelR, labelX2, divider1 and
        // divider4 are VISIBLE; sexText and emailEdit take globalTextTips; sexText gets
        // icon_right_arrow_; and emailEdit is disabled. Unlocked reverses each of these.
        long profileLockDirty = dirtyFlagsLow & 0x730L;
        int sexTextColor;
        String realNameHint;
        Drawable sexDrawable;
        int profileVisibility;
        int emailTextColor;
        boolean emailEditable;
        if (profileLockDirty != 0L) {
            boolean profileLocked;
            if (statusOrChecked) {
                profileLocked = true;
            } else {
                profileLocked = flag;
            }
            if (profileLockDirty != 0L) {
                if (profileLocked) {
                    dirtyFlagsLow = dirtyFlagsLow | 0x4000000000L | 0x400000000000L | 0x10000000000000L | 0x4000000000000000L;
                } else {
                    dirtyFlagsLow = dirtyFlagsLow | 0x2000000000L | 0x200000000000L | 0x8000000000000L | 0x2000000000000000L;
                }
            }
            profileVisibility = profileLocked ? 0 : 8;
            if (profileLocked) {
                sexTextColor = getColorFromResource(sexText, com.lantarix.app.news.R.color.globalTextTips);
            } else {
                sexTextColor = getColorFromResource(sexText, com.lantarix.app.news.R.color.globalTitle);
            }
            if (profileLocked) {
                emailTextColor = getColorFromResource(emailEdit, com.lantarix.app.news.R.color.globalTextTips);
            } else {
                emailTextColor = getColorFromResource(emailEdit, com.lantarix.app.news.R.color.globalTitle);
            }
            emailEditable = !profileLocked;
            if (profileLocked) {
                sexDrawable = getDrawableFromResource(sexText, com.lantarix.app.news.R.drawable.icon_right_arrow_);
            } else {
                sexDrawable = getDrawableFromResource(sexText, com.lantarix.app.news.R.drawable.icon_right_arrow);
            }
            // The realNameEdit hint has one fixed value when locked and another when unlocked.
            realNameHint = profileLocked ? "" : "\u8ba4\u8bc1\u987b\u586b\u5199\u771f\u5b9e\u59d3\u540d";
        } else {
            realNameHint = null;
            sexDrawable = null;
            sexTextColor = 0;
            profileVisibility = 0;
            emailTextColor = 0;
            emailEditable = false;
        }
        String addressDisplay;
        String address;
        // Reads the User for the address text: getOrganizationId when flag is true and getAddress
        // when it is false, each only on its own side.
        if ((dirtyFlagsLow & 0x6000000000000L) != 0L) {
            if (vm != null) {
                userData = vm.userLiveData;
            }
            updateLiveDataRegistration(3, userData);
            if (userData != null) {
                user = userData.getValue();
            }
            addressDisplay = (dirtyFlagsLow & 0x4000000000000L) != 0L && user != null ? user.getOrganizationId() : null;
            address = (dirtyFlagsLow & 0x2000000000000L) != 0L && user != null ? user.getAddress() : null;
        } else {
            addressDisplay = null;
            address = null;
        }
        // addressDisplay ends up as the organization id when flag is true and the address
        // otherwise; it is written to addressText under the 0x628 mask.
        long addressDirty = dirtyFlagsLow & 0x628L;
        if (addressDirty != 0L) {
            if (!flag) {
                addressDisplay = address;
            }
        } else {
            addressDisplay = null;
        }
        // Write phase: each group is written only when its input mask is dirty, so views tied only
        // to clean LiveData keep their current state.
        if ((dirtyFlagsLow & 0x734L) != 0L) {
            // Enabled, focusable and focusable-in-touch-mode change together, so a locked field
            // can neither be edited nor take focus.
            this.realNameEdit.setEnabled(realNameEditable);
            this.realNameEdit.setFocusable(realNameEditable);
            this.realNameEdit.setFocusableInTouchMode(realNameEditable);
            this.realNameEdit.setTextColor(realNameTextColor);
        }
        if ((dirtyFlagsLow & 0x730L) != 0L) {
            this.realNameEdit.setHint(realNameHint);
            emailEdit.setEnabled(emailEditable);
            emailEdit.setTextColor(emailTextColor);
            labelL.setVisibility(profileVisibility);
            labelO.setVisibility(profileVisibility);
            labelP.setVisibility(profileVisibility);
            labelQ.setVisibility(profileVisibility);
            labelR.setVisibility(profileVisibility);
            labelX2.setVisibility(profileVisibility);
            TextViewBindingAdapter.setDrawableRight(sexText, sexDrawable);
            sexText.setTextColor(sexTextColor);
            divider1.setVisibility(profileVisibility);
            divider4.setVisibility(profileVisibility);
        }
        // Written under 0x688, so it follows both a new User and a change of nickNameMode.
        if ((dirtyFlagsLow & 0x688L) != 0L) {
            TextViewBindingAdapter.setText(this.realNameEdit, realNameText);
        }
        // Only invalidateAll sets 0x400, so watchers are attached on the first pass and after each
        // later invalidateAll, never on setViewModel alone. setTextWatcher removes the watcher it
        // installed before on that view, so repeated passes do not stack listeners.
        if ((dirtyFlagsLow & 0x400L) != 0L) {
            AppCompatEditText realNameView = this.realNameEdit;
            // realNameEdit gets only the on-change callback and no InverseBindingListener, so its
            // text never goes into the User; the other five views get only their
            // InverseBindingListener.
            TextViewBindingAdapter.BeforeTextChanged beforeTextChanged = (TextViewBindingAdapter.BeforeTextChanged) null;
            TextViewBindingAdapter.OnTextChanged onTextChanged = this.textChangedListener;
            TextViewBindingAdapter.AfterTextChanged afterTextChanged = (TextViewBindingAdapter.AfterTextChanged) null;
            TextViewBindingAdapter.setTextWatcher(realNameView, beforeTextChanged, onTextChanged, afterTextChanged, (InverseBindingListener) null);
            AppCompatEditText emailView = emailEdit;
            TextViewBindingAdapter.OnTextChanged noTextChanged = (TextViewBindingAdapter.OnTextChanged) null;
            TextViewBindingAdapter.setTextWatcher(emailView, beforeTextChanged, noTextChanged, afterTextChanged, emailWatcher);
            TextViewBindingAdapter.setTextWatcher(companyEdit, beforeTextChanged, noTextChanged, afterTextChanged, this.companyWatcher);
            TextViewBindingAdapter.setTextWatcher(jobTitleEdit, beforeTextChanged, noTextChanged, afterTextChanged, jobTitleWatcher);
            TextViewBindingAdapter.setTextWatcher(labelY2, beforeTextChanged, noTextChanged, afterTextChanged, permissionTypeWatcher);
            TextViewBindingAdapter.setTextWatcher(sexText, beforeTextChanged, noTextChanged, afterTextChanged, this.sexWatcher);
        }
        // Writing these texts also fires the inverse watchers on emailEdit, companyEdit,
        // jobTitleEdit, labelY2 and sexText, which store the shown values back into the same User.
        if ((dirtyFlagsLow & 0x608L) != 0L) {
            TextViewBindingAdapter.setText(emailEdit, email);
            TextViewBindingAdapter.setText(phoneView, maskedPhone);
            TextViewBindingAdapter.setText(companyView, company);
            TextViewBindingAdapter.setText(companyEdit, company);
            TextViewBindingAdapter.setText(jobTitleEdit, jobTitle);
            TextViewBindingAdapter.setText(labelP, specialIntroduction);
            TextViewBindingAdapter.setText(labelR, introduction);
            TextViewBindingAdapter.setText(labelX2, nickName);
            TextViewBindingAdapter.setText(labelY2, permissionDisplay);
            TextViewBindingAdapter.setText(this.industryText, displayIndustry);
            TextViewBindingAdapter.setText(sexText, sexDisplay);
            TextViewBindingAdapter.setText(ukindNameText, ukindName);
            TextViewBindingAdapter.setText(joinTimeText, joinTime);
        }
        // rootLayout's visibility follows vm.loaded through BindingAdapters.setVisibility.
        if ((dirtyFlagsLow & 0x601L) != 0L) {
            BindingAdapters.setVisibility(rootLayout, editable);
        }
        if ((dirtyFlagsLow & 0x610L) != 0L) {
            companyView.setVisibility(statusVisibility);
            TextViewBindingAdapter.setText(labelQ, introductionLabelText);
            labelV.setVisibility(statusVisibility);
            TextViewBindingAdapter.setText(labelW2, organizationLabelText);
            divider11.setVisibility(statusVisibility);
        }
        // The realNameMode group. addressText's colour is set here, while its arrow is set in the
        // later 0x682 group.
        if ((dirtyFlagsLow & 0x602L) != 0L) {
            companyEdit.setVisibility(verifiedVisibility);
            jobTitleEdit.setVisibility(verifiedVisibility);
            labelM.setVisibility(verifiedVisibility);
            labelN.setVisibility(verifiedVisibility);
            TextViewBindingAdapter.setText(this.labelZ, areaLabelText);
            labelS.setVisibility(verifiedVisibility);
            labelT.setVisibility(verifiedVisibility);
            addressText.setTextColor(addressTextColor);
            labelY2.setVisibility(verifiedVisibility);
            TextViewBindingAdapter.setDrawableRight(this.industryText, industryDrawable);
            this.industryText.setCompoundDrawablePadding(industryDrawablePadding);
            this.industryText.setTextColor(industryTextColor);
            joinTimeText.setVisibility(verifiedVisibility);
            divider3.setVisibility(verifiedVisibility);
            divider14.setVisibility(verifiedVisibility);
        }
        if ((dirtyFlagsLow & 0x720L) != 0L) {
            TextViewBindingAdapter.setText(labelL, nameLabelText);
        }
        if ((dirtyFlagsLow & 0x692L) != 0L) {
            this.labelX.setVisibility(extraInfoVisibility);
            divider5.setVisibility(extraInfoVisibility);
        }
        // The nickNameMode group, using unselectedVisibility and fieldsEnabled from the first
        // phase.
        if ((dirtyFlagsLow & 0x680L) != 0L) {
            labelY.setVisibility(unselectedVisibility);
            this.labelZ.setVisibility(unselectedVisibility);
            addressText.setEnabled(fieldsEnabled);
            this.industryText.setVisibility(unselectedVisibility);
            sexText.setEnabled(fieldsEnabled);
            ukindNameText.setVisibility(unselectedVisibility);
            joinTimeText.setEnabled(fieldsEnabled);
            divider6.setVisibility(unselectedVisibility);
            divider7.setVisibility(unselectedVisibility);
        }
        if ((dirtyFlagsLow & 0x640L) != 0L) {
            TextViewBindingAdapter.setText(labelC, nameValue);
        }
        if ((dirtyFlagsLow & 0x682L) != 0L) {
            TextViewBindingAdapter.setDrawableRight(addressText, addressDrawable);
            addressText.setCompoundDrawablePadding(addressDrawablePadding);
            labelAa.setVisibility(addressExtraVisibility);
        }
        if ((dirtyFlagsLow & 0x620L) != 0L) {
            addressText.setHint(addressHint);
        }
        // addressDirty is the 0x628 mask saved earlier: userLiveData or organizationMode.
        if (addressDirty != 0L) {
            TextViewBindingAdapter.setText(addressText, addressDisplay);
        }
        if ((dirtyFlagsLow & 0x630L) != 0L) {
            labelW2.setVisibility(organizationVisibility);
            labelZ2.setVisibility(organizationVisibility);
            divider12.setVisibility(organizationVisibility);
        }
        if ((dirtyFlagsLow & 0x618L) != 0L) {
            TextViewBindingAdapter.setText(labelZ2, organizationDisplay);
        }
        // sexText's visibility is written under 0x690, nameMode or nickNameMode.
        if ((dirtyFlagsLow & 0x690L) != 0L) {
            sexText.setVisibility(sexVisibility);
        }
    }

    /**
     * sourceId is not checked because the only listener created, id 1, is the one on realNameEdit.
     * Text this binding sets on realNameEdit also fires it, so vm.updateName sees set text as
     * well as typing.
     */
    @Override
    public final void invoke(int sourceId, CharSequence text, int start, int before, int count) {
        // With no view model the change is dropped, and nothing keeps it for a model set later.
        UserInfoEditViewModel vm = mViewModel;
        if (vm != null) {
            vm.updateName(text);
        }
    }
}
