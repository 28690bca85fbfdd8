/*
 * Exposes the four views of the item_recommend_topic layout and one bindable Topic variable.
 * Callers get an instance through inflate or bind, which all reach DataBindingUtil with the
 * default component when none is passed. They then hand a Topic to setTopic, which a subclass
 * implements to fill mTopic and the views. getTopic returns whatever was last stored, possibly
 * null.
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

@SuppressWarnings("unchecked")
public abstract class ItemRecommendTopicBinding extends ViewDataBinding {
  @NonNull
  public final ImageView attentionButton;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subNumText;

  /**
   * Written by the subclass's setTopic and read when bindings run; null until a topic is set.
   */
  @Bindable
  protected Topic mTopic;

  protected ItemRecommendTopicBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView attentionButton, ImageView avatarImage, TextView titleText,
      TextView subNumText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.attentionButton = attentionButton;
    this.avatarImage = avatarImage;
    this.titleText = titleText;
    this.subNumText = subNumText;
  }

  /**
   * Subclasses store the topic here and schedule a rebind; null is accepted.
   */
  public abstract void setTopic(@Nullable Topic topic);

  @Nullable
  public Topic getTopic() {
    return mTopic;
  }

  @NonNull
  public static ItemRecommendTopicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemRecommendTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates with a null parent, so no layout params from a parent are applied and the root is
    // not attached.
    return inflate(inflater, null, false, component);
  }

  @NonNull
  public static ItemRecommendTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemRecommendTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    return (ItemRecommendTopicBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.item_recommend_topic, root, attachToRoot, component);
  }

  public static ItemRecommendTopicBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemRecommendTopicBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Uses the item_recommend_topic layout id to get the binding for a view that already exists.
    return (ItemRecommendTopicBinding)bind(component, view, R.layout.item_recommend_topic);
  }
}
