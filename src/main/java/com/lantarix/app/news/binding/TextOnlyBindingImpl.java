/*
 * Fills a text-only feed item from one Feed. It reads the description from the news model and the
 * name, avatar and topic flag from the subscription, then hands them to the two includes. setFeed
 * and invalidateAll set dirty bits and schedule a rebind. executeBindings reads and clears those
 * bits, writes values only when the feed or a full invalidate is pending, and then runs each
 * include's pass. The includes are watched as local fields 0 and 1, and their own changes set only
 * bits 0x1 and 0x2.
 */
package com.lantarix.app.news.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lantarix.news.model.Feed;

public class TextOnlyBindingImpl extends TextOnlyBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are three slots: the root at 0 and the two included layouts at 1 and 2, both
        // nested under the root.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"include_item_recommend_top", "item_news_layout_extra"},
            new int[] {1, 2},
            new int[] {com.lantarix.app.news.R.layout.include_item_recommend_top,
                com.lantarix.app.news.R.layout.item_news_layout_extra});
        sViewsWithIds = null;
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public TextOnlyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private TextOnlyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The include slots passed here must match the indices in the include table.
        super(bindingComponent, root, 2
            , (com.lantarix.app.news.binding.RecommendTopBinding) bindings[1]
            , (com.lantarix.app.news.binding.NewsLayoutExtraBinding) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The bits are: 0x1 recommend-top changed, 0x2 news extra changed, 0x4 feed set,
                // 0x8 full invalidate. This assignment replaces the all-ones start value.
                mDirtyFlags = 0x8L;
        }
        recommendTop.invalidateAll();
        newsExtra.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either include counts, because those passes are driven from
        // executeBindings here.
        if (recommendTop.hasPendingBindings()) {
            return true;
        }
        if (newsExtra.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // variable id 2: feed
        if (2 == variableId) {
            setFeed((Feed) variable);
        }
        else {
            // An unknown id returns false and nothing is stored.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFeed(@Nullable Feed Feed) {
        this.feed = Feed;
        synchronized(this) {
            // Ors in the feed bit, so any bits already pending are kept.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The includes get the same owner, so their observers share this binding's lifecycle.
        recommendTop.setLifecycleOwner(lifecycleOwner);
        newsExtra.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeRecommendTop((com.lantarix.app.news.binding.RecommendTopBinding) object, fieldId);
            case 1 :
                return onChangeNewsExtra((com.lantarix.app.news.binding.NewsLayoutExtraBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRecommendTop(com.lantarix.app.news.binding.RecommendTopBinding RecommendTop, int fieldId) {
        // Only field id 0 counts as a change; returning true tells the caller that a rebind is
        // needed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNewsExtra(com.lantarix.app.news.binding.NewsLayoutExtraBinding NewsExtra, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Flags are copied and cleared under the lock, so bits set during the pass start
            // another pass.
            mDirtyFlags = 0;
        }
        java.lang.String feedDescribe = null;
        com.lantarix.news.model.News news = null;
        com.lantarix.news.model.Feed feed = this.feed;
        java.lang.String authorName = null;
        java.lang.String authorAvatar = null;
        boolean authorFlag = false;
        com.lantarix.news.model.Subscription author = null;

        // For example, after setFeed the flags are 0x4, and 0x4 & 0xc is non-zero. After only an
        // include change they are 0x1, and the mask gives 0.
        if ((dirtyFlags & 0xcL) != 0) {



                // A null feed, news model or subscription leaves the matching strings null and the
                // flag false, which resets the includes.
                if (feed != null) {
                    // read feed.newsModel
                    news = feed.getNewsModel();
                    // read feed.subscription
                    author = feed.getSubscription();
                }


                if (news != null) {
                    // read feed.newsModel.describe
                    feedDescribe = news.getDescribe();
                }
                if (author != null) {
                    // read feed.subscription.name
                    authorName = author.getName();
                    // read feed.subscription.imageUrl
                    authorAvatar = author.getImageUrl();
                    // read feed.subscription.topic
                    authorFlag = author.isTopic();
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {

            this.recommendTop.setAuthorAvatar(authorAvatar);
            this.recommendTop.setDescribe(feedDescribe);
            this.recommendTop.setFlag(authorFlag);
            this.recommendTop.setNews(news);
            this.recommendTop.setAuthorName(authorName);
            // The news model goes to both includes; the extra layout receives only that.
            this.newsExtra.setNews(news);
        }
        // These run last, so the includes bind the values just set.
        executeBindingsOn(recommendTop);
        executeBindingsOn(newsExtra);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
