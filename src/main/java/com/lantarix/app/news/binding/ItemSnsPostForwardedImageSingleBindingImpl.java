/*
 * Binds a forwarded post that has one image: a thumbnail, the original post's text, and the top
 * and bottom includes. Setters and include change callbacks set bits in mDirtyFlags under the lock
 * and schedule a rebind. executeBindings copies and clears those bits and reads the first entry of
 * the original content's image list. It loads that thumbnail, passes the post to both includes,
 * then runs their bindings. Tapping the image opens the gallery over the original image list with
 * no start position.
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
import com.lantarix.app.news.generated.callback.OnClickListener;
import com.lantarix.news.common.gallery.Gallery;
import com.lantarix.news.model.sns.Post;
import com.lantarix.news.sns.view.PostContentView;
import com.lantarix.news.util.BindingAdapters;

import java.util.List;

/**
 * Click callbacks arrive in _internalCallbackOnClick; only one is created here.
 */
public class ItemSnsPostForwardedImageSingleBindingImpl extends ItemSnsPostForwardedImageSingleBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Six slots: root 0, image 1, content 2, top include 3, bottom include 4, and the
        // forwarded container 5, which has an id but no expressions.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0,
            new String[] {"layout_item_post_top", "layout_item_post_bottom"},
            new int[] {3, 4},
            new int[] {R.layout.layout_item_post_top, R.layout.layout_item_post_bottom});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_item_post_forwarded, 5);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback4;

    public ItemSnsPostForwardedImageSingleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view once and fills the 6 slots using the two static tables
        // above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemSnsPostForwardedImageSingleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed local fields, the includes, tracked as ids 0 (bottom) and 1 (top) in
        // onFieldChange.
        super(bindingComponent, root, 2
            , (ImageView) bindings[1]
            , (LayoutItemPostBottomBinding) bindings[4]
            , (ConstraintLayout) bindings[5]
            , (LayoutItemPostTopBinding) bindings[3]
            , (PostContentView) bindings[2]
            );
        this.mImage.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.content.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new OnClickListener(this, 1);
        // Called last, so the 0x8 bit set there attaches mCallback4, built just above with source
        // id 1, on the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the flags to exactly 0x8. Since 0x8 lies inside the 0xc content mask, this
                // also rebinds the image and text.
                mDirtyFlags = 0x8L;
        }
        layoutTop.invalidateAll();
        layoutBottom.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Own bits are checked under the lock before the includes are asked.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutTop.hasPendingBindings()) {
            return true;
        }
        if (layoutBottom.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only variable id 2 is accepted; other ids return false.
        boolean variableSet = true;
        // 2 is the id of the "post" variable
        if (2 == variableId) {
            setPost((Post) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPost(@Nullable Post Post) {
        // The post is stored before the 0x4 bit is set, so the scheduled pass reads it;
        // requestRebind defers the actual binding.
        this.mPost = Post;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The owner is forwarded to both includes so they share this binding's lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        layoutTop.setLifecycleOwner(lifecycleOwner);
        layoutBottom.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutBottom((LayoutItemPostBottomBinding) object, fieldId);
            case 1 :
                return onChangeLayoutTop((LayoutItemPostTopBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutBottom(LayoutItemPostBottomBinding LayoutBottom, int fieldId) {
        // Only fieldId 0 counts; bit 0x1 is not tested in executeBindings and only marks the
        // binding as pending.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutTop(LayoutItemPostTopBinding LayoutTop, int fieldId) {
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
        // Copying and clearing under one lock keeps a setPost made during this pass for the next
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Post post = mPost;
        Post.Image firstImage = null;
        Post.Content originContent = null;
        List<Post.Image> imageList = null;
        String firstImageThumb = null;


        // Mask 0xc covers post and listener bits. Example: flags 0x4 after setPost rebind the
        // content; flags 0x8 after invalidateAll rebind the content and also attach the listener.
        if ((dirtyFlags & 0xcL) != 0) {


                if (post != null) {
                    // read post.originContent
                    originContent = post.getOriginContent();
                }


                if (originContent != null) {
                    // read post.originContent.imageListNew
                    imageList = originContent.getImageListNew();
                }


                // getFromList returns null for an empty list, so a post with no images binds a
                // null thumbnail.
                if (imageList != null) {
                    firstImage = getFromList(imageList, 0);
                }


                if (firstImage != null) {
                    firstImageThumb = firstImage.getThumb();
                }
        }
        // The listener is attached only on a full invalidation.
        if ((dirtyFlags & 0x8L) != 0) {

            this.mImage.setOnClickListener(mCallback4);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // Only the URL and the single-image drawable are given; every other option is passed
            // as null.
            BindingAdapters.loadImage(this.mImage, firstImageThumb, getDrawableFromResource(this.mImage, R.drawable.placeholder_sns_post_image_single), null, null, null, null, null);
            // The post reaches the includes before executeBindingsOn below, so they bind it in
            // this pass.
            this.layoutBottom.setPost(post);
            this.layoutTop.setPost(post);
            // Binds the original content read above, which is null when the post or its original
            // content is null.
            PostContentView.bindContent(this.content, originContent, null, null, null, null, 5, null);
        }
        // The includes' pending bindings run on every pass.
        executeBindingsOn(layoutTop);
        executeBindingsOn(layoutBottom);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // sourceId is not checked because only one callback exists. A null post or original
        // content makes the tap do nothing; otherwise the whole original image list goes to the
        // gallery.
        Post post = mPost;
        if (post != null) {
            Post.Content originContent = post.getOriginContent();
            if (originContent != null) {
                List<String> originContentOriginImageList = originContent.getOriginImageList();

                Gallery.start(getRoot().getContext(), originContentOriginImageList);
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layout_bottom
        flag 1 (0x2L): layout_top
        flag 2 (0x4L): post
        flag 3 (0x8L): click listeners
    flag mapping end*/
}
