/*
 * Declares typed view references and the Topic variable for the item_content_recommend_topic
 * layout. The views are an attention icon, an avatar image, a title text and a subscriber-count
 * text. Static inflate and bindView methods obtain the binding through DataBindingUtil for that
 * layout id. setTopic is left to a concrete subclass such as ItemContentRecommendTopicBindingImpl,
 * which pushes the topic's fields into these views.
 */
package com.lantarix.app.news.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lantarix.app.news.R;
import com.lantarix.news.model.Topic;

public abstract class ItemContentRecommendTopicBinding extends ViewDataBinding {
  @NonNull
  public final ImageView attentionIcon;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subNumText;

  /**
   * Topic last passed to setTopic; it is null until one is set and is what getTopic returns.
   */
  @Bindable
  protected Topic mTopic;

  /**
   * The views arrive already located by the subclass, and each is stored unchanged in its final
   * field.
   */
  protected ItemContentRecommendTopicBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView attentionIcon, ImageView avatarImage, TextView titleText,
      TextView subNumText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.attentionIcon = attentionIcon;
    this.avatarImage = avatarImage;
    this.titleText = titleText;
    this.subNumText = subNumText;
  }

  public abstract void setTopic(@Nullable Topic topic);

  @Nullable
  public Topic getTopic() {
    return mTopic;
  }

  @NonNull
  public static ItemContentRecommendTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemContentRecommendTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // The two overloads without a component use the default one, which may be null, and the
    // one-inflater forms pass no parent and no attachment.
    return DataBindingUtil.<ItemContentRecommendTopicBinding>inflate(inflater, R.layout.item_content_recommend_topic, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ItemContentRecommendTopicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemContentRecommendTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<ItemContentRecommendTopicBinding>inflate(inflater, R.layout.item_content_recommend_topic, null, false, bindingComponent);
  }

  public static ItemContentRecommendTopicBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view is expected to be the root of a tree inflated from item_content_recommend_topic; the
   * result of bind is cast to this type.
   */
  public static ItemContentRecommendTopicBinding bindView(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    return (ItemContentRecommendTopicBinding)bind(bindingComponent, view, R.layout.item_content_recommend_topic);
  }
}
