/*
 * Declares the views of a reply row in the item_sns_details_discuss_layout layout and one bindable
 * PostReply variable. Callers create an instance through inflate or bind, which reach
 * DataBindingUtil with the default component when none is given, and then call setPostReply. A
 * subclass stores the reply in mPostReply and fills the views from it. getPostReply returns the
 * last reply stored, or null.
 */
package com.lantarix.app.news.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lantarix.app.news.R;
import com.lantarix.news.model.sns.PostReply;
import com.lantarix.news.view.EmoticonTextView;

import de.hdodenhof.circleimageview.CircleImageView;

@SuppressWarnings("unchecked")
public abstract class ItemSnsDetailsDiscussLayoutBinding extends ViewDataBinding {
  @NonNull
  public final Group userGroup;

  @NonNull
  public final Guideline guidePostEnd;

  @NonNull
  public final Guideline guidePostStart;

  @NonNull
  public final CircleImageView avatarImage;

  @NonNull
  public final EmoticonTextView contentText;

  @NonNull
  public final TextView replyToText;

  @NonNull
  public final TextView replyLabelText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView nicknameText;

  /**
   * Holds the reply last passed to setPostReply; null until then, and read when bindings execute.
   */
  @Bindable
  protected PostReply mPostReply;

  /**
   * Stores the nine views that the subclass finds in the inflated hierarchy; each is declared
   * non-null.
   */
  protected ItemSnsDetailsDiscussLayoutBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, Group userGroup, Guideline guidePostEnd, Guideline guidePostStart,
      CircleImageView avatarImage, EmoticonTextView contentText, TextView replyToText,
      TextView replyLabelText, TextView timeText, TextView nicknameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.userGroup = userGroup;
    this.guidePostEnd = guidePostEnd;
    this.guidePostStart = guidePostStart;
    this.avatarImage = avatarImage;
    this.contentText = contentText;
    this.replyToText = replyToText;
    this.replyLabelText = replyLabelText;
    this.timeText = timeText;
    this.nicknameText = nicknameText;
  }

  /**
   * Subclasses store the reply here and request a rebind; null is accepted.
   */
  public abstract void setPostReply(@Nullable PostReply postReply);

  @Nullable
  public PostReply getPostReply() {
    return mPostReply;
  }

  @NonNull
  public static ItemSnsDetailsDiscussLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemSnsDetailsDiscussLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates detached: no parent is used and the root is not attached.
    return inflate(inflater, null, false, component);
  }

  @NonNull
  public static ItemSnsDetailsDiscussLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemSnsDetailsDiscussLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    return (ItemSnsDetailsDiscussLayoutBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.item_sns_details_discuss_layout, root, attachToRoot, component);
  }

  public static ItemSnsDetailsDiscussLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemSnsDetailsDiscussLayoutBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Wraps a view already inflated from this layout, found by its layout id.
    return (ItemSnsDetailsDiscussLayoutBinding)bind(component, view, R.layout.item_sns_details_discuss_layout);
  }
}
