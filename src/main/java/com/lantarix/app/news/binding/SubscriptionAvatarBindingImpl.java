/*
 * Binds a subscription to an avatar row. setSubscription stores it and sets dirty bit 0x1, and
 * executeBindings later reads the image URL, topic flag and name and writes them to the avatar,
 * topic icon and name text. mDirtyFlags is guarded by synchronized(this), with 0x2 standing for a
 * full refresh set by invalidateAll. The four views are found from binding tags alone, because no
 * view ids are mapped.
 */
package com.lantarix.app.news.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lantarix.app.news.R;
import com.lantarix.news.model.Subscription;
import com.lantarix.news.util.BindingAdapters;

import de.hdodenhof.circleimageview.CircleImageView;

public class SubscriptionAvatarBindingImpl extends ItemSubAuthorOrTopicBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final ImageView topicIcon;
    @NonNull
    private final TextView nameText;

    public SubscriptionAvatarBindingImpl(
            @Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(
                bindingComponent,
                root,
                mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private SubscriptionAvatarBindingImpl(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings) {
        // Slot 1 is the avatar handed to the base class; 0 is the root, 2 the topic icon and 3 the
        // name text. No observable fields are tracked.
        super(bindingComponent, root, 0, (CircleImageView) bindings[1]
        );
        this.avatar.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.topicIcon = (ImageView) bindings[2];
        this.topicIcon.setTag(null);
        this.nameText = (TextView) bindings[3];
        this.nameText.setTag(null);
        setRootTag(root);
        // Starts with a full refresh, so the first pass binds defaults even before a subscription
        // is set.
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
        // Variable id 2 is taken as a Subscription here; any other id is ignored and returns
        // false.
        if (2 == variableId) {
            setSubscription((Subscription) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setSubscription(@Nullable Subscription Subscription) {
        this.mSubscription = Subscription;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Copies and clears the flags under the lock, so updates arriving mid-pass are kept
            // for the next one.
            mDirtyFlags = 0;
        }
        Subscription Subscription = mSubscription;
        String SubscriptionImageUrl = null;
        String SubscriptionName = null;
        boolean SubscriptionIsTopic = false;

        if ((dirtyFlags & 0x3L) != 0) {
                // A null subscription binds a null image URL and null name text, and passes false
                // to the topic icon's visibility adapter.
                if (Subscription != null) {
                    // read Subscription.topic
                    SubscriptionIsTopic = Subscription.isTopic();
                    // read Subscription.imageUrl
                    SubscriptionImageUrl = Subscription.getImageUrl();
                    // read Subscription.name
                    SubscriptionName = Subscription.getName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
                // Besides the URL, only the placeholder drawable is passed; every other loadImage
                // parameter is null.
                BindingAdapters.loadImage(this.avatar, SubscriptionImageUrl, getDrawableFromResource(this.avatar, R.drawable.placeholder_avatar), null, null, null, null, null);
                BindingAdapters.setVisible(this.topicIcon, SubscriptionIsTopic);
                TextViewBindingAdapter.setText(this.nameText, SubscriptionName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): subscription
        flag 1 (0x2L): null
    flag mapping end*/
}
