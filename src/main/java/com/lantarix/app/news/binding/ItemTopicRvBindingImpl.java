/*
 * Draws one News item into a topic row: cover image, follow count, title and display time. setNews
 * stores the object, sets bit 0x1 of the dirty mask and requests a rebind, while invalidateAll
 * sets bit 0x2. executeBindings takes and clears the mask under the lock and reads the four values
 * from news when news is not null. It then adds a fixed suffix to the count and time strings,
 * loads the image and sets the three texts whenever either bit was set.
 */
package com.lantarix.app.news.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lantarix.app.news.R;
import com.lantarix.news.model.News;

public class ItemTopicRvBindingImpl extends ItemTopicRvBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The image frame has an id but no expression, so it is given slot 5, after the tagged
        // views at slots 0 to 4.
        sViewsWithIds.put(R.id.image_layout, 5);
    }
    /**
     * The root constraint layout at slot 0; it is kept only so its tag can be cleared.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout contentLayout;
    /**
     * The cover image at slot 1; only executeBindings writes to it.
     */
    @NonNull
    private final android.widget.ImageView coverImage;

    private long mDirtyFlags = -1;

    public ItemTopicRvBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are six slots: 0 root, 1 cover image, 2 title, 3 time, 4 follow count and 5 image
        // frame, matching the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ItemTopicRvBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.FrameLayout) bindings[5]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[3]
        );
        this.contentLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tags that mapBindings used to find each view, which frees each view's tag for
        // other code.
        this.contentLayout.setTag(null);
        this.coverImage = (android.widget.ImageView) bindings[1];
        this.coverImage.setTag(null);
        this.focusNumView.setTag(null);
        this.titleView.setTag(null);
        this.timeView.setTag(null);
        // Lets DataBindingUtil find this binding from the root view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x2 stands for a full refresh, so executeBindings writes every view even when
            // news was never set.
            mDirtyFlags = 2;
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
        // Matches the id passed to notifyPropertyChanged in setNews; any other id returns false
        // and changes nothing.
        if (2 == variableId) {
            setNews((com.lantarix.news.model.News) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setNews(@Nullable News news) {
        this.news = news;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking a snapshot and resetting under the lock means a setNews during the pass sets
            // the bit again and schedules another pass.
            mDirtyFlags = 0;
        }
        com.lantarix.news.model.News news = this.news;
        java.lang.String newsFocus = null;
        java.lang.String imgUrl = null;
        java.lang.String newFocusPersonInfo = null;
        java.lang.String newsTitle = null;
        java.lang.String timeStr = null;
        java.lang.String newFocusTVInfo = null;

        // When news is null, all four strings stay null. Java string concatenation then writes the
        // word null before each suffix, so the count and time views show it, while the title view
        // gets null.
        if ((dirtyFlags & 0x3L) != 0) {
                if (news != null) {
                    // read news.focusNumShow
                    newsFocus = news.getFocusNumShow();
                    // read news.imgUrl
                    imgUrl = news.getImgUrl();
                    // read news.title
                    newsTitle = news.getTitle();
                    // read news.displayTime
                    timeStr = news.getDisplayTime();
                }

                // read news.focusNumShow + " 关注"
                newFocusPersonInfo = newsFocus + " 关注";

                // read news.displayTime + " 更新"
                newFocusTVInfo = timeStr + " 更新";
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The placeholder drawable is read from resources on each pass, and a null imgUrl is
            // still passed to loadImage.
            com.lantarix.news.util.BindingAdapters.loadImage(this.coverImage, imgUrl, getDrawableFromResource(coverImage, R.drawable.placeholder_news_single_image), (android.graphics.drawable.Drawable) null, (java.lang.Boolean) null, 4, (java.lang.Boolean) null, (java.lang.Boolean) null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.focusNumView, newFocusPersonInfo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, newsTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeView, newFocusTVInfo);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
