/*
 * Binds a News value onto the ad image row: the image URL, a pair of ad and normal tags, and a
 * source line whose visibility follows whether the title is non-empty. setNews sets bit 0x1 and
 * invalidateAll sets 0x2 in mDirtyFlags, and each requests a rebind. executeBindings clears both
 * bits under the lock and, if either was set, recomputes every view from the current news. No
 * field of the row is observed, so onFieldChange never triggers a rebind.
 */
package com.lantarix.app.news.binding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lantarix.app.news.R;
import com.lantarix.news.model.News;
import com.lantarix.news.util.BindingAdapters;

public class ItemNewsAdImageBindingImpl extends ItemNewsAdImageBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // All five views carry binding tags, so none need an id lookup; mapBindings fills five slots.
    sViewsWithIds = null;
  }

  /**
   * All bits start set until the constructor's invalidateAll narrows this to 0x2.
   */
  private long mDirtyFlags = -1;
  public ItemNewsAdImageBindingImpl(@Nullable DataBindingComponent component, @NonNull View root) {
    this(component, root, mapBindings(component, root, 5, sIncludes, sViewsWithIds));
  }
  private ItemNewsAdImageBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
    super(component, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[1]
        );
    this.root.setTag(null);
    this.image.setTag(null);
    this.normalTag.setTag(null);
    this.adTag.setTag(null);
    this.source.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      // 2 is the variable id of news
      if (2 == variableId) {
          setNews((News) variable);
      }
      else {
        variableSet = false;
      }
      return variableSet;
  }

  @Override
  public void setNews(@Nullable News News) {
    this.mNews = News;
    synchronized(this) {
      // The OR keeps a pending full invalidation bit 0x2 alongside the new 0x1.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(2);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Snapshot and clear under one lock, so a concurrent setNews leaves its bit for the next
      // pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String singleImageUrlNews = null;
    boolean isAdSpecial = false;
    java.lang.String titleNews = null;
    boolean hasTitle = false;
    com.lantarix.news.model.News news = mNews;
    boolean isAdSpecialNORMAL_TAGVISIBLEGONE = false;

    if ((dirtyFlags & 0x3L) != 0) {
        if(news != null) {
            // read news.singleImageUrl
            singleImageUrlNews = news.getSingleImageUrl();
            // read news.isAdSpecial
            isAdSpecial = news.isAdSpecial();
            // read news.title
            titleNews = news.getTitle();
        }

        // The two tag flags are always opposite: for an ad-special item adTag gets true and
        // normalTag false, and the reverse otherwise, including for a null news.
        isAdSpecialNORMAL_TAGVISIBLEGONE = !isAdSpecial;
        // TextUtils.isEmpty is true for a null or empty title, so with a null news hasTitle is
        // false.
        hasTitle = !TextUtils.isEmpty(titleNews);
    }
    if ((dirtyFlags & 0x3L) != 0) {
        BindingAdapters.loadImage(this.image, singleImageUrlNews, getDrawableFromResource(image, R.drawable.placeholder_news_single_image), null, null, 4, null, null);
        BindingAdapters.setVisibility(this.normalTag, isAdSpecialNORMAL_TAGVISIBLEGONE);
        BindingAdapters.setVisibility(this.adTag, isAdSpecial);
        // The source text is filled from the whole news object, possibly null, while its
        // visibility is decided by the title check above.
        com.lantarix.news.news.NewsBindings.bindTitle(this.source, news);
        BindingAdapters.setVisibility(this.source, hasTitle);
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
