/*
 * Binds a News item's first topic to the single-topic row: an image, a title, a follower count and
 * an update time. The constructor maps eight slots, marks everything dirty and schedules a rebind;
 * setNews sets the news bit and schedules another. executeBindings takes the bits under the lock
 * and, when news or full invalidation is set, reads the first entry of the item's topic list and
 * writes its image URL, title and two suffixed strings into the views. There is no included layout
 * and no observed field, so this binding owns all of its work.
 */
package com.lantarix.app.news.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lantarix.app.news.R;
import com.lantarix.news.util.BindingAdapters;

public class NewsSingleTopicBindingImpl extends NewsSingleTopicBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts in this row.
        sIncludes = null;
        // The flash text, image frame and "all" text carry no expressions and are found by id into
        // slots 5, 6 and 7.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_flash, 5);
        sViewsWithIds.put(R.id.image_layout, 6);
        sViewsWithIds.put(R.id.tv_all, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;

    public NewsSingleTopicBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: 0 is the root, 1 to 4 the tagged views with expressions, 5 to 7 the views
        // found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private NewsSingleTopicBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0, since nothing here is observed; the casts rely on the slot order
        // listed for the constructor call.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The topic image is kept private because it is not among the base type's public fields.
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        // Only the tagged views are cleared; tvFlash, imageLayout and tvAll came by id.
        this.focusNum.setTag(null);
        this.title.setTag(null);
        this.displayTime.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // In this row 0x2 is the full-invalidation bit, since news takes 0x1; it replaces
                // the all-ones start value.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // No child binding exists, so only this binding's own bits decide.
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
        // 2 is the id of the news variable
        if (2 == variableId) {
            setNews((com.lantarix.news.model.News) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setNews(@Nullable com.lantarix.news.model.News News) {
        this.news = News;
        synchronized(this) {
            // News is bit 0x1 here, not 0x2 as in the rows with an included layout.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, since this binding observes no fields.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy-and-clear under the lock keeps bits set during the pass for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String newsTopicListCount4FocusNum = null;
        java.util.List<com.lantarix.news.model.News> newsTopicList = null;
        java.lang.String countStringFocus1 = null;
        com.lantarix.news.model.News newsTopicListCount4 = null;
        java.lang.String countStringUpdat2 = null;
        com.lantarix.news.model.News news = this.news;
        java.lang.String newsTopicListCount4DisplayTime = null;
        java.lang.String newsTopicListCount4Title = null;
        java.lang.String newsTopicListCount4ImgUrl = null;

        // 0x3 covers news (0x1) and full invalidation (0x2); for example flags of 0x1 after
        // setNews pass this test.
        if ((dirtyFlags & 0x3L) != 0) {



                if (news != null) {
                    // read news.topicList
                    newsTopicList = news.getTopicList();
                }


                // Only the first topic, at index 0, feeds this row.
                if (newsTopicList != null) {
                    // read news.topicList.get(0)
                    newsTopicListCount4 = newsTopicList.get(0);
                }


                // Without a first topic all four values stay null.
                if (newsTopicListCount4 != null) {
                    // read news.topicList.get(0).focusNumShow
                    newsTopicListCount4FocusNum = newsTopicListCount4.getFocusNumShow();
                    // read news.topicList.get(0).title
                    newsTopicListCount4Title = newsTopicListCount4.getTitle();
                    // read news.topicList.get(0).imgUrl
                    newsTopicListCount4ImgUrl = newsTopicListCount4.getImgUrl();
                    // read news.topicList.get(0).displayTime
                    newsTopicListCount4DisplayTime = newsTopicListCount4.getDisplayTime();
                }
                // read news.topicList.get(0).focusNumShow + " 关注"
                countStringFocus1 = newsTopicListCount4FocusNum + " \u5173\u6ce8";
                // read news.topicList.get(0).displayTime + " 更新"
                countStringUpdat2 = newsTopicListCount4DisplayTime + " \u66f4\u65b0";
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The topic image uses the single-image placeholder and the fixed integer 4, as in the
            // long-title row.
            BindingAdapters.loadImage(this.mboundView1, newsTopicListCount4ImgUrl, getDrawableFromResource(mboundView1, R.drawable.placeholder_news_single_image), (android.graphics.drawable.Drawable) null, (java.lang.Boolean) null, (java.lang.Integer) (java.lang.Integer) 4, (java.lang.Boolean) (java.lang.Boolean) null, (java.lang.Boolean) null);
            // The title and both suffixed strings go through the standard TextView adapter.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.focusNum, countStringFocus1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, newsTopicListCount4Title);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.displayTime, countStringUpdat2);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): news
        flag 1 (0x2L): null
    flag mapping end*/
}
