/*
 * Binds a multi-image feed item. setFeed records the feed, and executeBindings splits it into the
 * news model and the subscription. It hands author, description, topic flag and news to the
 * included top binding, the news to the extra-layout binding, and the first three image URLs to
 * the three image views. mDirtyFlags is guarded by synchronized(this): 0x1 and 0x2 mark changes
 * reported by the two includes, 0x4 the feed and 0x8 a full refresh. The included bindings are
 * invalidated, checked for pending work, given the lifecycle owner and executed together with this
 * one.
 */
package com.lantarix.app.news.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.lantarix.app.news.R;
import com.lantarix.news.model.Feed;
import com.lantarix.news.model.News;
import com.lantarix.news.model.Subscription;
import com.lantarix.news.util.BindingAdapters;

import java.util.List;

public class ItemSubionImageMultiBindingImpl extends ItemSubionImageMultiBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Six slots: 0 is the root layout, 1 to 3 the images, and 4 and 5 the two includes
        // declared under root index 0, with their layout names and ids in matching order.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"include_item_recommend_top", "item_news_layout_extra"},
            new int[] {4, 5},
            new int[] {R.layout.include_item_recommend_top,
                R.layout.item_news_layout_extra});
        sViewsWithIds = null;
    }
    @NonNull
    private final ConstraintLayout rootLayout;

    public ItemSubionImageMultiBindingImpl(
            @Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(
                bindingComponent,
                root,
                mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ItemSubionImageMultiBindingImpl(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings) {
        // Local field count 2 reserves observer slots 0 and 1 for the two included bindings,
        // matching the cases in onFieldChange.
        super(bindingComponent, root, 2, (RecommendTopBinding) bindings[4]
                , (NewsLayoutExtraBinding) bindings[5]
                , (ImageView) bindings[1]
                , (ImageView) bindings[2]
                , (ImageView) bindings[3]
                );
        this.imageOne.setTag(null);
        this.imageTwo.setTag(null);
        this.imageThree.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Resets to only the full-refresh bit and passes the invalidation on to both includes,
            // so the next pass rebinds them too.
            mDirtyFlags = 0x8L;
        }
        recommendTop.invalidateAll();
        extraLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work if either include has any, even when this binding itself is clean.
        if (recommendTop.hasPendingBindings()) {
            return true;
        }
        if (extraLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (2 == variableId) {
            setFeed((Feed) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setFeed(@Nullable Feed Feed) {
        this.feed = Feed;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner down to both includes.
        recommendTop.setLifecycleOwner(lifecycleOwner);
        extraLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is recommendTop and slot 1 is extraLayout. Only field id 0 counts as a change: it
        // sets 0x1 or 0x2 and returns true, while other ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeRecommendTop((RecommendTopBinding) object, fieldId);
            case 1 :
                return onChangeExtraLayout((NewsLayoutExtraBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRecommendTop(RecommendTopBinding RecommendTop, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeExtraLayout(NewsLayoutExtraBinding ExtraLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Feed Feed = feed;
        String SubscriptionImageUrl = null;
        String FeedNewsDescribe = null;
        String imgUrlsGet1 = null;
        Subscription FeedSubscription = null;
        String imgUrlsGet0 = null;
        String SubscriptionName = null;
        List<String> FeedNewsImgUrls = null;
        boolean SubscriptionIsTopic = false;
        News FeedNews = null;
        String imgUrlsGet2 = null;

        // 0xc is the feed bit 0x4 plus the full-refresh bit 0x8. A change reported only by an
        // include (0x1 or 0x2) skips the feed reads and writes, but still reaches
        // executeBindingsOn at the end.
        if ((dirtyFlags & 0xcL) != 0) {
                if (Feed != null) {
                    // read Feed.newsModel
                    FeedNews = Feed.getNewsModel();
                    // read Feed.subscription
                    FeedSubscription = Feed.getSubscription();
                }
                if (FeedNews != null) {
                    // read Feed.newsModel.describe
                    FeedNewsDescribe = FeedNews.getDescribe();
                    // read Feed.newsModel.imgUrls
                    FeedNewsImgUrls = FeedNews.getImgUrls();
                }
                if (FeedSubscription != null) {
                    // read Feed.subscription.name
                    SubscriptionName = FeedSubscription.getName();
                    // read Feed.subscription.imageUrl
                    SubscriptionImageUrl = FeedSubscription.getImageUrl();
                    // read Feed.subscription.topic
                    SubscriptionIsTopic = FeedSubscription.isTopic();
                }

                // getFromList gives null for an index past the end, so with two URLs imageThree
                // gets a null URL; a null list leaves all three URLs null.
                if (FeedNewsImgUrls != null) {
                    // read Feed.newsModel.imgUrls.get(1)
                    imgUrlsGet1 = getFromList(FeedNewsImgUrls, 1);
                    // read Feed.newsModel.imgUrls.get(0)
                    imgUrlsGet0 = getFromList(FeedNewsImgUrls, 0);
                    // read Feed.newsModel.imgUrls.get(2)
                    imgUrlsGet2 = getFromList(FeedNewsImgUrls, 2);
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // The include's variables are set before executeBindingsOn below, so it binds these
            // values in this same pass.
            this.recommendTop.setAuthorAvatar(SubscriptionImageUrl);
            this.recommendTop.setDescribe(FeedNewsDescribe);
            this.recommendTop.setFlag(SubscriptionIsTopic);
            this.recommendTop.setNews(FeedNews);
            this.recommendTop.setAuthorName(SubscriptionName);
            this.extraLayout.setNews(FeedNews);
            // Each image gets the multi-image placeholder drawable, and the URLs come from
            // positions 0, 1 and 2 of imgUrls.
            BindingAdapters.loadImage(this.imageOne, imgUrlsGet0, getDrawableFromResource(this.imageOne, R.drawable.placeholder_news_multi_image), null, null, 2, null, null);
            BindingAdapters.loadImage(this.imageTwo, imgUrlsGet1, getDrawableFromResource(this.imageTwo, R.drawable.placeholder_news_multi_image), null, null, 2, null, null);
            BindingAdapters.loadImage(this.imageThree, imgUrlsGet2, getDrawableFromResource(this.imageThree, R.drawable.placeholder_news_multi_image), null, null, 2, null, null);
        }
        // Runs any pending bindings of the includes, both the variables just set and changes they
        // flagged themselves.
        executeBindingsOn(recommendTop);
        executeBindingsOn(extraLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): recommendTop
        flag 1 (0x2L): extraLayout
        flag 2 (0x4L): feed
        flag 3 (0x8L): null
    flag mapping end*/
}
