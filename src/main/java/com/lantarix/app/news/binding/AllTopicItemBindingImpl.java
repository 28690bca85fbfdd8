/*
 * Fills one topic row from a Subscription: the avatar image, the name, the focus count text and
 * the background and image of the attention button. A setter or invalidateAll raises a bit in
 * mDirtyFlags and requests a rebind. executeBindings later takes and clears those bits under the
 * same lock, and if either bit was raised it recomputes every value and pushes it to the views.
 * With a single variable and nothing observed, the whole row is always rebound together.
 */
package com.lantarix.app.news.binding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.lantarix.app.news.R;
import com.lantarix.news.model.Subscription;
import com.lantarix.news.util.BindingAdapters;

public class AllTopicItemBindingImpl extends AllTopicItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    // bit mask of the bindings that still have to be evaluated
    private long mDirtyFlags = -1L;
    /**
     * mapBindings fills five slots, which the private constructor reads as 0 root layout, 1
     * avatar, 2 name, 3 focus count and 4 attention button; with sViewsWithIds null, none of them
     * is looked up by view id.
     */
    public AllTopicItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private AllTopicItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // The lookup tags are cleared once each view has been captured in its field.
        this.attentionButton.setTag(null);
        this.avatarView.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.focusCountText.setTag(null);
        this.nameText.setTag(null);
        setRootTag(root);
        // Starting dirty makes the first executeBindings fill the row even before any subscription
        // has been set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks a full refresh and bit 0x1 a new subscription; both fall inside
                // the 0x3 mask that executeBindings tests.
                mDirtyFlags = 0x2L;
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
        // Id 2 is the same id setSubscription passes to notifyPropertyChanged; any other id is
        // left alone and reported back as false.
        if (2 == variableId) {
            setSubscription((Subscription) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSubscription(@Nullable Subscription subscription) {
        this.subscription = subscription;
        synchronized(this) {
            // The bit is raised under the same lock that executeBindings uses to take and clear
            // the flags, so this change cannot be lost between the two.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable is ever registered and there is no change
        // to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot and the reset happen together, so a setter called while the views are
            // being updated raises a fresh bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean subscriptionAttention = false;
        Subscription subscription = this.subscription;
        java.lang.String subscriptionName;
        java.lang.String subscriptionFocusNum;
        Drawable attentionBackground;
        Drawable attentionImage;
        java.lang.String subscriptionImageUrl;

        if ((dirtyFlags & 0x3L) != 0) {
                // A null subscription leaves the image URL, name and count null and the follow
                // flag false, so the button takes its not-followed drawables.
                if (subscription != null) {
                    subscriptionImageUrl = subscription.getImageUrl();
                    subscriptionAttention = subscription.isAttention();
                    subscriptionName = subscription.getName();
                    subscriptionFocusNum = subscription.getFocusNum();
                }
                else {
                    subscriptionImageUrl = null;
                    subscriptionFocusNum = null;
                    subscriptionName = null;
                }
                // These bits go only into the local copy and record which branch of the drawable
                // choice was taken.
                if(subscriptionAttention) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                }
                // button look depends on whether the topic is already followed
                attentionBackground = (subscriptionAttention) ? (getDrawableFromResource(attentionButton, R.drawable.bg_shape_btn_save)) : (getDrawableFromResource(attentionButton, R.drawable.bg_shape_btn_attend));
                // For example, isAttention() true gives the background bg_shape_btn_save and the
                // image icon_attention_letter.
                attentionImage = (subscriptionAttention) ? (getDrawableFromResource(attentionButton, R.drawable.icon_attention_letter)) : (getDrawableFromResource(attentionButton, R.drawable.icon_attentioned_letter));
        }
        else {
            // Nothing relevant is dirty here, and the same 0x3 test guards the view updates below,
            // so these nulls are never applied.
            attentionImage = null;
            subscriptionFocusNum = null;
            subscriptionName = null;
            attentionBackground = null;
            subscriptionImageUrl = null;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            ViewBindingAdapter.setBackground(this.attentionButton, attentionBackground);
            ImageViewBindingAdapter.setImageDrawable(this.attentionButton, attentionImage);
            // The avatar passes a placeholder drawable and null for every remaining loadImage
            // option; the URL itself is null when no subscription is set.
            BindingAdapters.loadImage(this.avatarView, subscriptionImageUrl, getDrawableFromResource(this.avatarView, R.drawable.placeholder_find_news), (Drawable) null, (Boolean) null, (Integer) null, (Boolean) null, (Boolean) null);
            TextViewBindingAdapter.setText(this.focusCountText, subscriptionFocusNum);
            TextViewBindingAdapter.setText(this.nameText, subscriptionName);
        }
    }
}
