/*
 * Binds a Praises record onto the like row: the action text, user and time go into the included
 * header, a thumbnail URL into the image, and the post content into the content view. Setters and
 * header-change callbacks only set bits in mDirtyFlags and request a rebind. executeBindings later
 * takes and clears those bits under the lock and pushes values to the views. Bit 0x1 marks a
 * header change, 0x2 a new Praises and 0x4 a full invalidation; the views are rewritten only when
 * 0x2 or 0x4 is set. The header binding is invalidated, checked and executed together with this
 * one.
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
import androidx.lifecycle.LifecycleOwner;

import com.lantarix.app.news.R;
import com.lantarix.news.model.Praises;
import com.lantarix.news.model.sns.Post;
import com.lantarix.news.sns.view.PostContentView;
import com.lantarix.news.util.BindingAdapters;

public class ItemLikeNoForwardBindingImpl extends ItemLikeNoForwardBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  @NonNull
  private final ConstraintLayout mboundView0;

  /**
   * All bits start set; the constructor's invalidateAll then narrows this to 0x4.
   */
  private long mDirtyFlags = -1;

  static {
    // Four binding slots: the root at 0 holds the include, whose header binding lands in slot 3,
    // next to the content view in 1 and the image in 2.
    sIncludes = new ViewDataBinding.IncludedLayouts(4);
    sIncludes.setIncludes(0, 
            new String[] {"include_item_like_header"},
            new int[] {3},
            new int[] {R.layout.include_item_like_header});
    // No view is looked up by id alone; every bound view is found through its binding tag.
    sViewsWithIds = null;
  }

  public ItemLikeNoForwardBindingImpl(@Nullable DataBindingComponent component, @NonNull View root) {
    this(component, root, mapBindings(component, root, 4, sIncludes, sViewsWithIds));
  }
  private ItemLikeNoForwardBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
    super(component, root, 1
        , (LikeHeaderBinding) bindings[3]
        , (ImageView) bindings[2]
        , (PostContentView) bindings[1]
        );
    // Clears the tags mapBindings used to locate each view, now that the references are held in
    // fields.
    this.postImage.setTag(null);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.postContent.setTag(null);
    setRootTag(root);
    // Guarantees one bind pass for a new row even if setPraises is never called, with every value
    // null.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x4L;
    }
    // Marks the header fully dirty too, so the next executeBindingsOn(includedHeader) rewrites all
    // of its views.
    includedHeader.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Pending work in the header counts as pending for this row, since the header is only executed
    // from here.
    if (includedHeader.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      // 2 is the variable id of praises
      if (2 == variableId) {
          setPraises((Praises) variable);
      }
      else {
        // Unknown ids return false so callers can tell this layout has no such variable.
        variableSet = false;
      }
      return variableSet;
  }

  @Override
  public void setPraises(@Nullable Praises praises) {
    this.mPraises = praises;
    synchronized(this) {
      // ORs rather than assigns, so a pending full invalidation (0x4) or header change (0x1) is
      // kept.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(2);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    this.includedHeader.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field 0 is the included header, the only observed field given the count of 1 passed to
    // the super constructor.
    switch (localFieldId) {
      case 0 :
        return onIncludedChanged((LikeHeaderBinding) object, fieldId);
    }
    return false;
  }
  private boolean onIncludedChanged(LikeHeaderBinding Included, int fieldId) {
    // field id 0 stands for all fields of the included header
    if (fieldId == 0) {
      // Only a whole-header change sets bit 0x1 and reports true; any other field id returns false
      // and requests nothing.
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Reading and clearing under one lock means a setter racing with this pass leaves its bit
      // for the next pass instead of losing it.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String actionContentPost = null;
    java.lang.String formatTimePosts = null;
    Post postsPost = null;
    com.lantarix.news.model.User userInfoPraises = null;
    java.lang.String textUrl = null;
    com.lantarix.news.model.sns.Post.Content contentPost = null;
    com.lantarix.news.model.Praises praises = mPraises;

    // 0x6 is a new Praises (0x2) or a full invalidation (0x4); a header-only change, flags 0x1,
    // gives 0x1 & 0x6 = 0 and skips straight to executing the header.
    if ((dirtyFlags & 0x6L) != 0) {
        if(praises != null) {
            // read praises.actionContent
            actionContentPost = praises.getActionContent();
            // read praises.formatTime1
            formatTimePosts = praises.getFormatTime1();
            // read praises.userInfo
            userInfoPraises = praises.getUserInfo();
            // read praises.post
            postsPost = praises.getPost();
        }
        // postsPost stays null when praises is null or has no post, so contentPost is then null
        // too.
        if(postsPost != null) {
            // read praises.post.content
            contentPost = postsPost.getContent();
        }

        // The thumbnail lookup still runs with a null contentPost when the post is missing; only a
        // null praises leaves textUrl null.
        if(praises != null) {
            // read praises.getOriginPostOrNewsThumbImage(contentPost)
            textUrl = praises.getOriginPostOrNewsThumbImage(contentPost);
        }
    }
    if ((dirtyFlags & 0x6L) != 0) {
        // With a null praises every argument below is null, so a recycled row is rebound with
        // nulls rather than keeping the previous item's values.
        this.includedHeader.setActionContent(actionContentPost);
        this.includedHeader.setUser(userInfoPraises);
        this.includedHeader.setSubtitle(formatTimePosts);
        BindingAdapters.loadImage(this.postImage, textUrl, getDrawableFromResource(postImage, R.drawable.placeholder_sns_post_image_single), null, true, null, null, null);
        PostContentView.bindContent(this.postContent, contentPost, true, R.color.textTitle, null, null, 3, null);
    }
    // Runs after the header setters above, so its pass sees this pass's values; it runs even when
    // no bit in 0x6 was set.
    executeBindingsOn(includedHeader);
  }
}
