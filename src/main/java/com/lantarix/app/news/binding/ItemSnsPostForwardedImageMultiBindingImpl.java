/*
 * Binds a forwarded social post to a row of three thumbnails, a text view for the original post,
 * and the top and bottom included layouts. Setters and include change callbacks only set bits in
 * mDirtyFlags under the instance lock and schedule a rebind. executeBindings later copies and
 * clears those bits, reads the post's original content, and loads up to three thumbnails. It then
 * passes the post to both includes and runs their pending bindings. Each image click goes through
 * a numbered callback into one handler, which opens the gallery at the matching position.
 */
package com.lantarix.app.news.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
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
 * Implements OnClickListener.Listener so the three callbacks built in the constructor can report
 * back here with their source id.
 */
public class ItemSnsPostForwardedImageMultiBindingImpl extends ItemSnsPostForwardedImageMultiBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Ten binding slots in all; the top and bottom include layouts sit inside the root at slot
        // 0 and are stored at slots 5 and 6, which the constructor casts to the header and footer
        // bindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0,
            new String[] {"layout_item_post_top", "layout_item_post_bottom"},
            new int[] {5, 6},
            new int[] {R.layout.layout_item_post_top, R.layout.layout_item_post_bottom});
        sViewsWithIds = new SparseIntArray();
        // Views that have ids but no expressions still get slots: 7 for the forwarded container,
        // and 8 and 9 for the two guidelines. This lets the constructor pass them to the
        // superclass.
        sViewsWithIds.put(R.id.layout_item_post_forwarded, 7);
        sViewsWithIds.put(R.id.start, 8);
        sViewsWithIds.put(R.id.end, 9);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback3;
    @Nullable
    private final View.OnClickListener mCallback2;
    @Nullable
    private final View.OnClickListener mCallback1;

    public ItemSnsPostForwardedImageMultiBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view once and fills a 10-slot array with views and include
        // bindings, using the two static tables above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ItemSnsPostForwardedImageMultiBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields, the two includes, tracked as ids 0 and 1
        // in onFieldChange. The array slots are passed in the superclass parameter order, not in
        // slot order.
        super(bindingComponent, root, 2
            , (Guideline) bindings[9]
            , (ImageView) bindings[1]
            , (ImageView) bindings[2]
            , (ImageView) bindings[3]
            , (LayoutItemPostBottomBinding) bindings[6]
            , (ConstraintLayout) bindings[7]
            , (LayoutItemPostTopBinding) bindings[5]
            , (Guideline) bindings[8]
            , (PostContentView) bindings[4]
            );
        // Tags on the bound views are cleared after mapBindings has used them to find the views,
        // and setRootTag then links the root view to this binding.
        this.imageFirst.setTag(null);
        this.imageSecond.setTag(null);
        this.imageThird.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.contentView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new OnClickListener(this, 3);
        // The second argument becomes the sourceId passed to _internalCallbackOnClick, so
        // callbacks 1, 2 and 3 lead to gallery positions 0, 1 and 2.
        mCallback2 = new OnClickListener(this, 2);
        mCallback1 = new OnClickListener(this, 1);
        // Runs last so the callbacks already exist when the first pass, driven by the 0x8 bit,
        // attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags with 0x8 instead of OR-ing. Because executeBindings tests the
                // mask 0xc for content, this one bit also forces the post-dependent views to
                // rebind.
                mDirtyFlags = 0x8L;
        }
        // Both includes are invalidated too, so a full rebind also reaches their views.
        footerBinding.invalidateAll();
        headerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This binding's own bits are checked under the lock first; the includes are asked
            // only when nothing is pending here.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (footerBinding.hasPendingBindings()) {
            return true;
        }
        if (headerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only variable id 2 is accepted; any other id returns false so the caller knows this
        // layout has no such variable.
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
        // The post is stored before the 0x4 bit is set, so the pass scheduled by requestRebind
        // reads the new value; requestRebind schedules executeBindings instead of running it at
        // once.
        this.mPost = Post;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The owner is forwarded to both includes so they use the same lifecycle as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        footerBinding.setLifecycleOwner(lifecycleOwner);
        headerBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 is the footer include and 1 is the header include; any other id is
        // ignored and returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutBottom((LayoutItemPostBottomBinding) object, fieldId);
            case 1 :
                return onChangeLayoutTop((LayoutItemPostTopBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutBottom(LayoutItemPostBottomBinding LayoutBottom, int fieldId) {
        // Only fieldId 0 counts as a change. No branch of executeBindings tests bit 0x1, so its
        // effect is to make hasPendingBindings true and start a pass that still runs the includes.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutTop(LayoutItemPostTopBinding LayoutTop, int fieldId) {
        // Same as the bottom handler, using bit 0x2 for the header include.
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
        // Flags are copied and cleared in one locked step. A setPost that arrives during this pass
        // therefore sets fresh bits for the next pass and is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Post post = this.mPost;
        String thirdImageThumb = null;
        Post.Image secondImage = null;
        Post.Image firstImage = null;
        Post.Image thirdImage = null;
        Post.Content originContent = null;
        List<Post.Image> imageList = null;
        String secondImageThumb = null;
        String firstImageThumb = null;

        // Mask 0xc covers the post bit and the listener bit. Example: after setPost alone the
        // flags are 0x4; 0x4 & 0xc is nonzero, so content is recomputed, while 0x4 & 0x8 is zero,
        // so listeners are not reattached.
        if ((dirtyFlags & 0xcL) != 0) {


                // Each read is guarded against null. A null post, original content or image list
                // leaves every thumbnail null, and the views are still rebound with those nulls.
                if (post != null) {
                    // read post.originContent
                    originContent = post.getOriginContent();
                }


                if (originContent != null) {
                    // read post.originContent.imageListNew
                    imageList = originContent.getImageListNew();
                }


                if (imageList != null) {
                    // getFromList returns null for an index past the end. A list of two images
                    // therefore gives a null third image and a null third thumbnail, not an
                    // exception.
                    secondImage = getFromList(imageList, 1);
                    firstImage = getFromList(imageList, 0);
                    thirdImage = getFromList(imageList, 2);
                }


                if (secondImage != null) {
                    secondImageThumb = secondImage.getThumb();
                }
                if (firstImage != null) {
                    firstImageThumb = firstImage.getThumb();
                }
                if (thirdImage != null) {
                    thirdImageThumb = thirdImage.getThumb();
                }
        }
        // Listeners are attached only on a full invalidation, which the constructor always
        // performs.
        if ((dirtyFlags & 0x8L) != 0) {

            this.imageFirst.setOnClickListener(mCallback1);
            this.imageSecond.setOnClickListener(mCallback2);
            this.imageThird.setOnClickListener(mCallback3);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // Each slot gets its thumbnail URL or null, with the same multi-image drawable passed
            // in both drawable positions.
            BindingAdapters.loadImage(this.imageFirst, firstImageThumb, getDrawableFromResource(this.imageFirst, R.drawable.placeholder_sns_post_image_multi), getDrawableFromResource(this.imageFirst, R.drawable.placeholder_sns_post_image_multi), true, 0, true, null);
            BindingAdapters.loadImage(this.imageSecond, secondImageThumb, getDrawableFromResource(this.imageSecond, R.drawable.placeholder_sns_post_image_multi), getDrawableFromResource(this.imageSecond, R.drawable.placeholder_sns_post_image_multi), true, 0, true, null);
            BindingAdapters.loadImage(this.imageThird, thirdImageThumb, getDrawableFromResource(this.imageThird, R.drawable.placeholder_sns_post_image_multi), getDrawableFromResource(this.imageThird, R.drawable.placeholder_sns_post_image_multi), true, 0, true, null);
            // The post goes to the includes before executeBindingsOn below, so they bind it in
            // this same pass.
            this.headerBinding.setPost(post);
            this.footerBinding.setPost(post);
            // The text view shows the original content read above, which is null when the post or
            // its original content is null.
            PostContentView.bindContent(this.contentView, originContent, true, null, null, null, 5, null);
        }
        // The includes' pending bindings run on every pass, even when this binding's own bits
        // called for no content update.
        executeBindingsOn(footerBinding);
        executeBindingsOn(headerBinding);
    }

    // sourceId 1, 2 and 3 open the gallery at the first, second and third image
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        switch (sourceId) {
            case 1: {
                // The post is read at click time, so the gallery uses whatever post is bound then;
                // a null post or original content makes the click do nothing.
                Post post = this.mPost;
                if (post != null) {
                    Post.Content originContent = post.getOriginContent();
                    if (originContent != null) {
                        List<String> originContentOriginImageList = originContent.getOriginImageList();

                        // The gallery gets the original image list, not the image list the
                        // thumbnails came from.
                        Gallery.startAtPosition(getRoot().getContext(), originContentOriginImageList, 0);
                    }
                }
                break;
            }
            case 2: {
                Post post = this.mPost;
                if (post != null) {
                    Post.Content originContent = post.getOriginContent();
                    if (originContent != null) {
                        List<String> originContentOriginImageList = originContent.getOriginImageList();

                        Gallery.startAtPosition(getRoot().getContext(), originContentOriginImageList, 1);
                    }
                }
                break;
            }
            case 3: {
                Post post = this.mPost;
                if (post != null) {
                    Post.Content originContent = post.getOriginContent();
                    if (originContent != null) {
                        List<String> originContentOriginImageList = originContent.getOriginImageList();

                        Gallery.startAtPosition(getRoot().getContext(), originContentOriginImageList, 2);
                    }
                }
                break;
            }
            // Unknown source ids are ignored.
            default:
                break;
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
