/*
 * Drives the web shell screen from two inputs. The visible flag controls bottomLayout, and the
 * view model's authorData LiveData fills the author row: avatar, name and attention button.
 * Setters and LiveData changes each OR a bit into mDirtyFlags (0x1 author value, 0x2 visible, 0x4
 * view model, 0x8 invalidate all) and request a rebind. executeBindings snapshots the bits and
 * updates only the view group whose mask matches. A missing view model or author leaves every
 * author field at its default: null strings and false flags, which hide the row and show the
 * attention button.
 */
package com.lantarix.app.news.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lantarix.app.news.R;

public class WebShellBindingImpl extends WebShellBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the title bar and web container are found by id; indices 0–5 are views found
        // through binding tags.
        sViewsWithIds.put(R.id.titlebar, 6);
        sViewsWithIds.put(R.id.webshell_layout, 7);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

    public WebShellBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots cover indices 0 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private WebShellBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed slot (authorData); bindings[0] is the root switchRoot and bindings[1] the
        // untyped ConstraintLayout kept below.
        super(bindingComponent, root, 1
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[5]
            , (cn.dreamtobe.kpswitch.widget.KPSwitchRootLinearLayout) bindings[0]
            , (com.lantarix.news.view.TitleBar) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.FrameLayout) bindings[7]
            );
        this.avatar.setTag(null);
        this.bottomLayout.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.switchRoot.setTag(null);
        this.attentionButton.setTag(null);
        this.authorNameText.setTag(null);
        setRootTag(root);
        // Sets 0x8 so the first executeBindings refreshes both the bottom layout and the author
        // views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 lies inside both masks, 0xa and 0xd, so an invalidate refreshes both groups.
                mDirtyFlags = 0x8L;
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
        // Id 19 is the visible variable and id 1 the view model; any other id returns false.
        if (19 == variableId) {
            setVisible((java.lang.Boolean) variable);
        }
        else if (1 == variableId) {
            setViewModel((com.lantarix.news.viewmodel.WebShellViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVisible(@Nullable java.lang.Boolean Visible) {
        this.mVisible = Visible;
        synchronized(this) {
            // 0x2 only passes the 0xa mask, so a visibility change leaves the author views
            // untouched.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.lantarix.news.viewmodel.WebShellViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 passes the 0xd mask, so a new view model re-reads authorData and re-registers
            // its observer.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelAuthorData((androidx.lifecycle.MutableLiveData<com.lantarix.news.bean.web.NewsInfo.Author>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelAuthorData(androidx.lifecycle.MutableLiveData<com.lantarix.news.bean.web.NewsInfo.Author> ViewModelAuthorData, int fieldId) {
        // fieldId 0 is a change of the LiveData value; it sets 0x1, which only the author block's
        // 0xd mask picks up.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so bits set during this pass trigger another
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean visible = mVisible;
        com.lantarix.news.viewmodel.WebShellViewModel viewModel = mViewModel;
        int bottomLayoutVisibility = 0;
        int authorLayoutVisibility = 0;
        boolean attentionVisible = false;
        boolean isAttention = false;
        boolean isMe = false;
        boolean isAvai = false;
        java.lang.String authorAvatar = null;
        java.lang.String authorAuthorName = null;
        java.lang.String attentionText = null;
        int attentionTextColor = 0;
        android.graphics.drawable.Drawable attentionBackground = null;
        androidx.lifecycle.MutableLiveData<com.lantarix.news.bean.web.NewsInfo.Author> viewModelAuthorData = null;
        com.lantarix.news.bean.web.NewsInfo.Author authorValue = null;

        // 0xa is visible (0x2) plus invalidate (0x8).
        if ((dirtyFlags & 0xaL) != 0) {
                // read androidx.databinding.ViewDataBinding.safeUnbox(visible)
                boolean safeUnboxVisible = androidx.databinding.ViewDataBinding.safeUnbox(visible);
                if((dirtyFlags & 0xaL) != 0) {
                    if(safeUnboxVisible) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
                // read safeUnbox(visible) ? View.VISIBLE : View.GONE
                bottomLayoutVisibility = ((safeUnboxVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        // 0xd is the author value (0x1), view model (0x4) and invalidate (0x8); for example
        // setVisible alone gives 0x2 & 0xd = 0 and skips this block.
        if ((dirtyFlags & 0xdL) != 0) {



                if (viewModel != null) {
                    // read viewModel.authorData
                    viewModelAuthorData = viewModel.authorData;
                }
                // Re-registering every pass moves the observer to the current view model's
                // LiveData; a null view model drops it.
                updateLiveDataRegistration(0, viewModelAuthorData);


                if (viewModelAuthorData != null) {
                    // read viewModel.authorData.getValue()
                    authorValue = viewModelAuthorData.getValue();
                }


                // Without an author value the strings stay null and all flags false, which later
                // hides the author row (GONE) and shows the attention button.
                if (authorValue != null) {
                    // read viewModel.authorData.getValue().authorName
                    authorAuthorName = authorValue.getAuthorName();
                    // read viewModel.authorData.getValue().authorAvatar
                    authorAvatar = authorValue.getAuthorAvatar();
                    // read viewModel.authorData.getValue().attention
                    isAttention = authorValue.isAttention();
                    // read viewModel.authorData.getValue().isMe()
                    isMe = authorValue.isMe();
                    // read viewModel.authorData.getValue().available
                    isAvai = authorValue.isAvailable();
                }
                if((dirtyFlags & 0xdL) != 0) {
                    if(isAvai) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }

                // read !viewModel.authorData.getValue().attention
                boolean notAttention = !isAttention;
                // read viewModel.authorData.getValue().available ? View.VISIBLE : View.GONE
                authorLayoutVisibility = ((isAvai) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read !viewModel.authorData.getValue().isMe()
                attentionVisible = !isMe;

                if((dirtyFlags & 0xdL) != 0) {
                    if(notAttention) {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x400L;
                    }
                }
                // read !attention ? @string/attentioned : @string/attention
                attentionText = ((notAttention) ? (this.attentionButton.getResources().getString(R.string.attentioned)) : (this.attentionButton.getResources().getString(R.string.attention)));
                // read !attention ? @color/color_B0B6C0 : @color/blue
                attentionTextColor = ((notAttention) ? (getColorFromResource(this.attentionButton, R.color.color_B0B6C0)) : (getColorFromResource(this.attentionButton, R.color.blue)));
                // read !attention ? @drawable/bg_shape_news_detail_selected : @drawable/bg_shape_news_detail_normal
                attentionBackground = ((notAttention) ? (getDrawableFromResource(this.attentionButton, R.drawable.bg_shape_news_detail_selected)) : (getDrawableFromResource(this.attentionButton, R.drawable.bg_shape_news_detail_normal)));
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Loads the avatar URL with placeholder_avatar; the remaining options are passed as
            // null.
            com.lantarix.news.util.BindingAdapters.loadImage(this.avatar, authorAvatar, getDrawableFromResource(this.avatar, R.drawable.placeholder_avatar), (android.graphics.drawable.Drawable) null, (java.lang.Boolean) null, (java.lang.Integer) null, (java.lang.Boolean) null, (java.lang.Boolean) null);
            this.mboundView1.setVisibility(authorLayoutVisibility);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.attentionButton, attentionBackground);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.attentionButton, attentionText);
            // setTextColor takes the resolved color int read from resources above, not a resource
            // id.
            this.attentionButton.setTextColor(attentionTextColor);
            com.lantarix.news.util.BindingAdapters.setVisibility(this.attentionButton, attentionVisible);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.authorNameText, authorAuthorName);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            // Runs only for visible or invalidate bits, so author updates never reset the bottom
            // layout.
            this.bottomLayout.setVisibility(bottomLayoutVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
