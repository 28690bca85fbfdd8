/*
 * Binds one News item to a timeline-style row. setNews stores the item and marks it dirty,
 * requestRebind schedules a pass, and executeBindings later reads each value it needs from the
 * item and writes visibility, text, line limits, colours and the timeline dot into the views. One
 * long of dirty bits, guarded by synchronizing on this binding, is shared by the setter,
 * invalidateAll, hasPendingBindings and executeBindings. Bit 0x1 means the item changed and bit
 * 0x2 means a full rebind. executeBindings treats both bits alike and refreshes every view when
 * either is set.
 */
package com.lantarix.app.news.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lantarix.app.news.R;
import com.lantarix.news.model.News;
import com.lantarix.news.news.NewsBindings;
import com.lantarix.news.util.BindingAdapters;

/**
 * Concrete binding for the flash news row. The view fields it fills belong to ItemFlashNewsBinding
 * and are passed up from the private constructor in layout index order.
 */
public class FlashNewsItemBindingImpl extends ItemFlashNewsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that carry an id but no binding expression. mapBindings places the line_left and
     * line_right guidelines in slots 9 and 10, after the views in slots 0 to 8.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.line_left, 9);
        sViewsWithIds.put(R.id.line_right, 10);
    }
    /**
     * Starts with every bit set, but the constructor's call to invalidateAll replaces it with 0x2
     * before any binding runs.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FlashNewsItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and returns an array of 11 views indexed by their
        // layout position; the private constructor below unpacks that array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FlashNewsItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no field of the item is observed, so only setNews or
        // invalidateAll lead to a rebind.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (androidx.constraintlayout.widget.Guideline) bindings[10]
            , (android.view.View) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            );
        // Clearing each tag removes the marker data binding used to locate that view during
        // mapping.
        this.coverImage.setTag(null);
        this.titleText.setTag(null);
        this.contentLayout.setTag(null);
        this.thumbnailImage.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.divider.setTag(null);
        this.timeText.setTag(null);
        this.sourceText.setTag(null);
        this.summaryText.setTag(null);
        // setRootTag links the root view back to this binding so it can be found from the view
        // later; invalidateAll then schedules the first full pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns instead of OR-ing, so a full invalidate replaces whatever was
                // pending; bit 0x2 alone still passes the 0x3 checks in executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings clears the flags, and again
            // after each setNews.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 2 is the only one handled here; any other id returns false so the caller can
        // tell the variable is not part of this layout.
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
        // The field is written before the dirty bit is set, so a pass triggered by this call sees
        // the new item. Null is accepted and binds the defaults set up in executeBindings.
        this.mNews = News;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of variable id 2 are notified, then requestRebind schedules executeBindings
        // instead of running it at once.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a field change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a setNews arriving during this pass
        // sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults stand when news is null: contentLayout flag false and divider flag true,
        // title shown, five lines, grey colours, the plain timeline dot and null texts.
        boolean isFlashLineShow = false;
        boolean flashNewsContentIsShow = false;
        java.lang.String describe = null;
        int isIntroduceRed = 0;
        java.lang.String flashDisplayTime = null;
        boolean isShowAll = false;
        boolean flashNewsShareButtonIsShow = false;
        int isTitleRed = 0;
        boolean dividerShow = false;
        boolean titleShow = false;
        int maxLines = 0;
        boolean isIntroduceRedOne = false;
        boolean isTitleRedOne = false;
        int colorDescribe = 0;
        int colorDate = 0;
        Drawable timelinePoint = null;
        int colorTitle = 0;
        News news = mNews;

        if ((dirtyFlags & 0x3L) != 0) {


                if (news != null) {
                    // read news.isFlashLineShow
                    isFlashLineShow = news.isFlashLineShow();
                    // read news.flashNewsContentIsShow
                    flashNewsContentIsShow = news.flashNewsContentIsShow();
                    // read news.describe
                    describe = news.getDescribe();
                    // read news.isIntroduceRed
                    isIntroduceRed = news.getIsIntroduceRed();
                    // read news.flashDisplayTime
                    flashDisplayTime = news.getFlashDisplayTime();
                    // read news.isShowAll
                    isShowAll = news.isShowAll();
                    // read news.flashNewsShareButtonIsShow
                    flashNewsShareButtonIsShow = news.flashNewsShareButtonIsShow();
                    // read news.isTitleRed
                    isTitleRed = news.getIsTitleRed();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(isShowAll) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


            // the divider takes the place of the timeline line
            dividerShow = !isFlashLineShow;
            // Only exactly 1 counts as red; for example, 0 or 2 both give textGray2 for timeText.
            isIntroduceRedOne = isIntroduceRed == 1;
            // expanded items show the whole text, others at most five lines
            maxLines = isShowAll ? 99 : 5;
            // Expanding an item hides the title row: isShowAll true gives titleShow false together
            // with maxLines 99.
            titleShow = !isShowAll;
            isTitleRedOne = isTitleRed == 1;
            if((dirtyFlags & 0x3L) != 0) {
                if(isIntroduceRedOne) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            // isTitleRed drives three values together below. When it is 1, sourceText gets red,
            // summaryText gets red2 and the dot uses the red drawable; any other value gives
            // gray2, textTitleLight and the plain dot.
            if((dirtyFlags & 0x3L) != 0) {
                if(isTitleRedOne) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                }
            }


            // read isIntroduceRed == 1 ? @color/red2 : @color/textGray2
            colorDescribe = ((isIntroduceRedOne) ? (getColorFromResource(timeText, R.color.red2)) : (getColorFromResource(timeText, R.color.textGray2)));
            // read isTitleRed == 1 ? @color/red : @color/gray2
            colorDate = ((isTitleRedOne) ? (getColorFromResource(sourceText, R.color.red)) : (getColorFromResource(sourceText, R.color.gray2)));
            // read isTitleRed == 1 ? @drawable/flashnews_timeline_point_red : @drawable/flashnews_timeline_point
            timelinePoint = ((isTitleRedOne) ? (getDrawableFromResource(thumbnailImage, R.drawable.flashnews_timeline_point_red)) : (getDrawableFromResource(thumbnailImage, R.drawable.flashnews_timeline_point)));
            // read isTitleRed == 1 ? @color/red2 : @color/textTitleLight
            colorTitle = ((isTitleRedOne) ? (getColorFromResource(summaryText, R.color.red2)) : (getColorFromResource(summaryText, R.color.textTitleLight)));
        }
        // Each pass carrying bit 0x1 or 0x2 rewrites every view, so the row always reflects the
        // current item in full.
        if ((dirtyFlags & 0x3L) != 0) {

            BindingAdapters.setVisible(this.coverImage, flashNewsShareButtonIsShow);
            BindingAdapters.setVisible(this.titleText, titleShow);
            // contentLayout and divider receive opposite flags, both derived from isFlashLineShow.
            BindingAdapters.setVisibility(this.contentLayout, isFlashLineShow);
            ImageViewBindingAdapter.setImageDrawable(this.thumbnailImage, timelinePoint);
            BindingAdapters.setVisibility(this.divider, dividerShow);
            this.timeText.setMaxLines(maxLines);
            TextViewBindingAdapter.setText(this.timeText, describe);
            this.timeText.setTextColor(colorDescribe);
            // timeText takes its text, line limit and colour from the item, but its visibility
            // depends only on flashNewsContentIsShow.
            BindingAdapters.setVisible(this.timeText, flashNewsContentIsShow);
            TextViewBindingAdapter.setText(this.sourceText, flashDisplayTime);
            this.sourceText.setTextColor(colorDate);
            this.summaryText.setTextColor(colorTitle);
            // The text of summaryText is left to NewsBindings.bindTitle, which receives the whole
            // item, possibly null, after the colour has been applied.
            NewsBindings.bindTitle(this.summaryText, news);
        }
    }
}
