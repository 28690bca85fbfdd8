/*
 * Copies a FindNews image URL and title into the image and title views of the item_spanhot_news
 * card. setFindNews sets bit 0x1 and invalidateAll bit 0x2 in mDirtyFlags. executeBindings takes
 * and clears them under the lock and, if either was set, loads the image with a placeholder and
 * sets the title. With no includes and no observed fields, onFieldChange never asks for a rebind.
 */
package com.lantarix.app.news.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lantarix.app.news.R;
import com.lantarix.news.util.BindingAdapters;

public class ItemSpanhotNewsBindingImpl extends ItemSpanhotNewsBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  public ItemSpanhotNewsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Three slots from the layout tags: card at 0, which is also the root, image at 1, title at 2.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private ItemSpanhotNewsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 0 observed local fields, so only setter calls and invalidateAll make the binding dirty.
    super(bindingComponent, root, 0
      , (androidx.cardview.widget.CardView) bindings[0]
      , (android.widget.ImageView) bindings[1]
      , (android.widget.TextView) bindings[2]
      );
    this.cardView.setTag(null);
    this.image.setTag(null);
    this.title.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // The full bit 0x2 replaces any other bit; executeBindings tests 0x3, so it still reads
        // findNews.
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
    switch(variableId) {
      // Variable id 12 is findNews; other ids return false.
      case 12: {
        setFindNews((com.lantarix.news.model.find.FindNews) variable);
        break;
      }
      default: {
        variableSet = false;
      }
    }
    return variableSet;
  }

  @Override
  public void setFindNews(@Nullable com.lantarix.news.model.find.FindNews FindNews) {
    // Stored before the bit is set, so the scheduled bind reads the new value.
    this.mFindNews = FindNews;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(12);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No cases: this binding observes nothing, so every field change returns false.
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copy and clear under the lock, so a change during the bind is kept for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.lantarix.news.model.find.FindNews findNews = mFindNews;
    java.lang.String imgUrl = null;
    java.lang.String textValue = null;

    // With a null findNews both values stay null: the image falls back to the placeholder and the
    // title gets null text.
    if ((dirtyFlags & 0x3L) != 0) {



        if ((findNews) != (null)) {
            // read findNews.imgUrl
            imgUrl = findNews.getImgUrl();
            // read findNews.title
            textValue = findNews.getTitle();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {

        BindingAdapters.loadImage(this.image, imgUrl, getDrawableFromResource(image, R.drawable.placeholder_find_snapshot), null, null, null, null, null);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, textValue);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
    flag 0 (0x1L): findNews
    flag 1 (0x2L): invalidateAll
    flag mapping end*/
}
