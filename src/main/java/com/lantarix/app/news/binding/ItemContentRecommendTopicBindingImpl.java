/*
 * Binds a Topic to the recommendation item views. The constructor maps five tagged views, passes
 * four to the base class, keeps the root ConstraintLayout and requests a full rebind. setTopic and
 * setVariable mark a change bit and ask for a rebind. When the topic changed or a full rebind is
 * pending, executeBindings snapshots the bits under the lock and reads the image URL, title,
 * subscriber count and subscription flag from the topic. The flag picks both the attention icon
 * and its background, the URL loads into the avatar, and the count is shown with a " 关注" suffix.
 */
package com.lantarix.app.news.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lantarix.app.news.R;
import com.lantarix.news.model.Topic;
import com.lantarix.news.util.BindingAdapters;

public class ItemContentRecommendTopicBindingImpl extends ItemContentRecommendTopicBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Both are null, so there are no included layouts and no lookups by id; every slot is resolved
    // from binding tags on the views.
    sViewsWithIds = null;
  }

  // views
  @NonNull
  private final ConstraintLayout mboundView0;

  public ItemContentRecommendTopicBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Five slots: 0 is the root, 1 the avatar, 2 the title, 3 the count and 4 the attention icon,
    // as unpacked below.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private ItemContentRecommendTopicBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[4]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
        );
    // Tags are cleared once the views have been resolved through them.
    this.attentionIcon.setTag(null);
    this.avatarImage.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.titleText.setTag(null);
    this.subNumText.setTag(null);
    // Stores this binding on the root view, then schedules the first full pass.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces every pending bit with 0x2, the full-rebind bit that executeBindings tests
        // through its 0x3 mask.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Id 2 is the property id that setTopic reports through notifyPropertyChanged; other ids
    // return false and change nothing.
    if (2 == variableId) {
      setTopic((Topic) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setTopic(@Nullable Topic Topic) {
    // There is no equality check, so setting the same topic again still marks 0x1 and schedules a
    // pass.
    this.mTopic = Topic;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(2);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are tracked, since the local field count is 0.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // The snapshot and clear happen under the lock, so a change made during this pass marks a new
    // bit and leads to another pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String topicImageUrl = null;
    java.lang.String topicTitle = null;
    java.lang.String tmpPfTopicSubNum = null;
    java.lang.String topicSubNum = null;
    com.lantarix.news.model.Topic topic = mTopic;
    android.graphics.drawable.Drawable topicIsNotSubscribedAttentionIconAndroidDrawableBgShapeBtnSaveAttentionIconAndroidDrawableBgShapeBtnAttend = null;
    android.graphics.drawable.Drawable topicIsNotSubscribedAttentionIconAndroidDrawableIconAttentionedAttentionIconAndroidDrawableIconAttention = null;
    boolean androidxDatabindingViewDataBindingSafeUnboxTopicIsNotSubscribed = false;

    if ((dirtyFlags & 0x3L) != 0) {



        // A null topic leaves the defaults: a null URL, title and count, and a false subscription
        // flag, which selects the subscribed drawables.
        if (topic != null) {
          // read topic.imageUrl
          topicImageUrl = topic.getImageUrl();
          // read topic.title
          topicTitle = topic.getTitle();
          // read topic.subNum
          topicSubNum = topic.getSubNum();
          // read topic.isNotSubscribed
          androidxDatabindingViewDataBindingSafeUnboxTopicIsNotSubscribed = topic.isNotSubscribed();
        }
      if((dirtyFlags & 0x3L) != 0) {
        if(androidxDatabindingViewDataBindingSafeUnboxTopicIsNotSubscribed) {
            dirtyFlags |= 0x8L;
            dirtyFlags |= 0x20L;
        }
        else {
            dirtyFlags |= 0x4L;
            dirtyFlags |= 0x10L;
        }
      }
        // read topic.isNotSubscribed ? @drawable/icon_attention : @drawable/icon_attentioned
        topicIsNotSubscribedAttentionIconAndroidDrawableIconAttentionedAttentionIconAndroidDrawableIconAttention = ((androidxDatabindingViewDataBindingSafeUnboxTopicIsNotSubscribed) ? (getDrawableFromResource(this.attentionIcon, R.drawable.icon_attention)) : (getDrawableFromResource(this.attentionIcon, R.drawable.icon_attentioned)));
        // read topic.isNotSubscribed ? @drawable/bg_shape_btn_save : @drawable/bg_shape_btn_attend
        topicIsNotSubscribedAttentionIconAndroidDrawableBgShapeBtnSaveAttentionIconAndroidDrawableBgShapeBtnAttend = ((androidxDatabindingViewDataBindingSafeUnboxTopicIsNotSubscribed) ? (getDrawableFromResource(this.attentionIcon, R.drawable.bg_shape_btn_save)) : (getDrawableFromResource(this.attentionIcon, R.drawable.bg_shape_btn_attend)));

        // read (topicSubNum) + (" 关注")
        tmpPfTopicSubNum = (topicSubNum) + (" 关注");
    }
    // Example: when isNotSubscribed() is true, the view shows icon_attention on bg_shape_btn_save.
    // False, or a null topic, shows icon_attentioned on bg_shape_btn_attend. Both drawables are
    // loaded through attentionIcon's resources.
    if ((dirtyFlags & 0x3L) != 0) {

      androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.attentionIcon, topicIsNotSubscribedAttentionIconAndroidDrawableBgShapeBtnSaveAttentionIconAndroidDrawableBgShapeBtnAttend);
      androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.attentionIcon, topicIsNotSubscribedAttentionIconAndroidDrawableIconAttentionedAttentionIconAndroidDrawableIconAttention);
      // The avatar URL goes to the shared image loader with placeholder_avatar resolved from
      // avatarImage; the other arguments are fixed as written.
      BindingAdapters.loadImage(this.avatarImage, topicImageUrl, getDrawableFromResource(avatarImage, R.drawable.placeholder_avatar), null, null, 6, null, null);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, topicTitle);
      // The count text is subNum plus " 关注", so a subNum of "128" shows "128 关注". A null subNum or
      // a null topic becomes "null 关注" through Java string concatenation.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subNumText, tmpPfTopicSubNum);
    }
  }
  // dirty flags: 0x1 = topic changed, 0x2 = full rebind
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
