/*
 * Binds a News item to the activity_topic layout by copying its title, display time, image URL,
 * attention flag and a follower-count label into two included child bindings. setNews records bit
 * 0x4 and requests a rebind. executeBindings then takes the bits under the lock, reads the News
 * once, pushes the values to topicDetailLayout and tvTitle, and runs each child's own pass.
 * Invalidation, pending checks and the lifecycle owner are all forwarded to both children.
 */
package com.lantarix.app.news.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class TopicActivityBindingImpl extends TopicActivityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are seven slots. The Toolbar in slot 2 holds include_navigation_layout, whose
        // binding lands in slot 4, and the CollapsingToolbarLayout in slot 1 holds
        // include_topic_detail_layout, whose binding lands in slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(2, new String[] {"include_navigation_layout"},
                new int[] {4}, new int[] {com.lantarix.app.news.R.layout.include_navigation_layout});
        sIncludes.setIncludes(1, new String[] {"include_topic_detail_layout"},
                new int[] {3}, new int[] {com.lantarix.app.news.R.layout.include_topic_detail_layout});
        // appbar_layout and fra_topic are found by id and placed in slots 5 and 6; slot 0 is the
        // root CoordinatorLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.lantarix.app.news.R.id.appbar_layout, 5);
        sViewsWithIds.put(com.lantarix.app.news.R.id.fra_topic, 6);
    }
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.Toolbar mboundView2;

    public TopicActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private TopicActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are two observed fields: slot 0 is the topic detail binding and slot 1 the
        // navigation binding, as dispatched in onFieldChange.
        super(bindingComponent, root, 2
            , (com.google.android.material.appbar.AppBarLayout) bindings[5]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[1]
            , (androidx.fragment.app.FragmentContainerView) bindings[6]
            , (com.lantarix.app.news.binding.TopicDetailBinding) bindings[3]
            , (com.lantarix.app.news.binding.NavigationLayoutBinding) bindings[4]
            );
        // Clearing these tags removes the markers mapBindings used to locate the views.
        this.collapsingToolbar.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.Toolbar) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones starting value with 0x8, which lies in the 0xc mask and so
                // forces the values to be pushed on the next pass.
                mDirtyFlags = 0x8L;
        }
        topicDetailLayout.invalidateAll();
        tvTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The children's pending work counts as pending here, because their passes run from
        // executeBindings.
        if (topicDetailLayout.hasPendingBindings()) {
            return true;
        }
        if (tvTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 23 is accepted; other ids return false and the value is ignored.
        if (23 == variableId) {
            setNews((com.lantarix.news.model.News) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setNews(@Nullable com.lantarix.news.model.News news) {
        this.mNews = news;
        synchronized(this) {
            // 0x4 is the News bit; together with 0x8 it forms the 0xc mask.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        topicDetailLayout.setLifecycleOwner(lifecycleOwner);
        tvTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onTopicDetailChanged((com.lantarix.app.news.binding.TopicDetailBinding) object, fieldId);
            case 1 :
                return onNavigationChanged((com.lantarix.app.news.binding.NavigationLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onTopicDetailChanged(com.lantarix.app.news.binding.TopicDetailBinding TopicDetail, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // A change reported by the topic detail child sets 0x1, which is outside
                        // the 0xc mask, so the child's pass is rerun without re-reading News.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onNavigationChanged(com.lantarix.app.news.binding.NavigationLayoutBinding Navigation, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Same as above for the navigation child, using 0x2.
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the bits under the lock keeps any change made during this pass
            // for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean newsAttention = null;
        java.lang.String newsTitle = null;
        java.lang.String newsDisplayTime = null;
        com.lantarix.news.model.News news = this.mNews;
        java.lang.String newsImgUrl = null;
        java.lang.String newsFocusNumShow = null;
        java.lang.String newsFocusNumShowFocus = null;

        if ((dirtyFlags & 0xcL) != 0) {



                // With a null News every value stays null, and both children receive nulls.
                if (news != null) {
                    // read news.attention
                    newsAttention = news.isAttention();
                    // read news.title
                    newsTitle = news.getTitle();
                    // read news.displayTime
                    newsDisplayTime = news.getDisplayTime();
                    // read news.imgUrl
                    newsImgUrl = news.getImgUrl();
                    // read news.focusNumShow
                    newsFocusNumShow = news.getFocusNumShow();
                }


                // read (news.focusNumShow) + (" 关注")
                newsFocusNumShowFocus = (newsFocusNumShow) + (" 关注");
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // String concatenation turns a null count into the text "null", so the subtitle is
            // never null. Example: focusNumShow "128" gives "128 关注", and a null News gives "null
            // 关注".
            this.topicDetailLayout.setSubtitle(newsFocusNumShowFocus);
            this.topicDetailLayout.setDisplayTime(newsDisplayTime);
            this.topicDetailLayout.setImageUrl(newsImgUrl);
            // The same Boolean attention value drives both the detail's show flag and the title
            // bar's subscribed state, and it is null when News is null.
            this.topicDetailLayout.setShowFlag(newsAttention);
            this.topicDetailLayout.setTitle(newsTitle);
            this.tvTitle.setSubscribed(newsAttention);
            this.tvTitle.setTitle(newsTitle);
        }
        // Each child's pending bindings run after its variables are set, on every pass.
        executeBindingsOn(topicDetailLayout);
        executeBindingsOn(tvTitle);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
