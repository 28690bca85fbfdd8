/*
 * Draws one text-only post row: the date parts, the title, the content, and an audit status line
 * whose color depends on the view model. setPost sets dirty bit 0x1, setViewModel sets 0x2 and
 * invalidateAll sets 0x4, and each then requests a rebind. executeBindings takes and clears the
 * mask under the lock. Texts, visibilities and the content color come only from the post, so they
 * are computed and applied only under mask 0x5. The status color needs both the post's audit
 * status and the view model, so it is recomputed and applied under 0x7, and a change to the view
 * model alone only recolors the status line.
 */
package com.lantarix.app.news.binding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lantarix.app.news.R;
import com.lantarix.news.model.sns.Post;
import com.lantarix.news.sns.view.PostContentView;
import com.lantarix.news.sns.viewmodel.UserPostListViewModel;
import com.lantarix.news.util.BindingAdapters;

public class ItemUserSnsOnlyTextBindingImpl extends ItemUserSnsOnlyTextBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The guidelines have ids but no expressions, so they take slots 6 and 7, after the six
        // tagged views at slots 0 to 5.
        sViewsWithIds.put(R.id.guide_post_start, 6);
        sViewsWithIds.put(R.id.guide_post_end, 7);
    }
    /**
     * Root layout at slot 0, kept only so its tag can be cleared.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * The audit status view at slot 5; only executeBindings writes its text, visibility and color.
     */
    @NonNull
    private final android.widget.TextView auditStatusView;

    private long mDirtyFlags = -1;

    public ItemUserSnsOnlyTextBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are eight slots: 0 root, 1 day, 2 month, 3 title, 4 content, 5 audit status, 6
        // start guide and 7 end guide, matching the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ItemUserSnsOnlyTextBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.Guideline) bindings[7]
                , (androidx.constraintlayout.widget.Guideline) bindings[6]
                , (com.lantarix.news.sns.view.PostContentView) bindings[4]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[3]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.auditStatusView = (android.widget.TextView) bindings[5];
        this.auditStatusView.setTag(null);
        this.contentView.setTag(null);
        this.dayView.setTag(null);
        this.monthView.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 lies inside both 0x5 and 0x7, so a full refresh writes every view.
            mDirtyFlags = 4;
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
        // Each id matches the one its setter passes to notifyPropertyChanged; any other id returns
        // false.
        if (2 == variableId) {
            setPost((com.lantarix.news.model.sns.Post) variable);
        }
        else if (1 == variableId) {
            setViewModel((com.lantarix.news.sns.viewmodel.UserPostListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPost(@Nullable Post post) {
        this.post = post;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable UserPostListViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking a snapshot and resetting under the lock means a setter that runs during the
            // pass sets its bit again and causes another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Post post = this.post;
        UserPostListViewModel viewModel = this.viewModel;
        String postMonth = null;
        boolean isErrorCode = false;
        String postMonthDay = null;
        String postTitle = null;
        String postAuditStatusTextNoContainsPass = null;
        Post.Content postContent = null;
        boolean postMonthVisible = false;
        boolean postTitleVisible = false;
        boolean postMonthDayVisible = false;
        int auditStatusVisibility = 0;
        int contentTextColor = 0;
        int auditStatusTextColor = 0;
        int postAuditStatus = 0;

        if ((dirtyFlags & 0x7L) != 0) {
            // Only a post change or a full refresh needs the post's fields. A change to the view
            // model alone skips this block and leaves these locals at their defaults. The writes
            // that use them sit under the same 0x5 mask, so those defaults are never applied.
            if ((dirtyFlags & 0x5L) != 0) {
                String postTitle1 = null;
                // With a null post, every string stays null, so each emptiness check below is true
                // and the matching views are hidden.
                if (post != null) {
                    // read post.getMonth()
                    postMonth = post.getMonth();
                    // read post.getContent()
                    postContent = post.getContent();
                    // read post.getTitle()
                    postTitle1 = post.getTitle();
                    // read post.getAuditStatusTextNoContainsPass()
                    postAuditStatusTextNoContainsPass = post.getAuditStatusTextNoContainsPass();
                    // read post.getTitle()
                    postTitle = post.getTitle();
                    // read post.getDay()
                    postMonthDay = post.getDay();
                }

                boolean postMonthEmpty = TextUtils.isEmpty(postMonth);
                boolean postTitleEmpty = TextUtils.isEmpty(postTitle1);
                boolean postAuditStatusTextNoContainsPassEmpty = TextUtils.isEmpty(postAuditStatusTextNoContainsPass);
                boolean postMonthDayEmpty = TextUtils.isEmpty(postMonthDay);

                if ((dirtyFlags & 0x5L) != 0) {
                    if (postAuditStatusTextNoContainsPassEmpty) {
                        dirtyFlags |= 0x100L;
                    }
                    else {
                        dirtyFlags |= 0x80L;
                    }
                }

                postMonthVisible = !postMonthEmpty;
                postTitleVisible = !postTitleEmpty;
                // GONE rather than invisible, so an empty status text takes no space in the row.
                auditStatusVisibility = postAuditStatusTextNoContainsPassEmpty ? View.GONE : View.VISIBLE;
                postMonthDayVisible = !postMonthDayEmpty;

                if ((dirtyFlags & 0x5L) != 0) {
                    if (postTitleVisible) {
                        dirtyFlags |= 0x10L;
                    }
                    else {
                        dirtyFlags |= 0x8L;
                    }
                }

                // lighter content text when the post has a title
                contentTextColor = postTitleVisible
                        ? getColorFromResource(contentView, R.color.globalTextSmall)
                        : getColorFromResource(contentView, R.color.color_222222);
            }

            // Runs for any dirty bit because the status color depends on both variables; with a
            // null post, the status stays 0 and that value is still classified.
            if (post != null) {
                // read post.getAuditStatus()
                postAuditStatus = post.getAuditStatus();
            }
            // Without a view model, isErrorCode stays false, so the status text keeps the regular
            // small text color.
            if (viewModel != null) {
                isErrorCode = viewModel.isErrorCode(postAuditStatus);
            }
            if ((dirtyFlags & 0x7L) != 0) {
                if (isErrorCode) {
                    dirtyFlags |= 0x40L;
                }
                else {
                    dirtyFlags |= 0x20L;
                }
            }

            // For example, an audit status that the view model reports as an error gives
            // red_light; any other status gives globalTextSmall.
            auditStatusTextColor = isErrorCode
                    ? getColorFromResource(auditStatusView, R.color.red_light)
                    : getColorFromResource(auditStatusView, R.color.globalTextSmall);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.auditStatusView, postAuditStatusTextNoContainsPass);
            this.auditStatusView.setVisibility(auditStatusVisibility);
            this.contentView.setTextColor(contentTextColor);
            // Receives null content when the post is null.
            PostContentView.bindContent(this.contentView, postContent, (Boolean) null, (Integer) null, (Boolean) null, (Boolean) null, 5, (Boolean) null);
            TextViewBindingAdapter.setText(this.dayView, postMonthDay);
            BindingAdapters.setVisible(this.dayView, postMonthDayVisible);
            TextViewBindingAdapter.setText(this.monthView, postMonth);
            BindingAdapters.setVisible(this.monthView, postMonthVisible);
            TextViewBindingAdapter.setText(this.titleView, postTitle);
            BindingAdapters.setVisible(this.titleView, postTitleVisible);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Kept outside the 0x5 block, so setting only the view model still updates the status
            // color.
            this.auditStatusView.setTextColor(auditStatusTextColor);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never causes a rebind.
        return false;
    }
}
