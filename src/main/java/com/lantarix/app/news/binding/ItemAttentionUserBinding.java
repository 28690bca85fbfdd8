/*
 * Binds a Subscription to the attention-user item: a user info view shows the subscription's user,
 * and a text button takes its label and background from the attention state. It fills fields
 * declared by AttentionAuthorItemBinding. It uses the same dirty-flag scheme as the other item
 * bindings: 0x1 for a new Subscription and 0x2 for invalidate all. All reads and view writes
 * happen in executeBindings, after setSubscription or invalidateAll has requested a rebind. A null
 * Subscription counts as not in attention and binds a null user.
 */
package com.lantarix.app.news.binding;

import android.graphics.drawable.Drawable;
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

import com.lantarix.app.news.R;
import com.lantarix.news.model.Subscription;
import com.lantarix.news.model.User;
import com.lantarix.news.view.user.UserInfoView;

public class ItemAttentionUserBinding extends AttentionAuthorItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * With no id map, every bound view is found through its layout tag.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * 0x1 is set by setSubscription and 0x2 by invalidateAll. The starting -1 is overwritten when
     * the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public ItemAttentionUserBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root at 0, the user info view at 1 and the attention text at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ItemAttentionUserBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (TextView) bindings[2],
                (UserInfoView) bindings[1]);

        this.attentionText.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.userInfoView.setTag(null);
        setRootTag(root);
        // Starts with a full pass, so before any Subscription arrives the button shows the
        // not-in-attention background and label and the user info view gets null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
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
        if (2 == variableId) {
            // Only variable id 2 is handled; the cast assumes the caller passes a Subscription or
            // null.
            setSubscription((Subscription) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setSubscription(@Nullable Subscription subscription) {
        this.subscription = subscription;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Same property id 2 that setVariable routes to this setter.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int index, Object a, int b) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot-and-clear under the lock, as in the other bindings, so a Subscription set
            // during this pass is picked up by the next one.
            mDirtyFlags = 0;
        }
        Drawable backgroundDrawable = null;
        boolean isSelected = false;
        User user = null;
        String attentionText = null;

        Subscription subscription = this.subscription;

        // For example, isAttention() true selects bg_shape_btn_save and R.string.attention. False,
        // or a null Subscription, selects bg_shape_btn_attend and R.string.attentioned.
        if ((dirtyFlags & 3L) != 0) {
            if (subscription != null) {
                // read subscription's status
                isSelected = subscription.isAttention();
                isSelected = subscription.isAttention();
                user = subscription.getUser();
            }

            if ((dirtyFlags & 3L) != 0) {
                if (isSelected) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }

            if ((dirtyFlags & 3L) != 0) {
                if (isSelected) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }

            // background for the current attention state
            backgroundDrawable = isSelected ?
                    getDrawableFromResource(this.attentionText, R.drawable.bg_shape_btn_save) :
                    getDrawableFromResource(this.attentionText, R.drawable.bg_shape_btn_attend);
            // 获取多语言的文本值
            attentionText = isSelected ?
                    this.attentionText.getResources().getString(R.string.attention) :
                    this.attentionText.getResources().getString(R.string.attentioned);
        }

        // Background, label and user are written in the same pass, so the button's look and its
        // text always come from one state.
        if ((dirtyFlags & 3L) != 0) {
            // bind to ui
            ViewBindingAdapter.setBackground(this.attentionText, backgroundDrawable);
            TextViewBindingAdapter.setText(this.attentionText, attentionText);
            // Receives null when no Subscription is bound.
            UserInfoView.BindingAdapters.bindUser(userInfoView, user);
        }
    }
}
