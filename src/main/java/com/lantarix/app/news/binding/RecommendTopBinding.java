/*
 * Declares four views and five bindable values for the recommend-top header. The setters are left
 * to a subclass, which must store each value and update the views. The static inflate and bind
 * helpers all go through DataBindingUtil with include_item_recommend_top, and the overloads
 * without a component pass the default one. The getters only return the protected fields, so they
 * reflect a value once a subclass setter has stored it.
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
import com.lantarix.news.model.News;

public abstract class RecommendTopBinding extends ViewDataBinding {

  // views
  @NonNull
  public final ImageView mAvatarView;
  @NonNull
  public final TextView mNameView;
  @NonNull
  public final TextView mTimeView;
  @NonNull
  public final TextView mDescribeView;
  // variables
  @Bindable
  protected News mNews;
  @Bindable
  protected Boolean mFlag;
  @Bindable
  protected String mDescribe;
  @Bindable
  protected String mAuthorAvatar;
  @Bindable
  protected String mAuthorName;

  /**
   * localFieldCount goes to the base class as the number of observable sources a subclass may
   * register. The view references are final and set only here.
   */
  protected RecommendTopBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
      ImageView avatarView, TextView nameView, TextView timeView, TextView describeView) {
    super(bindingComponent, root, localFieldCount);
    this.mAvatarView = avatarView;
    this.mNameView = nameView;
    this.mTimeView = timeView;
    this.mDescribeView = describeView;
  }

  //getters and setters
  public abstract void setNews(@Nullable News News);

  @Nullable
  public News getNews() {
    return mNews;
  }

  /**
   * Flag is a boxed Boolean, so null is a separate state from false for the subclass setter to
   * handle.
   */
  public abstract void setFlag(@Nullable Boolean Flag);

  @Nullable
  public Boolean getFlag() {
    return mFlag;
  }

  public abstract void setDescribe(@Nullable String Describe);

  @Nullable
  public String getDescribe() {
    return mDescribe;
  }

  public abstract void setAuthorAvatar(@Nullable String AuthorAvatar);

  @Nullable
  public String getAuthorAvatar() {
    return mAuthorAvatar;
  }

  public abstract void setAuthorName(@Nullable String AuthorName);

  @Nullable
  public String getAuthorName() {
    return mAuthorName;
  }

  @NonNull
  public static RecommendTopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot true, the inflated tree is added to root. Otherwise root only supplies
   * layout params.
   */
  @NonNull
  public static RecommendTopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.inflate(
        inflater, R.layout.include_item_recommend_top, root, attachToRoot, component);
  }

  @NonNull
  public static RecommendTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and unattached, so the caller must add the root view itself.
   */
  @NonNull
  public static RecommendTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return DataBindingUtil.<RecommendTopBinding>inflate(inflater, R.layout.include_item_recommend_top, null, false, component);
  }

  public static RecommendTopBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast holds only when the view is the root of an include_item_recommend_top layout.
   */
  public static RecommendTopBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (RecommendTopBinding)bind(component, view, R.layout.include_item_recommend_top);
  }
}
