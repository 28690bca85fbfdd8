/*
 * Binds the topic detail layout to five plain variables: image URL, title, subscription flag,
 * subtitle and display time, with no observed LiveData. Each setter stores its value, sets one bit
 * in mDirtyFlags and requests a rebind. executeBindings then takes and clears the bits and updates
 * only the views tied to them, while bit 0x20 from invalidateAll refreshes them all. The flag
 * picks titleView's background and subscribe text, and the display time drives the text and
 * visibility of the time view and the visibility of the subtitle view.
 */
package com.lantarix.app.news.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lantarix.app.news.R;

public class TopicDetailBindingImpl extends TopicDetailBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * With no id map, mapBindings locates all six views by tag.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;

    public TopicDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the size of the bindings array, slots 0 to 5, with slot 0 the root
        // ConstraintLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private TopicDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed fields, so no updateLiveDataRegistration slots exist and only the setters
        // mark values dirty.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[5]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
                , (android.widget.TextView) bindings[4]
        );
        this.titleView.setTag(null);
        this.imageView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.timeView.setTag(null);
        setRootTag(root);
        // The all-ones initial mask is narrowed to 0x20, which each view mask in executeBindings
        // includes.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigning 0x20 drops pending bits without loss, since every mask tested in
            // executeBindings contains 0x20.
            mDirtyFlags = 0x20L;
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
            // Variable ids map as 17 image URL, 8 title, 30 flag, 4 subtitle and 5 display time;
            // any other id stores nothing and returns false.
            if (17 == variableId) {
                setImageUrl((String) variable);
            }
            else if (8 == variableId) {
                setTitle((String) variable);
            }
            else if (30 == variableId) {
                setShowFlag((Boolean) variable);
            }
            else if (4 == variableId) {
                setSubtitle((String) variable);
            }
            else if (5 == variableId) {
                setDisplayTime((String) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setImageUrl(@Nullable String ImageUrl) {
        // Each setter follows this order: store the value, set its own bit (0x1 to 0x10) under the
        // lock, notify with its variable id, then schedule a rebind.
        this.imageUrl = ImageUrl;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    @Override
    public void setTitle(@Nullable String Title) {
        this.title = Title;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public void setShowFlag(@Nullable Boolean ShowFlag) {
        // A null flag is accepted and is read as false at bind time through safeUnbox.
        this.showFlag = ShowFlag;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }
    @Override
    public void setSubtitle(@Nullable String Subtitle) {
        this.subtitle = Subtitle;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setDisplayTime(@Nullable String DisplayTime) {
        this.displayTime = DisplayTime;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing under the lock lets a setter that runs during the pass set bits
            // for the next one.
            mDirtyFlags = 0;
        }
        java.lang.String imageUrl = this.imageUrl;
        java.lang.String title = this.title;
        java.lang.Boolean showFlag = this.showFlag;
        java.lang.String subtitle = this.subtitle;
        java.lang.String displayTime = this.displayTime;

        java.lang.String titleJavaLangStringNull = null;
        boolean showFlag1 = false;
        java.lang.String displayTimeAndroidStringTitleTUpdate = null;
        android.graphics.drawable.Drawable titleAndroidGraphicsDrawableDrawableFromDrawableRBgShapeTopicDetailNormal = null;
        boolean timeAndroidStringEmpty = false;

        // 0x24 means the flag changed or a full refresh is running.
        if ((dirtyFlags & 0x24L) != 0) {

                    // read showFlag
                    showFlag1 = androidx.databinding.ViewDataBinding.safeUnbox(showFlag);
            if((dirtyFlags & 0x24L) != 0) {
                if(showFlag1) {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                }
            }

                    // read showFlag ? @drawable/bg_shape_topic_detail_selected : @drawable/bg_shape_topic_detail_normal
                    titleAndroidGraphicsDrawableDrawableFromDrawableRBgShapeTopicDetailNormal = getDrawableFromResource(this.titleView, showFlag1 ? R.drawable.bg_shape_topic_detail_selected : R.drawable.bg_shape_topic_detail_normal);
                // read showFlag ? @string/subscribed : @string/subscription
                if (showFlag1) {
                    // For example, a flag of TRUE gives the selected background and the subscribed
                    // string, while null or FALSE gives the normal background and the subscription
                    // string; both are read from titleView's resources.
                    titleJavaLangStringNull = this.titleView.getResources().getString(R.string.subscribed);
                }
                else {
                    titleJavaLangStringNull = this.titleView.getResources().getString(R.string.subscription);
                }
        }
        // The time text is displayTime followed by a space and a fixed suffix. Java concatenation
        // turns a null displayTime into the text null, but the visibility value computed next is
        // false in that case.
        if ((dirtyFlags & 0x30L) != 0) {

                    // read displayTime + " \u66f4\u65b0"
                    displayTimeAndroidStringTitleTUpdate = displayTime + " \u66f4\u65b0";
                    // True only for a non-null, non-empty time: "" and null both give false.
                    timeAndroidStringEmpty = !android.text.TextUtils.isEmpty(displayTime);
        }
        if ((dirtyFlags & 0x24L) != 0) {

            // titleView receives the subscription background and text, not the title variable.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.titleView, (android.graphics.drawable.Drawable) titleAndroidGraphicsDrawableDrawableFromDrawableRBgShapeTopicDetailNormal);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, titleJavaLangStringNull);
        }
        if ((dirtyFlags & 0x21L) != 0) {

            // Loads imageUrl into imageView with the single-image placeholder; a null URL is
            // passed on unchanged.
            com.lantarix.news.util.BindingAdapters.loadImage(this.imageView, imageUrl, getDrawableFromResource(this.imageView, R.drawable.placeholder_news_single_image), (android.graphics.drawable.Drawable) null, (java.lang.Boolean) null, (java.lang.Integer) null, (java.lang.Boolean) null, (java.lang.Boolean) null);
        }
        if ((dirtyFlags & 0x22L) != 0) {

            // The title text goes to the unnamed TextView in slot 2.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, title);
        }
        if ((dirtyFlags & 0x28L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, subtitle);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            // The subtitle view's visibility follows the display time, not the subtitle.
            com.lantarix.news.util.BindingAdapters.setVisible(this.mboundView3, timeAndroidStringEmpty);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeView, displayTimeAndroidStringTitleTUpdate);
            com.lantarix.news.util.BindingAdapters.setVisible(this.timeView, timeAndroidStringEmpty);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): imageUrl
        flag 1 (0x2L): title
        flag 2 (0x4L): showFlag
        flag 3 (0x8L): subtitle
        flag 4 (0x10L): displayTime
        flag 5 (0x20L): null
        flag 6 (0x40L): showFlag ? @drawable/bg_shape_topic_detail_selected : @drawable/bg_shape_topic_detail_normal
        flag 7 (0x80L): showFlag ? @drawable/bg_shape_topic_detail_selected : @drawable/bg_shape_topic_detail_normal
        flag 8 (0x100L): showFlag ? @string/subscribed : @string/subscription
        flag 9 (0x200L): showFlag ? @string/subscribed : @string/subscription
    flag mapping end*/
}
