/*
 * Concrete binding for the like/forward item. The constructor maps five slots, including the
 * included header layout, and marks both this binding and the header dirty. setPraises sets a
 * dirty bit and requests a rebind. executeBindings then reads the Praises and its Post, pushes the
 * action text, user and time into the header, a thumbnail into imageView and the post's content
 * and origin content into the two PostContentViews, and finally runs the header's own pending
 * bindings. invalidateAll, hasPendingBindings and setLifecycleOwner each cover the header as well
 * as this binding.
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
import com.lantarix.news.model.Praises;
import com.lantarix.news.model.User;
import com.lantarix.news.model.sns.Post;
import com.lantarix.news.sns.view.PostContentView;
import com.lantarix.news.util.BindingAdapters;

public class LikeForwardItemBindingImpl extends LikeForwardItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        includes = new ViewDataBinding.IncludedLayouts(5);
        // The root view (index 0) contains one include, include_item_like_header, whose binding
        // goes into slot 4 of the five-slot array.
        includes.setIncludes(0, 
            new String[] {"include_item_like_header"},
            new int[] {4},
            new int[] {R.layout.include_item_like_header});
        viewsWithIds = null;
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    public LikeForwardItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
    }
    private LikeForwardItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 gives one local field id, 0, which onFieldChange routes to
        // onHeaderChanged.
        super(bindingComponent, root, 1
            , (LikeHeaderBinding) bindings[4]
            , (ImageView) bindings[3]
            , (PostContentView) bindings[1]
            , (PostContentView) bindings[2]
            );
        this.imageView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentView.setTag(null);
        this.originContentView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Here invalidate-all is 0x4, because 0x1 and 0x2 belong to the header and
                // praises. executeBindings tests 0x6, so a full refresh still updates every view.
                mDirtyFlags = 0x4L;
        }
        // The header is invalidated too, since its views are filled by its own bindings.
        headerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending header update counts as pending for the item, since executeBindings ends by
        // running the header.
        if (headerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 2 is handled; other ids return false.
        if (2 == variableId) {
            setPraises((Praises) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPraises(@Nullable Praises praises) {
        this.praises = praises;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the header uses the same lifecycle owner as the item.
        headerBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onHeaderChanged((LikeHeaderBinding) object, fieldId);
        }
        return false;
    }
    // field id 0 means any property of the included header changed
    private boolean onHeaderChanged(LikeHeaderBinding Header, int fieldId) {
        switch (fieldId) {
            // Only field id 0 sets the header bit and returns true; other ids return false,
            // meaning nothing was marked dirty.
            case 0: {
                synchronized(this) {
                        // This bit (0x1) is outside the 0x6 mask, so a header-only change skips
                        // the item's own views and reaches only executeBindingsOn(headerBinding).
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String praisesGetActionContent = null;
        User praisesGetUserInfo = null;
        Praises praises = this.praises;
        Post.Content postGetOriginContent = null;
        String praisesGetOriginPostOrNewsThumbImageOriginContent = null;
        Post.Content postGetContent = null;
        Post postGetPost = null;
        String praisesGetFormatTime1 = null;

        // Runs when praises changed (0x2) or a full refresh (0x4) is pending; a header-only change
        // (0x1) skips it.
        if ((dirtyFlags & 0x6L) != 0) {
            if (praises != null) {
                // read praises.getActionContent()
                praisesGetActionContent = praises.getActionContent();
                // read praises.getFormatTime1()
                praisesGetFormatTime1 = praises.getFormatTime1();
                // read praises.getUserInfo()
                praisesGetUserInfo = praises.getUserInfo();
                // read praises.getPost()
                postGetPost = praises.getPost();
            }


            // A null Praises, or one without a post, leaves both contents null, and the content
            // views receive those nulls.
            if (postGetPost != null) {
                // read post.getContent()
                postGetContent = postGetPost.getContent();
                // read post.getOriginContent()
                postGetOriginContent = postGetPost.getOriginContent();
            }
            // The thumbnail is looked up from praises using the origin content read just above, so
            // this call must come after the post reads. With a null praises it stays null.
            if (praises != null) {
                // read praises.getOriginPostOrNewsThumbImage(postGetOriginContent)
                praisesGetOriginPostOrNewsThumbImageOriginContent = praises.getOriginPostOrNewsThumbImage(postGetOriginContent);
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // With a null praises, every value here is null, so each setter and adapter below
            // receives null.
            this.headerBinding.setActionContent(praisesGetActionContent);
            this.headerBinding.setUser(praisesGetUserInfo);
            this.headerBinding.setSubtitle(praisesGetFormatTime1);
            // imageView gets the thumbnail string with the single-image post placeholder; the
            // remaining arguments are fixed constants.
            BindingAdapters.loadImage(this.imageView, praisesGetOriginPostOrNewsThumbImageOriginContent, getDrawableFromResource(this.imageView, R.drawable.placeholder_sns_post_image_single), (Drawable) null, (Boolean) true, (Integer) null, (Boolean) null, (Boolean) null);
            PostContentView.bindContent(this.contentView, postGetContent, (Boolean) true, (Integer) null, (Boolean) null, (Boolean) null, (Integer) 3, (Boolean) null);
            // The origin content gets the same arguments as contentView, except that its third
            // argument is R.color.textTitle instead of null.
            PostContentView.bindContent(this.originContentView, postGetOriginContent, true, R.color.textTitle, (Boolean) null, (Boolean) null, 3, (Boolean) null);
        }
        // Runs on every pass, even when only the header bit was set, so header updates routed
        // through this binding are applied here.
        executeBindingsOn(headerBinding);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): header
        flag 1 (0x2L): praises
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
