/*
 * Binds one PostReply into the news-comment item that has a sub-comment area, filling the news
 * image, news title, formatted time and user header. setPostReply records the reply and marks bit
 * 0x1, while invalidateAll marks bit 0x2. executeBindings swaps the flags out under
 * synchronized(this) and rebinds all four views if either bit was set. The id-mapped views,
 * including commentView and listContentView, are handed to the parent class but are not written
 * here.
 */
package com.lantarix.app.news.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lantarix.app.news.R;

public class CommentNewsSubcommentBindingImpl extends CommentNewsSubcommentBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
  static {
    // Five ids map to slots 5 to 9. mapBindings locates these views by id, and executeBindings
    // never writes to them.
    sViewsWithIds.put(R.id.guide_item_my_comment_start, 5);
    sViewsWithIds.put(R.id.guide_item_my_comment_end, 6);
    sViewsWithIds.put(R.id.tv_item_comment_content, 7);
    sViewsWithIds.put(R.id.tv_item_comment_list_content, 8);
    sViewsWithIds.put(R.id.layout_news, 9);
  }

  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  private long mDirtyFlags = -1L;
  public CommentNewsSubcommentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Ten slots: 0 is the root ConstraintLayout, 1 to 4 are the bound views and 5 to 9 are the
    // id-mapped ones.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private CommentNewsSubcommentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.Guideline) bindings[5]
        , (androidx.constraintlayout.widget.Guideline) bindings[6]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.LinearLayout) bindings[9]
        , (com.lantarix.news.view.EmoticonTextView) bindings[7]
        , (com.lantarix.news.view.EmoticonTextView) bindings[8]
        , (com.lantarix.news.view.EmoticonTextView) bindings[3]
        , (android.widget.TextView) bindings[2]
        , (com.lantarix.news.view.user.UserInfoView) bindings[1]
        );
    // Tags are cleared only on slots 0 to 4; the id-mapped views keep theirs.
    this.imageView.setTag(null);
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.newsTitleView.setTag(null);
    this.timeView.setTag(null);
    this.userInfoView.setTag(null);
    // Stores this binding on the root view for later lookup from it.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // A plain store is sufficient because bit 0x2 alone forces the complete rebind.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Stays true from construction or any setPostReply until executeBindings clears the flags.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Variable id 2 is the only one accepted; other ids return false.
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
    // Property 2 listeners hear the change before the rebind request.
    notifyPropertyChanged(2);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Taking and clearing in one locked block means a reply set during this pass raises a new
      // bit and causes another pass instead of vanishing.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String postReplyNewsTitle = null;
    java.lang.String postReplyNewsImageUrl = null;
    com.lantarix.news.model.sns.PostReply postReply = this.postReply;
    com.lantarix.news.model.User postReplyUser = null;
    java.lang.String postReplyFormatTime1 = null;

    // Example: after construction the flags are 0x2, and 0x2 & 0x3 = 2, so this block and the one
    // below run even with no reply set.
    if ((dirtyFlags & 0x3L) != 0) {



                // When postReply is null all four locals stay null and are written to the views as
                // null.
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

        // The third argument is the drawable from R.drawable.placeholder_sns_post_image_single,
        // and the fifth is true.
        com.lantarix.news.util.BindingAdapters.loadImage(this.imageView, postReplyNewsImageUrl, getDrawableFromResource(imageView, R.drawable.placeholder_sns_post_image_single), (android.graphics.drawable.Drawable)null, true, (java.lang.Integer)null, (java.lang.Boolean)null, (java.lang.Boolean)null);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.newsTitleView, postReplyNewsTitle);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeView, postReplyFormatTime1);
        // Passes the user through unchanged, null included.
        com.lantarix.news.view.user.UserInfoView.BindingAdapters.bindUser(this.userInfoView, postReplyUser);
    }
  }
  /* flag mapping
      flag 0 (0x1L): postReply
      flag 1 (0x2L): null
    flag mapping end*/
}
