/*
 * Abstract data binding for the fragment_sub_normal layout. It holds final references to thirteen
 * views of that layout and offers static factories that either inflate the layout or bind an
 * already inflated view, each going through DataBindingUtil and casting the result to this type.
 * It declares no bindable variables, so callers use it only to reach views. A concrete subclass
 * supplies the views by calling the protected constructor once.
 */
package com.lantarix.app.news.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lantarix.app.news.R;

public abstract class FragmentSubNormalBinding extends ViewDataBinding {
  @NonNull
  public final Button btnGo;

  @NonNull
  public final Guideline lineLeft;

  @NonNull
  public final Guideline lineRight;

  @NonNull
  public final LinearLayout llNoSubLayout;

  @NonNull
  public final RecyclerView rvAuthor;

  @NonNull
  public final RecyclerView rvTopic;

  @NonNull
  public final TextView tvAuthorRefresh;

  @NonNull
  public final TextView tvAuthorTitle;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTopicRefresh;

  @NonNull
  public final TextView tvTopicTitle;

  @NonNull
  public final View vLine;

  /**
   * Stores each view exactly once. The base constructor receives the binding component, the root
   * view and the number of observed fields the subclass tracks.
   */
  protected FragmentSubNormalBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, Button btnGo, Guideline lineLeft, Guideline lineRight,
      LinearLayout llNoSubLayout, RecyclerView rvAuthor, RecyclerView rvTopic,
      TextView tvAuthorRefresh, TextView tvAuthorTitle, TextView tvSubtitle, TextView tvTitle,
      TextView tvTopicRefresh, TextView tvTopicTitle, View vLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnGo = btnGo;
    this.lineLeft = lineLeft;
    this.lineRight = lineRight;
    this.llNoSubLayout = llNoSubLayout;
    this.rvAuthor = rvAuthor;
    this.rvTopic = rvTopic;
    this.tvAuthorRefresh = tvAuthorRefresh;
    this.tvAuthorTitle = tvAuthorTitle;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
    this.tvTopicRefresh = tvTopicRefresh;
    this.tvTopicTitle = tvTopicTitle;
    this.vLine = vLine;
  }

  /**
   * Convenience overload that uses the default DataBindingComponent. The returned object is
   * whichever concrete binding DataBindingUtil creates for this layout id.
   */
  @NonNull
  public static FragmentSubNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSubNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // When attachToRoot is true the inflated view is added to root. With false, root only supplies
    // layout parameters and the caller attaches the view.
    return (FragmentSubNormalBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_sub_normal, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSubNormalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSubNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates with no parent and no attachment, so the caller must add the returned root view to
    // a hierarchy itself.
    return (FragmentSubNormalBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_sub_normal, null, false, component);
  }

  public static FragmentSubNormalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentSubNormalBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Uses ViewDataBinding's static bind with this layout id to wrap a view that was already
    // inflated. The cast assumes the view came from fragment_sub_normal.
    return (FragmentSubNormalBinding)bind(component, view, R.layout.fragment_sub_normal);
  }
}
