/*
 * Binds a forwarded post to a row with one tall image, the forwarded text and included top and
 * bottom sections. Bits in mDirtyFlags record a new post, a full invalidation or a change in an
 * include. executeBindings takes and clears those bits and, for a new post or an invalidation,
 * loads the first imageListNew thumbnail, passes the post to both includes and binds the origin
 * content. Tapping the image opens the gallery on the origin URL of that same first image, not a
 * whole list.
 */
package com.lantarix.app.news.binding;

import android.graphics.drawable.Drawable;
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
import com.lantarix.app.news.generated.callback.OnClickListener;
import com.lantarix.news.common.gallery.Gallery;
import com.lantarix.news.model.sns.Post;
import com.lantarix.news.sns.view.PostContentView;
import com.lantarix.news.util.BindingAdapters;

import java.util.List;

public class ForwardedImageSingleLongBindingImpl extends ForwardedImageSingleLongBinding implements OnClickListener.ClickCallback {

  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    // Slot layout: 0 is the root container, 1 the image, 2 the content, 3 and 4 the top and bottom
    // includes, and 5 the layout_item_post_forwarded view.
    sIncludes = new ViewDataBinding.IncludedLayouts(6);
    sIncludes.setIncludes(0, 
        new String[] {"layout_item_post_top", "layout_item_post_bottom"},
        new int[] {3, 4},
        new int[] {R.layout.layout_item_post_top,
           R.layout.layout_item_post_bottom});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.layout_item_post_forwarded, 5);
  }

  @NonNull
  private final ConstraintLayout postContainer;

  @Nullable
  private final View.OnClickListener mCallback;

  /**
   * Bits: 0x1 post bottom changed, 0x2 post top changed, 0x4 post set, 0x8 full invalidation. The
   * constructor's invalidateAll overwrites the -1 start value with 0x8.
   */
  private long mDirtyFlags = -1L;

  public ForwardedImageSingleLongBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds)
    );
  }

  private ForwardedImageSingleLongBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Two local fields, numbered 0 for postBottom and 1 for postTop, matching the cases in
    // onFieldChange.
    super(bindingComponent, root, 2
        , (ImageView) bindings[1]
        , (PostBottomBinding) bindings[4]
        , (ConstraintLayout) bindings[5]
        , (ItemPostTopBinding) bindings[3]
        , (PostContentView) bindings[2]
        );
    // These tags served only to let mapBindings locate the views, so they are cleared afterwards.
    this.forwardedImage.setTag(null);
    this.postContainer = (ConstraintLayout) bindings[0];
    this.postContainer.setTag(null);
    this.postContent.setTag(null);
    setRootTag(root);
    // listeners
    mCallback = new OnClickListener(this, 1);
    // Leaves the flags at 0x8, so the first pass binds the content and attaches mCallback to the
    // image.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // A plain assignment: earlier bits are discarded, since 0x8 already satisfies the 0xc test
        // that guards all work.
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
    // Checked after the local flags, so an include with pending bindings keeps this binding
    // pending as well.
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
    // Only id 2 is accepted. For any other id the method returns false and leaves the binding
    // untouched.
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
        // OR-ing keeps any 0x8 still pending, so a setPost right after construction does not drop
        // the listener setup.
        mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(2);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Passes the owner on so that the included bindings observe with the same lifecycle.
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
   * Only field id 0, meaning the whole include changed, sets a bit. The 0x1 bit lies outside 0xc,
   * so only the includes are re-executed.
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
    synchronized(this) {
      // The swap under the lock keeps any update that lands during this pass for the next one.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    Post post = this.post;
    String imageUrlStringPost = null;
    Post.Content imageUrlPost = null;
    List<Post.Image> imageUrlPo = null;
    Post.Image imageUrlPost1 = null;

    // Null checks at each step: any missing link leaves the URL null. Example: a post whose
    // imageListNew is empty gets null from getFromList, so loadImage receives a null URL with the
    // long placeholder.
    if ((dirtyFlags & 0xcL) != 0) {
      if (post != null) {
        // read post.originContent
        imageUrlPost = post.getOriginContent();
      }
      if (imageUrlPost != null) {
        // read post.originContent.imageListNew
        imageUrlPo = imageUrlPost.getImageListNew();
      }
      if (imageUrlPo != null) {
        // read post.originContent.imageListNew[0]
        imageUrlPost1 = getFromList(imageUrlPo, 0);
      }
      if (imageUrlPost1 != null) {
        // read post.originContent.imageListNew[0].thumb
        imageUrlStringPost = imageUrlPost1.getThumb();
      }
    }
    if ((dirtyFlags & 0x8L) != 0) {
      // Runs only when 0x8 is set. The listener reads this.post at tap time, so a later setPost
      // (0x4) needs no new listener.
      this.forwardedImage.setOnClickListener(mCallback);
    }
    if ((dirtyFlags & 0xcL) != 0) {
      // Apart from the URL and the placeholder, all loader options are null.
      BindingAdapters.loadImage(this.forwardedImage, imageUrlStringPost, getDrawableFromResource(this.forwardedImage, R.drawable.placeholder_sns_post_image_single_long), (Drawable) null, (Boolean) null, (Integer) null, (Boolean) null, (Boolean) null);
      this.postBottom.setPost(post);
      this.postTop.setPost(post);
      // bindContent receives the origin content, which is null when the post or its originContent
      // is null.
      PostContentView.bindContent(this.postContent, imageUrlPost, true, null, null, null, 5, null);
    }
    // Both includes run on every pass, which is how the 0x1 and 0x2 bits take effect.
    executeBindingsOn(postTop);
    executeBindingsOn(postBottom);
  }

  // Listener Stub Implementations
  @Override
  public final void invoke(int sourceId, View callbackArg_0) {
    // localize variables for thread safety
    Post post = this.post;
    // Follows the same first-image path as executeBindings but reads origin instead of thumb. A
    // missing link at any step makes the tap a no-op.
    if (post != null) {
      Post.Content originContent = post.getOriginContent();
      if (originContent != null) {
        List<Post.Image> imageListNew = originContent.getImageListNew();
        if (imageListNew != null) {
          Post.Image firstImage = getFromList(imageListNew, 0);
          if (firstImage != null) {
            String origin = firstImage.getOrigin();
            Gallery.start(getRoot().getContext(), origin);
          }
        }
      }
    }
  }
}
