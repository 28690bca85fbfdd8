/*
 * Binds the personal-center page to PersonCenterViewModel, driving view visibility, texts, flag
 * drawables, a text size and a top margin from the LiveData isLogin, showRealName, showCard and
 * user, plus a red-dot state read from RedDotManager. Each LiveData change sets one low bit in
 * mDirtyFlags, setViewModel sets 0x20, invalidateAll sets 0x40, and each of these requests a
 * rebind. executeBindings snapshots the bits and reads only the values that the dirty outputs
 * depend on. It also records the branch each condition took as higher bits in its local copy, so
 * later steps can fetch values only those branches need. View writes come last, each guarded by
 * the mask of sources it depends on.
 */
package com.lantarix.app.news.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.lantarix.app.news.R;
import com.lantarix.news.model.User;
import com.lantarix.news.my.viewmodel.PersonCenterViewModel;
import com.lantarix.news.data.RedDotManager;
import com.lantarix.news.util.BindingAdapters;

public class MyPageBinding extends PersonCenterBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 14 to 21 are found by view id; the root at slot 0 and the other numbered slots are
        // not listed here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_top, 14);
        sViewsWithIds.put(R.id.image_go, 15);
        sViewsWithIds.put(R.id.tv_circle, 16);
        sViewsWithIds.put(R.id.tv_friend, 17);
        sViewsWithIds.put(R.id.tv_whale, 18);
        sViewsWithIds.put(R.id.tv_re_to_friend, 19);
        sViewsWithIds.put(R.id.tv_feedback, 20);
        sViewsWithIds.put(R.id.login_tv6, 21);
    }
    @NonNull
    private final TextView tvTitle;
    @NonNull
    private final TextView tvUserTag;
    /**
     * Pending-change bits: 0x1 isLogin, 0x2 showRealName, 0x4 showCard, 0x8 local field 3, 0x10
     * user, 0x20 view model, 0x40 full refresh; every write guard in executeBindings includes
     * 0x40.
     */
    private long mDirtyFlags = -1L;

    public MyPageBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 slots hold the root, the numbered bound views and the eight id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private MyPageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five local fields match the observer slots 0 to 4 that onFieldChange dispatches on.
        super(bindingComponent, root, 5
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[4]
            , (com.lantarix.news.my.view.HeaderView) bindings[3]
            , (android.widget.ImageButton) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (androidx.cardview.widget.CardView) bindings[8]
            , (android.view.View) bindings[9]
            , (android.widget.TextView) bindings[21]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[0]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[18]
            , (android.widget.RelativeLayout) bindings[5]
            );
        // Clearing tags removes the layout markers after mapBindings used them; tvTitle (slot 2)
        // and tvUserTag (slot 7) are kept as fields of this class instead.
        this.editImage.setTag(null);
        this.headerView.setTag(null);
        this.settingsButton.setTag(null);
        this.cardView.setTag(null);
        this.divider.setTag(null);
        this.tvTitle = (android.widget.TextView) bindings[2];
        this.tvTitle.setTag(null);
        this.tvUserTag = (android.widget.TextView) bindings[7];
        this.tvUserTag.setTag(null);
        this.refreshLayout.setTag(null);
        this.postCountText.setTag(null);
        this.idText.setTag(null);
        this.levelText.setTag(null);
        this.signText.setTag(null);
        this.ageText.setTag(null);

        this.rootLayout.setTag(null);
        setRootTag(root);
        // Starting with 0x40 makes the first pass compute and write every output.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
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
        // Id 1 is the only variable this binding handles; other ids return false.
        if (1 == variableId) {
            setViewModel((PersonCenterViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable PersonCenterViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x20 appears in every write guard except the red-dot one, so swapping the model
            // refreshes all outputs but signText.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the registrations in executeBindings: 0 isLogin, 1 showRealName, 2
        // showCard, 4 user.
        switch (localFieldId) {
            case 0 :
                return onLiveBoolAChanged((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
            case 1 :
                return onLiveBoolBChanged((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
            case 2 :
                return onLiveBoolCChanged((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
            case 3 :
                return onLiveBoolDChanged((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
            case 4 :
                return onUserChanged((androidx.lifecycle.MutableLiveData<User>) object, fieldId);
        }
        return false;
    }
    /**
     * Like the other handlers, only field id 0 marks its bit; any other id returns false and
     * requests no rebind.
     */
    private boolean onLiveBoolAChanged(androidx.lifecycle.MutableLiveData<Boolean> LiveBoolA, int fieldId) {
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
    private boolean onLiveBoolBChanged(androidx.lifecycle.MutableLiveData<Boolean> LiveBoolB, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onLiveBoolCChanged(androidx.lifecycle.MutableLiveData<Boolean> LiveBoolC, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onLiveBoolDChanged(androidx.lifecycle.MutableLiveData<Boolean> LiveBoolD, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onUserChanged(androidx.lifecycle.MutableLiveData<User> User, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock so a change during binding sets new bits and
            // triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PersonCenterViewModel viewModel = this.mViewModel;
        if ((dirtyFlags & 0x40L) != 0) {
            if (ViewDataBinding.safeUnbox(RedDotManager.getInstance().hasMessageDot.getValue())) {
                dirtyFlags |= 0x1000000000L;
            }
            else {
                dirtyFlags |= 0x800000000L;
            }
        }
        Drawable tvUserTagDrawableLeft = null;
        boolean viewModelIsLoginValue;
        Boolean viewModelShowRealNameGetValue;
        MutableLiveData<Boolean> viewModelShowRealName;
        boolean viewModelShowRealNameValue;
        MutableLiveData<Boolean> viewModelShowCard;
        Boolean viewModelShowCardGetValue;
        MutableLiveData<User> viewModelUser;
        User viewModelUserGetValue;
        int viewModelUserRole;
        float tvUserTagTextSize;
        int showCardVisibility;
        int levelTextVisibility;
        String viewModelGetRoleName;
        boolean viewModelShowCardValue;
        boolean viewModelShowCardValueNot;
        int loginVisibility;
        int logoutVisibility;

        // 0x77 holds every source bit except 0x8; when none is set, the else branch gives every
        // derived value a neutral default.
        if ((dirtyFlags & 0x77L) != 0) {
            if ((dirtyFlags & 0x67L) != 0) {
                MutableLiveData<Boolean> viewModelIsLogin = null;
                if (viewModel != null) {
                    // read viewModel.isLogin
                    viewModelIsLogin = viewModel.isLogin;
                }
                // Registering slot 0 each pass follows the current model's isLogin, or unregisters
                // when the model is null.
                updateLiveDataRegistration(0, viewModelIsLogin);

                // safeUnbox maps a null Boolean to false, so a missing model or an unset value
                // counts as logged out.
                viewModelIsLoginValue = ViewDataBinding.safeUnbox(viewModelIsLogin != null ? viewModelIsLogin.getValue() : null);
                if ((dirtyFlags & 0x61L) != 0) {
                    if (viewModelIsLoginValue) {
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x400000L;
                    }
                    else {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x200000L;
                    }
                }
                // Logged in with 0x63 dirty sets 0x4000000000, which later forces a read of
                // showRealName for the post-count margin.
                if ((dirtyFlags & 0x63L) != 0) {
                    if (viewModelIsLoginValue) {
                        dirtyFlags |= 0x4000000000L;
                    }
                    else {
                        dirtyFlags |= 0x2000000000L;
                    }
                }
                // Logged in with 0x65 dirty sets 0x10000000000, which later forces a read of
                // showCard for idText.
                if ((dirtyFlags & 0x65L) != 0) {
                    if (viewModelIsLoginValue) {
                        dirtyFlags |= 0x10000000000L;
                    }
                    else {
                        dirtyFlags |= 0x8000000000L;
                    }
                }
                // Example: isLogin true gives loginVisibility VISIBLE and logoutVisibility GONE,
                // and false swaps them; the 0 defaults are never written because the 0x61 guard is
                // then false.
                if ((dirtyFlags & 0x61L) != 0) {
                    if (viewModelIsLoginValue) {
                        logoutVisibility = View.GONE;
                        loginVisibility = View.VISIBLE;
                    }
                    else {
                        logoutVisibility = View.VISIBLE;
                        loginVisibility = View.GONE;
                    }
                }
                else {
                    logoutVisibility = 0;
                    loginVisibility = 0;
                }
            }
            else {
                viewModelIsLoginValue = false;
                logoutVisibility = 0;
                loginVisibility = 0;
            }
            // 0x76 means showRealName is needed by the text size (0x62), tag visibility (0x66) or
            // names and drawables (0x72).
            if ((dirtyFlags & 0x76L) != 0) {
                viewModelShowRealName = null;
                if (viewModel != null) {
                    // read viewModel.showRealName
                    viewModelShowRealName = viewModel.showRealName;
                }
                updateLiveDataRegistration(1, viewModelShowRealName);

                viewModelShowRealNameGetValue = null;
                if (viewModelShowRealName != null) {
                    viewModelShowRealNameGetValue = viewModelShowRealName.getValue();
                }
                viewModelShowRealNameValue = ViewDataBinding.safeUnbox(viewModelShowRealNameGetValue);
                // True sets 0x100000000 so the real name is fetched; false sets 0x80000000 for the
                // nickname plus 0x800000 and 0x8000 for the two role drawables.
                if ((dirtyFlags & 0x72L) != 0) {
                    if (viewModelShowRealNameValue) {
                        dirtyFlags |= 0x10000L;
                        dirtyFlags |= 0x1000000L;
                        dirtyFlags |= 0x100000000L;
                    }
                    else {
                        dirtyFlags |= 0x8000L;
                        dirtyFlags |= 0x800000L;
                        dirtyFlags |= 0x80000000L;
                    }
                }
                // False sets 0x2000000, because tag visibility then depends on showCard and it
                // must be read later.
                if ((dirtyFlags & 0x66L) != 0) {
                    if (viewModelShowRealNameValue) {
                        dirtyFlags |= 0x4000000L;
                    }
                    else {
                        dirtyFlags |= 0x2000000L;
                    }
                }
                if ((dirtyFlags & 0x62L) != 0) {
                    if (viewModelShowRealNameValue) {
                        dirtyFlags |= 0x40000000L;
                    }
                    else {
                        dirtyFlags |= 0x20000000L;
                    }
                }
                if ((dirtyFlags & 0x62L) != 0) {
                    // The real name shown gives R.dimen.small and otherwise R.dimen.litter; the
                    // 0.0F defaults go unused since the 0x62 write guard is then false.
                    if (viewModelShowRealNameValue) {
                        tvUserTagTextSize = this.tvUserTag.getResources().getDimension(R.dimen.small);
                    }
                    else {
                        tvUserTagTextSize = this.tvUserTag.getResources().getDimension(R.dimen.litter);
                    }
                }
                else {
                    tvUserTagTextSize = 0.0F;
                }
            }
            else {
                viewModelShowRealName = null;
                viewModelShowRealNameGetValue = null;
                viewModelShowRealNameValue = false;
                tvUserTagTextSize = 0.0F;
            }
            // showCard true makes cardView and divider VISIBLE and levelText GONE, and false
            // reverses this; the negation is also kept for idText.
            if ((dirtyFlags & 0x64L) != 0) {
                viewModelShowCard = null;
                if (viewModel != null) {
                    // read viewModel.showCard
                    viewModelShowCard = viewModel.showCard;
                }
                updateLiveDataRegistration(2, viewModelShowCard);

                viewModelShowCardGetValue = null;
                if (viewModelShowCard != null) {
                    viewModelShowCardGetValue = viewModelShowCard.getValue();
                }
                viewModelShowCardValue = ViewDataBinding.safeUnbox(viewModelShowCardGetValue);
                if (viewModelShowCardValue) {
                    dirtyFlags |= 0x10000000L;
                }
                else {
                    dirtyFlags |= 0x8000000L;
                }
                viewModelShowCardValueNot = !viewModelShowCardValue;
                showCardVisibility = viewModelShowCardValue ? View.VISIBLE : View.GONE;
                if (viewModelShowCardValueNot) {
                    dirtyFlags |= 0x4000L;
                }
                else {
                    dirtyFlags |= 0x2000L;
                }
                levelTextVisibility = viewModelShowCardValueNot ? View.VISIBLE : View.GONE;
            }
            else {
                viewModelShowCard = null;
                viewModelShowCardGetValue = null;
                viewModelShowCardValueNot = false;
                viewModelShowCardValue = false;
                showCardVisibility = 0;
                levelTextVisibility = 0;
            }
            if ((dirtyFlags & 0x70L) != 0) {
                viewModelUser = null;
                if (viewModel != null) {
                    // read viewModel.user
                    viewModelUser = viewModel.user;
                }
                updateLiveDataRegistration(4, viewModelUser);

                viewModelUserGetValue = null;
                if (viewModelUser != null) {
                    viewModelUserGetValue = viewModelUser.getValue();
                }
                // Role defaults to 0 when the user or its value is null, and that 0 still reaches
                // getRoleName and bindRole.
                viewModelUserRole = 0;
                if (viewModelUserGetValue != null) {
                    viewModelUserRole = viewModelUserGetValue.getUserRole();
                }
                viewModelGetRoleName = null;
                if (viewModel != null) {
                    viewModelGetRoleName = viewModel.getRoleName(viewModelUserRole);
                }
            }
            else {
                viewModelUser = null;
                viewModelUserGetValue = null;
                viewModelGetRoleName = null;
                viewModelUserRole = 0;
            }
        }
        else {
            viewModelUser = null;
            viewModelUserGetValue = null;
            viewModelShowRealName = null;
            viewModelShowCard = null;
            viewModelShowCardGetValue = null;
            viewModelShowRealNameGetValue = null;
            viewModelGetRoleName = null;
            viewModelUserRole = 0;
            viewModelShowRealNameValue = false;
            viewModelIsLoginValue = false;
            showCardVisibility = 0;
            tvUserTagTextSize = 0.0F;
            viewModelShowCardValueNot = false;
            viewModelShowCardValue = false;
            loginVisibility = 0;
            logoutVisibility = 0;
            levelTextVisibility = 0;
        }
        // Stays true when the real name is shown; otherwise it takes showCard's value below.
        boolean tvUserTagVisible = true;
        // Covers a pass where only isLogin changed: the 0x76 block was skipped, yet the margin
        // under 0x63 needs showRealName, so it is registered and read here.
        if ((dirtyFlags & 0x4000000000L) != 0) {
            if (viewModel != null) {
                viewModelShowRealName = viewModel.showRealName;
            }
            updateLiveDataRegistration(1, viewModelShowRealName);
            if (viewModelShowRealName != null) {
                viewModelShowRealNameGetValue = viewModelShowRealName.getValue();
            }
        }
        // Reads showCard when a branch needs it but the 0x64 block may have been skipped: logged
        // in for idText (0x10000000000), or real name hidden for tvUserTag visibility (0x2000000).
        if ((dirtyFlags & 0x10002000000L) != 0) {
            if (viewModel != null) {
                viewModelShowCard = viewModel.showCard;
            }
            updateLiveDataRegistration(2, viewModelShowCard);
            if (viewModelShowCard != null) {
                viewModelShowCardGetValue = viewModelShowCard.getValue();
            }
            viewModelShowCardValue = ViewDataBinding.safeUnbox(viewModelShowCardGetValue);
            // Branch bits are re-marked only when showCard's own guard is set, mirroring the 0x64
            // block.
            if ((dirtyFlags & 0x64L) != 0) {
                if (viewModelShowCardValue) {
                    dirtyFlags |= 0x10000000L;
                }
                else {
                    dirtyFlags |= 0x8000000L;
                }
            }
            // The negation is recomputed only on the idText path; the tag-visibility path uses the
            // plain value.
            if ((dirtyFlags & 0x10000000000L) != 0) {
                viewModelShowCardValueNot = !viewModelShowCardValue;
                if ((dirtyFlags & 0x64L) != 0) {
                    if (viewModelShowCardValueNot) {
                        dirtyFlags |= 0x4000L;
                    }
                    else {
                        dirtyFlags |= 0x2000L;
                    }
                }
            }
        }
        Drawable certifiedFlagDrawable;
        Drawable vFlagDrawable;
        String viewModelUserGetNickName;
        String viewModelUserGetRealName;
        // Gathers the name bits (0x80000000, 0x100000000) and drawable bits (0x800000, 0x8000);
        // the user is re-read because a change to showRealName alone skips the 0x70 block.
        if ((dirtyFlags & 0x180808000L) != 0) {
            if (viewModel != null) {
                viewModelUser = viewModel.user;
            }
            updateLiveDataRegistration(4, viewModelUser);
            if (viewModelUser != null) {
                viewModelUserGetValue = viewModelUser.getValue();
            }
            if ((dirtyFlags & 0x808000L) != 0) {
                if (viewModelUserGetValue != null) {
                    viewModelUserRole = viewModelUserGetValue.getUserRole();
                }
                // Role 5 picks the blue drawables and any other role the yellow ones; with a null
                // user value the role keeps its earlier value, 0 by default.
                boolean viewModelIsBlueUser = viewModelUserRole == 5;
                if ((dirtyFlags & 0x800000L) != 0) {
                    if (viewModelIsBlueUser) {
                        dirtyFlags |= 0x100L;
                    }
                    else {
                        dirtyFlags |= 0x80L;
                    }
                }
                if ((dirtyFlags & 0x8000L) != 0) {
                    if (viewModelIsBlueUser) {
                        dirtyFlags |= 0x40000L;
                    }
                    else {
                        dirtyFlags |= 0x20000L;
                    }
                }
                if ((dirtyFlags & 0x800000L) != 0) {
                    certifiedFlagDrawable = getDrawableFromResource(this.tvUserTag, viewModelIsBlueUser
                        ? R.drawable.user_flag_blue_certified
                        : R.drawable.user_flag_yellow_certified);
                }
                else {
                    certifiedFlagDrawable = null;
                }
                if ((dirtyFlags & 0x8000L) != 0) {
                    vFlagDrawable = getDrawableFromResource(this.tvUserTag, viewModelIsBlueUser
                        ? R.drawable.user_flag_blue_v
                        : R.drawable.user_flag_yellow_v);
                }
                else {
                    vFlagDrawable = null;
                }
            }
            else {
                vFlagDrawable = null;
                certifiedFlagDrawable = null;
            }
            // Only the name chosen by the showRealName branch is fetched; the other stays null.
            viewModelUserGetNickName = (dirtyFlags & 0x80000000L) != 0 && viewModelUserGetValue != null
                ? viewModelUserGetValue.getNickName() : null;
            viewModelUserGetRealName = (dirtyFlags & 0x100000000L) != 0 && viewModelUserGetValue != null
                ? viewModelUserGetValue.getRealName() : null;
        }
        else {
            vFlagDrawable = null;
            certifiedFlagDrawable = null;
            viewModelUserGetRealName = null;
            viewModelUserGetNickName = null;
        }
        String displayName;
        if ((dirtyFlags & 0x72L) != 0) {
            // With the real name shown both flags are dropped: vFlag is cleared here, and the left
            // drawable keeps its null initial value.
            if (viewModelShowRealNameValue) {
                vFlagDrawable = null;
            }
            if (!viewModelShowRealNameValue) {
                tvUserTagDrawableLeft = certifiedFlagDrawable;
            }
            // Example: showRealName false with a nickname set puts the nickname in ageText and
            // both role-coloured flags on tvUserTag.
            displayName = viewModelShowRealNameValue ? viewModelUserGetRealName : viewModelUserGetNickName;
        }
        else {
            tvUserTagDrawableLeft = null;
            vFlagDrawable = null;
            displayName = null;
        }
        int tvUserTagVisibility;
        if ((dirtyFlags & 0x66L) != 0) {
            // Example: showRealName false with showCard false gives GONE; showRealName true gives
            // VISIBLE whatever showCard holds.
            if (!viewModelShowRealNameValue) {
                tvUserTagVisible = viewModelShowCardValue;
            }
            if (tvUserTagVisible) {
                dirtyFlags |= 0x1000L;
            }
            else {
                dirtyFlags |= 0x800L;
            }
            tvUserTagVisibility = tvUserTagVisible ? View.VISIBLE : View.GONE;
        }
        else {
            tvUserTagVisibility = 0;
        }
        int postCountMarginTop;
        if ((dirtyFlags & 0x63L) != 0) {
            // Logged out always counts as false, and logged in unboxes showRealName with null as
            // false; true gives R.dimen.zero, otherwise R.dimen.margintop, truncated to whole
            // pixels by the cast.
            boolean loginWithRealName = ViewDataBinding.safeUnbox(viewModelIsLoginValue ? viewModelShowRealNameGetValue : false);
            if (loginWithRealName) {
                dirtyFlags |= 0x100000L;
            }
            else {
                dirtyFlags |= 0x80000L;
            }
            postCountMarginTop = (int) (loginWithRealName ? this.postCountText.getResources().getDimension(R.dimen.zero)
                    : this.postCountText.getResources().getDimension(R.dimen.margintop));
        }
        else {
            postCountMarginTop = 0;
        }
        int idTextVisibility;
        if ((dirtyFlags & 0x65L) != 0) {
            // idText shows only when logged in and showCard is false; logging out forces the
            // negation to false first.
            if (!viewModelIsLoginValue) {
                viewModelShowCardValueNot = false;
            }
            if (viewModelShowCardValueNot) {
                dirtyFlags |= 0x400000000L;
            }
            else {
                dirtyFlags |= 0x200000000L;
            }
            idTextVisibility = viewModelShowCardValueNot ? View.VISIBLE : View.GONE;
        }
        else {
            idTextVisibility = 0;
        }
        if ((dirtyFlags & 0x70L) != 0) {
            // Role-based outputs refresh only when user, model or full-refresh bits are set.
            PersonCenterViewModel.bindRole(this.editImage, viewModelUserRole);
            TextViewBindingAdapter.setText(this.tvUserTag, viewModelGetRoleName);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            // headerView and rootLayout follow the logged-in value, while settingsButton and
            // tvTitle take the opposite.
            this.headerView.setVisibility(loginVisibility);
            this.settingsButton.setVisibility(logoutVisibility);
            this.tvTitle.setVisibility(logoutVisibility);
            this.rootLayout.setVisibility(loginVisibility);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            this.cardView.setVisibility(showCardVisibility);
            this.divider.setVisibility(showCardVisibility);
            this.levelText.setVisibility(levelTextVisibility);
        }
        if ((dirtyFlags & 0x72L) != 0) {
            // Both drawables and the name are written together, so a null drawable also removes a
            // flag shown by an earlier pass.
            TextViewBindingAdapter.setDrawableLeft(this.tvUserTag, tvUserTagDrawableLeft);
            TextViewBindingAdapter.setDrawableRight(this.tvUserTag, vFlagDrawable);
            TextViewBindingAdapter.setText(this.ageText, displayName);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            TextViewBindingAdapter.setTextSize(this.tvUserTag, tvUserTagTextSize);
        }
        if ((dirtyFlags & 0x66L) != 0) {
            this.tvUserTag.setVisibility(tvUserTagVisibility);
        }
        if ((dirtyFlags & 0x63L) != 0) {
            BindingAdapters.setMarginTop(this.postCountText, postCountMarginTop);
        }
        if ((dirtyFlags & 0x65L) != 0) {
            this.idText.setVisibility(idTextVisibility);
        }
        if ((dirtyFlags & 0x40L) != 0) {
            // The red-dot value is read only on a full refresh and never registered, so a later
            // change reaches signText only through invalidateAll; a null value hides it.
            this.signText.setVisibility(ViewDataBinding.safeUnbox(RedDotManager.getInstance().hasMessageDot.getValue()) ? View.VISIBLE : View.GONE);
        }
    }
}
