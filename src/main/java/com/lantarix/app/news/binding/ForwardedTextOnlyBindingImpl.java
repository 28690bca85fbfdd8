/*
 * Binds a forwarded text-only post: the origin content goes into the content view, and the whole
 * post is handed to the included top and bottom bindings. setPost and invalidateAll set bits in
 * mDirtyFlags and request a rebind, and executeBindings clears the bits and acts on them before
 * running both includes. There is no image and no click handling.
 */
package com.lantarix.app.news.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.lantarix.app.news.R;
import com.lantarix.news.model.sns.Post;
import com.lantarix.news.sns.view.PostContentView;

public class ForwardedTextOnlyBindingImpl extends ForwardedTextOnlyBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    // Four slots: 0 is the root container, 1 the content, 2 and 3 the top and bottom includes.
    // sViewsWithIds is null because no view is captured by id alone.
    sIncludes = new ViewDataBinding.IncludedLayouts(4);
    sIncludes.setIncludes(0, 
        new String[] {"layout_item_post_top", "layout_item_post_bottom"},
        new int[] {2, 3},
        new int[] {R.layout.layout_item_post_top,
           R.layout.layout_item_post_bottom});
    sViewsWithIds = null;
  }

  @NonNull
  private final ConstraintLayout postContainer;

  /**
   * Same bit layout as the image rows: 0x1 bottom, 0x2 top, 0x4 post, 0x8 full invalidation.
   * invalidateAll in the constructor turns -1 into 0x8.
   */
  private long mDirtyFlags = -1L;

  public ForwardedTextOnlyBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds)
    );
  }

  private ForwardedTextOnlyBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slots 3, 2 and 1 map to postBottom, postTop and postContent. The local field count of 2
    // matches the two includes watched in onFieldChange.
    super(bindingComponent, root, 2
        , (PostBottomBinding) bindings[3]
        , (ItemPostTopBinding) bindings[2]
        , (PostContentView) bindings[1]
        );
    this.postContainer = (ConstraintLayout) bindings[0];
    this.postContainer.setTag(null);
    // The content view's tag is cleared once mapBindings has used it to find the view.
    this.postContent.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x8 alone triggers a full bind because executeBindings tests 0xc, even though this
        // layout has no listener to attach.
        mDirtyFlags = 0x8L;
    }
    postTop.invalidateAll();
    postBottom.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // The includes count as pending work, because every executeBindings pass runs them.
    if (postTop.hasPendingBindings()) {
        return true;
    }
    if (postBottom.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // id 2 is the post; for other ids the method returns false.
    if (2 == variableId) {
      setPost((Post) variable);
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
        mDirtyFlags |= 0x4L;
    }
    // Property 2 is announced to observers before the rebind request that will consume the 0x4
    // bit.
    notifyPropertyChanged(2);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // The owner is forwarded so that both includes observe with the same lifecycle.
    postTop.setLifecycleOwner(lifecycleOwner);
    postBottom.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangePostBottom((PostBottomBinding) object, fieldId);
      case 1 :
        return onChangePostTop((ItemPostTopBinding) object, fieldId);
    }
    return false;
  }

  /**
   * Sets 0x1 only when the whole include changed (field 0). That bit misses 0xc, so the next pass
   * just runs the includes again.
   */
  private boolean onChangePostBottom(PostBottomBinding postBottom, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangePostTop(ItemPostTopBinding postTop, int fieldId) {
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
    // The flags are read and cleared in one locked step, so concurrent setPost calls survive to
    // the next pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    Post post = this.post;
    Post.Content imageUrlPost = null;
    // Example: flags of 0x4 & 0xc give 0x4, so the origin content is read; flags of just 0x1 give
    // 0, and nothing is read or bound here.
    if ((dirtyFlags & 0xcL) != 0) {
      if(post != null) {
        // read post.originContent
        imageUrlPost = post.getOriginContent();
      }
    }
    if ((dirtyFlags & 0xcL) != 0) {
      this.postBottom.setPost(post);
      this.postTop.setPost(post);
      // A null post or a post without originContent passes null content to bindContent.
      PostContentView.bindContent(this.postContent, imageUrlPost, true, null, null, null, 5, null);
    }
    // Runs on every pass, so changes in the includes are applied even when this binding has
    // nothing of its own to do.
    executeBindingsOn(postTop);
    executeBindingsOn(postBottom);
  }}
