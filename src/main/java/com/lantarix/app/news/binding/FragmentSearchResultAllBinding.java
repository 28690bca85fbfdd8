/*
 * Binds the search result layout and gives final references to a scroll view and an empty-state
 * view. For each of four groups (article, flash, video and author) it also holds a TextView, a
 * RecyclerView, an All-suffixed LinearLayout with its own TextView, and, for all groups except
 * author, a horizontal divider view. A single bindable SearchViewModel is stored in mViewModel;
 * its setter is abstract, so the subclass decides how the model's values reach the views. The
 * inflate and bindView overloads wrap DataBindingUtil for R.layout.fragment_search_result_all and
 * use the default component when none is given.
 */
package com.lantarix.app.news.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lantarix.app.news.R;
import com.lantarix.news.search.viewmodel.SearchViewModel;

public abstract class FragmentSearchResultAllBinding extends ViewDataBinding {
  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Typed as a plain View, so its children are not exposed as fields of this binding.
   */
  @NonNull
  public final View includeLayoutEmpty;

  /**
   * One of four LinearLayouts of the same shape; the others are layoutAuthorAll, layoutFlashAll
   * and layoutVideoAll.
   */
  @NonNull
  public final LinearLayout layoutArticleAll;

  @NonNull
  public final LinearLayout layoutAuthorAll;

  @NonNull
  public final LinearLayout layoutFlashAll;

  @NonNull
  public final LinearLayout layoutVideoAll;

  /**
   * There is no author divider, so only three horizontal line views are exposed.
   */
  @NonNull
  public final View lineHorizontalArticle;

  @NonNull
  public final View lineHorizontalFlash;

  @NonNull
  public final View lineHorizontalVideo;

  /**
   * Nothing in this class sets an adapter or layout manager on the RecyclerViews; it only holds
   * the references.
   */
  @NonNull
  public final RecyclerView rvArticle;

  @NonNull
  public final RecyclerView rvAuthor;

  @NonNull
  public final RecyclerView rvFlash;

  @NonNull
  public final RecyclerView rvVideo;

  @NonNull
  public final TextView tvArticle;

  @NonNull
  public final TextView tvArticleAll;

  @NonNull
  public final TextView tvAuthor;

  @NonNull
  public final TextView tvAuthorAll;

  @NonNull
  public final TextView tvFlash;

  @NonNull
  public final TextView tvFlashAll;

  @NonNull
  public final TextView tvVideo;

  @NonNull
  public final TextView tvVideoAll;

  /**
   * Null until setViewModel runs; getViewModel returns this field directly.
   */
  @Bindable
  protected SearchViewModel mViewModel;

  protected FragmentSearchResultAllBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, NestedScrollView scrollView, View includeLayoutEmpty,
      LinearLayout layoutArticleAll, LinearLayout layoutAuthorAll, LinearLayout layoutFlashAll,
      LinearLayout layoutVideoAll, View lineHorizontalArticle, View lineHorizontalFlash,
      View lineHorizontalVideo, RecyclerView rvArticle, RecyclerView rvAuthor,
      RecyclerView rvFlash, RecyclerView rvVideo, TextView tvArticle, TextView tvArticleAll,
      TextView tvAuthor, TextView tvAuthorAll, TextView tvFlash, TextView tvFlashAll,
      TextView tvVideo, TextView tvVideoAll) {
    // Stores the twenty-one views exactly as passed, in the order of the parameter list.
    super(_bindingComponent, _root, _localFieldCount);
    this.scrollView = scrollView;
    this.includeLayoutEmpty = includeLayoutEmpty;
    this.layoutArticleAll = layoutArticleAll;
    this.layoutAuthorAll = layoutAuthorAll;
    this.layoutFlashAll = layoutFlashAll;
    this.layoutVideoAll = layoutVideoAll;
    this.lineHorizontalArticle = lineHorizontalArticle;
    this.lineHorizontalFlash = lineHorizontalFlash;
    this.lineHorizontalVideo = lineHorizontalVideo;
    this.rvArticle = rvArticle;
    this.rvAuthor = rvAuthor;
    this.rvFlash = rvFlash;
    this.rvVideo = rvVideo;
    this.tvArticle = tvArticle;
    this.tvArticleAll = tvArticleAll;
    this.tvAuthor = tvAuthor;
    this.tvAuthorAll = tvAuthorAll;
    this.tvFlash = tvFlash;
    this.tvFlashAll = tvFlashAll;
    this.tvVideo = tvVideo;
    this.tvVideoAll = tvVideoAll;
  }

  /**
   * The implementation in FragmentSearchResultAllBindingImpl also marks the binding dirty and
   * schedules a rebind, so assigning mViewModel directly would skip the view update.
   */
  public abstract void setViewModel(@Nullable SearchViewModel viewModel);

  @Nullable
  public SearchViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentSearchResultAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSearchResultAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // With attachToRoot true, the inflated view is added to root; otherwise root only supplies
    // layout parameters.
    return (FragmentSearchResultAllBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_search_result_all, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSearchResultAllBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSearchResultAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Detached inflation: the caller must add getRoot() to a parent itself.
    return (FragmentSearchResultAllBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_search_result_all, null, false, component);
  }

  public static FragmentSearchResultAllBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentSearchResultAllBinding bindView(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // view must come from fragment_search_result_all for the cast to hold.
    return (FragmentSearchResultAllBinding)bind(component, view, R.layout.fragment_search_result_all);
  }
}
