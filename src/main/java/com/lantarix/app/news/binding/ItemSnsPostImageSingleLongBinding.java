/*
 * Holds the views of the single-long-image post row and the Post it shows, and gives the static
 * entry points that inflate or bind R.layout.item_sns_post_image_single_long. The overloads
 * without a component pass DataBindingUtil's default component to the full forms. Every path ends
 * in DataBindingUtil.inflate or the library's bind with this layout id, so the data binding
 * library picks the concrete subclass. Subclasses implement setPost and write mPost, which getPost
 * only reads.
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
import com.lantarix.news.model.sns.Post;

public abstract class ItemSnsPostImageSingleLongBinding extends ViewDataBinding {
  @NonNull
  public final ImageView image;

  @NonNull
  public final ItemPostBottomBinding bottomLayout;

  @NonNull
  public final ItemPostTopBinding topLayout;

  @NonNull
  public final TextView flagText;

  @Bindable
  protected Post mPost;

  protected ItemSnsPostImageSingleLongBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      ImageView image, ItemPostBottomBinding bottomLayout, ItemPostTopBinding topLayout,
      TextView flagText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.bottomLayout = bottomLayout;
    // Registering each include as a contained binding links it to this one, so the included top
    // and bottom bindings rebind and follow the lifecycle together with their parent.
    setContainedBinding(this.bottomLayout);
    this.topLayout = topLayout;
    setContainedBinding(this.topLayout);
    this.flagText = flagText;
  }

  /**
   * Null is accepted; the row then shows the placeholder image, and null is handed to both
   * includes.
   */
  public abstract void setPost(@Nullable Post post);

  @Nullable
  public Post getPost() {
    return mPost;
  }

  @NonNull
  public static ItemSnsPostImageSingleLongBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemSnsPostImageSingleLongBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout parameters.
    return DataBindingUtil.<ItemSnsPostImageSingleLongBinding>inflate(inflater, R.layout.item_sns_post_image_single_long, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSnsPostImageSingleLongBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemSnsPostImageSingleLongBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // No parent is given, so the returned root is detached and gets no layout parameters from a
    // parent.
    return DataBindingUtil.<ItemSnsPostImageSingleLongBinding>inflate(inflater, R.layout.item_sns_post_image_single_long, null, false, component);
  }

  public static ItemSnsPostImageSingleLongBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemSnsPostImageSingleLongBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Delegates to the library's bind for this layout id; the cast holds because that layout maps
    // to this binding type.
    return (ItemSnsPostImageSingleLongBinding)bind(component, view, R.layout.item_sns_post_image_single_long);
  }
}
