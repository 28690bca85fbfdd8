/*
 * Declares the view handle for the message-center row layout item_message_center: an unread badge,
 * an avatar, emoticon-capable content text, a time and a user name, plus the Message they show.
 * Static inflate and bind helpers return an instance for a new or an existing view. The subclass
 * implements setMessage and the view updates, which happen on a later rebind pass rather than
 * inside the setter.
 */
package com.lantarix.app.news.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.allenliu.badgeview.BadgeView;
import com.lantarix.app.news.R;
import com.lantarix.news.model.Message;
import com.lantarix.news.view.EmoticonTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ItemMessageCenterBinding extends ViewDataBinding {
  @NonNull
  public final BadgeView unreadBadge;

  /**
   * Exposed for callers; the Message binding sets no value on the avatar.
   */
  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final EmoticonTextView content;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView userName;

  /**
   * Last value given to setMessage, returned unchanged by getMessage; null is allowed.
   */
  @Bindable
  protected Message mMessage;

  protected ItemMessageCenterBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      BadgeView unreadBadge, CircleImageView avatar, EmoticonTextView content, TextView time,
      TextView userName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.unreadBadge = unreadBadge;
    this.avatar = avatar;
    this.content = content;
    this.time = time;
    this.userName = userName;
  }

  /**
   * Records the message and requests a rebind; the views update later.
   */
  public abstract void setMessage(@Nullable Message message);

  @Nullable
  public Message getMessage() {
    return mMessage;
  }

  @NonNull
  public static ItemMessageCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemMessageCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // With a non-null root and attachToRoot false, root only supplies layout parameters; the cast
    // relies on item_message_center mapping to a subclass of this type.
    return (ItemMessageCenterBinding)DataBindingUtil.inflate(inflater, R.layout.item_message_center, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMessageCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemMessageCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflated with no parent, so the root view has no container layout parameters until it is
    // added.
    return (ItemMessageCenterBinding)DataBindingUtil.inflate(inflater, R.layout.item_message_center, null, false, component);
  }

  public static ItemMessageCenterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemMessageCenterBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // For a view already inflated from item_message_center; it reuses that view instead of
    // inflating a new one.
    return (ItemMessageCenterBinding)bind(component, view, R.layout.item_message_center);
  }
}
