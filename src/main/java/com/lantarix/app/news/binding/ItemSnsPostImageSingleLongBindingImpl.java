/*
 * Fills the single-long-image post row: it maps the inflated views, pushes the current Post into
 * the image and into the included top and bottom bindings, and opens a gallery when the image is
 * tapped. Changes are tracked as bits in mDirtyFlags: setPost sets the post bit, invalidateAll
 * sets the full-rebind bit, and the includes' change callbacks set their own bits. executeBindings
 * takes and clears those bits under the lock, does only the work they call for, then runs the
 * children's pending bindings. The click callback reads mPost when it fires, so it always uses the
 * Post set last.
 */
package com.lantarix.app.news.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lantarix.app.news.R;
import com.lantarix.news.model.sns.Post;
import com.lantarix.news.util.BindingAdapters;

public class ItemSnsPostImageSingleLongBindingImpl extends ItemSnsPostImageSingleLongBinding implements com.lantarix.app.news.generated.callback.OnClickListener.ClickCallback {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Five binding slots: root at 0, image at 1, top and bottom includes at 2 and 3, flag text at
    // 4, matching the indexes the private constructor casts.
    sIncludes = new ViewDataBinding.IncludedLayouts(5);
    sIncludes.setIncludes(0, 
      new String[] {"layout_item_post_top", "layout_item_post_bottom"},
      new int[] {2, 3},
      new int[] {com.lantarix.app.news.R.layout.layout_item_post_top,
        com.lantarix.app.news.R.layout.layout_item_post_bottom});
    sViewsWithIds = new SparseIntArray();
    // The flag text is found by id into slot 4 and carries no expression, so executeBindings never
    // touches it.
    sViewsWithIds.put(com.lantarix.app.news.R.id.tv_post_image_single_long_flag, 4);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  @Nullable
  private final android.view.View.OnClickListener mCallback1;

  public ItemSnsPostImageSingleLongBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the root view and fills the five-entry array by tag and id before the
    // private constructor casts each slot.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private ItemSnsPostImageSingleLongBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 2 is the number of observed local fields: bottomLayout is 0 and topLayout is 1, the ids
    // onFieldChange switches on.
    super(bindingComponent, root, 2
      , (android.widget.ImageView) bindings[1]
      , (com.lantarix.app.news.binding.ItemPostBottomBinding) bindings[3]
      , (com.lantarix.app.news.binding.ItemPostTopBinding) bindings[2]
      , (android.widget.TextView) bindings[4]
      );
    // The tags were only needed for mapping and are cleared here; setRootTag then stores this
    // binding on the root view.
    this.image.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // listeners
    mCallback1 = new com.lantarix.app.news.generated.callback.OnClickListener(this, 1);
    // Schedules the first full bind, so the click listener and the placeholder image are set even
    // before any Post arrives.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigning drops any other bits, but 0x8 alone is enough because executeBindings tests
        // 0xc for the Post work and 0x8 for the listener.
        mDirtyFlags = 0x8L;
    }
    // The includes are invalidated as well, so their own views are redrawn in the same pass.
    topLayout.invalidateAll();
    bottomLayout.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Pending if this binding has any dirty bit or either include still has work to run.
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
    // Variable id 2 is post; any other id is ignored and reported with false.
    switch(variableId) {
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
    // The field is written before the bit is set, so the scheduled bind reads the new Post.
    this.mPost = Post;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(2);
    // requestRebind schedules a later executeBindings instead of running it now, so several
    // setPost calls collapse into one bind.
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // The includes get the same owner, so anything they observe follows this row's lifecycle.
    topLayout.setLifecycleOwner(lifecycleOwner);
    bottomLayout.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local id 0 is bottomLayout and 1 is topLayout; any other id returns false and requests no
    // rebind.
    switch (localFieldId) {
      case 0 :
        return onChangeBottomLayout((com.lantarix.app.news.binding.ItemPostBottomBinding) object, fieldId);
      case 1 :
        return onChangeTopLayout((com.lantarix.app.news.binding.ItemPostTopBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeBottomLayout(com.lantarix.app.news.binding.ItemPostBottomBinding BottomLayout, int fieldId) {
    // Only fieldId 0 (BR._all, a whole-object change) sets the bottom bit; specific property ids
    // return false.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeTopLayout(com.lantarix.app.news.binding.ItemPostTopBinding TopLayout, int fieldId) {
    // Same rule as the bottom include, using the top bit 0x2.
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
    // Bits are copied and cleared under the lock, so a change arriving during this bind sets fresh
    // bits for the next pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.lantarix.news.model.sns.Post post = mPost;
    java.lang.String postImageUrl = null;
    java.util.List<com.lantarix.news.model.sns.Post.Image> imageList = null;
    com.lantarix.news.model.sns.Post.Image image = null;
    com.lantarix.news.model.sns.Post.Content postContent = null;

    // 0xc is the post bit 0x4 plus the full bit 0x8, so the URL is worked out when either is set.
    if ((dirtyFlags & 0xcL) != 0) {



        // Each step stops at the first null: a Post without content, content without an image
        // list, or a null first entry leaves postImageUrl null.
        if (post != null) {
            // read post.content
            postContent = post.getContent();
        }


        if (postContent != null) {
            // read post.content.imageListNew
            imageList = postContent.getImageListNew();
        }


        // getFromList returns null for an index out of range, so an empty list also yields no URL
        // rather than an exception.
        if (imageList != null) {
            // read post.content.imageListNew [0]
            image = getFromList(imageList, 0);
        }


        if (image != null) {
            // read post.content.imageListNew [0].thumb
            postImageUrl = image.getThumb();
        }
    }
    // The listener is set only on a full rebind; it does not need to change per Post because
    // invoke reads mPost at tap time.
    if ((dirtyFlags & 0x8L) != 0) {

        this.image.setOnClickListener(mCallback1);
    }
    if ((dirtyFlags & 0xcL) != 0) {

        // A null URL still calls loadImage, which receives the placeholder drawable from this
        // resource.
        BindingAdapters.loadImage(this.image, postImageUrl, getDrawableFromResource(this.image, R.drawable.placeholder_sns_post_image_single_long), null, null, null, null, null);
        // Both includes receive the same Post, including null.
        this.bottomLayout.setPost(post);
        this.topLayout.setPost(post);
    }
    // Children run their bindings after their setPost calls, so they draw the new Post in this
    // same pass.
    executeBindingsOn(topLayout);
    executeBindingsOn(bottomLayout);
  }
  // callback impls
  @Override
  public final void invoke(int callbackId, android.view.View callbackArg_0) {
    // localize variables for thread safety
    // post != null
    boolean postJavaLangObjectNull = false;
    // post
    com.lantarix.news.model.sns.Post post = mPost;
    // post.content != null
    boolean postContentJavaLangObjectNull = false;
    // post.content
    com.lantarix.news.model.sns.Post.Content postContent = null;
    // post.content.imageListNew != null
    boolean postContentImageListNewJavaLangObjectNull = false;
    // post.content.imageListNew
    java.util.List<com.lantarix.news.model.sns.Post.Image> imageList = null;
    // Each null check aborts quietly, so a tap on a post without content, image list or first
    // image does nothing.
    postJavaLangObjectNull = (post) != (null);
    if (postJavaLangObjectNull) {

      postContent = post.getContent();
      postContentJavaLangObjectNull = (postContent) != (null);
      if (postContentJavaLangObjectNull) {

        imageList = postContent.getImageListNew();
        postContentImageListNewJavaLangObjectNull = (imageList) != (null);
        if (postContentImageListNewJavaLangObjectNull) {

          com.lantarix.news.model.sns.Post.Image image = getFromList(imageList, 0);

          if ((image) != (null)) {

            // The gallery gets the first image's origin value, whereas the row itself displays
            // that image's thumb.
            java.lang.String origin = image.getOrigin();

            // The context comes from this row's root view.
            com.lantarix.news.common.gallery.Gallery.start(getRoot().getContext(), origin);
          }
        }
      }
    }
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
