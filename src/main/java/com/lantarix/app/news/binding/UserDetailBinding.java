/*
 * Fills a user detail screen from a UserCardViewModel whose user LiveData supplies the avatar
 * click state, a UserInfoView, counts, and the company, job, industry and address texts.
 * setViewModel and changes to the observed LiveData set bits in mDirtyFlags and request a rebind.
 * executeBindings then takes the flags under the lock, re-registers the LiveData in local slot 0,
 * reads the User once and writes every bound view. Avatar clicks go through mCallback1 to invoke,
 * which calls the model's onAvatarClick.
 */
package com.lantarix.app.news.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lantarix.app.news.R;
import com.lantarix.app.news.generated.callback.OnClickListener;

/**
 * Acts as its own ClickCallback, so the listener built in the constructor can route avatar clicks
 * back to invoke.
 */
public class UserDetailBinding extends UserCardActivityBinding implements com.lantarix.app.news.generated.callback.OnClickListener.ClickCallback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Views reached only by id occupy slots 12–23. Slots 1–11 hold views found by their
        // binding tags, and slot 0 is the root ScrollView.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layout_top, 12);
        sViewsWithIds.put(R.id.go_back, 13);
        sViewsWithIds.put(R.id.cv_user_card, 14);
        sViewsWithIds.put(R.id.tv_user_detail_posts, 15);
        sViewsWithIds.put(R.id.tv_friend, 16);
        sViewsWithIds.put(R.id.tv_whale, 17);
        sViewsWithIds.put(R.id.group_sns, 18);
        sViewsWithIds.put(R.id.tv_user_detail_company_hint, 19);
        sViewsWithIds.put(R.id.tv_user_detail_job_hint, 20);
        sViewsWithIds.put(R.id.tv_user_detail_address_hint, 21);
        sViewsWithIds.put(R.id.tv_user_detail_report_line_hint, 22);
        sViewsWithIds.put(R.id.btn_user_detail_operation, 23);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public UserDetailBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Uses 24 slots, indices 0–23, laid out as in sViewsWithIds and the constructor below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }

    private UserDetailBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves slot 0 for the user LiveData. The arguments are
        // positional, so the many TextView slots must stay in the exact order of the base
        // constructor's parameters; swapping two of them still compiles but binds the wrong
        // widgets.
        super(bindingComponent, root, 1
                , (android.widget.ImageView) bindings[1]
                , (android.widget.Button) bindings[23]
                , (androidx.cardview.widget.CardView) bindings[14]
                , (android.widget.ImageView) bindings[13]
                , (androidx.constraintlayout.widget.Group) bindings[18]
                , (com.lantarix.news.view.user.UserInfoView) bindings[2]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
                , (android.widget.TextView) bindings[16]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[21]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[19]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[20]
                , (android.widget.TextView) bindings[15]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[22]
                , (android.widget.TextView) bindings[17]
                , (android.widget.TextView) bindings[5]
        );
        // Clears the tags that mapBindings used to locate each bound view, before setRootTag links
        // this binding to root.
        this.ivAvatar.setTag(null);
        this.mvUser.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.tvInfo2.setTag(null);
        this.tvInfo3.setTag(null);
        this.tvInfo4.setTag(null);
        this.tvInfo6.setTag(null);
        this.tvInfo7.setTag(null);
        this.tvInfo9.setTag(null);
        this.tvInfo12.setTag(null);
        this.tvInfo13.setTag(null);
        this.tvInfo16.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        // The listener must exist before the first executeBindings, which hands it to the avatar;
        // invalidateAll here schedules that first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is the catch-all bit from the flag mapping. Any of 0x1, 0x2 or 0x4 makes
            // executeBindings rewrite every view.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 1 is the same property id that setViewModel reports through notifyPropertyChanged.
        // Any other id is left untouched and false is returned.
        if (1 == variableId) {
            setViewModel((com.lantarix.news.my.viewmodel.UserCardViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.lantarix.news.my.viewmodel.UserCardViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // 0x2 marks the model as changed, so the next executeBindings re-reads viewModel.user
            // and re-registers it.
            mDirtyFlags |= 0x2L;
        }
        // Tells observers of bindable property 1 that the model was replaced, then schedules the
        // rebind.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Slot 0 is the user LiveData registered in executeBindings; with a local field count
            // of 1 there is no other slot.
            case 0:
                return onUserChanged((androidx.lifecycle.MutableLiveData<com.lantarix.news.model.User>) object, fieldId);
        }
        return false;
    }

    private boolean onUserChanged(androidx.lifecycle.MutableLiveData<com.lantarix.news.model.User> User, int fieldId) {
        switch (fieldId) {
            // A LiveData change arrives with fieldId 0. Setting 0x1 and returning true asks the
            // framework for a rebind.
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the flags under the lock, so a flag set by another thread after
        // this point survives for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String userCompany = null;
        boolean userFriendBoolean = false;
        java.lang.String stringValueOfUserGold = null;
        java.lang.String userIndustry = null;
        java.lang.String userAddress = null;
        // Reads the model once into a local, so a concurrent setViewModel cannot change it partway
        // through the pass.
        com.lantarix.news.my.viewmodel.UserCardViewModel viewModel = mViewModel;
        java.lang.String stringValueOfUserFriendNum = null;
        boolean viewModelIsQianheUser = false;
        java.lang.String resoucesGetStringTvInfo7 = null;
        java.lang.String userTitle = null;
        boolean stringUtilsIsEmptyUserTitle = false;
        long userPublished = 0;
        boolean stringUtilsIsEmptyUserIndustry = false;
        boolean viewModelIsMeViewVISIBLEViewGONE = false;
        long userGold = 0;
        boolean viewModelIsUserFriend = false;
        java.lang.String userPublishedBoolean = null;
        long userFriendNum = 0;
        androidx.lifecycle.MutableLiveData<com.lantarix.news.model.User> viewModelUser = null;
        boolean stringUtilsIsEmptyUserCompany = false;
        long userColumnNum = 0;
        boolean stringUtilsIsEmptyUserAddress = false;
        com.lantarix.news.model.User userValue = null;

        // The mask 0x7 covers the user, viewModel and catch-all bits, so any change re-reads all
        // fields. For example, a user update alone gives 0x1 & 0x7 = 1.
        if ((dirtyFlags & 0x7L) != 0) {
            if (viewModel != null) {
                // read viewModel.user
                viewModelUser = viewModel.user;
            }
            // Runs even when viewModelUser is null, so replacing the model with null, or with one
            // that has no user, also drops the observer on the previous LiveData.
            updateLiveDataRegistration(0, viewModelUser);


            if (viewModelUser != null) {
                // read viewModel.user.getValue()
                userValue = viewModelUser.getValue();
            }


            // With no model, no LiveData or a null value, every field keeps its default: counts
            // stay 0 and strings stay null. The texts below then become "0" and the info_empty
            // string.
            if (userValue != null) {
                // read viewModel.user.getValue().isMe()
                viewModelIsMeViewVISIBLEViewGONE = userValue.isMe();
                // read viewModel.user.getValue().getGold()
                userGold = userValue.getGold();
                // read viewModel.user.getValue().getColumnNum()
                userColumnNum = userValue.getColumnNum();
                // read viewModel.user.getValue().getJobTitle()
                userTitle = userValue.getJobTitle();
                // read viewModel.user.getValue().isFriend()
                viewModelIsUserFriend = userValue.isFriend();
                // read viewModel.user.getValue().getFriendNum()
                userFriendNum = userValue.getFriendNum();
                // read viewModel.user.getValue().isQianheUser()
                viewModelIsQianheUser = userValue.isQianheUser();
                // read viewModel.user.getValue().getDisplayIndustry()
                userIndustry = userValue.getDisplayIndustry();
                // read viewModel.user.getValue().getPostNum()
                userPublished = userValue.getPostNum();
                // read viewModel.user.getValue().getCompany()
                userCompany = userValue.getCompany();
                // read viewModel.user.getValue().getAddress()
                userAddress = userValue.getAddress();
            }


            // read String.valueOf(viewModel.user.getValue().getGold())
            stringValueOfUserGold = java.lang.String.valueOf(userGold);
            // read @string/user_card_column_num
            resoucesGetStringTvInfo7 = tvInfo7.getResources().getString(R.string.user_card_column_num, java.lang.Long.valueOf(userColumnNum));
            // read TextUtils.isEmpty(viewModel.user.getValue().getJobTitle())
            stringUtilsIsEmptyUserTitle = android.text.TextUtils.isEmpty(userTitle);
            // read String.valueOf(viewModel.user.getValue().getFriendNum())
            stringValueOfUserFriendNum = java.lang.String.valueOf(userFriendNum);
            // read TextUtils.isEmpty(viewModel.user.getValue().getDisplayIndustry())
            stringUtilsIsEmptyUserIndustry = android.text.TextUtils.isEmpty(userIndustry);
            // read String.valueOf(viewModel.user.getValue().getPostNum())
            userPublishedBoolean = java.lang.String.valueOf(userPublished);
            // read TextUtils.isEmpty(viewModel.user.getValue().getCompany())
            stringUtilsIsEmptyUserCompany = android.text.TextUtils.isEmpty(userCompany);
            // read TextUtils.isEmpty(viewModel.user.getValue().getAddress())
            stringUtilsIsEmptyUserAddress = android.text.TextUtils.isEmpty(userAddress);
            // Records the branch each test takes in bits 0x8–0x1000, which lie outside the 0x7
            // mask. These tests repeat the outer one, so they always hold here; for example, isMe
            // false sets 0x1000 and isMe true sets 0x800.
            if ((dirtyFlags & 0x7L) != 0) {
                if (!viewModelIsMeViewVISIBLEViewGONE) {
                    dirtyFlags |= 0x1000L;
                } else {
                    dirtyFlags |= 0x800L;
                }
            }
            if ((dirtyFlags & 0x7L) != 0) {
                if (stringUtilsIsEmptyUserTitle) {
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x200L;
                }
            }
            if ((dirtyFlags & 0x7L) != 0) {
                if (stringUtilsIsEmptyUserIndustry) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }
            if ((dirtyFlags & 0x7L) != 0) {
                if (stringUtilsIsEmptyUserCompany) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }
            if ((dirtyFlags & 0x7L) != 0) {
                if (stringUtilsIsEmptyUserAddress) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }


            // read TextUtils.isEmpty(viewModel.user.getValue().getJobTitle()) ? @string/info_empty : viewModel.user.getValue().getJobTitle()
            userTitle = ((stringUtilsIsEmptyUserTitle) ? (tvInfo9.getResources().getString(R.string.info_empty)) : (userTitle));
            // read TextUtils.isEmpty(viewModel.user.getValue().getDisplayIndustry()) ? @string/info_empty : viewModel.user.getValue().getDisplayIndustry()
            userIndustry = ((stringUtilsIsEmptyUserIndustry) ? (tvInfo13.getResources().getString(R.string.info_empty)) : (userIndustry));
            // read TextUtils.isEmpty(viewModel.user.getValue().getCompany()) ? @string/info_empty : viewModel.user.getValue().getCompany()
            userCompany = ((stringUtilsIsEmptyUserCompany) ? (tvInfo3.getResources().getString(R.string.info_empty)) : (userCompany));
            // read TextUtils.isEmpty(viewModel.user.getValue().getAddress()) ? @string/info_empty : viewModel.user.getValue().getAddress()
            userAddress = ((stringUtilsIsEmptyUserAddress) ? (tvInfo4.getResources().getString(R.string.info_empty)) : (userAddress));
            // Only another user's card can show the avatar. For example, isMe true with isFriend
            // true gives false, while isMe false with isFriend true gives true.
            if (!viewModelIsMeViewVISIBLEViewGONE) {
                // read viewModel.user.getValue().isFriend()
                userFriendBoolean = viewModelIsUserFriend;
            } else {
                userFriendBoolean = false;
            }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {
            // Focusability and clickability follow isFriend directly, while visibility uses
            // userFriendBoolean, which also requires isMe to be false.
            this.ivAvatar.setFocusable(viewModelIsUserFriend);
            com.lantarix.news.util.BindingAdapters.setVisibility(this.ivAvatar, userFriendBoolean);
            // Installs mCallback1 and sets clickable to isFriend, so a non-friend's avatar ignores
            // taps.
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.ivAvatar, mCallback1, viewModelIsUserFriend);
            // Passes the raw User, possibly null, and leaves its rendering to that adapter.
            com.lantarix.news.view.user.UserInfoView.BindingAdapters.bindUser(this.mvUser, userValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvInfo2, stringValueOfUserFriendNum);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvInfo3, userCompany);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvInfo4, userAddress);
            com.lantarix.news.util.BindingAdapters.setVisibility(this.tvInfo6, viewModelIsQianheUser);
            // The column count is formatted by the user_card_column_num string with the count as a
            // Long argument. Its visibility follows isQianheUser, the same as tvInfo6.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvInfo7, resoucesGetStringTvInfo7);
            com.lantarix.news.util.BindingAdapters.setVisibility(this.tvInfo7, viewModelIsQianheUser);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvInfo9, userTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvInfo12, userPublishedBoolean);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvInfo13, userIndustry);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvInfo16, stringValueOfUserGold);
        }
    }
    // callback impls
    @Override
    public final void invoke(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.lantarix.news.my.viewmodel.UserCardViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // sourceId is not consulted, since mCallback1 is the only listener. A null model makes the
        // click do nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            // Passes the root view's context, so the model receives whatever context hosts this
            // layout.
            viewModel.onAvatarClick(getRoot().getContext());
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): user
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
