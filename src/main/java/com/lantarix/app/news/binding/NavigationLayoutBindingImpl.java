/*
 * Concrete navigation-layout binding that turns the title and subscribed values into view updates.
 * Each setter stores its value, raises a dirty bit and requests a rebind. executeBindings later
 * takes and clears all bits under the lock and updates only the views whose inputs changed. Bit
 * 0x1 tracks the title, 0x2 the subscribed flag and 0x4 a full rebind, so setter calls and the
 * initial invalidateAll go through the same path.
 */
package com.lantarix.app.news.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lantarix.app.news.R;

public class NavigationLayoutBindingImpl extends NavigationLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Lists views that have ids but no binding expressions, mapped to their slots in the bindings
     * array; mapBindings finds the remaining slots through the layout's binding tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.iv_back, 3);
        sViewsWithIds.put(R.id.iv_share, 4);
        sViewsWithIds.put(R.id.line, 5);
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces this with the
     * full-rebind bit alone.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public NavigationLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a six-slot array: slot 0 is the root layout, slots 1 and 2 the title
        // and subscribe text views, and slots 3 to 5 the views listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private NavigationLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.view.View) bindings[5]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the tags that mapBindings used to locate these views.
        this.subscribeButton.setTag(null);
        this.rootLayout.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first pass writes both the title and the subscribe button
        // state.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, which drops pending per-variable bits because the
                // full-rebind bit already covers them.
                mDirtyFlags = 0x4L;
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
        // Returns false for any id this layout does not declare, so callers can tell the variable
        // was not applied; a value of the wrong type fails at the cast.
        if (8 == variableId) {
            setTitle((java.lang.String) variable);
        }
        else if (30 == variableId) {
            setSubscribed((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTitle(@Nullable java.lang.String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property callbacks with the same id that setVariable accepts, then schedules
        // the view update instead of touching views here.
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public void setSubscribed(@Nullable java.lang.Boolean Subscribed) {
        this.mSubscribed = Subscribed;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags under the lock means a setter that runs during this pass
        // sets fresh bits and triggers another pass, so its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String title = mTitle;
        java.lang.Boolean subscribed = mSubscribed;
        int drawableColorResourcesColorB0B6C0ColorBlue = 0;
        android.graphics.drawable.Drawable subscribeButtonGetDrawableSubscribedTrueGetDrawableComLantarixAppNewsXmlBgShapeNewsDetailSelectedGetDrawableComLantarixAppNewsXmlBgShapeNewsDetailNormal = null;
        java.lang.String subscribedBooleanTrueSubscribedSubscription = null;
        // Mask 0x6 means the subscribed value changed or a full rebind is pending.
        if ((dirtyFlags & 0x6L) != 0) {
            boolean subscribedBoolean = false;

            // safeUnbox turns a null subscribed value into false, so null shows the unsubscribed
            // look.
            subscribedBoolean = androidx.databinding.ViewDataBinding.safeUnbox(subscribed);
            if((dirtyFlags & 0x6L) != 0) {
                if(subscribedBoolean) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
            }
            // For example, subscribed true gives the selected background, the subscribed string
            // and color_B0B6C0 text; false or null gives the normal background, the subscription
            // string and blue text.
            subscribeButtonGetDrawableSubscribedTrueGetDrawableComLantarixAppNewsXmlBgShapeNewsDetailSelectedGetDrawableComLantarixAppNewsXmlBgShapeNewsDetailNormal = getDrawableFromResource(subscribeButton, subscribedBoolean ? R.drawable.bg_shape_news_detail_selected : R.drawable.bg_shape_news_detail_normal);
            if(subscribedBoolean) {
                subscribedBooleanTrueSubscribedSubscription = subscribeButton.getResources().getString(R.string.subscribed);
            }
            else {
                subscribedBooleanTrueSubscribedSubscription = subscribeButton.getResources().getString(R.string.subscription);
            }
            int drawableColorResourcesColorB0B6C0ColorBlue2 = 0;
            if(subscribedBoolean) {
                drawableColorResourcesColorB0B6C0ColorBlue2 = R.color.color_B0B6C0;
            }
            else {
                drawableColorResourcesColorB0B6C0ColorBlue2 = R.color.blue;
            }
            // getColorFromResource resolves the resource id to a color int through the button's
            // context, which setTextColor requires.
            drawableColorResourcesColorB0B6C0ColorBlue = getColorFromResource(subscribeButton, drawableColorResourcesColorB0B6C0ColorBlue2);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.subscribeButton, subscribeButtonGetDrawableSubscribedTrueGetDrawableComLantarixAppNewsXmlBgShapeNewsDetailSelectedGetDrawableComLantarixAppNewsXmlBgShapeNewsDetailNormal);
            this.subscribeButton.setTextColor(drawableColorResourcesColorB0B6C0ColorBlue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subscribeButton, subscribedBooleanTrueSubscribedSubscription);
        }
        // Mask 0x5 means title or full rebind; after setSubscribed alone the flags are 0x2, which
        // skips this block and leaves the title untouched.
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, title);
        }
    }

    /**
     * Returns false because this binding registers no observable fields (local field count 0), so
     * no field change can mark it dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
