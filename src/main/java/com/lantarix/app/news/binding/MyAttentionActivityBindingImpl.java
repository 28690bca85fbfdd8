/*
 * Concrete binding for activity_my_attention that only locates views. The constructor maps the
 * root ConstraintLayout, tab layout, back button and pager into a four-slot array and passes the
 * three named views to the base class. With no variables or observables, setVariable,
 * onFieldChange and executeBindings do no binding work. The dirty flag only tracks whether a pass
 * is pending.
 */
package com.lantarix.app.news.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.lantarix.app.news.R;
import com.lantarix.news.view.tablayout.DachshundTabLayout;

public class MyAttentionActivityBindingImpl extends MyAttentionActivityBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Slot 1 is the tab layout, slot 2 the back button and slot 3 the pager; slot 0 holds the root.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.tabs_attention_main, 1);
    sViewsWithIds.put(R.id.btn_discuss_main_back, 2);
    sViewsWithIds.put(R.id.vp_list_attention, 3);
  }
  /**
   * Every bit set, so a pass is pending from construction until invalidateAll narrows it to 0x1.
   */
  private long mDirtyFlags = -1L;
  @NonNull
  private final ConstraintLayout mboundView0;

  public MyAttentionActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private MyAttentionActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero observable fields to track.
    super(bindingComponent, root, 0
        , (ImageView) bindings[2]
        , (DachshundTabLayout) bindings[1]
        , (ViewPager) bindings[3]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    // Clears the root's binding tag after mapping, and setRootTag then links root to this binding.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x1 is the only flag; any nonzero value makes hasPendingBindings true.
        mDirtyFlags = 0x1L;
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
    // Returns true for any id and stores nothing, as there are no variables to hold.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Clearing the flags under the lock is the entire pass, since no view depends on data.
      mDirtyFlags = 0;
    }
  }
}
