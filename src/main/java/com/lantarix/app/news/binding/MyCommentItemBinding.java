/*
 * Binds a comment item's user, subtitle and action text to its views, and uses a bitmask so only
 * changed values are pushed. Each setter stores its value, sets its own bit, notifies listeners
 * and requests a rebind. executeBindings then takes and clears the mask under the object lock and
 * updates just the views whose bits are set. invalidateAll sets a separate bit that every view's
 * mask includes, which forces a full refresh.
 */
package com.lantarix.app.news.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lantarix.app.news.R;
import com.lantarix.news.model.User;

public class MyCommentItemBinding extends LikeHeaderBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // The two guidelines are found by view id and go into slots 4 and 5 of the six-slot array.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.guide_item_my_comment_start, 4);
    sViewsWithIds.put(R.id.guide_item_my_comment_end, 5);
  }

  // views
  @NonNull
  private final ConstraintLayout mRootLayout;

  public MyCommentItemBinding(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings walks the inflated tree once and fills six slots: 0 root, 1 user info, 2
    // subtitle, 3 action, 4 start guideline, 5 end guideline.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private MyCommentItemBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.Guideline) bindings[5]
        , (androidx.constraintlayout.widget.Guideline) bindings[4]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (com.lantarix.news.view.user.UserInfoView) bindings[1]
        );
    this.mRootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Tags are cleared only on views that were located by tag. The guidelines were found by id, so
    // they are skipped.
    this.mRootLayout.setTag(null);
    this.mSubtitleView.setTag(null);
    this.mActionView.setTag(null);
    this.mUserInfoView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x8 belongs to no variable, but each view mask in executeBindings includes it, so
        // all three views refresh.
        mDirtyFlags = 0x8L;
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
    // Ids 16, 39 and 2 are the only variables this layout accepts. Any other id returns false and
    // the value is ignored.
    if (16 == variableId) {
      setActionContent((String) variable);
    }
    else if (39 == variableId) {
      setSubtitle((String) variable);
    }
    else if (2 == variableId) {
      setUser((User) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setActionContent(@Nullable String ActionContent) {
    this.mActionContent = ActionContent;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(16);
    super.requestRebind();
  }
  @Override
  public void setSubtitle(@Nullable String Subtitle) {
    this.mSubtitle = Subtitle;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(39);
    super.requestRebind();
  }
  @Override
  public void setUser(@Nullable User User) {
    this.mUser = User;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(2);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        // Taking and zeroing the mask inside the lock means a setter called during the update sets
        // a fresh bit for the next pass instead of being lost.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    java.lang.String actionContent = mActionContent;
    java.lang.String subtitle = mSubtitle;
    com.lantarix.news.model.User user = mUser;

    // Example: after only setSubtitle, dirtyFlags is 0x2, so masks 0x9 and 0xc give zero and only
    // the subtitle view is set. After invalidateAll (0x8), all three masks are non-zero.
    long actionContentFlags = (dirtyFlags) & (0x9L);
    long subtitleFlags = (dirtyFlags) & (0xaL);
    long userFlags = (dirtyFlags) & (0xcL);
    if ((subtitleFlags) != 0) {
    TextViewBindingAdapter.setText(mSubtitleView, subtitle);
    }
    if ((actionContentFlags) != 0) {
    TextViewBindingAdapter.setText(mActionView, actionContent);
    }
    if ((userFlags) != 0) {
    com.lantarix.news.view.user.UserInfoView.BindingAdapters.bindUser(mUserInfoView, user);
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The local field count is 0, so nothing is registered and there is no change to react to.
    return false;
  }

  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
