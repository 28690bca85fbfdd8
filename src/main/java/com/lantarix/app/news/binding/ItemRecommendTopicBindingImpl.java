/*
 * Fills a recommended-topic row from a Topic: the title, the subscriber count with a suffix, an
 * avatar loaded from the topic's image URL, and an attention button whose icon and background
 * depend on isNotSubscribed. setTopic and invalidateAll set bits in mDirtyFlags and request a
 * rebind. executeBindings later takes and clears those bits under the lock, reads the topic once,
 * and writes to the views only when either bit was set. No observable fields are tracked, so a
 * change inside a Topic shows only after setTopic or invalidateAll is called again.
 */
package com.lantarix.app.news.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.lantarix.app.news.R;
import com.lantarix.news.model.Topic;

/**
* The DataBinding implementation.
*/
public class ItemRecommendTopicBindingImpl extends ItemRecommendTopicBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  // views
  @NonNull
  private final ConstraintLayout rootLayout;

  /**
   * Bit 0x1 means the topic changed and 0x2 means a full rebind. It starts as all ones until the
   * constructor's invalidateAll replaces it with 0x2.
   */
  private long mDirtyFlags = -1;

  public ItemRecommendTopicBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Five binding slots: slot 0 is the root layout, and slots 1 to 4 are the tagged avatar,
    // title, count and attention button views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private ItemRecommendTopicBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0, (android.widget.ImageView) bindings[4],
          (android.widget.ImageView) bindings[1], (android.widget.TextView) bindings[2], (android.widget.TextView) bindings[3]
        );

    // initialize components
    this.attentionButton.setTag(null);
    this.avatarImage.setTag(null);
    this.rootLayout =  (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.titleText.setTag(null);
    this.subNumText.setTag(null);


    setRootTag(root);
    // Schedules the first binding pass so the row is filled even if setTopic is never called.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
    // 2 is the variable id for topic; any other id is rejected with false.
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
    this.mTopic = Topic;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(2);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Reads and zeroes the flags under the lock, so a setTopic that arrives during this pass sets
    // its bit again and triggers another pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String topicSubNumJavaLangObjectJavaLangStringTopicSubNum = null;
    java.lang.String topicImageUrl = null;
    android.graphics.drawable.Drawable attentionButtonAndroidAttrDrawableAttentionButtonIsNotSubscribedAddDrawableAttendButton = null;
    boolean topicIsNotSubscribed = false;
    android.graphics.drawable.Drawable attentionButtonIsNotSubscribedIconAttentionIconAttentionedDrawable = null;
    com.lantarix.news.model.Topic topic = mTopic;
    java.lang.String topicTitle = null;

    if ((dirtyFlags & 0x3L) != 0) {



      // With a null topic, title, count and URL stay null and topicIsNotSubscribed stays false, so
      // the false-branch drawables icon_attentioned and bg_shape_btn_attend are chosen.
      if (topic != null) {
        // read topic.subNum
        topicSubNumJavaLangObjectJavaLangStringTopicSubNum = topic.getSubNum();
        // read topic.imageUrl
        topicImageUrl = topic.getImageUrl();
        // read topic.title
        topicTitle = topic.getTitle();
        // read topic.isNotSubscribed()
        topicIsNotSubscribed = topic.isNotSubscribed();
      }
      if((dirtyFlags & 0x3L) != 0) {
        if(topicIsNotSubscribed) {
            dirtyFlags |= 0x8L;
            dirtyFlags |= 0x20L;
        }
        else {
            dirtyFlags |= 0x4L;
            dirtyFlags |= 0x10L;
        }
      }


        // read topic.subNum + " 关注"
        topicSubNumJavaLangObjectJavaLangStringTopicSubNum = topicSubNumJavaLangObjectJavaLangStringTopicSubNum + " 关注";


        // read topic.isNotSubscribed() ? @drawable/icon_attention : @drawable/icon_attentioned
        attentionButtonAndroidAttrDrawableAttentionButtonIsNotSubscribedAddDrawableAttendButton = topicIsNotSubscribed ? getDrawableFromResource(attentionButton, R.drawable.icon_attention) : getDrawableFromResource(attentionButton, R.drawable.icon_attentioned);
        // read topic.isNotSubscribed() ? @drawable/bg_shape_btn_save : @drawable/bg_shape_btn_attend
        attentionButtonIsNotSubscribedIconAttentionIconAttentionedDrawable = topicIsNotSubscribed ? getDrawableFromResource(attentionButton, R.drawable.bg_shape_btn_save) : getDrawableFromResource(attentionButton, R.drawable.bg_shape_btn_attend);
    }
    // Example: a topic with subNum "12" that is not subscribed shows "12 关注", gets icon_attention
    // as its image and bg_shape_btn_save as its background.
    if ((dirtyFlags & 0x3L) != 0) {

      androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.attentionButton, attentionButtonIsNotSubscribedIconAttentionIconAttentionedDrawable);
      androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.attentionButton, attentionButtonAndroidAttrDrawableAttentionButtonIsNotSubscribedAddDrawableAttendButton);
      // The avatar falls back to placeholder_avatar; every other loadImage option is passed as
      // null except the integer 4.
      com.lantarix.news.util.BindingAdapters.loadImage(this.avatarImage, topicImageUrl, getDrawableFromResource(avatarImage, R.drawable.placeholder_avatar), (android.graphics.drawable.Drawable) null, (java.lang.Boolean) null, (java.lang.Integer) 4, (java.lang.Boolean) null, (java.lang.Boolean) null);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, topicTitle);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subNumText, topicSubNumJavaLangObjectJavaLangStringTopicSubNum);
    }
  }
}
