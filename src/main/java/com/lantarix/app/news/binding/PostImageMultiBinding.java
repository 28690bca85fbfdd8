/*
 * Binds one Post into a three-image layout with an included header (postTop) and footer
 * (postBottom) binding. It loads a thumbnail into each image and opens a gallery when one is
 * tapped. setPost, invalidateAll and the child-change callbacks only set bits in dirtyFlags under
 * the instance lock and request a rebind. executeBindings later snapshots and clears those bits,
 * reads post.content.imageListNew, updates the views, hands the post to both children and runs
 * their pending bindings. Taps go through invoke, which reads the current post at click time
 * rather than anything cached by the last bind.
 */
package com.lantarix.app.news.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lantarix.app.news.R;
import com.lantarix.app.news.generated.callback.OnClickListener;

public class PostImageMultiBinding extends ImageMultiBinding implements OnClickListener.ClickCallback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final android.util.SparseIntArray viewIds;
    static {
        // Six binding slots: 0 is the root layout, 1 to 3 are the three image views, and 4 and 5
        // are the top and bottom includes, declared here as children of slot 0.
        includedLayouts =
                new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        includedLayouts.setIncludes(0, new String[]{"layout_item_post_top", "layout_item_post_bottom"}, new int[]{4, 5}, new int[]{R.layout.layout_item_post_top, R.layout.layout_item_post_bottom});
        viewIds = null;

    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Each listener carries its own source id (first 1, second 2, third 3), which invoke turns
     * into a zero-based gallery position.
     */
    @Nullable
    private final android.view.View.OnClickListener secondImageClickListener;
    @Nullable
    private final android.view.View.OnClickListener thirdImageClickListener;
    @Nullable
    private final android.view.View.OnClickListener firstImageClickListener;
    // dirty bits: 0x1 postTop, 0x2 postBottom, 0x4 post, 0x8 click listeners
    private long dirtyFlags = -1L;

    public PostImageMultiBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includedLayouts, viewIds));
    }
    private PostImageMultiBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields, the two included bindings that
        // onFieldChange handles as ids 0 and 1.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (com.lantarix.app.news.binding.PostBottomBinding) bindings[5]
            , (com.lantarix.app.news.binding.ItemPostTopBinding) bindings[4]
            );
        // mapBindings found these views through their binding tags, and the tags are cleared once
        // the array is built.
        this.imageFirst.setTag(null);
        this.imageSecond.setTag(null);
        this.imageThird.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        secondImageClickListener = new OnClickListener(this, 2);
        thirdImageClickListener = new OnClickListener(this, 3);
        firstImageClickListener = new OnClickListener(this, 1);
        // Comes after the listeners are created so the first bind pass has them to attach.
        invalidateAll();
    }

    /**
     * Replaces any pending bits with 0x8 alone. Since 0x8 lies in the 0xc mask used by
     * executeBindings, the next pass both reattaches the listeners and reloads all thumbnails.
     * Both children are invalidated before the single rebind request.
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
     * True when this binding has any dirty bit or either included binding still has unbound
     * changes, checked in that order.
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
     * Only id 2 is accepted; any other id leaves the binding untouched and returns false.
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
     * Bit 0x4 makes the next pass re-read the image list and pass the post to both children.
     * notifyPropertyChanged(2) informs observers of this binding, and requestRebind schedules the
     * work instead of binding now.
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
     * Forwarded so both included bindings share this item's lifecycle owner.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        postBottom.setLifecycleOwner(lifecycleOwner);
        postTop.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Child change notices arrive by local field id: 0 sets bit 0x1, 1 sets 0x2, and any other id
     * returns false so no rebind is requested.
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
     * Returns true, asking the framework to rebind, only for a whole-object change; specific field
     * ids are ignored.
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

    /**
     * The flags are copied and zeroed inside one lock, so a change that arrives during this pass
     * sets fresh bits and triggers a later pass rather than being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.lantarix.news.model.sns.Post post = this.post;
        com.lantarix.news.model.sns.Post.Content ImageMultiInContent = null;
        java.util.List<com.lantarix.news.model.sns.Post.Image> ImageMultiInImageListNew = null;
        com.lantarix.news.model.sns.Post.Image imageListNewGetIX = null;
        com.lantarix.news.model.sns.Post.Image imageListNewGetIY = null;
        com.lantarix.news.model.sns.Post.Image imageListNewGetIZ = null;
        java.lang.String imageListNewImageFirstStr = null;
        java.lang.String imageListNewImageSecondStr = null;
        java.lang.String imageListNewImageThirdStr = null;

        // 0xc covers 0x4 (new post) and 0x8 (full invalidate). A pass triggered only by 0x1 or 0x2
        // skips the image work and just runs the children.
        if ((dirtyFlags & 0xcL) != 0) {

                if (post != null) {
                    // read post.content
                    ImageMultiInContent = post.getContent();
                }

                if (ImageMultiInContent != null) {
                    // read post.content.imageListNew
                    ImageMultiInImageListNew = ImageMultiInContent.getImageListNew();
                }

                // getFromList yields null for an index past the end, so a list of two images gives
                // thumbs for slots 0 and 1 while the third string stays null. A null post, content
                // or list leaves all three null.
                if (ImageMultiInImageListNew != null) {
                    // read imageListNew.get(1)
                    imageListNewGetIY = getFromList(ImageMultiInImageListNew, 1);
                    // read imageListNew.get(0)
                    imageListNewGetIX = getFromList(ImageMultiInImageListNew, 0);
                    // read imageListNew.get(2)
                    imageListNewGetIZ = getFromList(ImageMultiInImageListNew, 2);
                }

                if (imageListNewGetIY != null) {
                    // read imageListNew.get(1).thumb
                    imageListNewImageSecondStr = imageListNewGetIY.getThumb();
                }
                if (imageListNewGetIX != null) {
                    // read imageListNew.get(0).thumb
                    imageListNewImageFirstStr = imageListNewGetIX.getThumb();
                }
                if (imageListNewGetIZ != null) {
                    // read imageListNew.get(2).thumb
                    imageListNewImageThirdStr = imageListNewGetIZ.getThumb();
                }
        }
        // The listeners never change after construction, so they are set only on passes that carry
        // bit 0x8.
        if ((dirtyFlags & 0x8L) != 0) {

            this.imageFirst.setOnClickListener(firstImageClickListener);
            this.imageSecond.setOnClickListener(secondImageClickListener);
            this.imageThird.setOnClickListener(thirdImageClickListener);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // Each view passes the same placeholder drawable for both drawable arguments, and
            // receives a null string whenever the chain above stopped early.
            com.lantarix.news.util.BindingAdapters.loadImage(this.imageFirst, imageListNewImageFirstStr, getDrawableFromResource(this.imageFirst, R.drawable.placeholder_sns_post_image_multi), getDrawableFromResource(this.imageFirst, R.drawable.placeholder_sns_post_image_multi), true, 0, true, null);
            com.lantarix.news.util.BindingAdapters.loadImage(this.imageSecond, imageListNewImageSecondStr, getDrawableFromResource(this.imageSecond, R.drawable.placeholder_sns_post_image_multi), getDrawableFromResource(this.imageSecond, R.drawable.placeholder_sns_post_image_multi), true, 0, true, null);
            com.lantarix.news.util.BindingAdapters.loadImage(this.imageThird, imageListNewImageThirdStr, getDrawableFromResource(this.imageThird, R.drawable.placeholder_sns_post_image_multi), getDrawableFromResource(this.imageThird, R.drawable.placeholder_sns_post_image_multi), true, 0, true, null);
            // Children get the post before executeBindingsOn below, so header and footer show the
            // new post in this same pass.
            this.postTop.setPost(post);
            this.postBottom.setPost(post);
        }
        executeBindingsOn(postBottom);
        executeBindingsOn(postTop);
    }

    /**
     * Source ids 1, 2 and 3 open the gallery on post.content.originImageList at positions 0, 1 and
     * 2. A null post or content makes the tap do nothing, and an unknown id matches no case. The
     * gallery receives the full originImageList rather than the thumbnails bound above.
     */
    @Override
    public final void invoke(int sourceId, android.view.View callbackArg_0) {
        // post != null
        boolean postJavaLangObjectNull = false;
        // List<String>
        java.util.List<java.lang.String> originImageListNew = null;
        // post
        com.lantarix.news.model.sns.Post post = this.post;
        // post.content != null
        boolean postContentJavaLangObjectNull = false;
        // post.content
        com.lantarix.news.model.sns.Post.Content postContent = null;

        switch(sourceId) {
            case 2: {
                // post != null
                postJavaLangObjectNull = (post) != (null);
                if (postJavaLangObjectNull) {


                    // post.content
                    postContent = post.getContent();
                    // post.content != null
                    postContentJavaLangObjectNull = (postContent) != (null);
                    if (postContentJavaLangObjectNull) {


                        // post.content::originImageList
                        originImageListNew = postContent.getOriginImageList();


                        com.lantarix.news.common.gallery.Gallery.startAtPosition(getRoot().getContext(), originImageListNew, 1);
                    }
                }
                break;
            }
            case 3: {
                // post != null
                postJavaLangObjectNull = (post) != (null);
                if (postJavaLangObjectNull) {


                    // post.content
                    postContent = post.getContent();
                    // post.content != null
                    postContentJavaLangObjectNull = (postContent) != (null);
                    if (postContentJavaLangObjectNull) {


                        // post.content::originImageList
                        originImageListNew = postContent.getOriginImageList();


                        com.lantarix.news.common.gallery.Gallery.startAtPosition(getRoot().getContext(), originImageListNew, 2);
                    }
                }
                break;
            }
            case 1: {
                // post != null
                postJavaLangObjectNull = (post) != (null);
                if (postJavaLangObjectNull) {


                    // post.content
                    postContent = post.getContent();
                    // post.content != null
                    postContentJavaLangObjectNull = (postContent) != (null);
                    if (postContentJavaLangObjectNull) {


                        // post.content::originImageList
                        originImageListNew = postContent.getOriginImageList();


                        com.lantarix.news.common.gallery.Gallery.startAtPosition(getRoot().getContext(), originImageListNew, 0);
                    }
                }
                break;
            }
        }
    }
}
