/*
 * Concrete binding for the search result layout. It watches five LiveData fields of the
 * SearchViewModel and turns them into the visibility of the empty-state view and four id-less
 * LinearLayouts. Each LiveData change sets its own bit in mDirtyFlags, setViewModel sets 0x20, and
 * invalidateAll sets 0x40. executeBindings snapshots and clears those bits, then recomputes only
 * the values whose mask overlaps them. While recomputing, it re-registers each LiveData it reads
 * under local field ids 0 to 4, and that registration routes later changes back into
 * onFieldChange.
 */
package com.lantarix.app.news.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import com.lantarix.app.news.R;
import com.lantarix.news.model.SearchResult;
import com.lantarix.news.search.viewmodel.SearchViewModel;
import com.lantarix.news.util.BindingAdapters;

public class FragmentSearchResultAllBindingImpl extends FragmentSearchResultAllBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Slots 1 to 4 are absent from this map because those LinearLayouts have no id; mapBindings
    // fills their slots without an id entry.
    sViewsWithIds.put(R.id.include_layout_empty, 5);
    sViewsWithIds.put(R.id.content_layout, 6);
    sViewsWithIds.put(R.id.tv_article, 7);
    sViewsWithIds.put(R.id.rv_article, 8);
    sViewsWithIds.put(R.id.layout_article_all, 9);
    sViewsWithIds.put(R.id.tv_article_all, 10);
    sViewsWithIds.put(R.id.line_horizontal_article, 11);
    sViewsWithIds.put(R.id.tv_flash, 12);
    sViewsWithIds.put(R.id.rv_flash, 13);
    sViewsWithIds.put(R.id.layout_flash_all, 14);
    sViewsWithIds.put(R.id.tv_flash_all, 15);
    sViewsWithIds.put(R.id.line_horizontal_flash, 16);
    sViewsWithIds.put(R.id.tv_video, 17);
    sViewsWithIds.put(R.id.rv_video, 18);
    sViewsWithIds.put(R.id.layout_video_all, 19);
    sViewsWithIds.put(R.id.tv_video_all, 20);
    sViewsWithIds.put(R.id.line_horizontal_video, 21);
    sViewsWithIds.put(R.id.tv_author, 22);
    sViewsWithIds.put(R.id.rv_author, 23);
    sViewsWithIds.put(R.id.layout_author_all, 24);
    sViewsWithIds.put(R.id.tv_author_all, 25);
  }
  // views
  @NonNull
  private final android.widget.FrameLayout mboundView0;
  /**
   * mboundView1 to mboundView4 have no public field; only executeBindings touches them, driving
   * them from the article, flash, video and author flags respectively.
   */
  @NonNull
  private final android.widget.LinearLayout mboundView1;
  @NonNull
  private final android.widget.LinearLayout mboundView2;
  @NonNull
  private final android.widget.LinearLayout mboundView3;
  @NonNull
  private final android.widget.LinearLayout mboundView4;

  public FragmentSearchResultAllBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 26 slots: the root at 0, the four id-less layouts at 1 to 4, and the mapped ids at 5 to 25.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
  }
  private FragmentSearchResultAllBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 5 is the number of observed LiveData fields and matches local field ids 0 to 4 in
    // onFieldChange; bindings[6], content_layout, becomes scrollView.
    super(bindingComponent, root, 5
        , (androidx.core.widget.NestedScrollView) bindings[6]
        , (android.view.View) bindings[5]
        , (android.widget.LinearLayout) bindings[9]
        , (android.widget.LinearLayout) bindings[24]
        , (android.widget.LinearLayout) bindings[14]
        , (android.widget.LinearLayout) bindings[19]
        , (android.view.View) bindings[11]
        , (android.view.View) bindings[16]
        , (android.view.View) bindings[21]
        , (androidx.recyclerview.widget.RecyclerView) bindings[8]
        , (androidx.recyclerview.widget.RecyclerView) bindings[23]
        , (androidx.recyclerview.widget.RecyclerView) bindings[13]
        , (androidx.recyclerview.widget.RecyclerView) bindings[18]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[22]
        , (android.widget.TextView) bindings[25]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[15]
        , (android.widget.TextView) bindings[17]
        , (android.widget.TextView) bindings[20]
        );
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.LinearLayout) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (android.widget.LinearLayout) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (android.widget.LinearLayout) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView4 = (android.widget.LinearLayout) bindings[4];
    this.mboundView4.setTag(null);
    setRootTag(root);
    // invalidateAll sets 0x40, a bit inside every mask in executeBindings, so the first pass
    // computes all five values.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x40 overlaps each of 0x61, 0x62, 0x64, 0x68 and 0x70, so a full invalidation recomputes
        // everything and re-registers all five LiveData.
        mDirtyFlags = 0x40L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any set bit, including LiveData bits not yet consumed by executeBindings, counts as
        // pending.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Only id 1 is accepted; any other id leaves the binding unchanged and returns false.
    boolean variableSet = true;
    // 1 is the variable id of viewModel
    if (1 == variableId) {
      setViewModel((com.lantarix.news.search.viewmodel.SearchViewModel) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setViewModel(@Nullable SearchViewModel ViewModel) {
    // The field is written before the dirty bit, so executeBindings, which reads mViewModel after
    // taking its snapshot, sees the new model.
    this.mViewModel = ViewModel;
    synchronized(this) {
      // 0x20 is in every mask, so a new view model recomputes all five values and moves each
      // LiveData registration from the old model to the new one. Passing null unregisters them,
      // and the null-guarded reads then fall back to false or null values.
      mDirtyFlags |= 0x20L;
    }
    // 1 is the same property id that setVariable accepts, so listeners on this binding hear the
    // change.
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot given to updateLiveDataRegistration: 0 video, 1 article, 2 result,
    // 3 author, 4 flash; any other slot reports no change.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelVideoLiveData((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
      case 1 :
        return onChangeViewModelArticleLiveData((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
      case 2 :
        return onChangeViewModelResultLiveData((androidx.lifecycle.MutableLiveData<com.lantarix.news.model.SearchResult>) object, fieldId);
      case 3 :
        return onChangeViewModelAuthorLiveData((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
      case 4 :
        return onChangeViewModelFlashLiveData((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelVideoLiveData(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelVideoLiveData, int fieldId) {
    // fieldId 0 means the LiveData value itself changed; only then is bit 0x1 set and true
    // returned, which lets the base class schedule a rebind.
    switch (fieldId) {
      case 0 : {
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }
  private boolean onChangeViewModelArticleLiveData(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelArticleLiveData, int fieldId) {
    // Follows the same rule as the video handler, with bit 0x2 for the article flag.
    switch (fieldId) {
      case 0 : {
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        return true;
      }
    }
    return false;
  }
  private boolean onChangeViewModelResultLiveData(androidx.lifecycle.MutableLiveData<com.lantarix.news.model.SearchResult> ViewModelResultLiveData, int fieldId) {
    // Bit 0x4 marks the search result; executeBindings picks it up through mask 0x64.
    switch (fieldId) {
      case 0 : {
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        return true;
      }
    }
    return false;
  }
  private boolean onChangeViewModelAuthorLiveData(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelAuthorLiveData, int fieldId) {
    // Bit 0x8 marks the author flag.
    switch (fieldId) {
      case 0 : {
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        return true;
      }
    }
    return false;
  }
  private boolean onChangeViewModelFlashLiveData(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelFlashLiveData, int fieldId) {
    // Bit 0x10 marks the flash flag.
    switch (fieldId) {
      case 0 : {
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        // Copying and clearing the flags under the lock means a change that arrives during this
        // pass sets fresh bits and triggers another rebind instead of being lost.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    // Read once, so all five blocks use the same model even if setViewModel runs meanwhile.
    SearchViewModel viewModel = mViewModel;
    boolean viewModelVideoLiveDataGetValueInverse = false;
    boolean viewModelArticleLiveDataGetValueInverse = false;
    // These defaults are applied only to views under the same mask as their block, so a skipped
    // block never writes its default.
    int viewModelResultLiveDataGetValueViewVISIBLEViewGONE = 0;
    boolean viewModelAuthorLiveDataGetValueInverse = false;
    boolean viewModelFlashLiveDataGetValueInverse = false;

    // 0x7f covers bits 0x1 to 0x40, that is, every LiveData, the view model and full invalidation.
    if ((dirtyFlags & 0x7fL) != 0) {
      // 0x61 is a video change, a new view model or a full invalidation. Example: hasVideos
      // changes, so onFieldChange sets 0x1; here 0x1 & 0x61 is nonzero while 0x62, 0x64, 0x68 and
      // 0x70 all miss, so only this block and the mboundView3 update run.
      if ((dirtyFlags & 0x61L) != 0) {
            MutableLiveData<Boolean> viewModelVideoLiveData = null;
            if (viewModel != null) {
                // read viewModel.video
                viewModelVideoLiveData = viewModel.hasVideos;
            }
            // Registering under slot 0 replaces any earlier observer for that slot, and a null
            // LiveData removes it; changes are delivered only once a lifecycle owner is set on the
            // binding.
            updateLiveDataRegistration(0, viewModelVideoLiveData);

            Boolean viewModelVideoLiveDataGetValue = null;
            if (viewModelVideoLiveData != null) {
                // read viewModel.video.getValue()
                viewModelVideoLiveDataGetValue = viewModelVideoLiveData.getValue();
            }
            // safeUnbox turns null into false, so a missing model or an unset value yields an
            // inverse of true.
            viewModelVideoLiveDataGetValueInverse = !ViewDataBinding.safeUnbox(viewModelVideoLiveDataGetValue);
      }
      if ((dirtyFlags & 0x62L) != 0) {
            MutableLiveData<Boolean> viewModelArticleLiveData = null;
            if (viewModel != null) {
                // read viewModel.article
                viewModelArticleLiveData = viewModel.hasArticles;
            }
            updateLiveDataRegistration(1, viewModelArticleLiveData);

            Boolean viewModelArticleLiveDataGetValue = null;
            if (viewModelArticleLiveData != null) {
                // read viewModel.article.getValue()
                viewModelArticleLiveDataGetValue = viewModelArticleLiveData.getValue();
            }
            viewModelArticleLiveDataGetValueInverse = !ViewDataBinding.safeUnbox(viewModelArticleLiveDataGetValue);
      }
      if ((dirtyFlags & 0x64L) != 0) {
            MutableLiveData<SearchResult> viewModelResultLiveData = null;
            if (viewModel != null) {
                // read viewModel.result
                viewModelResultLiveData = viewModel.searchResult;
            }
            // Slot 2 ties the search result's changes to bit 0x4 through onFieldChange.
            updateLiveDataRegistration(2, viewModelResultLiveData);

            SearchResult viewModelResultLiveDataGetValue = null;
            if (viewModelResultLiveData != null) {
                // read viewModel.result.getValue()
                viewModelResultLiveDataGetValue = viewModelResultLiveData.getValue();
            }

            // A null result counts as not empty. Example: an empty SearchResult gives VISIBLE for
            // the empty view, while a non-empty result or null gives GONE.
            boolean viewModelResultLiveDataGetValueIsEmpty = false;
            if (viewModelResultLiveDataGetValue != null) {
                // read viewModel.result.getValue().isEmpty()
                viewModelResultLiveDataGetValueIsEmpty = viewModelResultLiveDataGetValue.isEmpty();
            }

            if((dirtyFlags & 0x64L) != 0) {
                if(viewModelResultLiveDataGetValueIsEmpty) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
                // read viewModel.result.getValue().isEmpty() ? View.VISIBLE : View.GONE
                viewModelResultLiveDataGetValueViewVISIBLEViewGONE = (viewModelResultLiveDataGetValueIsEmpty) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
      }
      // 0x68 is an author change, a new model or a full invalidation.
      if ((dirtyFlags & 0x68L) != 0) {
            MutableLiveData<Boolean> viewModelAuthorLiveData = null;
            if (viewModel != null) {
                // read viewModel.author
                viewModelAuthorLiveData = viewModel.hasAuthors;
            }
            updateLiveDataRegistration(3, viewModelAuthorLiveData);

            Boolean viewModelAuthorLiveDataGetValue = null;
            if (viewModelAuthorLiveData != null) {
                // read viewModel.author.getValue()
                viewModelAuthorLiveDataGetValue = viewModelAuthorLiveData.getValue();
            }
            viewModelAuthorLiveDataGetValueInverse = !ViewDataBinding.safeUnbox(viewModelAuthorLiveDataGetValue);
      }
      // 0x70 is a flash change, a new model or a full invalidation.
      if ((dirtyFlags & 0x70L) != 0) {
            MutableLiveData<Boolean> viewModelFlashLiveData = null;
            if (viewModel != null) {
                // read viewModel.flash
                viewModelFlashLiveData = viewModel.hasFlashNews;
            }
            updateLiveDataRegistration(4, viewModelFlashLiveData);

            Boolean viewModelFlashLiveDataGetValue = null;
            if (viewModelFlashLiveData != null) {
                // read viewModel.flash.getValue()
                viewModelFlashLiveDataGetValue = viewModelFlashLiveData.getValue();
            }
            viewModelFlashLiveDataGetValueInverse = !ViewDataBinding.safeUnbox(viewModelFlashLiveDataGetValue);
      }
    }
    // View writes happen after all values are computed and only under the mask that computed them,
    // so each view keeps its state when its input did not change.
    if ((dirtyFlags & 0x64L) != 0) {
        this.includeLayoutEmpty.setVisibility(viewModelResultLiveDataGetValueViewVISIBLEViewGONE);
    }
    if ((dirtyFlags & 0x62L) != 0) {
        // The inverted article flag goes to mboundView1; BindingAdapters.setVisibility decides how
        // the boolean maps to a visibility.
        BindingAdapters.setVisibility(this.mboundView1, viewModelArticleLiveDataGetValueInverse);
    }
    if ((dirtyFlags & 0x70L) != 0) {
        BindingAdapters.setVisibility(this.mboundView2, viewModelFlashLiveDataGetValueInverse);
    }
    if ((dirtyFlags & 0x61L) != 0) {
        BindingAdapters.setVisibility(this.mboundView3, viewModelVideoLiveDataGetValueInverse);
    }
    if ((dirtyFlags & 0x68L) != 0) {
        BindingAdapters.setVisibility(this.mboundView4, viewModelAuthorLiveDataGetValueInverse);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
