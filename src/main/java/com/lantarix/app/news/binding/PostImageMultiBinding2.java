/*
 * Declares the three image views of a multi-image post row and the list of Post.Image values they
 * show. The inflate overloads and bindView all use R.layout.layout_item_post_image_multi_1, with
 * DataBindingUtil's default component when none is passed. The list is kept in mImages. setImages
 * is left abstract for the concrete binding, and getImages returns whatever was last stored, which
 * is null before any call.
 */
package com.lantarix.app.news.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lantarix.app.news.R;
import com.lantarix.news.model.sns.Post;

import java.util.List;

public abstract class PostImageMultiBinding2 extends ViewDataBinding {
  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final ImageView thirdImage;

  @Bindable
  protected List<Post.Image> mImages;

  /**
   * Views are stored in the order firstImage, secondImage, thirdImage, matching slots 1, 2 and 3
   * that the implementation casts.
   */
  protected PostImageMultiBinding2(DataBindingComponent component, View root, int localFieldCount,
      ImageView firstImage, ImageView secondImage, ImageView thirdImage) {
    super(component, root, localFieldCount);
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.thirdImage = thirdImage;
  }

  public abstract void setImages(@Nullable List<Post.Image> images);

  @Nullable
  public List<Post.Image> getImages() {
    return mImages;
  }

  @NonNull
  public static PostImageMultiBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PostImageMultiBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<PostImageMultiBinding2>inflate(inflater, R.layout.layout_item_post_image_multi_1, root, attachToRoot, component);
  }

  @NonNull
  public static PostImageMultiBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PostImageMultiBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates with no parent, so the caller must attach the returned root itself.
    return DataBindingUtil.<PostImageMultiBinding2>inflate(inflater, R.layout.layout_item_post_image_multi_1, null, false, component);
  }

  public static PostImageMultiBinding2 bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  public static PostImageMultiBinding2 bindView(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Throws ClassCastException if the view is bound to a different binding class.
    return (PostImageMultiBinding2)bind(component, view, R.layout.layout_item_post_image_multi_1);
  }
}
