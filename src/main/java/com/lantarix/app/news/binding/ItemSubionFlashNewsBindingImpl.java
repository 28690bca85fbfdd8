/*
 * Fills the flash-news list item from a Feed. setFeed stores the feed and sets dirty bit 0x1, and
 * executeBindings later reads the flash news and subscription from it and writes text, colors,
 * line limit, visibility and images to the views. mDirtyFlags is shared between the setter and the
 * binding pass under synchronized(this), with 0x2 standing for a full refresh. The constructor
 * maps the views, clears their tags and calls invalidateAll, so a first pass runs even before any
 * feed is set.
 */
package com.lantarix.app.news.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lantarix.app.news.R;
import com.lantarix.news.model.Feed;
import com.lantarix.news.model.News;
import com.lantarix.news.model.Subscription;
import com.lantarix.news.news.NewsBindings;
import com.lantarix.news.util.BindingAdapters;

public class ItemSubionFlashNewsBindingImpl extends ItemSubionFlashNewsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Only the share button is found by id, at slot 8; the other eight slots are filled from
        // the binding tags in the layout, which is why mapBindings is asked for 9 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_flash_news_share, 8);
    }
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final ImageView topicIcon;
    @NonNull
    private final TextView timeText;

    public ItemSubionFlashNewsBindingImpl(
            @Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(
                bindingComponent,
                root,
                mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ItemSubionFlashNewsBindingImpl(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings) {
        // Slot order must match the layout: 8 is the share button, 6 the expand label, 1 the
        // avatar, 5 the content, 4 the tag and 3 the subscription name. Slot 0 is the root, 2 the
        // topic icon and 7 the time, and these three are kept privately.
        super(bindingComponent, root, 0, (ImageView) bindings[8]
                , (TextView) bindings[6]
                , (ImageView) bindings[1]
                , (TextView) bindings[5]
                , (TextView) bindings[4]
                , (TextView) bindings[3]
                );
        this.expandLabel.setTag(null);
        this.avatar.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.topicIcon = (ImageView) bindings[2];
        this.topicIcon.setTag(null);
        this.timeText = (TextView) bindings[7];
        this.timeText.setTag(null);
        this.contentText.setTag(null);
        this.tagText.setTag(null);
        this.subscriptionName.setTag(null);
        // Stores this binding on the root view, so a later lookup on the same view returns it
        // instead of mapping the views again.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags rather than ORing them; 0x2 alone is enough because
            // executeBindings treats either 0x1 or 0x2 as a reason to recompute everything.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 2 is accepted, and it is cast to Feed, so passing another type under
        // that id throws ClassCastException; any other id returns false and changes nothing.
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
            // The feed bit is set under the lock before notifying and scheduling, so a binding
            // pass that already copied its flags leaves this change for the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags together, so a setFeed that arrives during the rest of this
        // pass sets fresh bits for another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Feed Feed = feed;
        String flashNewsFlashDisplayTime = null;
        int flashNewsIsIntroduceRed = 0;
        boolean flashNewsFlashNewsContentIsShow = false;
        String flashNewsDescribe = null;
        Subscription FeedSubscription = null;
        News FeedFlashNews = null;
        String SubscriptionName = null;
        String SubscriptionImageUrl = null;
        boolean FeedFlashNewsIsShowAll = false;
        boolean isIntroduceRed = false;
        boolean SubscriptionIsTopic = false;
        boolean showAll = false;
        boolean moreExpandLabelIsVisible = false;
        int maxLines = 0;
        int contentTextColor = 0;
        int tagTextColor = 0;

        // 0x3 covers both the feed bit and the full-refresh bit; when neither is set, nothing is
        // read or written.
        if ((dirtyFlags & 0x3L) != 0) {
                // A null feed, or one without flash news, leaves every value at its default: null
                // texts and image URL, content hidden, 5 lines with the expand label shown, and
                // the non-red colors.
                if (Feed != null) {
                    // read Feed.newsFlashModel
                    FeedFlashNews = Feed.getNewsFlashModel();
                    // read Feed.subscription
                    FeedSubscription = Feed.getSubscription();
                }
                if (FeedFlashNews != null) {
                    // read Feed.newsFlashModel.flashDisplayTime
                    flashNewsFlashDisplayTime = FeedFlashNews.getFlashDisplayTime();
                    // read Feed.newsFlashModel.isIntroduceRed
                    flashNewsIsIntroduceRed = FeedFlashNews.getIsIntroduceRed();
                    // read Feed.newsFlashModel.flashNewsContentIsShow()
                    flashNewsFlashNewsContentIsShow = FeedFlashNews.flashNewsContentIsShow();
                    // read Feed.newsFlashModel.describe
                    flashNewsDescribe = FeedFlashNews.getDescribe();
                    // read Feed.newsFlashModel.isShowAll()
                    FeedFlashNewsIsShowAll = FeedFlashNews.isShowAll();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(FeedFlashNewsIsShowAll) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
                // Subscription values are read whether or not a flash news exists, so a feed
                // without one still shows its name, avatar and topic icon.
                if (FeedSubscription != null) {
                    // read Feed.subscription.name
                    SubscriptionName = FeedSubscription.getName();
                    // read Feed.subscription.imageUrl
                    SubscriptionImageUrl = FeedSubscription.getImageUrl();
                    // read Feed.subscription.topic
                    SubscriptionIsTopic = FeedSubscription.isTopic();
                }

                // read (Feed.newsFlashModel.isIntroduceRed) == (1)
                isIntroduceRed = (flashNewsIsIntroduceRed) == (1);
                // read Feed.newsFlashModel.isShowAll()
                showAll = FeedFlashNewsIsShowAll;
                // read Feed.newsFlashModel.isShowAll() ? 99 : 5
                maxLines = showAll ? 99 : 5;
                // the expand label is shown while the content is collapsed
                moreExpandLabelIsVisible = !showAll;
            if((dirtyFlags & 0x3L) != 0) {
                if(isIntroduceRed) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
            }

                // read (Feed.newsFlashModel.isIntroduceRed) == (1) ? (@color/red2) : (@color/textGray2)
                contentTextColor = getColorFromResource(this.contentText, (isIntroduceRed) ? (R.color.red2) : (R.color.textGray2));
                // read (Feed.newsFlashModel.isIntroduceRed) == (1) ? (@color/red2) : (@color/textDark)
                tagTextColor = getColorFromResource(this.tagText, (isIntroduceRed) ? (R.color.red2) : (R.color.textDark));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            BindingAdapters.setVisibility(this.expandLabel, moreExpandLabelIsVisible);
            BindingAdapters.loadImage(this.avatar, SubscriptionImageUrl, getDrawableFromResource(this.avatar, R.drawable.placeholder_avatar), null, null, 18, null, null);
            BindingAdapters.setVisibility(this.topicIcon, SubscriptionIsTopic);
            TextViewBindingAdapter.setText(this.timeText, flashNewsFlashDisplayTime);
            // maxLines is 99 when isShowAll() is true and 5 otherwise; the same flag hides or
            // shows the expand label above.
            this.contentText.setMaxLines(maxLines);
            TextViewBindingAdapter.setText(this.contentText, flashNewsDescribe);
            // The color is red2 only when isIntroduceRed equals exactly 1; 0, 2 or any other value
            // gives textGray2 here, and textDark for the tag text below.
            this.contentText.setTextColor(contentTextColor);
            // Visibility follows flashNewsContentIsShow() separately from the text just set, so
            // the content can be filled yet hidden.
            BindingAdapters.setVisibility(this.contentText, flashNewsFlashNewsContentIsShow);
            this.tagText.setTextColor(tagTextColor);
            // The tag text comes from NewsBindings.bindTitle, which receives the whole flash-news
            // object; that object is null when the feed carries none.
            NewsBindings.bindTitle(this.tagText, FeedFlashNews);
            TextViewBindingAdapter.setText(this.subscriptionName, SubscriptionName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): feed
        flag 1 (0x2L): null
        flag 2 (0x4L): feed.newsFlashModel.isShowAll() ? 99 : 5 (false)
        flag 3 (0x8L): feed.newsFlashModel.isShowAll() ? 99 : 5 (true)
        flag 4 (0x10L): (feed.newsFlashModel.isIntroduceRed) == (1) ? @color/red2 : @color/textGray2 (false)
        flag 5 (0x20L): (feed.newsFlashModel.isIntroduceRed) == (1) ? @color/red2 : @color/textGray2 (true)
        flag 6 (0x40L): (feed.newsFlashModel.isIntroduceRed) == (1) ? @color/red2 : @color/textDark (false)
        flag 7 (0x80L): (feed.newsFlashModel.isIntroduceRed) == (1) ? @color/red2 : @color/textDark (true)
    flag mapping end*/
}
