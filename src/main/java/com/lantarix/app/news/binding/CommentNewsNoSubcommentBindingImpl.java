/*
 * Fills the comment-without-sub-comment item from one PostReply: the news image, news title,
 * formatted time and the user header. setPostReply stores the reply and sets dirty bit 0x1, while
 * invalidateAll sets 0x2. executeBindings takes and clears those bits under synchronized(this),
 * then rebinds all four views whenever either bit was set. Views listed in sViewsWithIds are
 * exposed to callers but receive no data here.
 */
package com.lantarix.app.news.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lantarix.app.news.R;

public class CommentNewsNoSubcommentBindingImpl extends CommentNewsNoSubcommentBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
  static {
    sViewsWithIds.put(R.id.guide_item_my_comment_start, 5);
    sViewsWithIds.put(R.id.guide_item_my_comment_end, 6);
    sViewsWithIds.put(R.id.tv_item_comment_list_content, 7);
    sViewsWithIds.put(R.id.layout_news, 8);
  }

  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  private long mDirtyFlags = -1L;
  public CommentNewsNoSubcommentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Nine slots: 0 is the root ConstraintLayout, 1 to 4 are the bound views and 5 to 8 are the
    // id-mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private CommentNewsNoSubcommentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.Guideline) bindings[5]
        , (androidx.constraintlayout.widget.Guideline) bindings[6]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.LinearLayout) bindings[8]
        , (com.lantarix.news.view.EmoticonTextView) bindings[7]
        , (com.lantarix.news.view.EmoticonTextView) bindings[3]
        , (android.widget.TextView) bindings[2]
        , (com.lantarix.news.view.user.UserInfoView) bindings[1]
        );
    // Only slots 0 to 4 have their tags cleared; the id-mapped guides, list content view and news
    // layout keep their own tags.
    this.imageView.setTag(null);
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.newsTitleView.setTag(null);
    this.timeView.setTag(null);
    this.userInfoView.setTag(null);
    // Registers this binding on the root so it can be found again from that view.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Overwriting is enough, since 0x2 on its own already triggers the full rebind.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // True from construction or any setPostReply until the next executeBindings zeroes the
        // flags.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only variable id 2 is handled; anything else returns false and leaves the binding untouched.
    if (2 == variableId) {
      setPostReply((com.lantarix.news.model.sns.PostReply) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setPostReply(@Nullable com.lantarix.news.model.sns.PostReply PostReply) {
    this.postReply = PostReply;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Observers of property 2 are told first, then a rebind is requested.
    notifyPropertyChanged(2);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and zeroing in one locked step keeps a setPostReply made during this pass from
      // being dropped; it simply schedules another pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String postReplyNewsTitle = null;
    java.lang.String postReplyNewsImageUrl = null;
    com.lantarix.news.model.sns.PostReply postReply = this.postReply;
    com.lantarix.news.model.User postReplyUser = null;
    java.lang.String postReplyFormatTime1 = null;

    // Example: a setPostReply after construction gives flags 0x1, and 0x1 & 0x3 = 1, so the
    // reply's fields are read below.
    if ((dirtyFlags & 0x3L) != 0) {



                // A null postReply leaves title, image URL, user and time as null, and those nulls
                // are pushed into the views unchanged.
                if (postReply != null) {
                    // read postReply.newsTitle
                    postReplyNewsTitle = postReply.getNewsTitle();
                    // read postReply.newsImageUrl
                    postReplyNewsImageUrl = postReply.getNewsImageUrl();
                    // read postReply.user
                    postReplyUser = postReply.getUser();
                    // read postReply.formatTime1
                    postReplyFormatTime1 = postReply.getFormatTime1();
                }
    }
    if ((dirtyFlags & 0x3L) != 0) {

        // The drawable from R.drawable.placeholder_sns_post_image_single goes in as the third
        // argument, and the fifth argument is true.
        com.lantarix.news.util.BindingAdapters.loadImage(this.imageView, postReplyNewsImageUrl, getDrawableFromResource(imageView, R.drawable.placeholder_sns_post_image_single), (android.graphics.drawable.Drawable)null, true, (java.lang.Integer)null, (java.lang.Boolean)null, (java.lang.Boolean)null);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.newsTitleView, postReplyNewsTitle);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeView, postReplyFormatTime1);
        // The user object is passed through as read, including null when there is no reply.
        com.lantarix.news.view.user.UserInfoView.BindingAdapters.bindUser(this.userInfoView, postReplyUser);
    }
  }
  /* flag mapping
      flag 0 (0x1L): postReply
      flag 1 (0x2L): null
    flag mapping end*/
}
