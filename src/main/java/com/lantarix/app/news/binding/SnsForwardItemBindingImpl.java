/*
 * Fills the forwarded-post item from a Post and a UserPostListViewModel, tracking what changed in
 * the bit set mDirtyFlags. setPost sets bit 0x2, setViewModel bit 0x4, invalidateAll bit 0x8, and
 * a change reported by the included image grid bit 0x1; each setter then requests a rebind.
 * executeBindings takes and clears the bits under the lock and recomputes only the view properties
 * whose inputs those bits cover. It finally runs the included grid's own pending bindings.
 */
package com.lantarix.app.news.binding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lantarix.app.news.R;
import com.lantarix.news.model.sns.Post;
import com.lantarix.news.sns.view.PostContentView;

import java.util.List;

public class SnsForwardItemBindingImpl extends SnsForwardItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Ten view slots are mapped; slot 4, the inner constraint layout, contains the image grid
        // include, whose binding lands in slot 7.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(4, 
            new String[] {"layout_item_post_image_multi_1"},
            new int[] {7},
            new int[] {R.layout.layout_item_post_image_multi_1});
        // The two guidelines carry no binding tag, so they are found by id and placed in slots 8
        // and 9.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guide_post_start, 8);
        sViewsWithIds.put(R.id.guide_post_end, 9);
    }
    // views
    @NonNull
    private final ConstraintLayout mainLayout;
    @NonNull
    private final TextView auditStatusText;

    public SnsForwardItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private SnsForwardItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves observed field 0 for the included image grid; the slot
        // casts must follow the base constructor's parameter order.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (com.lantarix.app.news.binding.PostImageMultiBinding2) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (com.lantarix.news.sns.view.PostContentView) bindings[5]
            , (com.lantarix.news.sns.view.PostContentView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the tags mapBindings used to find these views; the root gets this binding's tag
        // through setRootTag.
        this.rootLayout.setTag(null);
        this.mainLayout = (ConstraintLayout) bindings[0];
        this.mainLayout.setTag(null);
        this.auditStatusText = (TextView) bindings[6];
        this.auditStatusText.setTag(null);
        this.originPostView.setTag(null);
        this.postView.setTag(null);
        this.dayText.setTag(null);
        this.monthText.setTag(null);
        setRootTag(root);
        // Makes the first executeBindings set every view even before any variable is assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than OR-ed: bit 0x8 alone falls inside both masks tested in
                // executeBindings, so it causes a full rebind. The included binding is invalidated
                // too because it keeps its own flags.
                mDirtyFlags = 0x8l;
        }
        imageMultiLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending rebind in the included grid counts as pending here, so callers waiting for
        // bindings also wait for the grid.
        if (imageMultiLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // An unknown variable id returns false, letting a generic caller see that this layout has
        // no such variable.
        if (2 == variableId) {
            setPost((com.lantarix.news.model.sns.Post) variable);
        }
        else if (1 == variableId) {
            setViewModel((com.lantarix.news.sns.viewmodel.UserPostListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPost(@Nullable com.lantarix.news.model.sns.Post Post) {
        // The field is written before the bit is set, so a rebind triggered right after sees the
        // new post.
        this.mPost = Post;
        synchronized(this) {
            mDirtyFlags |= 0x2l;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.lantarix.news.sns.viewmodel.UserPostListViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4l;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on so the included grid observes with the same lifecycle as this row.
        imageMultiLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeImageMultiLayout((com.lantarix.app.news.binding.PostImageMultiBinding2) object, fieldId);
        }
        return false;
    }
    private boolean onChangeImageMultiLayout(com.lantarix.app.news.binding.PostImageMultiBinding2 ImageMultiLayout, int fieldId) {
        // Only field id 0 marks bit 0x1; any other field id returns false and causes no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1l;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing under one lock means a setter running during the bind leaves
            // its bit for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Post post = mPost;
        com.lantarix.news.sns.viewmodel.UserPostListViewModel viewModel = mViewModel;
        int auditStatusVisibility = 0;
        String postMonth = null;
        int auditStatusTextColor = 0;
        String postAuditStatusText = null;
        Post.Content postOriginContent = null;
        String postDay = null;
        boolean monthVisible = false;
        boolean dayVisible = false;
        List<Post.Image> originImages = null;
        boolean originContentVisible = false;
        Post.Content postContent = null;
        boolean contentVisible = false;

        // 0xe covers post, view model and full invalidation; a lone bit 0x1 from the grid skips
        // this block and only reaches executeBindingsOn.
        if ((dirtyFlags & 0xeL) != 0) {
            boolean isErrorCode = false;
            // 0xa covers post or full invalidation. Example: after only setViewModel, dirtyFlags
            // is 0x4, and 0x4 & 0xa is 0, so texts and visibilities are left as they are; 0x4 &
            // 0xe is nonzero, so the audit color is recomputed.
            if ((dirtyFlags & 0xaL) != 0) {
                // With a null post every text and content stays null, every visibility flag is
                // false and the image grid receives a null list.
                if (post != null) {
                    postMonth = post.getMonth();
                    postContent = post.getContent();
                    postAuditStatusText = post.getAuditStatusTextNoContainsPass();
                    postOriginContent = post.getOriginContent();
                    postDay = post.getDay();
                }
                boolean monthEmpty = TextUtils.isEmpty(postMonth);
                boolean auditStatusTextEmpty = TextUtils.isEmpty(postAuditStatusText);
                boolean dayEmpty = TextUtils.isEmpty(postDay);
                if ((dirtyFlags & 0xaL) != 0) {
                    if (auditStatusTextEmpty) {
                            dirtyFlags |= 0x20l;
                    }
                    else {
                            dirtyFlags |= 0x10l;
                    }
                }
                String contentText = postContent != null ? postContent.getContent() : null;
                String originContentText = null;
                if (postOriginContent != null) {
                    originImages = postOriginContent.getImageListNew();
                    originContentText = postOriginContent.getContent();
                }
                monthVisible = !monthEmpty;
                // The audit label uses the framework constant directly, GONE when its text is
                // empty, while the other views pass a boolean to the app's visibility adapter.
                auditStatusVisibility = auditStatusTextEmpty ? View.GONE : View.VISIBLE;
                dayVisible = !dayEmpty;
                contentVisible = !TextUtils.isEmpty(contentText);
                originContentVisible = !TextUtils.isEmpty(originContentText);
            }
            // Audit status falls back to 0 without a post; without a view model isErrorCode stays
            // false and the globalTextSmall color is used.
            int auditStatus = post != null ? post.getAuditStatus() : 0;
            if (viewModel != null) {
                isErrorCode = viewModel.isErrorCode(auditStatus);
            }
            if ((dirtyFlags & 0xeL) != 0) {
                if (isErrorCode) {
                        dirtyFlags |= 0x80l;
                }
                else {
                        dirtyFlags |= 0x40l;
                }
            }
            // audit status text turns red for error codes
            if (isErrorCode) {
                auditStatusTextColor = getColorFromResource(this.auditStatusText, R.color.red_light);
            }
            else {
                auditStatusTextColor = getColorFromResource(this.auditStatusText, R.color.globalTextSmall);
            }
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // The grid shows the quoted post's images, not those of the forwarding post.
            this.imageMultiLayout.setImages(originImages);
            TextViewBindingAdapter.setText(this.auditStatusText, postAuditStatusText);
            this.auditStatusText.setVisibility(auditStatusVisibility);
            com.lantarix.news.util.BindingAdapters.setVisibility(this.originPostView, originContentVisible);
            // Content is bound even when its visibility flag is false, so a hidden view still
            // receives the null or empty content.
            PostContentView.bindContent(this.originPostView, postOriginContent, true, (Integer) null, (Boolean) null, (Boolean) null, 4, (Boolean) null);
            com.lantarix.news.util.BindingAdapters.setVisibility(this.postView, contentVisible);
            PostContentView.bindContent(this.postView, postContent, (Boolean) null, (Integer) null, (Boolean) null, (Boolean) null, 5, (Boolean) null);
            TextViewBindingAdapter.setText(this.dayText, postDay);
            com.lantarix.news.util.BindingAdapters.setVisibility(this.dayText, dayVisible);
            TextViewBindingAdapter.setText(this.monthText, postMonth);
            com.lantarix.news.util.BindingAdapters.setVisibility(this.monthText, monthVisible);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // Uses the wider 0xe mask because the color depends on the view model as well as the
            // post.
            this.auditStatusText.setTextColor(auditStatusTextColor);
        }
        // Runs after this binding's own updates so the image list set above is bound in the same
        // pass.
        executeBindingsOn(imageMultiLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffl;
}
