/*
 * Concrete binding for the attention-topic item. The constructor locates the views by tag and id
 * and requests a first full bind. setSubscription and invalidateAll only set bits in a dirty-flag
 * word and request a rebind. executeBindings later takes and clears those bits under the instance
 * lock. When either known bit is set, it copies the Subscription's image URL, description and name
 * into the views together.
 */
package com.lantarix.app.news.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lantarix.app.news.R;
import com.lantarix.news.model.Subscription;
import com.lantarix.news.util.BindingAdapters;

public class ItemAttentionTopicBindingImpl extends ItemAttentionTopicBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guide_line_bottom, 4);
    }

    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Bit 0x1 means the Subscription changed and bit 0x2 means rebind everything. The starting -1
     * is replaced when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public ItemAttentionTopicBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root at 0, the tagged image, name and description at 1 to 3, and the
        // guideline at 4 from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ItemAttentionTopicBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (Guideline) bindings[4],
                (ImageView) bindings[1],
                (TextView) bindings[3],
                (TextView) bindings[2]);

        // Clears the tags mapBindings used to find each view, so they read as untagged afterwards.
        this.image.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.description.setTag(null);
        this.name.setTag(null);
        // Links the root view to this binding so later lookups on the same view find it.
        setRootTag(root);
        // Schedules the first full pass, so the image gets its placeholder and the texts are
        // cleared even before a Subscription is set.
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
        // 2 is the only variable id this layout accepts; any other id leaves the binding unchanged
        // and returns false.
        if (2 == variableId) {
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
        // Notifies listeners of property id 2 before the views are refreshed on the next rebind.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int index, Object a, int b) {
        // With a local field count of 0, no observable fields are registered, so there is nothing
        // to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Clearing inside the lock means a setSubscription arriving mid-pass adds new bits
            // that cause another pass instead of being lost.
            mDirtyFlags = 0;
        }
        String imgUrl = null;
        String descriptionText = null;
        String nameText = null;

        Subscription subscription = this.subscription;

        // Mask 3 matches either bit. For example, calling setSubscription before the first frame
        // leaves 0x2 | 0x1 = 0x3, which passes. A null Subscription leaves all three values null.
        if ((dirtyFlags & 3L) != 0) if (subscription != null) {
            // read subscription
            imgUrl = subscription.getImageUrl();
            descriptionText = subscription.getDescription();
            nameText = subscription.getName();
        }

        if ((dirtyFlags & 3L) != 0) {
            // bind to ui
            BindingAdapters.loadImage(this.image, //
                    imgUrl, //
                    getDrawableFromResource(this.image, R.drawable.placeholder_news_single_image),//
                    null, //
                    null, //
                    4, //
                    null, null);
            TextViewBindingAdapter.setText(this.description, descriptionText);
            TextViewBindingAdapter.setText(this.name, nameText);
        }
    }
}
