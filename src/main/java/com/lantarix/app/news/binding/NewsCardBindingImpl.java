/*
 * Fills the NewsCardBinding views from a NewsCard and chooses between a flash-news look and a
 * normal-news look. mapBindings collects 22 views. Those with expressions sit in slots 0 to 13 and
 * are found by tag, and those listed in the id table sit in slots 14 to 21. setNewsCard stores the
 * card, sets dirty bit 0x1 and schedules a rebind. invalidateAll sets bit 0x2. executeBindings
 * reads the card once when either bit is set and pushes its texts, visibilities and image id to
 * the views.
 */
package com.lantarix.app.news.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lantarix.app.news.R;

public class NewsCardBindingImpl extends NewsCardBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // These views have no expression and are found by id. Their slots start at 14 so they do
        // not collide with slots 0 to 13 of the tagged views, and all must stay below the array
        // size of 22.
        sViewsWithIds.put(R.id.layout_bottom, 14);
        sViewsWithIds.put(R.id.tv_news_card_share_title, 15);
        sViewsWithIds.put(R.id.fragment_share_menus, 16);
        sViewsWithIds.put(R.id.btn_cancel, 17);
        sViewsWithIds.put(R.id.scrollView, 18);
        sViewsWithIds.put(R.id.app_name, 19);
        sViewsWithIds.put(R.id.line_left, 20);
        sViewsWithIds.put(R.id.line_right, 21);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView contentTextView;
    @NonNull
    private final android.widget.TextView publishTimeText;
    @NonNull
    private final android.widget.TextView summaryTextView;

    public NewsCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private NewsCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[12]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.TextView) bindings[17]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.FrameLayout) bindings[16]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (androidx.constraintlayout.widget.Guideline) bindings[20]
            , (androidx.constraintlayout.widget.Guideline) bindings[21]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.Space) bindings[7]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ScrollView) bindings[18]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[4]
            );
        // Each setTag(null) clears the tag that mapBindings used to locate a tagged view, so the
        // view's tag is free again after binding.
        this.descriptionView.setTag(null);
        this.normalNewsIcon.setTag(null);
        this.flashNewsContent.setTag(null);
        this.normalNewsBadge.setTag(null);
        this.flashNewsLayout.setTag(null);
        // The root and three TextViews have expressions but no public field. They are held only
        // here and are read by executeBindings.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.contentTextView = (android.widget.TextView) bindings[10];
        this.contentTextView.setTag(null);
        this.publishTimeText = (android.widget.TextView) bindings[2];
        this.publishTimeText.setTag(null);
        this.summaryTextView = (android.widget.TextView) bindings[5];
        this.summaryTextView.setTag(null);
        this.normalNewsLayout.setTag(null);
        this.normalTitleView.setTag(null);
        this.spacer.setTag(null);
        this.newsCardImage.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than combines bits, so it replaces a pending 0x1. Bit 0x2
                // still passes the 0x3 test in executeBindings, so every view is rewritten.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 2 is the variable id used for the newsCard variable, the same value later passed to
        // notifyPropertyChanged. An object of another type with this id fails the cast with a
        // ClassCastException.
        if (2 == variableId) {
            setNewsCard((com.lantarix.news.bean.NewsCard) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setNewsCard(@Nullable com.lantarix.news.bean.NewsCard NewsCard) {
        // The field is written before the flag is set, so the rebind that requestRebind schedules
        // reads the new card.
        this.mNewsCard = NewsCard;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of property 2 before the rebind. A view update only happens later,
        // when executeBindings runs.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared together under the lock. A setNewsCard that arrives
            // after this point sets 0x1 again and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are what the views receive when the card is null: both kinds of layout
        // become GONE, the text fields get null, and newsCardImage gets R.id.news_cardview.
        java.lang.String newsCardPublishTime = null;
        int newsCardIsFlashNewsViewVISIBLEViewGONE = 0;
        java.lang.String newsCardContent = null;
        java.lang.String newsCardTitle = null;
        int newsCardIsFlashNewsR_idCardviewR_idNewsCardview = 0;
        com.lantarix.news.bean.NewsCard newsCard = mNewsCard;
        int newsCardIsNormalNewsViewVISIBLEViewGONE = 0;
        java.lang.String newsCardAppDesc = null;
        boolean newsCardIsFlashNews = false;
        boolean newsCardIsNormalNews = false;

        // 0x3 covers both the newsCard bit and the invalidate-all bit, so the card is read after
        // either setNewsCard or invalidateAll.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null card skips these reads and leaves the defaults, so isNormalNews and
                // isFlashNews both count as false.
                if (newsCard != null) {
                    // read newsCard.publishTime
                    newsCardPublishTime = newsCard.getPublishTime();
                    // read newsCard.content
                    newsCardContent = newsCard.getContent();
                    // read newsCard.title
                    newsCardTitle = newsCard.getTitle();
                    // read newsCard.appDesc
                    newsCardAppDesc = newsCard.getAppDesc();
                    // read newsCard.isNormalNews()
                    newsCardIsNormalNews = newsCard.isNormalNews();
                    // read newsCard.isFlashNews()
                    newsCardIsFlashNews = newsCard.isFlashNews();
                }
            if((dirtyFlags & 0x3L) != 0) {
                // These bits are set only on the local copy, and the view updates below test only
                // the 0x3 mask.
                if(newsCardIsNormalNews) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(newsCardIsFlashNews) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
            }


                // read newsCard.isNormalNews() ? View.VISIBLE : View.GONE
                newsCardIsNormalNewsViewVISIBLEViewGONE = ((newsCardIsNormalNews) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read newsCard.isFlashNews() ? R.id.cardview : R.id.news_cardview
                newsCardIsFlashNewsR_idCardviewR_idNewsCardview = ((newsCardIsFlashNews) ? (com.lantarix.app.news.R.id.cardview) : (com.lantarix.app.news.R.id.news_cardview));
                // read newsCard.isFlashNews() ? View.VISIBLE : View.GONE
                newsCardIsFlashNewsViewVISIBLEViewGONE = ((newsCardIsFlashNews) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Every view is written on each pass that meets the mask, so all of them are rewritten
            // together after any change to the card.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionView, newsCardAppDesc);
            this.normalNewsIcon.setVisibility(newsCardIsNormalNewsViewVISIBLEViewGONE);
            this.flashNewsContent.setVisibility(newsCardIsFlashNewsViewVISIBLEViewGONE);
            this.normalNewsBadge.setVisibility(newsCardIsNormalNewsViewVISIBLEViewGONE);
            this.flashNewsLayout.setVisibility(newsCardIsFlashNewsViewVISIBLEViewGONE);
            // contentTextView and summaryTextView both show the card's content, and
            // normalTitleView and titleView both show its title.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contentTextView, newsCardContent);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.publishTimeText, newsCardPublishTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.summaryTextView, newsCardContent);
            this.normalNewsLayout.setVisibility(newsCardIsNormalNewsViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.normalTitleView, newsCardTitle);
            this.spacer.setVisibility(newsCardIsNormalNewsViewVISIBLEViewGONE);
            // This goes through the app's DataBindingAdapters.setCardViewId with the id chosen
            // above, not through a standard adapter.
            com.lantarix.news.util.DataBindingAdapters.setCardViewId(this.newsCardImage, newsCardIsFlashNewsR_idCardviewR_idNewsCardview);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, newsCardTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: newsCard
        0x2L: invalidate all
    */
}
