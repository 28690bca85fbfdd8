/*
 * Declares the views of the item_sns_post_forwarded_image_multi layout: three image views, a post
 * content view, start and end guidelines, the root ConstraintLayout and two included layouts, plus
 * one bindable Post. The constructor stores these handles and registers both included bindings as
 * contained bindings of this one, so their rebind requests go through it. Instances come from
 * inflate or bind, which use DataBindingUtil with the default component unless one is given.
 * setPost, implemented by a subclass, supplies the Post.
 */
package com.lantarix.app.news.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lantarix.app.news.R;
import com.lantarix.news.model.sns.Post;
import com.lantarix.news.sns.view.PostContentView;

@SuppressWarnings("unchecked")
public abstract class ItemSnsPostForwardedImageMultiBinding extends ViewDataBinding {
  @NonNull
  public final Guideline guideStart;

  @NonNull
  public final ImageView imageFirst;

  @NonNull
  public final ImageView imageSecond;

  @NonNull
  public final ImageView imageThird;

  /**
   * This included layout is typed as PostBottomBinding; its inner views are reached through this
   * binding rather than as direct fields here.
   */
  @NonNull
  public final PostBottomBinding headerBinding;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ItemPostTopBinding footerBinding;

  @NonNull
  public final Guideline guideEnd;

  @NonNull
  public final PostContentView contentView;

  /**
   * Set through the subclass's setPost and returned by getPost; null until a post is assigned.
   */
  @Bindable
  protected Post mPost;

  protected ItemSnsPostForwardedImageMultiBinding(DataBindingComponent _bindingComponent,
      View _root, int _localFieldCount, Guideline guideStart, ImageView imageFirst,
      ImageView imageSecond, ImageView imageThird, PostBottomBinding headerBinding,
      ConstraintLayout rootLayout, ItemPostTopBinding footerBinding, Guideline guideEnd,
      PostContentView contentView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guideStart = guideStart;
    this.imageFirst = imageFirst;
    this.imageSecond = imageSecond;
    this.imageThird = imageThird;
    this.headerBinding = headerBinding;
    // Must come after the field assignment, because it registers the value that field now holds.
    setContainedBinding(this.headerBinding);
    this.rootLayout = rootLayout;
    this.footerBinding = footerBinding;
    setContainedBinding(this.footerBinding);
    this.guideEnd = guideEnd;
    this.contentView = contentView;
  }

  /**
   * The subclass supplies the post here; null is accepted.
   */
  public abstract void setPost(@Nullable Post post);

  @Nullable
  public Post getPost() {
    return mPost;
  }

  @NonNull
  public static ItemSnsPostForwardedImageMultiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemSnsPostForwardedImageMultiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // No parent and no attachment, so the caller places the returned root itself.
    return inflate(inflater, null, false, component);
  }

  @NonNull
  public static ItemSnsPostForwardedImageMultiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemSnsPostForwardedImageMultiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    return (ItemSnsPostForwardedImageMultiBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.item_sns_post_forwarded_image_multi, root, attachToRoot, component);
  }

  public static ItemSnsPostForwardedImageMultiBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemSnsPostForwardedImageMultiBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Casts the binding found for a view inflated from this layout.
    return (ItemSnsPostForwardedImageMultiBinding)bind(component, view, R.layout.item_sns_post_forwarded_image_multi);
  }
}
