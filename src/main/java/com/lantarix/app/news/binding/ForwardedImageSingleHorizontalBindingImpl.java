/*
 * Binds a forwarded post to a row with one horizontal thumbnail, the forwarded text and included
 * top and bottom post sections. setPost or invalidateAll sets bits in mDirtyFlags and asks for a
 * rebind. executeBindings then takes and clears those bits under the lock, follows post to
 * originContent to the first imageListNew entry's thumb, loads it into the image, hands the post
 * to both included bindings and binds the origin content. Tapping the image opens the gallery with
 * the origin image list of the post held at tap time.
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

public class ForwardedImageSingleHorizontalBindingImpl extends ItemSnsPostForwardedImageSingleHorizontalBinding implements OnClickListener.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Six binding slots: 0 is the root container, 1 the image, 2 the content view, 3 and 4 the
        // top and bottom includes, and 5 the view with id layout_item_post_forwarded.
        // setIncludes(0, ...) declares both includes as children of slot 0.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"layout_item_post_top", "layout_item_post_bottom"},
            new int[] {3, 4},
            new int[] {R.layout.layout_item_post_top,
                R.layout.layout_item_post_bottom});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_item_post_forwarded, 5);
    }
    /**
     * Bit meanings: 0x1 bottom include changed, 0x2 top include changed, 0x4 post set, 0x8 full
     * invalidation. The -1 start value is replaced by 0x8 when the constructor calls
     * invalidateAll.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final ConstraintLayout postContainer;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback;

    public ForwardedImageSingleHorizontalBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills a six-entry array indexed as in sIncludes
        // and sViewsWithIds, which the private constructor then casts slot by slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ForwardedImageSingleHorizontalBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 2 covers the two included bindings, watched as local fields 0
        // and 1 in onFieldChange.
        super(bindingComponent, root, 2
            , (ImageView) bindings[1]
            , (LayoutItemPostBottomBinding) bindings[4]
            , (ConstraintLayout) bindings[5]
            , (LayoutItemPostTopBinding) bindings[3]
            , (PostContentView) bindings[2]
            );
        // mapBindings finds bound views by their tags, so the tags are cleared once each view has
        // been captured.
        this.mImage.setTag(null);
        this.postContainer = (ConstraintLayout) bindings[0];
        this.postContainer.setTag(null);
        this.content.setTag(null);
        setRootTag(root);
        // listeners
        mCallback = new OnClickListener(this, 1);
        // Sets the 0x8 bit, so the first executeBindings binds the post and also attaches the
        // click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of OR-ing, so any earlier bits are dropped; 0x8 alone is enough
                // because executeBindings tests the mask 0xc, which includes it.
                mDirtyFlags = 0x8L;
        }
        layoutTop.invalidateAll();
        layoutBottom.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either included binding counts as pending here, since executeBindings
        // also runs them.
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
        boolean variableSet = true;
        // Variable id 2 is the post; any other id is reported as not set, and the object is
        // ignored.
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
        this.mPost = post;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // Observers of this binding learn that property 2 changed; requestRebind then schedules
        // executeBindings, which picks up the 0x4 bit.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included bindings get the same owner so that their own observers follow the same
        // lifecycle.
        layoutTop.setLifecycleOwner(lifecycleOwner);
        layoutBottom.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the bottom include and 1 the top. Field id 0 means the whole object
        // changed, and returning true asks for a rebind. Other field ids are ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeBottom((PostBottomBinding) object, fieldId);
            case 1 :
                return onChangeTop((ItemPostTopBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBottom(PostBottomBinding layoutBottom, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // The 0x1 and 0x2 bits are outside the mask 0xc, so a rebind triggered only by
                    // an include skips this binding's own work and just re-executes the includes.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTop(ItemPostTopBinding layoutTop, int fieldId) {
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
        // Taking and clearing the flags under the lock means a setPost that arrives during binding
        // sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Post post = mPost;
        String postImageUrlString = null;
        Post.Content postImageUrlPost = null;
        List<Post.Image> postImageUrlPo = null;
        Post.Image postImageUrlPost1 = null;

        // Example: after construction the flags are 0x8, and 0x8 & 0xc is nonzero, so everything
        // binds. A later setPost leaves 0x4, which also passes. Flags of just 0x2 give 0, and the
        // post is not read.
        if ((dirtyFlags & 0xcL) != 0) {
            if (post != null) {
                // read post.originContent
                postImageUrlPost = post.getOriginContent();
            }
            if (postImageUrlPost != null) {
                // read post.originContent.imageListNew
                postImageUrlPo = postImageUrlPost.getImageListNew();
            }
            // getFromList yields null when the list has no index 0, so an empty list leaves the
            // URL null.
            if (postImageUrlPo != null) {
                // read post.originContent.imageListNew[0]
                postImageUrlPost1 = getFromList(postImageUrlPo, 0);
            }
            if (postImageUrlPost1 != null) {
                // read post.originContent.imageListNew[0].thumb
                postImageUrlString = postImageUrlPost1.getThumb();
            }
        }
        // The listener is attached only on a full invalidation. setPost alone never re-attaches
        // it, because mCallback reads the post when tapped.
        if ((dirtyFlags & 0x8L) != 0) {
            this.mImage.setOnClickListener(mCallback);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // The horizontal placeholder is passed along with the possibly null URL, and all other
            // loader options are null.
            BindingAdapters.loadImage(this.mImage, postImageUrlString, getDrawableFromResource(this.mImage, R.drawable.placeholder_sns_post_image_single_horizontal), (Drawable) null, (Boolean) null, (Integer) null, (Boolean) null, (Boolean) null);
            this.layoutBottom.setPost(post);
            this.layoutTop.setPost(post);
            // The origin content, not the post, is bound, so a null post or a post without
            // originContent passes null here.
            PostContentView.bindContent(this.content, postImageUrlPost, true, null, null, null, 5, null);
        }
        // Both includes are executed on every pass, including passes where only their own bits
        // (0x1 or 0x2) were set.
        executeBindingsOn(layoutTop);
        executeBindingsOn(layoutBottom);
    }
    // Listener Stub Implementations
    @Override
    public final void invoke(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        Post post = mPost;
        // sourceId is not checked, because 1 is the only callback id created. If the post or its
        // origin content is null, the tap does nothing.
        if (post != null) {
            Post.Content originContent = post.getOriginContent();
            if (originContent != null) {
                List<String> originImageList = originContent.getOriginImageList();
                Gallery.start(getRoot().getContext(), originImageList);
            }
        }
    }
}
