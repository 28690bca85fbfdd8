/*
 * Fills a video preview item from one Feed. The feed's video model supplies the cover URL,
 * duration and description, and its subscription supplies the author's name, avatar and topic
 * flag. These go to the two includes, the cover image and the duration text. setFeed and
 * invalidateAll set dirty bits and schedule a rebind; executeBindings reads and clears them,
 * writes values only when the feed or a full invalidate is pending, and then runs each include's
 * pass. The includes are local fields 0 and 1, and their own changes set bits 0x1 and 0x2.
 */
package com.lantarix.app.news.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lantarix.app.news.R;
import com.lantarix.news.model.Feed;

public class VideoPreviewBindingImpl extends VideoPreviewBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are five slots: the root at 0, the cover image at 1, the duration text at 2, and
        // the two includes at 3 and 4.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"include_item_recommend_top", "item_news_layout_extra"},
            new int[] {3, 4},
            new int[] {com.lantarix.app.news.R.layout.include_item_recommend_top,
                com.lantarix.app.news.R.layout.item_news_layout_extra});
        sViewsWithIds = null;
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public VideoPreviewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private VideoPreviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot indices here must line up with the include table and the tagged views. A local
        // field count of 2 matches the two cases in onFieldChange.
        super(bindingComponent, root, 2
            , (com.lantarix.app.news.binding.RecommendTopBinding) bindings[3]
            , (com.lantarix.app.news.binding.NewsLayoutExtraBinding) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.coverImage.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The tags that mapBindings used to find these views are cleared once the views are held
        // in fields.
        this.durationText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The bits are: 0x1 recommend-top changed, 0x2 news extra changed, 0x4 feed set,
                // 0x8 full invalidate. This assignment drops any earlier bits, including the
                // all-ones start value.
                mDirtyFlags = 0x8L;
        }
        // The includes are reset as well, so a full invalidate redraws the whole item.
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
        // Either include having pending work counts, since their passes run from this binding's
        // executeBindings.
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
            // Any id other than 2 is refused.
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
        // Notifies observers of property id 2 before scheduling the rebind.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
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
        // Only field id 0 marks the include as dirty; any other id returns false.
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
            // Flags are copied and cleared under the lock, so bits set while the views update
            // start another pass.
            mDirtyFlags = 0;
        }
        java.lang.String feedVideoModelCoverUrl = null;
        java.lang.String authorName = null;
        com.lantarix.news.model.News videoModel = null;
        java.lang.String authorAvatar = null;
        java.lang.String videoModelDuration = null;
        java.lang.String feedVideoModelDescribe = null;
        boolean authorFlag = false;
        com.lantarix.news.model.Subscription author = null;
        com.lantarix.news.model.Feed feed = this.feed;

        // The 0xc mask is the feed bit plus the invalidate bit. Flags of 0x2 from the extra
        // include alone give 0x2 & 0xc = 0 and skip this block.
        if ((dirtyFlags & 0xcL) != 0) {



                // The video model is typed as News, so the same value also goes to setNews on both
                // includes.
                if (feed != null) {
                    // read feed.videoModel
                    videoModel = feed.getVideoModel();
                    // read feed.subscription
                    author = feed.getSubscription();
                }


                // With no video model, the cover URL, duration and description stay null.
                if (videoModel != null) {
                    // read feed.videoModel.coverUrl
                    feedVideoModelCoverUrl = videoModel.getCoverUrl();
                    // read feed.videoModel.duration
                    videoModelDuration = videoModel.getDuration();
                    // read feed.videoModel.describe
                    feedVideoModelDescribe = videoModel.getDescribe();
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
        // Writes use the same mask, so views change only in passes where values were read.
        if ((dirtyFlags & 0xcL) != 0) {

            this.recommendTop.setAuthorAvatar(authorAvatar);
            this.recommendTop.setDescribe(feedVideoModelDescribe);
            this.recommendTop.setFlag(authorFlag);
            this.recommendTop.setNews(videoModel);
            this.recommendTop.setAuthorName(authorName);
            this.newsExtra.setNews(videoModel);
            android.widget.ImageView view = this.coverImage;
            // The cover URL goes in with the multi-image placeholder drawable; the trailing
            // arguments are fixed values.
            com.lantarix.news.util.BindingAdapters.loadImage(view,
                    feedVideoModelCoverUrl,
                    getDrawableFromResource(view, R.drawable.placeholder_news_multi_image),
                    (android.graphics.drawable.Drawable) null,
                    (java.lang.Boolean) null,
                    (java.lang.Integer) 2,
                    (java.lang.Boolean) null,
                    (java.lang.Boolean) null);
            // TextViewBindingAdapter.setText skips the update when the text is unchanged, and a
            // null duration leaves the view empty.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.durationText, videoModelDuration);
        }
        // The includes run after their setters, so they bind the new values in this pass.
        executeBindingsOn(recommendTop);
        executeBindingsOn(newsExtra);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
