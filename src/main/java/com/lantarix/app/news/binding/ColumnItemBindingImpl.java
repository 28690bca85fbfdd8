/*
 * Connects the column item views to one ColumnNewsList.Info. setInfo stores the value and marks a
 * dirty bit. The framework later runs executeBindings, which copies the avatar URL, image URL,
 * title, author and formatted read count into the views. Dirty state lives in mDirtyFlags and is
 * read and written only inside synchronized(this), so a setter and a rebind pass cannot lose each
 * other's bits. Bit 0x1 marks a new info and 0x2 a full refresh, and either one leads to the same
 * complete rebind.
 */
package com.lantarix.app.news.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lantarix.app.news.R;

public class ColumnItemBindingImpl extends ColumnItemBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds = null;

  @NonNull
  private final CardView rootCard;

  /**
   * Starts with every bit set, but the constructor's invalidateAll replaces this with 0x2 before
   * any binding pass can run.
   */
  private long mDirtyFlags = -1L;
  public ColumnItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the inflated tree and fills a six-slot array that the private constructor
    // reads by index: slot 0 is the root card and slots 1 to 5 are the bound views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private ColumnItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (de.hdodenhof.circleimageview.CircleImageView) bindings[2]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[4]
        );
    // Clearing the tags removes the markers used while mapping, leaving each view's tag free for
    // other code.
    this.avatarView.setTag(null);
    this.imageView.setTag(null);
    this.rootCard = (androidx.cardview.widget.CardView) bindings[0];
    this.rootCard.setTag(null);
    this.titleView.setTag(null);
    this.authorView.setTag(null);
    this.readNumView.setTag(null);
    // Stores this binding on the root view so DataBindingUtil can look it up from that view later.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Plain assignment is enough because 0x2 alone already makes executeBindings rerun every
        // expression.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any set bit counts, so this stays true from construction or a setInfo call until the
        // next executeBindings clears the flags.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Id 2 is the only variable this binding accepts. Any other id returns false so the caller
    // knows nothing was applied.
    if (2 == variableId) {
      setInfo((com.lantarix.news.model.find.ColumnNewsList.Info) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setInfo(@Nullable com.lantarix.news.model.find.ColumnNewsList.Info Info) {
    this.info = Info;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Notifies observers of property 2 before the rebind is scheduled.
    notifyPropertyChanged(2);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Reading and zeroing under one lock means a setInfo arriving during this pass sets a fresh
      // bit and schedules another pass rather than being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String infoAvatarUrl = null;
    java.lang.String infoImgUrl = null;
    java.lang.String infoTitle = null;
    java.lang.String infoFormatReadNum = null;
    com.lantarix.news.model.find.ColumnNewsList.Info info = this.info;
    java.lang.String infoAuthor = null;

    // Mask 0x3 covers both bits. Right after construction the flags are 0x2, and 0x2 & 0x3 = 2, so
    // the views get bound even while info is still null.
    if ((dirtyFlags & 0x3L) != 0) {



                // With a null info every local stays null, so the adapters below receive null URLs
                // and the three text views are set to null text.
                if (info != null) {
                    // read info.avatarUrl
                    infoAvatarUrl = info.getAvatarUrl();
                    // read info.imgUrl
                    infoImgUrl = info.getImgUrl();
                    // read info.title
                    infoTitle = info.getTitle();
                    // read info.formatReadNum
                    infoFormatReadNum = info.getFormatReadNum();
                    // read info.author
                    infoAuthor = info.getAuthor();
                }
    }
    if ((dirtyFlags & 0x3L) != 0) {

        // The drawable from R.drawable.placeholder_avatar, resolved through the avatar view, goes
        // in as the third argument; the remaining options are passed as null.
        com.lantarix.news.util.BindingAdapters.loadImage(this.avatarView, infoAvatarUrl, getDrawableFromResource(avatarView, R.drawable.placeholder_avatar), (android.graphics.drawable.Drawable)null, (java.lang.Boolean)null, (java.lang.Integer)null, (java.lang.Boolean)null, (java.lang.Boolean)null);
        com.lantarix.news.util.BindingAdapters.loadImage(this.imageView, infoImgUrl, getDrawableFromResource(imageView, R.drawable.placeholder_find_news), (android.graphics.drawable.Drawable)null, (java.lang.Boolean)null, (java.lang.Integer)null, (java.lang.Boolean)null, (java.lang.Boolean)null);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, infoTitle);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.authorView, infoAuthor);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.readNumView, infoFormatReadNum);
    }
  }
  /* flag mapping
      flag 0 (0x1L): info
      flag 1 (0x2L): null
    flag mapping end*/
}
