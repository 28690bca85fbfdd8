/*
 * Concrete binding that pushes one Post into three child views. The constructor maps the four
 * tagged views, clears their tags and calls invalidateAll so that a first bind pass is scheduled.
 * setPost stores the post, sets dirty bit 0x1 and requests a rebind. executeBindings then copies
 * and clears the dirty bits under the instance lock and reads the post's Content. It shows the
 * content view only for non-empty content, sets the title text and its visibility, and binds the
 * content's user.
 */
package com.lantarix.app.news.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ItemPostTopBindingImpl extends LayoutItemPostTopBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // There are no included layouts and no id-only views, so mapBindings finds all four views
    // through their binding tags.
    sIncludes = null;
    sViewsWithIds = null;
  }

  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout root;

  public ItemPostTopBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Four slots: index 0 is the ConstraintLayout root, and slots 1 to 3 are the user info, title
    // and content views handed to the superclass.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private ItemPostTopBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.lantarix.news.sns.view.PostContentView) bindings[3]
        , (com.lantarix.news.view.EmoticonTextView) bindings[2]
        , (com.lantarix.news.view.user.UserInfoView) bindings[1]
        );
    this.root = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // The tags were needed only for mapBindings to locate the views; they are cleared before
    // setRootTag records this binding on the root.
    this.root.setTag(null);
    this.contentView.setTag(null);
    this.titleView.setTag(null);
    this.userInfoView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x2 is the bind-everything flag, and executeBindings tests the mask 0x3, so this
        // alone causes a full bind even when post is null.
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
        // Only variable id 2, the post, is accepted; any other id returns false, so the caller can
        // tell the value was ignored.
        if (2 == variableId) {
            setPost((com.lantarix.news.model.sns.Post) variable);
        }
        else {
            variableSet = false;
        }
    return variableSet;
  }

  @Override
  public void setPost(@Nullable com.lantarix.news.model.sns.Post Post) {
    this.post = Post;
    synchronized(this) {
        // Uses the same lock that executeBindings holds while it copies and clears the flags, so a
        // change arriving during a pass is kept for the next one.
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(2);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The local field count is 0 and nothing is registered as observable, so there is never a
    // field change to handle.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    final java.lang.Boolean JAVA_LANG_BOOLEAN_FALSE = null;
    java.lang.String postContentContent = null;
    com.lantarix.news.model.sns.Post.Content postContent = null;
    com.lantarix.news.model.User contentUser = null;
    boolean contentEmptyPostContentContentTrue = false;
    java.lang.String postContentTitle = null;
    boolean contentEmptyPostContentTitleTrueFalse = false;
    // The field is read once into a local, so the whole pass uses one post even if setPost runs
    // meanwhile.
    com.lantarix.news.model.sns.Post post = this.post;

    if ((dirtyFlags & 0x3L) != 0) {
      // read post != null
      boolean postJavaLangObjectNull = false;
      // read post
      postJavaLangObjectNull = (post) != (null);
      if (postJavaLangObjectNull) {

        postContent = post.getContent();
      }



      // A null post or null content leaves text, title and user null; isEmpty(null) is true, so
      // both visibility flags become false and both views are hidden.
      if (postContent != null) {
        // read postContent.content
        postContentContent = postContent.getContent();
        // read postContent.user
        contentUser = postContent.getUser();
        // read postContent.title
        postContentTitle = postContent.getTitle();
      }


      // read TextUtils.isEmpty(postContent.content)
      contentEmptyPostContentContentTrue = android.text.TextUtils.isEmpty(postContentContent);
      // read !(TextUtils.isEmpty(postContent.content))
      contentEmptyPostContentContentTrue = !contentEmptyPostContentContentTrue;
      // read TextUtils.isEmpty(postContent.title)
      contentEmptyPostContentTitleTrueFalse = android.text.TextUtils.isEmpty(postContentTitle);
      // read !(TextUtils.isEmpty(postContent.title))
      contentEmptyPostContentTitleTrueFalse = !contentEmptyPostContentTitleTrueFalse;
    }
    if ((dirtyFlags & 0x3L) != 0) {
      com.lantarix.news.util.BindingAdapters.setVisibility(this.contentView, contentEmptyPostContentContentTrue);
      com.lantarix.news.sns.view.PostContentView.bindContent(this.contentView, postContent, JAVA_LANG_BOOLEAN_FALSE, (java.lang.Integer) null, JAVA_LANG_BOOLEAN_FALSE, JAVA_LANG_BOOLEAN_FALSE, 5, JAVA_LANG_BOOLEAN_FALSE);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, postContentTitle);
      com.lantarix.news.util.BindingAdapters.setVisibility(this.titleView, contentEmptyPostContentTitleTrueFalse);
      com.lantarix.news.view.user.UserInfoView.BindingAdapters.bindUser(this.userInfoView, contentUser);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): post
      flag 1 (0x2L): null
    flag mapping end*/
}
