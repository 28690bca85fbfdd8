/*
 * Concrete binding for the recommended-author item. The constructor maps seven slots: the root at
 * 0, the avatar at 1, the nickname at 2, the count at 3, the follow icon at 4, and two guidelines
 * found by id at 5 and 6. Its dirty mask uses 0x1 for a new User and 0x2 for a full invalidate.
 * When either bit is set, executeBindings fills the avatar, nickname and news-count text, and
 * picks the follow icon's background and image from isNotSubscribed. The layout has no included
 * layouts and no observed fields, so onFieldChange always returns false.
 */
package com.lantarix.app.news.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lantarix.app.news.R;
import com.lantarix.news.model.User;
import com.lantarix.news.util.BindingAdapters;

import de.hdodenhof.circleimageview.CircleImageView;

public class ItemRecommendAuthorBindingImpl extends ItemRecommendAuthorBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray                  sViewsWithIds;

    static {
        // No included layouts, so mapBindings has only tags and ids to go by.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The two guidelines carry no binding tags, so they are found by id and placed in slots 5
        // and 6.
        sViewsWithIds.put(R.id.line_left, 5);
        sViewsWithIds.put(R.id.line_right, 6);
    }

    /**
     * Starts with all bits set; the constructor's invalidateAll narrows it to 0x2.
     */
    private long mDirtyFlags = -1L;

    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    public ItemRecommendAuthorBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent,
                root,
                mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ItemRecommendAuthorBindingImpl(DataBindingComponent bindingComponent,
            View root,
            Object[] bindings) {
        // localFieldCount is 0 because nothing here is observed; the casts follow the super
        // constructor's parameter order, so the follow icon (slot 4) comes first.
        super(bindingComponent, root, 0, (ImageView) bindings[4], (CircleImageView) bindings[1],
                (Guideline) bindings[5], (Guideline) bindings[6], (TextView) bindings[2],
                (TextView) bindings[3]);
        // Tags are cleared once mapping has found the views.
        this.followIcon.setTag(null);
        this.avatarView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nicknameView.setTag(null);
        this.countView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // With a single variable, 0x2 is the full-refresh bit here, whereas the news item
            // bindings use 0x4.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // No nested binding exists, so only the local mask is checked.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable id 2 maps to setUser; any other id returns false.
        if (2 == variableId) {
            setUser((User) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setUser(@Nullable User user) {
        // The user is stored before bit 0x1 is set, so the pass it triggers reads the new value.
        this.mUser = user;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    /**
     * componentId: 控件下标
     * object: 控件绑定的对象
     * flag: 标记
     */
    @Override
    protected boolean onFieldChange(int componentId, Object object, int flag) {
        // No field is observed, so no field change ever asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reading and clearing under the lock keeps changes made during the update for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        User userObj = mUser;

        // 数据拉取
        Boolean dataIsNotSubscribed = null;
        java.lang.String dataNewsCountFormat = null;
        java.lang.String dataAvatar = null;
        java.lang.String dataNickName = null;
        android.graphics.drawable.Drawable followIconAndroidDrawableBgShapeBtnSaveFollowIconJavaLangObjectNullableJavaLangObjectUserObj = null;
        android.graphics.drawable.Drawable followIconAndroidDrawableIconAttentionFollowIconJavaLangObjectNullableJavaLangObjectUserObj = null;
        // 0x3 covers both a new user (0x1) and a full invalidate (0x2).
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null user every derived value stays null, so the avatar URL and both texts
            // are passed as null.
            if (userObj != null) {
                dataNewsCountFormat = userObj.newsCountFormat();
                dataAvatar = userObj.getAvatar();
                dataNickName = userObj.getNickName();
                dataIsNotSubscribed = userObj.isNotSubscribed();
            }
            // safeUnbox turns null into false; example: a null user or a null isNotSubscribed is
            // treated as subscribed and selects bg_shape_btn_attend with icon_attentioned.
            boolean scopeLocal = ViewDataBinding.safeUnbox(dataIsNotSubscribed);

            // 更新位过滤
            if ((dirtyFlags & 0x3L) != 0) {
                // These bits record the branch in the local copy only; mDirtyFlags is not changed.
                if (scopeLocal) {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x4L;
                    dirtyFlags |= 0x10L;
                }
            }
            if (scopeLocal) {
                // Not subscribed: bg_shape_btn_save as the background, paired with icon_attention
                // below.
                followIconAndroidDrawableBgShapeBtnSaveFollowIconJavaLangObjectNullableJavaLangObjectUserObj = getDrawableFromResource(this.followIcon, R.drawable.bg_shape_btn_save);
            } else {
                followIconAndroidDrawableBgShapeBtnSaveFollowIconJavaLangObjectNullableJavaLangObjectUserObj = getDrawableFromResource(this.followIcon, R.drawable.bg_shape_btn_attend);
            }
            if (scopeLocal) {
                followIconAndroidDrawableIconAttentionFollowIconJavaLangObjectNullableJavaLangObjectUserObj = getDrawableFromResource(this.followIcon, R.drawable.icon_attention);
            } else {
                followIconAndroidDrawableIconAttentionFollowIconJavaLangObjectNullableJavaLangObjectUserObj = getDrawableFromResource(this.followIcon, R.drawable.icon_attentioned);
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            //AndroidBindingAdapter
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.followIcon, followIconAndroidDrawableBgShapeBtnSaveFollowIconJavaLangObjectNullableJavaLangObjectUserObj);
            //AndroidBindingAdapter
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.followIcon, followIconAndroidDrawableIconAttentionFollowIconJavaLangObjectNullableJavaLangObjectUserObj);

            // The avatar placeholder is looked up from resources on every pass and given to
            // loadImage together with the avatar URL.
            BindingAdapters.loadImage(this.avatarView, dataAvatar, getDrawableFromResource(this.avatarView, R.drawable.placeholder_avatar), null, null, null, null, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nicknameView, dataNickName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.countView, dataNewsCountFormat);
        }
    }

}
