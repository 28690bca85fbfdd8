/*
 * Binds one Post into the horizontal single-image item. The thumbnail of the first image in
 * post.content.imageListNew goes into the image view, the post is pushed to the included header
 * and footer bindings, and a tap opens the gallery on that image's origin. State changes only set
 * bits in dirtyFlags under the lock and request a rebind. executeBindings consumes those bits in
 * one pass before running the children's bindings. The click handler works from whatever post is
 * current at tap time.
 */
package com.lantarix.app.news.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lantarix.app.news.R;
import com.lantarix.app.news.generated.callback.OnClickListener;

public class PostImageSingleHorizontalBinding extends PostImageSingleHorizontalBaseBinding implements OnClickListener.ClickCallback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final android.util.SparseIntArray viewIds;
    static {
        // Slot 0 holds the root layout, slot 1 the image view, and slots 2 and 3 the top and
        // bottom includes attached under slot 0.
        includedLayouts =
                new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        includedLayouts.setIncludes(0, new String[]{"layout_item_post_top", "layout_item_post_bottom"}, new int[]{2, 3}, new int[]{R.layout.layout_item_post_top, R.layout.layout_item_post_bottom});
        viewIds = null;

    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Source id 1 is given to this single listener; invoke handles every id the same way.
     */
    @Nullable
    private final android.view.View.OnClickListener imageClickListener;
    // dirty bits: 0x1 postTop, 0x2 postBottom, 0x4 post, 0x8 click listener
    private long dirtyFlags = -1L;

    public PostImageSingleHorizontalBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includedLayouts, viewIds));
    }
    private PostImageSingleHorizontalBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Bottom (slot 3) precedes top (slot 2) to follow the base constructor's parameters. The 2
        // is the number of observed fields, one per include.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[1]
            , (com.lantarix.app.news.binding.PostBottomBinding) bindings[3]
            , (com.lantarix.app.news.binding.ItemPostTopBinding) bindings[2]
            );
        this.image.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        imageClickListener = new OnClickListener(this, 1);
        // Must follow the listener creation so the first pass can set it.
        invalidateAll();
    }

    /**
     * Sets the pending bits to 0x8 only. Because executeBindings tests 0xc, that single bit also
     * reloads the thumbnail and re-feeds the children.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x8L;
        }
        postBottom.invalidateAll();
        postTop.invalidateAll();
        requestRebind();
    }

    /**
     * Checks own bits first, then the bottom and top bindings, stopping at the first pending one.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (postBottom.hasPendingBindings()) {
            return true;
        }
        if (postTop.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Variable id 2 is the post; any other id is rejected with false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 2 is the variable id of post
        if (2 == variableId) {
            setPost((com.lantarix.news.model.sns.Post) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets 0x4 so the next pass reloads the thumbnail and passes the post on, notifies observers
     * of property 2, and schedules rather than performs the rebind.
     */
    @Override
    public void setPost(@Nullable com.lantarix.news.model.sns.Post Post) {
        this.post = Post;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    /**
     * The same lifecycle owner is pushed to both included bindings.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        postBottom.setLifecycleOwner(lifecycleOwner);
        postTop.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Field 0 maps to bit 0x1 and field 1 to 0x2; unrecognised ids return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onPostTopChanged((com.lantarix.app.news.binding.PostBottomBinding) object, fieldId);
            case 1 :
                return onPostBottomChanged((com.lantarix.app.news.binding.ItemPostTopBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, a change of the whole object, sets the bit and returns true to request a
     * rebind.
     */
    private boolean onPostTopChanged(com.lantarix.app.news.binding.PostBottomBinding PostTop, int fieldId) {
        // 0 means all properties changed
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onPostBottomChanged(com.lantarix.app.news.binding.ItemPostTopBinding PostBottom, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying then zeroing under the same lock means a setPost racing with this pass leaves
        // its bit set for the following pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String imageThumb = null;

        com.lantarix.news.model.sns.Post post = this.post;
        java.util.List<com.lantarix.news.model.sns.Post.Image> ImageSingleInImageListNew = null;
        com.lantarix.news.model.sns.Post.Image firstImage = null;
        com.lantarix.news.model.sns.Post.Content ImageSingleInContent = null;

        // Runs for a new post (0x4) or a full invalidate (0x8). For example, flags 0x2 alone give
        // 0x2 & 0xc = 0, so only the child bindings run.
        if ((dirtyFlags & 0xcL) != 0) {

                if (post != null) {
                    // read post.content
                    ImageSingleInContent = post.getContent();
                }


                if (ImageSingleInContent != null) {
                    // read post.content.imageListNew
                    ImageSingleInImageListNew = ImageSingleInContent.getImageListNew();
                }


                // getFromList returns null for an empty list, so imageThumb then stays null, as it
                // does for a null post or content.
                if (ImageSingleInImageListNew != null) {
                    // read imageListNew.get(0)
                    firstImage = getFromList(ImageSingleInImageListNew, 0);
                }


                if (firstImage != null) {
                    // read imageListNew.get(0).thumb
                    imageThumb = firstImage.getThumb();
                }
        }
        if ((dirtyFlags & 0x8L) != 0) {

            this.image.setOnClickListener(imageClickListener);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // Uses the horizontal placeholder drawable and passes null for all remaining loadImage
            // arguments.
            com.lantarix.news.util.BindingAdapters.loadImage(this.image, imageThumb, getDrawableFromResource(this.image, R.drawable.placeholder_sns_post_image_single_horizontal), null, null, null, null, null);
            // Handing the post to the children precedes executeBindingsOn, so they bind it in this
            // same pass.
            this.postTop.setPost(post);
            this.postBottom.setPost(post);
        }
        executeBindingsOn(postBottom);
        executeBindingsOn(postTop);
    }

    /**
     * sourceId and the clicked view go unused. The handler follows post → content → imageListNew →
     * first image and passes that image's origin string to Gallery.start, skipping silently if any
     * link is null or the list is empty.
     */
    @Override
    public final void invoke(int sourceId, android.view.View callbackArg_0) {
        // post.content != null
        boolean postContentJavaLangObjectNull = false;
        // post != null
        boolean postJavaLangObjectNull = false;
        // ClickImage::origin
        java.lang.String imageClickOrigin = null;
        // post
        com.lantarix.news.model.sns.Post post = this.post;
        // List<Post.Image>
        java.util.List<com.lantarix.news.model.sns.Post.Image> imageListNewImageSingleHorizontalClick = null;
        // ClickImage != null
        boolean ImageClickJavaLangObjectNull = false;
        // ClickImage
        com.lantarix.news.model.sns.Post.Image ImageImageSingleHorizontalClick = null;
        // post.content
        com.lantarix.news.model.sns.Post.Content postContent = null;



        // post != null
        postJavaLangObjectNull = (post) != (null);
        if (postJavaLangObjectNull) {


            // post.content
            postContent = post.getContent();
            // post.content != null
            postContentJavaLangObjectNull = (postContent) != (null);
            if (postContentJavaLangObjectNull) {


                // post.content::imageListNew
                imageListNewImageSingleHorizontalClick = postContent.getImageListNew();
                if ((imageListNewImageSingleHorizontalClick) != (null)) {


                    // ClickImage = post.content::imageListNew.get(0)
                    ImageImageSingleHorizontalClick = getFromList(imageListNewImageSingleHorizontalClick, 0);
                    // ClickImage != null
                    ImageClickJavaLangObjectNull = (ImageImageSingleHorizontalClick) != (null);
                    if (ImageClickJavaLangObjectNull) {


                        // ClickImage::origin
                        imageClickOrigin = ImageImageSingleHorizontalClick.getOrigin();


                        com.lantarix.news.common.gallery.Gallery.start(getRoot().getContext(), imageClickOrigin);
                    }
                }
            }
        }
    }
}
