/*
 * Pushes a SnsDetailsViewModel's post and reply data into the header views and keeps them current.
 * Setting the view model, a change to either watched LiveData, or invalidateAll each set a bit in
 * mDirtyFlags and request a rebind. executeBindings later snapshots and clears those bits, reads
 * only the inputs whose bits are set, and writes only the views those inputs feed. The reply-info
 * and post LiveData sit in observation slots 0 and 1 and are re-registered on each relevant pass,
 * so a new view model replaces the old sources. The included empty-reply binding shares the
 * lifecycle owner and, like any inflated stub binding, is bound after this binding's own views.
 */
package com.lantarix.app.news.binding;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.lantarix.app.news.R;
import com.lantarix.news.model.User;
import com.lantarix.news.model.sns.Post;
import com.lantarix.news.sns.view.PostContentView;
import com.lantarix.news.sns.viewmodel.SnsDetailsViewModel;
import com.lantarix.news.util.DeviceUtils;
import com.lantarix.news.util.TimeFormatter;
import com.lantarix.news.view.user.UserInfoView;

public class SnsDetailHeaderBindingImpl extends SnsDetailHeaderBinding {
    /**
     * Describes layout includes: the root, at slot 0, contains empty_view_sns_reply_list, whose
     * binding lands in slot 13.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps ids of views with no binding expression to fixed slots 14 to 19, so mapBindings finds
     * them by id rather than by tag.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * The layout's root view, taken from slot 0.
     */
    @NonNull
    private final ConstraintLayout emptyReplyContainer;
    @Nullable
    private final EmptyViewSnsReplyListBinding emptyReplyListBinding;

    static {
        // The size 20 must equal the slot count passed to mapBindings in the public constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(20);
        sIncludes.setIncludes(0, new String[]{"empty_view_sns_reply_list"}, new int[]{13}, new int[]{R.layout.empty_view_sns_reply_list});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guide_post_start, 14);
        sViewsWithIds.put(R.id.guide_post_end, 15);
        sViewsWithIds.put(R.id.img_layout, 16);
        sViewsWithIds.put(R.id.forward_image_layout, 17);
        sViewsWithIds.put(R.id.iv_post_liked_user_flag, 18);
        sViewsWithIds.put(R.id.line, 19);
    }

    // Bit 0: reply info changed, bit 1: post changed, bit 2: view model set, bit 3: full rebind.
    private long mDirtyFlags;

    /**
     * mapBindings walks the inflated tree once and fills a 20-entry array indexed by slot; the
     * private constructor then casts each entry into its field.
     */
    public SnsDetailHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }

    private SnsDetailHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the local field count, giving observation slots 0 and 1 for reply info and
        // post. Each index here must match the slot mapBindings gave that view, or the wrong view
        // reaches a field or the cast fails.
        super(bindingComponent, root, 2, new ViewStubProxy((ViewStub) (bindings[17])), ((PostContentView) (bindings[5])), ((Guideline) (bindings[15])), ((Guideline) (bindings[14])), new ViewStubProxy((ViewStub) (bindings[16])), ((TextView) (bindings[18])), ((LinearLayout) (bindings[4])), ((ConstraintLayout) (bindings[10])), ((View) (bindings[19])), ((TextView) (bindings[2])), ((TextView) (bindings[12])), ((TextView) (bindings[9])), ((PostContentView) (bindings[3])), ((TextView) (bindings[7])), ((TextView) (bindings[11])), ((TextView) (bindings[8])), ((TextView) (bindings[6])), ((UserInfoView) (bindings[1])));
        // -1 sets every bit until invalidateAll below narrows the flags to the full-rebind bit.
        this.mDirtyFlags = -1;
        // Links the stub proxy to this binding so a binding created when the stub inflates is
        // attached to this one.
        this.forwardImageStub.setContainingBinding(this);
        // Tags only served to locate views during mapBindings and are cleared once each view is
        // held in a field.
        this.postContent.setTag(null);
        this.imgLayoutStub.setContainingBinding(this);
        this.forwardLayout.setTag(null);
        this.imgLayout.setTag(null);
        this.emptyReplyContainer = ((ConstraintLayout) (bindings[0]));
        this.emptyReplyContainer.setTag(null);
        this.emptyReplyListBinding = ((EmptyViewSnsReplyListBinding) (bindings[13]));
        // Registers the included binding as a child of this one.
        setContainedBinding(this.emptyReplyListBinding);
        this.title.setTag(null);
        this.configTag.setTag(null);
        this.likeView.setTag(null);
        this.contentView.setTag(null);
        this.mineFlag.setTag(null);
        this.likeUserName.setTag(null);
        this.shareAmount.setTag(null);
        this.timeText.setTag(null);
        this.userInfo.setTag(null);
        // Tags the root so a later bind(view) call can find this binding again.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: bit 3 alone makes executeBindings refresh every view,
            // because each mask it tests (0xf, 0xd, 0xe, 0xc, 8) contains bit 3.
            mDirtyFlags = 8;
        }
        // The included binding is invalidated too, so it rebinds all its own views in the same
        // pass.
        emptyReplyListBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Pending if this binding has dirty bits or the included binding still has work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (emptyReplyListBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet;
        // Id 1 is the viewModel variable, the only id handled here; any other id returns false so
        // the caller knows the variable was not taken.
        if (1 == variableId) {
            setViewModel(((SnsDetailsViewModel) (variable)));
            variableSet = true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable SnsDetailsViewModel Model) {
        this.viewModel = Model;
        synchronized (this) {
            // Bit 2 makes the next pass read both LiveData fields and the post from the new model
            // and re-register observers on them.
            mDirtyFlags |= 4;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner down so the included binding's LiveData observers follow the same
        // lifecycle as this one's.
        emptyReplyListBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object Object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 for reply info, 1 for
        // post. true reports that a rebind is needed; any other slot returns false.
        switch (localFieldId) {
            case 0:
                return onChangeReplyInfo(((MutableLiveData<SnsDetailsViewModel.PostReplyInfo>) (Object)), fieldId);
            case 1:
                return onChangePost(((MutableLiveData<Post>) (Object)), fieldId);
        }
        return false;
    }

    private boolean onChangeReplyInfo(MutableLiveData<SnsDetailsViewModel.PostReplyInfo> ReplyInfo, int fieldId) {
        // Only whole-value changes (_all) count; any other field id leaves the flags alone.
        if (fieldId != com.lantarix.app.news.BindingVariables._all) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangePost(MutableLiveData<Post> Post, int fieldId) {
        if (fieldId != com.lantarix.app.news.BindingVariables._all) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 2;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a change arriving while views are written sets
        // fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SnsDetailsViewModel viewModel = this.viewModel;
        int likedLayoutVisibility;
        int titleVisibility;
        Post.Content postContentValue;
        boolean isNews;
        boolean replyListEmpty;
        String shareAmountText;
        int mineVisibility;
        int configVisibility;
        String likeUserNameString;
        String timeString;
        User user;
        String likeAmountText;
        Drawable likeDrawable;
        Post.Content originContent;
        int forwardVisibility;
        int contentVisibility;
        String postTitle;
        // 0xf means any of bits 0 to 3; when none is set, the outer else leaves every value at a
        // default and none of the view writes below run.
        if ((0xfL & dirtyFlags) != 0) {
            // 0xd covers reply info, view model and full rebind. Example: a post-only change sets
            // 0x2, 0xd & 0x2 is 0, so reply data is not read here and replyListEmpty is not pushed
            // at the end either.
            if ((0xdL & dirtyFlags) != 0) {
                MutableLiveData<SnsDetailsViewModel.PostReplyInfo> mutableLiveData = null;
                if (viewModel != null) {
                    mutableLiveData = viewModel.postReplyInfo;
                }
                // Re-registers slot 0 on the current model's LiveData; with a null model this
                // passes null and drops the old observation.
                updateLiveDataRegistration(0, mutableLiveData);
                SnsDetailsViewModel.PostReplyInfo replyInfo = null;
                if (mutableLiveData != null) {
                    replyInfo = mutableLiveData.getValue();
                }
                // A null model, an unset LiveData value or a null reply list all reach
                // DeviceUtils.isEmpty as null.
                replyListEmpty = DeviceUtils.isEmpty(replyInfo != null ? replyInfo.getReplyList() : null);
            } else {
                replyListEmpty = false;
            }
            // 0xe covers post, view model and full rebind.
            if ((0xeL & dirtyFlags) != 0) {
                MutableLiveData<Post> mutableLiveData = null;
                if (viewModel != null) {
                    mutableLiveData = viewModel.postData;
                }
                updateLiveDataRegistration(1, mutableLiveData);
                Post livePost = null;
                if (mutableLiveData != null) {
                    livePost = mutableLiveData.getValue();
                }
                boolean hasBeenLiked;
                Long time;
                boolean forward;
                boolean configValue;
                Post.Content livePostContent;
                boolean liked;
                boolean mine;
                long shareAmountValue;
                long likeAmountValue;
                // With no post every count is 0 and every reference null, so the views get "0"
                // counts, gone flags and empty text rather than keeping stale values.
                if (livePost != null) {
                    hasBeenLiked = livePost.hasBeenLiked();
                    time = livePost.getTime();
                    forward = livePost.isForward();
                    configValue = livePost.isConfigValue();
                    shareAmountValue = livePost.getShareAmount();
                    likeUserNameString = livePost.getLikeUserNameString();
                    livePostContent = livePost.getContent();
                    postTitle = livePost.getTitle();
                    user = livePost.getUser();
                    likeAmountValue = livePost.getLikeAmount();
                    liked = livePost.isLiked();
                    mine = livePost.isMine();
                } else {
                    shareAmountValue = 0;
                    likeAmountValue = 0;
                    mine = false;
                    hasBeenLiked = false;
                    time = null;
                    forward = false;
                    configValue = false;
                    likeUserNameString = null;
                    livePostContent = null;
                    postTitle = null;
                    user = null;
                    liked = false;
                }
                if ((dirtyFlags & 0xeL) != 0) {
                    if (hasBeenLiked) {
                        dirtyFlags |= 0x800L;
                    } else {
                        dirtyFlags |= 0x400L;
                    }
                }
                if ((dirtyFlags & 0xeL) != 0) {
                    if (forward) {
                        dirtyFlags |= 0x200L;
                    } else {
                        dirtyFlags |= 0x100L;
                    }
                }
                if ((dirtyFlags & 0xeL) != 0) {
                    if (configValue) {
                        dirtyFlags |= 0x80L;
                    } else {
                        dirtyFlags |= 0x40L;
                    }
                }
                if ((dirtyFlags & 0xeL) != 0) {
                    if (liked) {
                        dirtyFlags |= 0x8000L;
                    } else {
                        dirtyFlags |= 0x4000L;
                    }
                }
                if ((dirtyFlags & 0xeL) != 0) {
                    if (mine) {
                        dirtyFlags |= 0x20L;
                    } else {
                        dirtyFlags |= 0x10L;
                    }
                }
                // 0 and 8 are View.VISIBLE and View.GONE; the liked-users image layout shows only
                // when hasBeenLiked is true.
                likedLayoutVisibility = hasBeenLiked ? 0 : 8;
                // A null time unboxes to 0, which is then formatted like any other value.
                long timeValue = ViewDataBinding.safeUnbox(time);
                forwardVisibility = forward ? 0 : 8;
                configVisibility = configValue ? 0 : 8;
                // Counts become plain decimal strings, e.g. a share amount of 12 gives "12".
                shareAmountText = "" + shareAmountValue;
                boolean titleEmpty = TextUtils.isEmpty(postTitle);
                likeAmountText = "" + likeAmountValue;
                // A post with liked false shows R.drawable.dislike as the like icon.
                likeDrawable = getDrawableFromResource(likeView, liked ? R.drawable.liked : R.drawable.dislike);
                mineVisibility = mine ? 0 : 8;
                if ((dirtyFlags & 0xeL) != 0) {
                    if (titleEmpty) {
                        dirtyFlags |= 0x2000L;
                    } else {
                        dirtyFlags |= 0x1000L;
                    }
                }
                String contentText = livePostContent != null ? livePostContent.getContent() : null;
                timeString = TimeFormatter.formatUnixSeconds(timeValue);
                // Title and content hide when empty: null or "" give 8, any other text gives 0.
                titleVisibility = titleEmpty ? 8 : 0;
                boolean contentEmpty = TextUtils.isEmpty(contentText);
                if ((dirtyFlags & 0xeL) != 0) {
                    if (contentEmpty) {
                        dirtyFlags |= 0x20000L;
                    } else {
                        dirtyFlags |= 0x10000L;
                    }
                }
                contentVisibility = contentEmpty ? 8 : 0;
            } else {
                // Reached only when bit 0 alone is set; these defaults are never written, because
                // the post-view writes below need a bit from 0xe.
                likeAmountText = null;
                likeDrawable = null;
                shareAmountText = null;
                mineVisibility = 0;
                likedLayoutVisibility = 0;
                titleVisibility = 0;
                forwardVisibility = 0;
                configVisibility = 0;
                contentVisibility = 0;
                likeUserNameString = null;
                timeString = null;
                postTitle = null;
                user = null;
            }
            // Content blocks come from viewModel.getPost(), not from the post LiveData, so they
            // refresh only on a new view model or full rebind; a post LiveData change updates
            // contentView's visibility but not its content.
            if ((0xcL & dirtyFlags) != 0) {
                Post viewModelPost = null;
                if (viewModel != null) {
                    viewModelPost = viewModel.getPost();
                }
                if (viewModelPost != null) {
                    originContent = viewModelPost.getOriginContent();
                    postContentValue = viewModelPost.getContent();
                } else {
                    postContentValue = null;
                    originContent = null;
                }
                // isNews comes from the post's own content and is passed only to contentView.
                if (postContentValue != null) {
                    isNews = postContentValue.isNews();
                } else {
                    isNews = false;
                }
            } else {
                postContentValue = null;
                originContent = null;
                isNews = false;
            }
        }
        else {
            postContentValue = null;
            forwardVisibility = 0;
            postTitle = null;
            configVisibility = 0;
            likeDrawable = null;
            likeAmountText = null;
            likedLayoutVisibility = 0;
            titleVisibility = 0;
            contentVisibility = 0;
            originContent = null;
            isNews = false;
            replyListEmpty = false;
            mineVisibility = 0;
            likeUserNameString = null;
            shareAmountText = null;
            timeString = null;
            user = null;
        }
        if ((0xcL & dirtyFlags) != 0) {
            // postContent receives the origin content and contentView the post's own content; both
            // calls run together under 0xc.
            PostContentView.bindContent(postContent, originContent, java.lang.Boolean.valueOf(true), (java.lang.Integer) null, (java.lang.Boolean) null, (java.lang.Boolean) null, java.lang.Integer.valueOf(5), (java.lang.Boolean) null);
            PostContentView.bindContent(contentView, postContentValue, java.lang.Boolean.valueOf(false), (java.lang.Integer) null, java.lang.Boolean.valueOf(false), java.lang.Boolean.valueOf(isNews), java.lang.Integer.valueOf(5), java.lang.Boolean.valueOf(false));
        }
        // Every post-derived view is written together, even when only one post field changed.
        if ((0xeL & dirtyFlags) != 0) {
            forwardLayout.setVisibility(forwardVisibility);
            imgLayout.setVisibility(likedLayoutVisibility);
            TextViewBindingAdapter.setText(title, postTitle);
            title.setVisibility(titleVisibility);
            configTag.setVisibility(configVisibility);
            TextViewBindingAdapter.setDrawableLeft(likeView, likeDrawable);
            TextViewBindingAdapter.setText(likeView, likeAmountText);
            contentView.setVisibility(contentVisibility);
            mineFlag.setVisibility(mineVisibility);
            TextViewBindingAdapter.setText(likeUserName, likeUserNameString);
            TextViewBindingAdapter.setText(shareAmount, shareAmountText);
            TextViewBindingAdapter.setText(timeText, timeString);
            UserInfoView.BindingAdapters.bindUser(userInfo, user);
        }
        // The empty-reply text is a fixed string resource, so it is set only on a full rebind.
        if ((dirtyFlags & 8) != 0) {
            emptyReplyListBinding.setText(getRoot().getResources().getString(R.string.msg_no_reply_detail));
        }
        // Uses the same 0xd mask as the read above, so replyListEmpty is pushed only when it was
        // actually computed.
        if ((dirtyFlags & 0xdL) != 0) {
            emptyReplyListBinding.setShowEmpty(java.lang.Boolean.valueOf(replyListEmpty));
        }
        // Child bindings run after this binding's values are pushed; a stub has a binding only
        // once it has inflated, hence the null checks.
        executeBindingsOn(emptyReplyListBinding);
        if (forwardImageStub.getBinding() != null) {
            executeBindingsOn(forwardImageStub.getBinding());
        }
        if (imgLayoutStub.getBinding() != null) {
            executeBindingsOn(imgLayoutStub.getBinding());
        }
    }
}
