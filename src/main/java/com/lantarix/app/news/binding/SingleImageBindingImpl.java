/*
 * Fills a single-image feed item from one Feed. It takes the author's name, avatar and topic flag
 * from the subscription, and the description and image list from the news model. These go to the
 * recommend-top and extra includes, and the first image URL is loaded into the single image view.
 * setFeed and invalidateAll set dirty bits and schedule a pass; executeBindings clears the bits,
 * writes values only when the feed or a full invalidate is pending, then runs the includes' own
 * passes. The two includes are watched as local fields 0 and 1, so their changes arrive through
 * onFieldChange.
 */
package com.lantarix.app.news.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lantarix.app.news.R;
import com.lantarix.news.model.Feed;

public class SingleImageBindingImpl extends ItemSubionImageSingleBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are four slots: the root at 0, the image at 1, and the two included layouts at 2
        // and 3, both nested under the root at index 0.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"include_item_recommend_top", "item_news_layout_extra"},
            new int[] {2, 3},
            new int[] {com.lantarix.app.news.R.layout.include_item_recommend_top,
                com.lantarix.app.news.R.layout.item_news_layout_extra});
        // No view is looked up by id alone; every bound view comes from its tag or from the
        // include table.
        sViewsWithIds = null;
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public SingleImageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private SingleImageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2 matches the two includes handled in onFieldChange. The slot
        // numbers here must agree with the include table above.
        super(bindingComponent, root, 2
            , (com.lantarix.app.news.binding.RecommendTopBinding) bindings[2]
            , (com.lantarix.app.news.binding.NewsLayoutExtraBinding) bindings[3]
            , (android.widget.ImageView) bindings[1]
            );
        // Clears the tag that mapBindings read to find this view, now that the view is held in a
        // field.
        this.singleImage.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The bits are: 0x1 recommend-top changed, 0x2 extra changed, 0x4 feed set, 0x8
                // full invalidate. This assignment replaces any earlier bits, including the
                // all-ones start value.
                mDirtyFlags = 0x8L;
        }
        // The includes are invalidated too, so they redraw in the same pass that executeBindingsOn
        // drives.
        recommendTop.invalidateAll();
        extraLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending include counts as pending here, because its pass runs from this binding's
        // executeBindings.
        if (recommendTop.hasPendingBindings()) {
            return true;
        }
        if (extraLayout.hasPendingBindings()) {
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
            // Any other id is refused, so a caller can tell that this layout does not declare that
            // variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFeed(@Nullable Feed Feed) {
        this.feed = Feed;
        synchronized(this) {
            // Sets the feed bit, which the 0xc mask in executeBindings picks up.
            mDirtyFlags |= 0x4L;
        }
        // Tells observers of property id 2 that the feed changed, before the rebind is scheduled.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The includes get the same owner, so their observers follow this binding's lifecycle.
        recommendTop.setLifecycleOwner(lifecycleOwner);
        extraLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeRecommendTop((com.lantarix.app.news.binding.RecommendTopBinding) object, fieldId);
            case 1 :
                return onChangeExtraLayout((com.lantarix.app.news.binding.NewsLayoutExtraBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRecommendTop(com.lantarix.app.news.binding.RecommendTopBinding RecommendTop, int fieldId) {
        // Only field id 0 marks the include as changed; any other id is ignored and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeExtraLayout(com.lantarix.app.news.binding.NewsLayoutExtraBinding ExtraLayout, int fieldId) {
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
            mDirtyFlags = 0;
        }
        java.lang.String feedDescribe = null;
        com.lantarix.news.model.News news = null;
        com.lantarix.news.model.Feed feed = this.feed;
        java.lang.String authorName = null;
        java.lang.String feedImgUrlsElement0 = null;
        java.util.List<java.lang.String> feedImgUrls = null;
        java.lang.String authorAvatar = null;
        boolean authorFlag = false;
        com.lantarix.news.model.Subscription author = null;

        // The 0xc mask covers the feed bit and the invalidate bit. A change that sets only 0x1 or
        // 0x2 gives, for example, 0x1 & 0xc = 0, so no values are read again, though the includes
        // still run below.
        if ((dirtyFlags & 0xcL) != 0) {



                // A null feed leaves every value null and the topic flag false, so the views are
                // reset instead of keeping old data.
                if (feed != null) {
                    // read feed.newsModel
                    news = feed.getNewsModel();
                    // read feed.subscription
                    author = feed.getSubscription();
                }


                if (news != null) {
                    // read feed.newsModel.describe
                    feedDescribe = news.getDescribe();
                    // read feed.newsModel.imgUrls
                    feedImgUrls = news.getImgUrls();
                }
                if (author != null) {
                    // read feed.subscription.name
                    authorName = author.getName();
                    // read feed.subscription.imageUrl
                    authorAvatar = author.getImageUrl();
                    // read feed.subscription.topic
                    authorFlag = author.isTopic();
                }


                // getFromList checks the index, so an empty image list gives null instead of
                // throwing.
                if (feedImgUrls != null) {
                    // read feed.newsModel.imgUrls.get(0)
                    feedImgUrlsElement0 = getFromList(feedImgUrls, 0);
                }
        }
        // This uses the same mask as the read block, so values are written only in a pass where
        // they were just read.
        if ((dirtyFlags & 0xcL) != 0) {

            this.recommendTop.setAuthorAvatar(authorAvatar);
            this.recommendTop.setDescribe(feedDescribe);
            this.recommendTop.setFlag(authorFlag);
            this.recommendTop.setNews(news);
            this.recommendTop.setAuthorName(authorName);
            this.extraLayout.setNews(news);
            android.widget.ImageView view = this.singleImage;
            // Loads the first image URL with the multi-image placeholder drawable; the remaining
            // arguments are fixed values.
            com.lantarix.news.util.BindingAdapters.loadImage(view,
                    feedImgUrlsElement0,
                    getDrawableFromResource(view, R.drawable.placeholder_news_multi_image),
                    (android.graphics.drawable.Drawable) null,
                    (java.lang.Boolean) null,
                    (java.lang.Integer) 2,
                    (java.lang.Boolean) null,
                    (java.lang.Boolean) null);
        }
        // The includes run after the setters above, so they bind the new values in this same pass.
        executeBindingsOn(recommendTop);
        executeBindingsOn(extraLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
