/*
 * Binds one PostReply to the subcomment item views. The constructor locates eleven views with
 * mapBindings, passes nine to the base class and keeps the root and an inner LinearLayout
 * privately. setReply and setVariable mark a change bit and request a rebind, while invalidateAll
 * marks a full rebind instead. executeBindings then reads and clears those bits under the object
 * lock. It pulls the time, post content, user, image URL and forward flag from the reply and
 * pushes them into the views, including a bottom padding chosen by the forward flag.
 */
package com.lantarix.app.news.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lantarix.app.news.R;
import com.lantarix.news.util.BindingAdapters;
import com.lantarix.news.view.user.UserInfoView;

public class CommentSubcommentItemBindingImpl extends CommentSubcommentItemBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Views reached through an android:id are mapped to their slot in the bindings array. Slots
    // with no entry here, 0 to 5, are resolved by mapBindings from the binding tags on the views.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.guide_item_my_comment_start, 6);
    sViewsWithIds.put(R.id.guide_item_my_comment_end, 7);
    sViewsWithIds.put(R.id.tv_one_comment_content, 8);
    sViewsWithIds.put(R.id.tv_reply_one_comment_content, 9);
    sViewsWithIds.put(R.id.layout_original, 10);
  }

  // views
  @NonNull
  private final ConstraintLayout mboundView0;
  /**
   * Slot 3 of the bindings array is kept here only for executeBindings, which sets its bottom
   * padding and reads dimension resources through it.
   */
  @NonNull
  private final LinearLayout mboundView3;

  public CommentSubcommentItemBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The bindings array has 11 slots, one for each index from 0 to 10 unpacked below.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }

  private CommentSubcommentItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // A local field count of 0 means no observable fields are tracked. Slots 7 and 6 go to
    // guideEnd and guideStart, matching the id map above.
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.Guideline) bindings[7]
        , (androidx.constraintlayout.widget.Guideline) bindings[6]
        , (android.widget.ImageView) bindings[5]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
        , (android.widget.TextView) bindings[2]
        , (com.lantarix.news.sns.view.PostContentView) bindings[4]
        , (com.lantarix.news.view.EmoticonTextView) bindings[8]
        , (com.lantarix.news.view.EmoticonTextView) bindings[9]
        , (com.lantarix.news.view.user.UserInfoView) bindings[1]
        );
    // Each tag is cleared once mapBindings has resolved the view through it, leaving the tag free
    // for other use.
    this.postImage.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView3 = (android.widget.LinearLayout) bindings[3];
    this.mboundView3.setTag(null);
    this.timeText.setTag(null);
    this.postContent.setTag(null);
    this.userInfo.setTag(null);
    // setRootTag stores this binding on the root view, so a later bind on the same root can find
    // it. invalidateAll then schedules the first full pass.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assignment, not OR: 0x2 alone is enough for executeBindings to rebind everything, since
        // its 0x3 mask includes this bit.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any set bit, including a pending full rebind, counts as a pending binding.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Id 2 is the property id that setReply reports through notifyPropertyChanged; any other id is
    // ignored and reported as not set.
    if (2 == variableId) {
      setReply((com.lantarix.news.model.sns.PostReply) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setReply(@Nullable com.lantarix.news.model.sns.PostReply Reply) {
    // There is no equality check, so passing the same reply again still marks 0x1 and schedules a
    // pass.
    this.mReply = Reply;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(2);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With a local field count of 0, no observable fields are registered, so there is never a
    // field change to react to.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Flags are copied and zeroed under the lock. A setReply arriving during this pass therefore
    // marks a fresh bit and leads to another pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.lantarix.news.model.sns.PostReply reply = mReply;
    java.lang.String replyFormatTime1 = null;
    com.lantarix.news.model.sns.Post replyPost = null;
    float rootViewAndroidDimenZero = 0f;
    com.lantarix.news.model.sns.Post.Content postContentContent = null;
    java.lang.String replyNotOriginPostImageUrl = null;
    com.lantarix.news.model.User replyUser = null;
    boolean androidxDatabindingViewDataBindingSafeUnboxReplyHasForward = false;

    // The 0x3 mask covers both a reply change (0x1) and a full rebind (0x2); either one recomputes
    // every value from the reply.
    if ((dirtyFlags & 0x3L) != 0) {



        // With a null reply every local keeps its default above: no forward, and null text, post,
        // URL and user. The views are then bound to those empty values.
        if (reply != null) {
          // read reply.hasForward()
          androidxDatabindingViewDataBindingSafeUnboxReplyHasForward = reply.hasForward();
          // read reply.formatTime1
          replyFormatTime1 = reply.getFormatTime1();
          // read reply.post
          replyPost = reply.getPost();
          // read reply.notOriginPostImageUrl
          replyNotOriginPostImageUrl = reply.getNotOriginPostImageUrl();
          // read reply.user
          replyUser = reply.getUser();
        }
      if((dirtyFlags & 0x3L) != 0) {
        if(androidxDatabindingViewDataBindingSafeUnboxReplyHasForward) {
            dirtyFlags |= 0x8L;
        }
        else {
            dirtyFlags |= 0x4L;
        }
      }


        // read androidxDatabindingViewDataBindingSafeUnboxReplyHasForward ? @dimen/marginVertical : @dimen/zero
        rootViewAndroidDimenZero = ((androidxDatabindingViewDataBindingSafeUnboxReplyHasForward) ? (mboundView3.getResources().getDimension(R.dimen.marginVertical)) : (mboundView3.getResources().getDimension(R.dimen.zero)));
        // Post content is read only when the reply has a post, so a reply without one leaves
        // postContentContent null.
        if (replyPost != null) {
          // read reply.post.content
          postContentContent = replyPost.getContent();
        }
    }
    // Same mask as above, so the views are only updated in a pass that also recomputed the values.
    if ((dirtyFlags & 0x3L) != 0) {

      // The placeholder drawable is resolved from postImage's resources and passed along with the
      // URL; the remaining arguments are fixed as written.
      BindingAdapters.loadImage(this.postImage, replyNotOriginPostImageUrl, getDrawableFromResource(postImage, R.drawable.placeholder_sns_post_image_single), null, true, null, null, null);
      // Example: when hasForward() returns true, the inner LinearLayout gets the marginVertical
      // dimension as its bottom padding. False, or a null reply, gives the zero dimension. Both
      // values come from getDimension on mboundView3's resources.
      androidx.databinding.adapters.ViewBindingAdapter.setPaddingBottom(this.mboundView3, rootViewAndroidDimenZero);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeText, replyFormatTime1);
      // Content goes to the PostContentView static binder with the textTitle color resource and
      // fixed arguments as written. It is null when the reply or its post is null.
      com.lantarix.news.sns.view.PostContentView.bindContent(this.postContent, postContentContent, true, R.color.textTitle, null, null, 5, null);
      // Hands the reply's user, possibly null, to the UserInfoView binder.
      UserInfoView.BindingAdapters.bindUser(this.userInfo, replyUser);
    }
  }
  // dirty flags: 0x1 = reply changed, 0x2 = full rebind
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
