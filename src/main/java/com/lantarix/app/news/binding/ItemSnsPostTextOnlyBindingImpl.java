/*
 * Fills the text-only post row by handing the current Post to the included top and bottom bindings
 * and running their pending work. setPost and invalidateAll set bits in mDirtyFlags (0x4 for post,
 * 0x8 for a full rebind), and the includes' change callbacks set 0x1 or 0x2. executeBindings
 * clears the bits under the lock and forwards the Post only when 0x4 or 0x8 was set; an include
 * bit alone just leads to running the children's bindings.
 */
package com.lantarix.app.news.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lantarix.news.model.sns.Post;

public class ItemSnsPostTextOnlyBindingImpl extends ItemSnsPostTextOnlyBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Three slots: root at 0, top include at 1, bottom include at 2; no view is looked up by id,
    // so sViewsWithIds is null.
    sIncludes = new ViewDataBinding.IncludedLayouts(3);
    sIncludes.setIncludes(0, 
      new String[] {"layout_item_post_top", "layout_item_post_bottom"},
      new int[] {1, 2},
      new int[] {com.lantarix.app.news.R.layout.layout_item_post_top,
        com.lantarix.app.news.R.layout.layout_item_post_bottom});
    sViewsWithIds = null;
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public ItemSnsPostTextOnlyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private ItemSnsPostTextOnlyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Two observed local fields, bottom as 0 and top as 1, matching onFieldChange.
    super(bindingComponent, root, 2
      , (com.lantarix.app.news.binding.ItemPostBottomBinding) bindings[2]
      , (com.lantarix.app.news.binding.ItemPostTopBinding) bindings[1]
      );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Schedules the first full bind, so the includes receive the Post, null until one is set, in
    // the first pass.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Overwrites any pending bits with 0x8, which executeBindings treats as covering the Post
        // forward.
        mDirtyFlags = 0x8L;
    }
    topLayout.invalidateAll();
    bottomLayout.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Pending if this binding has a dirty bit or either include still has work.
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (topLayout.hasPendingBindings()) {
        return true;
    }
    if (bottomLayout.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    switch(variableId) {
      // Variable id 2 is post; other ids return false.
      case 2: {
        setPost((Post) variable);
        break;
      }
      default: {
        variableSet = false;
      }
    }
    return variableSet;
  }

  @Override
  public void setPost(@Nullable Post Post) {
    // Stored before the bit is set so the scheduled bind reads the new value.
    this.mPost = Post;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(2);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    topLayout.setLifecycleOwner(lifecycleOwner);
    bottomLayout.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Unknown local ids return false, so no rebind is requested.
    switch (localFieldId) {
      case 0 :
        return onChangeBottomLayout((com.lantarix.app.news.binding.ItemPostBottomBinding) object, fieldId);
      case 1 :
        return onChangeTopLayout((com.lantarix.app.news.binding.ItemPostTopBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeBottomLayout(com.lantarix.app.news.binding.ItemPostBottomBinding BottomLayout, int fieldId) {
    // fieldId 0 means the whole include changed; specific property ids are left for the include
    // itself to handle.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeTopLayout(com.lantarix.app.news.binding.ItemPostTopBinding TopLayout, int fieldId) {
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
    // Copy and clear under the lock, so changes made during the bind are kept for the next pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.lantarix.news.model.sns.Post post = mPost;
    // 0xc is the post bit 0x4 plus the full bit 0x8.
    if ((dirtyFlags & 0xcL) != 0) {

        this.bottomLayout.setPost(post);
        this.topLayout.setPost(post);
    }
    // Runs after setPost, so the includes draw the new Post in this same pass.
    executeBindingsOn(topLayout);
    executeBindingsOn(bottomLayout);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): bottomLayout
      flag 1 (0x2L): topLayout
      flag 2 (0x4L): post
      flag 3 (0x8L): invalidateAll
    flag mapping end*/
}
