/*
 * Binds a UserInfoEditViewModel to the activity_edit_user_info_blue_whale views in both
 * directions. Outward, executeBindings walks viewModel, its userLiveData and the User value, then
 * writes the user's fields, a masked phone and a sex string into the text views. Inward, six
 * InverseBindingListeners copy edited text back into that same User object. mDirtyFlags is the
 * shared state: setViewModel, LiveData changes and invalidateAll each set a bit and request a
 * rebind, and executeBindings reads and clears the bits under the instance lock. The constructor
 * ends with invalidateAll so that the first pass attaches the text watchers the listeners depend
 * on.
 */
package com.lantarix.app.news.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lantarix.app.news.R;

public class ActivityEditUserInfoBlueWhaleBindingImpl extends ActivityEditUserInfoBlueWhaleBinding  {

    /**
     * This layout has no included layouts, so null is passed to mapBindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 11 through 35 of the bindings array. Slots 0 to 10 are found by their
     * binding tags instead. Adding an id-only view means extending this table and raising the 36
     * passed to mapBindings.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.titlebar, 11);
        sViewsWithIds.put(R.id.layout_user_info, 12);
        sViewsWithIds.put(R.id.layout, 13);
        sViewsWithIds.put(R.id.avatar, 14);
        sViewsWithIds.put(R.id.tv_red, 15);
        sViewsWithIds.put(R.id.tv_1, 16);
        sViewsWithIds.put(R.id.view1, 17);
        sViewsWithIds.put(R.id.tv_2, 18);
        sViewsWithIds.put(R.id.view2, 19);
        sViewsWithIds.put(R.id.tv_3, 20);
        sViewsWithIds.put(R.id.view3, 21);
        sViewsWithIds.put(R.id.tv_4, 22);
        sViewsWithIds.put(R.id.view4, 23);
        sViewsWithIds.put(R.id.tv_5, 24);
        sViewsWithIds.put(R.id.view5, 25);
        sViewsWithIds.put(R.id.tv_6, 26);
        sViewsWithIds.put(R.id.view6, 27);
        sViewsWithIds.put(R.id.tv_7, 28);
        sViewsWithIds.put(R.id.view8, 29);
        sViewsWithIds.put(R.id.tv_9, 30);
        sViewsWithIds.put(R.id.view9, 31);
        sViewsWithIds.put(R.id.tv_10, 32);
        sViewsWithIds.put(R.id.view10, 33);
        sViewsWithIds.put(R.id.tv_11, 34);
        sViewsWithIds.put(R.id.guidelineBegin, 35);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Slot 5 has no public field in the base class. It shows viewModel.maskPhone applied to the
     * user's real phone and is written one way only.
     */
    @NonNull
    private final android.widget.TextView mboundView5;
    /**
     * Slot 8 is an edit field bound both ways to the User's company: executeBindings fills it, and
     * companyandroidTextAttrChanged reads it back.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatEditText mboundView8;
    /**
     * Slot 9 is an edit field bound both ways to the User's job title, through
     * jobTitleandroidTextAttrChanged.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatEditText mboundView9;
    // listeners
    private androidx.databinding.InverseBindingListener realNameandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs on each text change of realNameEdit and copies the text into the current User's
        // realName. A null viewModel, a null userLiveData or a null value drops the edit without
        // error. The listener never calls setValue on userLiveData, so LiveData observers are not
        // told about the change from here.
        @Override
        public void onChange() {
            // Inverse of viewModel.userLiveData.realName
            //         is viewModel.userLiveData.setRealName((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(realNameEdit);
            // localize variables for thread safety
            // viewModel.userLiveData
            androidx.lifecycle.MutableLiveData<com.lantarix.news.model.User> viewModelUserLiveData = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.userLiveData != null
            boolean viewModelUserLiveDataJavaLangObjectNull = false;
            // viewModel.userLiveData.getValue()
            com.lantarix.news.model.User viewModelUserLiveDataGetValue = null;
            // viewModel
            com.lantarix.news.my.viewmodel.UserInfoEditViewModel viewModel = mViewModel;

            // Worked case: before setViewModel is called, mViewModel is null, so typing into the
            // field leaves the model untouched.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelUserLiveData = viewModel.userLiveData;

                viewModelUserLiveDataJavaLangObjectNull = (viewModelUserLiveData) != (null);
                if (viewModelUserLiveDataJavaLangObjectNull) {




                    viewModelUserLiveDataGetValue = viewModelUserLiveData.getValue();

                    // The same boolean is reused; from this point it means the User value itself
                    // is non-null.
                    viewModelUserLiveDataJavaLangObjectNull = (viewModelUserLiveDataGetValue) != (null);
                    if (viewModelUserLiveDataJavaLangObjectNull) {




                        // Mutates the User instance held by the LiveData in place, so anyone
                        // holding that instance sees the new name.
                        viewModelUserLiveDataGetValue.setRealName(((java.lang.String) (callbackArg_0)));
                    }
                }
            }
        }
    };
    /**
     * Same null chain as the real name listener, feeding emailEdit's text to setEmail.
     */
    private androidx.databinding.InverseBindingListener emailandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.userLiveData.email
            //         is viewModel.userLiveData.setEmail((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(emailEdit);
            // localize variables for thread safety
            // viewModel.userLiveData
            androidx.lifecycle.MutableLiveData<com.lantarix.news.model.User> viewModelUserLiveData = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.userLiveData != null
            boolean viewModelUserLiveDataJavaLangObjectNull = false;
            // viewModel.userLiveData.getValue()
            com.lantarix.news.model.User viewModelUserLiveDataGetValue = null;
            // viewModel
            com.lantarix.news.my.viewmodel.UserInfoEditViewModel viewModel = mViewModel;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelUserLiveData = viewModel.userLiveData;

                viewModelUserLiveDataJavaLangObjectNull = (viewModelUserLiveData) != (null);
                if (viewModelUserLiveDataJavaLangObjectNull) {




                    viewModelUserLiveDataGetValue = viewModelUserLiveData.getValue();

                    viewModelUserLiveDataJavaLangObjectNull = (viewModelUserLiveDataGetValue) != (null);
                    if (viewModelUserLiveDataJavaLangObjectNull) {




                        viewModelUserLiveDataGetValue.setEmail(((java.lang.String) (callbackArg_0)));
                    }
                }
            }
        }
    };
    /**
     * Reads the slot 8 edit and stores it with setCompany, subject to the same null chain.
     */
    private androidx.databinding.InverseBindingListener companyandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.userLiveData.company
            //         is viewModel.userLiveData.setCompany((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView8);
            // localize variables for thread safety
            // viewModel.userLiveData
            androidx.lifecycle.MutableLiveData<com.lantarix.news.model.User> viewModelUserLiveData = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.userLiveData != null
            boolean viewModelUserLiveDataJavaLangObjectNull = false;
            // viewModel.userLiveData.getValue()
            com.lantarix.news.model.User viewModelUserLiveDataGetValue = null;
            // viewModel
            com.lantarix.news.my.viewmodel.UserInfoEditViewModel viewModel = mViewModel;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelUserLiveData = viewModel.userLiveData;

                viewModelUserLiveDataJavaLangObjectNull = (viewModelUserLiveData) != (null);
                if (viewModelUserLiveDataJavaLangObjectNull) {




                    viewModelUserLiveDataGetValue = viewModelUserLiveData.getValue();

                    viewModelUserLiveDataJavaLangObjectNull = (viewModelUserLiveDataGetValue) != (null);
                    if (viewModelUserLiveDataJavaLangObjectNull) {




                        viewModelUserLiveDataGetValue.setCompany(((java.lang.String) (callbackArg_0)));
                    }
                }
            }
        }
    };
    /**
     * Reads the slot 9 edit and stores it with setJobTitle, subject to the same null chain.
     */
    private androidx.databinding.InverseBindingListener jobTitleandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.userLiveData.jobTitle
            //         is viewModel.userLiveData.setJobTitle((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView9);
            // localize variables for thread safety
            // viewModel.userLiveData
            androidx.lifecycle.MutableLiveData<com.lantarix.news.model.User> viewModelUserLiveData = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.userLiveData != null
            boolean viewModelUserLiveDataJavaLangObjectNull = false;
            // viewModel.userLiveData.getValue()
            com.lantarix.news.model.User viewModelUserLiveDataGetValue = null;
            // viewModel
            com.lantarix.news.my.viewmodel.UserInfoEditViewModel viewModel = mViewModel;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelUserLiveData = viewModel.userLiveData;

                viewModelUserLiveDataJavaLangObjectNull = (viewModelUserLiveData) != (null);
                if (viewModelUserLiveDataJavaLangObjectNull) {




                    viewModelUserLiveDataGetValue = viewModelUserLiveData.getValue();

                    viewModelUserLiveDataJavaLangObjectNull = (viewModelUserLiveDataGetValue) != (null);
                    if (viewModelUserLiveDataJavaLangObjectNull) {




                        viewModelUserLiveDataGetValue.setJobTitle(((java.lang.String) (callbackArg_0)));
                    }
                }
            }
        }
    };
    /**
     * Reads companyText, which executeBindings fills from convertCodeToStringForSex, and turns it
     * back into an int with viewModel.parseSex before calling setSex.
     */
    private androidx.databinding.InverseBindingListener sexandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.userLiveData.sex
            //         is viewModel.userLiveData.setSex(viewModel.parseSex((java.lang.String) callbackArg_0))
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(companyText);
            // localize variables for thread safety
            // viewModel.userLiveData
            androidx.lifecycle.MutableLiveData<com.lantarix.news.model.User> viewModelUserLiveData = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.userLiveData != null
            boolean viewModelUserLiveDataJavaLangObjectNull = false;
            // viewModel.parseSex((java.lang.String) callbackArg_0)
            int viewModelParseSexCallbackArg0 = 0;
            // viewModel
            com.lantarix.news.my.viewmodel.UserInfoEditViewModel viewModel = mViewModel;
            // viewModel.userLiveData.getValue()
            com.lantarix.news.model.User viewModelUserLiveDataGetValue = null;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelUserLiveData = viewModel.userLiveData;

                viewModelUserLiveDataJavaLangObjectNull = (viewModelUserLiveData) != (null);
                if (viewModelUserLiveDataJavaLangObjectNull) {




                    viewModelUserLiveDataGetValue = viewModelUserLiveData.getValue();

                    viewModelUserLiveDataJavaLangObjectNull = (viewModelUserLiveDataGetValue) != (null);
                    if (viewModelUserLiveDataJavaLangObjectNull) {


                        // parseSex runs only when the whole chain is non-null, so the default of 0
                        // declared above is never written to the User.
                        viewModelParseSexCallbackArg0 = viewModel.parseSex(callbackArg_0);

                        viewModelUserLiveDataGetValue.setSex(((int) (viewModelParseSexCallbackArg0)));
                    }
                }
            }
        }
    };
    /**
     * Reads ukindNameText and stores it with setUkindName, subject to the same null chain as the
     * others.
     */
    private androidx.databinding.InverseBindingListener ukindNameandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.userLiveData.ukindName
            //         is viewModel.userLiveData.setUkindName((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(ukindNameText);
            // localize variables for thread safety
            // viewModel.userLiveData
            androidx.lifecycle.MutableLiveData<com.lantarix.news.model.User> viewModelUserLiveData = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.userLiveData != null
            boolean viewModelUserLiveDataJavaLangObjectNull = false;
            // viewModel.userLiveData.getValue()
            com.lantarix.news.model.User viewModelUserLiveDataGetValue = null;
            // viewModel
            com.lantarix.news.my.viewmodel.UserInfoEditViewModel viewModel = mViewModel;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelUserLiveData = viewModel.userLiveData;

                viewModelUserLiveDataJavaLangObjectNull = (viewModelUserLiveData) != (null);
                if (viewModelUserLiveDataJavaLangObjectNull) {




                    viewModelUserLiveDataGetValue = viewModelUserLiveData.getValue();

                    viewModelUserLiveDataJavaLangObjectNull = (viewModelUserLiveDataGetValue) != (null);
                    if (viewModelUserLiveDataJavaLangObjectNull) {




                        viewModelUserLiveDataGetValue.setUkindName(((java.lang.String) (callbackArg_0)));
                    }
                }
            }
        }
    };

    /**
     * Public entry point for a root view of this layout. mapBindings walks the tree once, fills a
     * 36-slot array from the binding tags (slots 0 to 10) and from sViewsWithIds (slots 11 to 35),
     * and hands the array to the private constructor.
     */
    public ActivityEditUserInfoBlueWhaleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 36, sIncludes, sViewsWithIds));
    }
    /**
     * Passes 1 as the local field count because one observable, userLiveData, is tracked at local
     * id 0. The slots listed must follow the base constructor's order; for example, realNameEdit
     * is slot 1, emailEdit slot 6, companyText slot 2 and joinTimeText slot 10.
     */
    private ActivityEditUserInfoBlueWhaleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[14]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[1]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[35]
            , (android.widget.LinearLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (com.lantarix.news.view.TitleBar) bindings[11]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[10]
            , (android.view.View) bindings[17]
            , (android.view.View) bindings[33]
            , (android.view.View) bindings[19]
            , (android.view.View) bindings[21]
            , (android.view.View) bindings[23]
            , (android.view.View) bindings[25]
            , (android.view.View) bindings[27]
            , (android.view.View) bindings[29]
            , (android.view.View) bindings[31]
            );
        // Each view captured from slots 0 to 10 has its binding tag cleared once it is held in a
        // field. The views in slots 11 to 35 were located by id, so they are left as they are.
        this.realNameEdit.setTag(null);
        this.emailEdit.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView8 = (androidx.appcompat.widget.AppCompatEditText) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (androidx.appcompat.widget.AppCompatEditText) bindings[9];
        this.mboundView9.setTag(null);
        this.labelU.setTag(null);
        this.industryText.setTag(null);
        this.companyText.setTag(null);
        this.ukindNameText.setTag(null);
        this.joinTimeText.setTag(null);
        // Stores this binding on the root view, so that a later lookup of the binding for that
        // root finds this instance.
        setRootTag(root);
        // Field initialisers have already run, so mDirtyFlags holds all ones until this call
        // replaces it with 0x4. The first executeBindings then both fills the texts and attaches
        // the watchers.
        invalidateAll();
    }

    /**
     * Assigns 0x4 rather than OR-ing it in. Because 0x4 lies inside the 0x7 mask, one pass still
     * refreshes every text as well as re-attaching the text watchers.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // Schedules executeBindings rather than running it immediately.
        requestRebind();
    }

    /**
     * Returns true while any dirty bit is set. executeBindings clears all bits at its start, so
     * this returns false after a pass until the next setViewModel, LiveData change or
     * invalidateAll.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts only variable id 1, the id that setViewModel announces through
     * notifyPropertyChanged. Any other id returns false and changes nothing. A value of another
     * type under id 1 fails the cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            setViewModel((com.lantarix.news.my.viewmodel.UserInfoEditViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.lantarix.news.my.viewmodel.UserInfoEditViewModel ViewModel) {
        // The model is stored before the flag is set, so the rebind requested below reads the new
        // value. Null is allowed; the next pass then sets every bound text from a null value.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 0x2 makes the texts refresh, but 0x2 & 0x4 is 0, so the watcher block in
            // executeBindings is skipped.
            mDirtyFlags |= 0x2L;
        }
        // Announces property id 1, the same id setVariable accepts, to anyone observing this
        // binding.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    /**
     * Only local field 0, the userLiveData registered in executeBindings, is tracked. Returning
     * true lets the base class schedule a rebind; false means the change is ignored.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelUserLiveData((androidx.lifecycle.MutableLiveData<com.lantarix.news.model.User>) object, fieldId);
        }
        return false;
    }
    /**
     * A LiveData notification with fieldId 0 sets flag 0x1. Any other fieldId returns false and
     * leaves the flags unchanged.
     */
    private boolean onChangeViewModelUserLiveData(androidx.lifecycle.MutableLiveData<com.lantarix.news.model.User> ViewModelUserLiveData, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed under the lock before any view is touched. A change
        // arriving mid-pass therefore sets fresh bits and triggers another pass rather than being
        // lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel.userLiveData.getValue().getJobTitle()
        java.lang.String viewModelUserLiveDataGetValueJobTitle = null;
        // viewModel.userLiveData.getValue().getRealPhone()
        java.lang.String viewModelUserLiveDataGetValueRealPhone = null;
        // viewModel.userLiveData
        androidx.lifecycle.MutableLiveData<com.lantarix.news.model.User> viewModelUserLiveData = null;
        // viewModel.userLiveData.getValue().getDisplayIndustryNullable()
        java.lang.String viewModelUserLiveDataGetValueIndustryName = null;
        // viewModel.userLiveData.getValue().getSex()
        int viewModelUserLiveDataGetValueSex = 0;
        // viewModel
        com.lantarix.news.my.viewmodel.UserInfoEditViewModel viewModel = mViewModel;
        // viewModel.userLiveData.getValue().getJoinTime()
        java.lang.String viewModelUserLiveDataGetValueJoinTime = null;
        // viewModel.getSexText(viewModel.userLiveData.getValue().getSex())
        java.lang.String viewModelGetSexTextViewModelUserLiveDataGetValueSex = null;
        // viewModel.userLiveData.getValue().getUkindName()
        java.lang.String viewModelUserLiveDataGetValueUkindName = null;
        // viewModel.userLiveData.getValue()
        com.lantarix.news.model.User viewModelUserLiveDataGetValue = null;
        // viewModel.maskPhone(viewModel.userLiveData.getValue().getRealPhone())
        java.lang.String viewModelMaskPhoneViewModelUserLiveDataGetValueRealPhone = null;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel.userLiveData.getValue() != null
        boolean viewModelUserLiveDataGetValueJavaLangObjectNull = false;
        // viewModel.userLiveData.getValue().getRealName()
        java.lang.String viewModelUserLiveDataGetValueRealName = null;
        // viewModel.userLiveData != null
        boolean viewModelUserLiveDataJavaLangObjectNull = false;
        // viewModel.userLiveData.getValue().getAddress()
        java.lang.String viewModelUserLiveDataGetValueAddress = null;
        // viewModel.userLiveData.getValue().getCompany()
        java.lang.String viewModelUserLiveDataGetValueCompany = null;
        // viewModel.userLiveData.getValue().getEmail()
        java.lang.String viewModelUserLiveDataGetValueEmail = null;

        // Any of the three bits forces a full re-read: the model chain is walked again, and the
        // LiveData registration is refreshed even when only the User value changed.
        if ((dirtyFlags & 0x7L) != 0) {

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                // Re-read on every pass, so if the view model swaps in a different LiveData, the
                // registration below follows it.
                viewModelUserLiveData = viewModel.userLiveData;
            }
            // also unregisters the observer when the live data is gone
            updateLiveDataRegistration(0, viewModelUserLiveData);

            viewModelUserLiveDataJavaLangObjectNull = (viewModelUserLiveData) != (null);
            if (viewModelUserLiveDataJavaLangObjectNull) {
                viewModelUserLiveDataGetValue = viewModelUserLiveData.getValue();
            }

            // When the User value is null, every string stays null and sex stays 0.
            viewModelUserLiveDataGetValueJavaLangObjectNull = (viewModelUserLiveDataGetValue) != (null);
            if (viewModelUserLiveDataGetValueJavaLangObjectNull) {




                // Every displayed field is read in one place. A new field has to be added here, to
                // the setText block, and if it is editable, to a watcher and inverse listener.
                viewModelUserLiveDataGetValueJobTitle = viewModelUserLiveDataGetValue.getJobTitle();
                viewModelUserLiveDataGetValueRealPhone = viewModelUserLiveDataGetValue.getRealPhone();
                viewModelUserLiveDataGetValueIndustryName = viewModelUserLiveDataGetValue.getDisplayIndustryNullable();
                viewModelUserLiveDataGetValueSex = viewModelUserLiveDataGetValue.getSex();
                viewModelUserLiveDataGetValueJoinTime = viewModelUserLiveDataGetValue.getJoinTime();
                viewModelUserLiveDataGetValueUkindName = viewModelUserLiveDataGetValue.getUkindName();
                viewModelUserLiveDataGetValueRealName = viewModelUserLiveDataGetValue.getRealName();
                viewModelUserLiveDataGetValueAddress = viewModelUserLiveDataGetValue.getAddress();
                viewModelUserLiveDataGetValueCompany = viewModelUserLiveDataGetValue.getCompany();
                viewModelUserLiveDataGetValueEmail = viewModelUserLiveDataGetValue.getEmail();
            }

            // The view model's helpers run whenever the view model is non-null, even if the User
            // is null. In that case maskPhone receives null and convertCodeToStringForSex receives
            // 0, so both helpers must accept those inputs.
            if (viewModelJavaLangObjectNull) {

                viewModelMaskPhoneViewModelUserLiveDataGetValueRealPhone = viewModel.maskPhone(viewModelUserLiveDataGetValueRealPhone);

                viewModelGetSexTextViewModelUserLiveDataGetValueSex = viewModel.convertCodeToStringForSex(viewModelUserLiveDataGetValueSex);
            }
        }
        // All ten texts are written on every pass. TextViewBindingAdapter.setText returns early
        // when a view already shows the same characters, which keeps a text just typed from being
        // written back over itself.
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.realNameEdit, viewModelUserLiveDataGetValueRealName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emailEdit, viewModelUserLiveDataGetValueEmail);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelMaskPhoneViewModelUserLiveDataGetValueRealPhone);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, viewModelUserLiveDataGetValueCompany);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, viewModelUserLiveDataGetValueJobTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelU, viewModelUserLiveDataGetValueAddress);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.industryText, viewModelUserLiveDataGetValueIndustryName);
            // companyText receives the sex string and labelU the address. The sex inverse listener
            // reads companyText back through parseSex.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.companyText, viewModelGetSexTextViewModelUserLiveDataGetValueSex);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ukindNameText, viewModelUserLiveDataGetValueUkindName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.joinTimeText, viewModelUserLiveDataGetValueJoinTime);
        }
        // Within this class, only invalidateAll sets 0x4, so the watchers are attached at
        // construction and on explicit invalidation, not on data changes. Example: a LiveData
        // change gives dirtyFlags 0x1; 0x1 & 0x7 is non-zero so the texts update, while 0x1 & 0x4
        // is 0 so this block is skipped.
        if ((dirtyFlags & 0x4L) != 0) {

            // The before, on and after callbacks are null. Only the inverse listener is passed, so
            // each edit reaches the matching onChange above and from there the User object.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.realNameEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, realNameandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.emailEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, emailandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView8, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, companyandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView9, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, jobTitleandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.companyText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, sexandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.ukindNameText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, ukindNameandroidTextAttrChanged);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.userLiveData
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
