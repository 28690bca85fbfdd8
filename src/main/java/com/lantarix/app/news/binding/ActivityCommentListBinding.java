/*
 * Declares the typed handle for the activity_comment_list layout. It holds nine view references,
 * which a subclass constructor fills once, and a view-model slot that the concrete subclass
 * updates through setViewModel. Every inflate overload ends in DataBindingUtil.inflate with the
 * same layout id, while bind wraps a view tree that was already inflated, so callers pick the
 * entry point that matches how they obtain the views.
 */
package com.lantarix.app.news.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.lantarix.app.news.R;
import com.lantarix.news.sns.viewmodel.CommentListViewModel;

public abstract class ActivityCommentListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView imageBack;

  @NonNull
  public final FrameLayout contentContainer;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final LinearLayout commentLayout;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final TextView tvTabLeft;

  @NonNull
  public final TextView tvTabRight;

  @NonNull
  public final TextView tvTitle;

  /**
   * Holds the current view model, or null. Only setViewModel in a subclass assigns it, so the
   * subclass can mark its bindings dirty in the same step.
   */
  @Bindable
  protected CommentListViewModel viewModel;

  /**
   * The view arguments arrive already cast by the subclass from its mapped view array.
   * _localFieldCount tells the base class how many observable slots to reserve.
   */
  protected ActivityCommentListBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      ImageView btnBack, ImageView imageBack, FrameLayout contentContainer, ViewPager pager,
      LinearLayout commentLayout, TabLayout tabs, TextView tvTabLeft, TextView tvTabRight,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.imageBack = imageBack;
    this.contentContainer = contentContainer;
    this.pager = pager;
    this.commentLayout = commentLayout;
    this.tabs = tabs;
    this.tvTabLeft = tvTabLeft;
    this.tvTabRight = tvTabRight;
    this.tvTitle = tvTitle;
  }

  /**
   * Implementations store the model and schedule a rebind. Passing null is allowed.
   */
  public abstract void setViewModel(@Nullable CommentListViewModel viewModel);

  @Nullable
  public CommentListViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static ActivityCommentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default component. When attachToRoot is true the inflated view is
    // added to root; otherwise root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCommentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return (ActivityCommentListBinding) DataBindingUtil.inflate(inflater, R.layout.activity_comment_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCommentListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, so the caller must add the returned root
    // view to a hierarchy itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCommentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return (ActivityCommentListBinding) DataBindingUtil.inflate(inflater, R.layout.activity_comment_list, null, false, component);
  }

  public static ActivityCommentListBinding bind(@NonNull View view) {
    // bind is for a view tree already inflated from activity_comment_list, and it uses the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityCommentListBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (ActivityCommentListBinding)bind(component, view, R.layout.activity_comment_list);
  }
}
