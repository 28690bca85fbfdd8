/*
 * Fills a reply row from a PostReply: the content, the time and the author nickname, plus the
 * nickname of the comment being answered. That nickname and its label are shown only when the
 * reply answers another comment. setPostReply and invalidateAll set bits in mDirtyFlags and
 * request a rebind. executeBindings takes and clears the bits under the lock, reads each value
 * once, and writes to the views only if either bit was set. The guidelines, the user group and the
 * avatar are found by id but never written here.
 */
package com.lantarix.app.news.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.lantarix.app.news.R;
import com.lantarix.news.model.sns.PostReply;

/**
* The DataBinding implementation.
*/
public class ItemSnsDetailsDiscussLayoutBindingImpl extends ItemSnsDetailsDiscussLayoutBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Views without binding expressions are found by id: the start and end guidelines, the avatar
   * and the user group take slots 6 to 9. Slots 1 to 5 are the tagged text views and slot 0 is the
   * root.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.guide_post_start, 6);
    sViewsWithIds.put(R.id.guide_post_end, 7);
    sViewsWithIds.put(R.id.iv_user_avatar, 8);
    sViewsWithIds.put(R.id.group_user, 9);
  }

  // views
  @NonNull
  private final ConstraintLayout rootLayout;

  /**
   * Bit 0x1 marks a new reply and 0x2 a full rebind; the constructor replaces the starting -1 with
   * 0x2.
   */
  private long mDirtyFlags = -1;

  public ItemSnsDetailsDiscussLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  private ItemSnsDetailsDiscussLayoutBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot order for the text views: 1 nickname, 2 time, 3 content, 4 reply label, 5 reply-to
    // nickname.
    super(bindingComponent, root, 0, (androidx.constraintlayout.widget.Group) bindings[9], (androidx.constraintlayout.widget.Guideline) bindings[7], (androidx.constraintlayout.widget.Guideline) bindings[6], (de.hdodenhof.circleimageview.CircleImageView) bindings[8], (com.lantarix.news.view.EmoticonTextView) bindings[3], (android.widget.TextView) bindings[5], (android.widget.TextView) bindings[4], (android.widget.TextView) bindings[2], (android.widget.TextView) bindings[1]
        );

    // initialize components


    this.rootLayout =  (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.contentText.setTag(null);
    this.replyToText.setTag(null);
    this.replyLabelText.setTag(null);
    this.timeText.setTag(null);
    this.nicknameText.setTag(null);


    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x2L;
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
    // Variable id 2 is postReply; any other id returns false.
    if (2 == variableId) {
      setPostReply((PostReply) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setPostReply(@Nullable PostReply PostReply) {
    this.mPostReply = PostReply;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(2);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Taking and zeroing the flags under the lock lets a reply set during this pass schedule a
    // fresh pass instead of being dropped.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    int replyToTextAndroidVisibilityPostReplyIsReplyCommentVISIBLEGONE = 0;
    java.lang.String postReplyContent = null;
    java.lang.String postReplyFormatTime1 = null;
    boolean postReplyIsReplyComment = false;
    java.lang.String postReplySrcCommentUserNickname = null;
    com.lantarix.news.model.sns.PostReply postReply = mPostReply;
    java.lang.String postReplyUserNickname = null;

    if ((dirtyFlags & 0x3L) != 0) {



      // A null reply leaves every text null and isReplyComment false, so both reply-to views
      // become GONE.
      if (postReply != null) {
        // read postReply.content
        postReplyContent = postReply.getContent();
        // read postReply.formatTime1
        postReplyFormatTime1 = postReply.getFormatTime1();
        // read postReply.isReplyComment()
        postReplyIsReplyComment = postReply.isReplyComment();
        // read postReply.srcCommentUserNickname
        postReplySrcCommentUserNickname = postReply.getSrcCommentUserNickname();
        // read postReply.userNickname
        postReplyUserNickname = postReply.getUserNickname();
      }
      if((dirtyFlags & 0x3L) != 0) {
        if(postReplyIsReplyComment) {
            dirtyFlags |= 0x8L;
        }
        else {
            dirtyFlags |= 0x4L;
        }
      }


        // read postReply.isReplyComment() ? View.VISIBLE : View.GONE
        replyToTextAndroidVisibilityPostReplyIsReplyCommentVISIBLEGONE = postReplyIsReplyComment ? android.view.View.VISIBLE : android.view.View.GONE;
    }
    // Example: a reply to another comment puts that comment's author in replyToText and shows it
    // together with replyLabelText. A top-level reply hides both with GONE, so they take no layout
    // space.
    if ((dirtyFlags & 0x3L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contentText, postReplyContent);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.replyToText, postReplySrcCommentUserNickname);
      this.replyToText.setVisibility(replyToTextAndroidVisibilityPostReplyIsReplyCommentVISIBLEGONE);
      this.replyLabelText.setVisibility(replyToTextAndroidVisibilityPostReplyIsReplyCommentVISIBLEGONE);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeText, postReplyFormatTime1);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nicknameText, postReplyUserNickname);
    }
  }
}
