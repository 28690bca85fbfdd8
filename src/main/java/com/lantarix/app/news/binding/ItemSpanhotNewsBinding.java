/*
 * Holds the card, image and title views of R.layout.item_spanhot_news together with the FindNews
 * they show, plus static inflate and bind entry points for that layout. Overloads without a
 * component use DataBindingUtil's default component; the others pass the given component through
 * to DataBindingUtil.inflate or the library's bind. A subclass implements setFindNews and writes
 * mFindNews, which getFindNews returns.
 */
package com.lantarix.app.news.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lantarix.app.news.R;

public abstract class ItemSpanhotNewsBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView title;

  @Bindable
  protected com.lantarix.news.model.find.FindNews mFindNews;

  protected ItemSpanhotNewsBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, ImageView image, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.image = image;
    this.title = title;
  }

  /**
   * Null is accepted; the subclass then shows the placeholder image and sets null title text.
   */
  public abstract void setFindNews(@Nullable com.lantarix.news.model.find.FindNews FindNews);

  @Nullable
  public com.lantarix.news.model.find.FindNews getFindNews() {
    return mFindNews;
  }

  @NonNull
  public static ItemSpanhotNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemSpanhotNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // With attachToRoot false, root only supplies layout parameters and the view is not added.
    return DataBindingUtil.<ItemSpanhotNewsBinding>inflate(inflater, R.layout.item_spanhot_news, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSpanhotNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemSpanhotNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // No parent is given, so the root is detached and gets no layout parameters from a parent.
    return DataBindingUtil.<ItemSpanhotNewsBinding>inflate(inflater, R.layout.item_spanhot_news, null, false, component);
  }

  public static ItemSpanhotNewsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemSpanhotNewsBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The cast holds because this layout id maps to this binding type.
    return (ItemSpanhotNewsBinding)bind(component, view, R.layout.item_spanhot_news);
  }
}
