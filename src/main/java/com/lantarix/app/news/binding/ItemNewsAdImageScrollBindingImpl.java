/*
 * Binds a News value onto the scrolling ad layout, where only the image receives data: its URL
 * comes from the news and is passed along with a single-image placeholder. setNews sets bit 0x1
 * and invalidateAll sets 0x2 in mDirtyFlags, and each requests a rebind. executeBindings clears
 * both bits under the lock and reloads the image when either was set.
 */
package com.lantarix.app.news.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lantarix.app.news.R;
import com.lantarix.news.model.News;
import com.lantarix.news.util.BindingAdapters;

public class ItemNewsAdImageScrollBindingImpl extends ItemNewsAdImageScrollBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The card (slot 2) and the ad flag (slot 3) are found by id rather than by binding tags, so
    // only the image and root have their tags cleared below.
    sViewsWithIds.put(R.id.layout, 2);
    sViewsWithIds.put(R.id.tv_ad_flag, 3);
  }

  /**
   * All bits start set until the constructor's invalidateAll narrows this to 0x2.
   */
  private long mDirtyFlags = -1;
  public ItemNewsAdImageScrollBindingImpl(@Nullable DataBindingComponent component, @NonNull View root) {
    this(component, root, mapBindings(component, root, 4, sIncludes, sViewsWithIds));
  }
  private ItemNewsAdImageScrollBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
    super(component, root, 0
        , (com.lantarix.news.view.CanTraImageView) bindings[1]
        , (androidx.cardview.widget.CardView) bindings[2]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.widget.TextView) bindings[3]
        );
    this.image.setTag(null);
    this.root.setTag(null);
    setRootTag(root);
    // Guarantees one bind pass for a new view even if setNews is never called, with a null URL.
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
      dirtyFlags = mDirtyFlags;
      // Snapshot and clear under one lock, so a concurrent setNews keeps its bit for the next
      // pass.
      mDirtyFlags = 0;
    }
    java.lang.String singleImageUrlNews = null;
    com.lantarix.news.model.News news = mNews;

    // Mask 0x3 covers both the news bit and the invalidate bit; a null news leaves the URL null,
    // and loadImage is still called with the placeholder.
    if ((dirtyFlags & 0x3L) != 0) {
                    if (news != null) {
                            // read news.singleImageUrl
                            singleImageUrlNews = news.getSingleImageUrl();
                    }
    }
    if ((dirtyFlags & 0x3L) != 0) {
        BindingAdapters.loadImage(this.image, singleImageUrlNews, getDrawableFromResource(image, R.drawable.placeholder_news_single_image), null, null, 4, null, null);
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Always false: no field is observed, since the super constructor got a local field count of
    // 0.
    return false;
  }
}
