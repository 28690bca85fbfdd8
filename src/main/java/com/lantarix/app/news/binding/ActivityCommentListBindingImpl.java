/*
 * Keeps the comment-list screen in step with CommentListViewModel by observing its Loading and
 * Empty LiveData fields. Each change sets a bit in mDirtyFlags and schedules a rebind.
 * executeBindings then takes and clears those bits under the lock and recomputes only what they
 * touch: Loading drives the text colors of the two tab labels, and Empty picks which of two
 * containers is visible. Bit 0x1 marks Loading, 0x2 Empty, 0x4 a new view model and 0x8 a full
 * refresh, so setViewModel or invalidateAll refreshes everything.
 */
package com.lantarix.app.news.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import com.lantarix.app.news.R;
import com.lantarix.news.sns.viewmodel.CommentListViewModel;

public class ActivityCommentListBindingImpl extends ActivityCommentListBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Views without a binding expression are looked up by id. Each value is the view's index in
    // the array that mapBindings returns, so indexes 5 to 9 hold these views.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tabs_discuss_main, 5);
    sViewsWithIds.put(R.id.btn_discuss_main_back, 6);
    sViewsWithIds.put(R.id.pager_discuss_main, 7);
    sViewsWithIds.put(R.id.image_back, 8);
    sViewsWithIds.put(R.id.tv_titlebar_title, 9);
  }

  @NonNull
  private final ConstraintLayout mboundView0;

  public ActivityCommentListBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings returns ten views. Indexes 0 to 4 are the views the layout marks for binding;
    // the rest come from sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private ActivityCommentListBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 2 reserves observer slots 0 and 1 for the Loading and Empty LiveData. Each cast must
    // agree with the index table; for example, bindings[6] is the back button found by id.
    super(bindingComponent, root, 2
        , (android.widget.ImageView) bindings[6]
        , (android.widget.ImageView) bindings[8]
        , (android.widget.FrameLayout) bindings[4]
        , (androidx.viewpager.widget.ViewPager) bindings[7]
        , (android.widget.LinearLayout) bindings[0]
        , (com.google.android.material.tabs.TabLayout) bindings[5]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[9]
        );
    // Clearing these tags after mapping leaves the views' tag slots free. setRootTag then lets
    // DataBindingUtil find this binding from the root view.
    this.contentContainer.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
    this.mboundView0.setTag(null);
    this.commentLayout.setTag(null);
    this.tvTabLeft.setTag(null);
    this.tvTabRight.setTag(null);
    setRootTag(root);
    // Replaces the all-ones starting value with 0x8 and schedules the first bind.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x8L;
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
    // Id 1 is the view-model variable, the same id that setViewModel announces. Any other id
    // returns false, so the caller knows the value was not taken.
    if (1 == variableId) {
      setViewModel((CommentListViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable CommentListViewModel viewModel) {
    this.viewModel = viewModel;
    synchronized(this) {
      // 0x4 falls inside both masks 0xd and 0xe, so a new view model recomputes colors and
      // visibility together.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeLoading((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
      case 1 :
        return onChangeEmpty((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeLoading(androidx.lifecycle.MutableLiveData<java.lang.Boolean> LoadingBoolean, int fieldId) {
    // Only field id 0 counts as a change. For Loading it sets 0x1, which hits mask 0xd alone, so
    // only the tab colors are recomputed.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeEmpty(androidx.lifecycle.MutableLiveData<java.lang.Boolean> EmptyBoolean, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Copying and zeroing the flags under the lock means a change that arrives during the bind
    // sets a fresh bit and triggers another pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    MutableLiveData<java.lang.Boolean> viewModelLoading = null;
    MutableLiveData<java.lang.Boolean> viewModelEmpty = null;
    java.lang.Boolean viewModelLoadingGetValue = null;
    int viewModelEmptyViewVISIBLEViewGONE = 0;
    int viewModelEmptyViewGONEViewVISIBLE = 0;
    CommentListViewModel viewModel = this.viewModel;
    boolean viewModelLoadingIsNull = false;
    int tvTabRightTextColor = 0;
    boolean viewModelLoadingBoolean = false;
    int tvTabLeftTextColor = 0;
    boolean viewModelEmptyBoolean = false;

    if ((dirtyFlags & 0xfL) != 0) {


      if ((dirtyFlags & 0xdL) != 0) {

        if (viewModel != null) {
          // read viewModel.Loading
          viewModelLoading = viewModel.Loading;
        }
        // Slot 0 is re-pointed on every pass through this branch, and it is cleared when there is
        // no view model. As a result, a replaced model's old LiveData no longer reaches
        // onChangeLoading.
        updateLiveDataRegistration(0, viewModelLoading);


        if (viewModelLoading != null) {
          // read viewModel.Loading.getValue()
          viewModelLoadingGetValue = viewModelLoading.getValue();
        }


        // read safeUnbox(viewModel.Loading.getValue())
        viewModelLoadingBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLoadingGetValue);
        viewModelLoadingIsNull = viewModelLoadingGetValue == null;
        // The higher bits set here and below only record, on the local copy, which branch was
        // chosen; mDirtyFlags is not touched.
        if((dirtyFlags & 0xdL) != 0) {
          if(viewModelLoadingBoolean) {
                dirtyFlags |= 0x8000L;
          }
          else {
                dirtyFlags |= 0x4000L;
          }
        }
        if((dirtyFlags & 0xdL) != 0) {
          if(viewModelLoadingIsNull) {
                dirtyFlags |= 0x200L;
          }
          else {
                dirtyFlags |= 0x100L;
          }
        }
      }
      if ((dirtyFlags & 0xeL) != 0) {

        if (viewModel != null) {
          // read viewModel.Empty
          viewModelEmpty = viewModel.Empty;
        }
        updateLiveDataRegistration(1, viewModelEmpty);


        // read safeUnbox(viewModel.Empty.getValue())
        viewModelEmptyBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelEmpty != null ? viewModelEmpty.getValue() : null);
        if((dirtyFlags & 0xeL) != 0) {
          if(viewModelEmptyBoolean) {
                dirtyFlags |= 0x80L;
                dirtyFlags |= 0x800L;
          }
          else {
                dirtyFlags |= 0x40L;
                dirtyFlags |= 0x400L;
          }
        }
        // read safeUnbox(viewModel.Empty.getValue()) ? View.VISIBLE : View.GONE
        viewModelEmptyViewVISIBLEViewGONE = ((viewModelEmptyBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        // read safeUnbox(viewModel.Empty.getValue()) ? View.GONE : View.VISIBLE
        viewModelEmptyViewGONEViewVISIBLE = ((viewModelEmptyBoolean) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
      }
    }

    if ((dirtyFlags & 0xdL) != 0) {
      // a missing value counts as true
      boolean viewModelLoadingOrTrue = viewModelLoadingIsNull ? true : viewModelLoadingGetValue;
      // Both flags come out equal: with Loading null both are true, otherwise both equal its
      // value.
      boolean viewModelLoadingNullOrTrue = viewModelLoadingIsNull || viewModelLoadingBoolean;
      if((dirtyFlags & 0xdL) != 0) {
        if(viewModelLoadingOrTrue) {
              dirtyFlags |= 0x20L;
        }
        else {
              dirtyFlags |= 0x10L;
        }
      }
      if((dirtyFlags & 0xdL) != 0) {
        if(viewModelLoadingNullOrTrue) {
              dirtyFlags |= 0x2000L;
        }
        else {
              dirtyFlags |= 0x1000L;
        }
      }
      // The two tabs always take opposite colors. Loading true or null makes the left label blue
      // and the right color_888888, and Loading false swaps them.
      tvTabRightTextColor = viewModelLoadingOrTrue ? getColorFromResource(this.tvTabRight, R.color.color_888888) : getColorFromResource(this.tvTabRight, R.color.blue);
      tvTabLeftTextColor = viewModelLoadingNullOrTrue ? getColorFromResource(this.tvTabLeft, R.color.blue) : getColorFromResource(this.tvTabLeft, R.color.color_888888);
    }

    // Visibility is written only when Empty, the view model or a full refresh is dirty, so a
    // change to Loading alone leaves it untouched.
    if ((dirtyFlags & 0xeL) != 0) {
        this.contentContainer.setVisibility(viewModelEmptyViewVISIBLEViewGONE);
        this.mboundView0.setVisibility(viewModelEmptyViewGONEViewVISIBLE);
    }
    if ((dirtyFlags & 0xdL) != 0) {
        this.tvTabLeft.setTextColor(tvTabLeftTextColor);
        this.tvTabRight.setTextColor(tvTabRightTextColor);
    }
  }
  /**
   * Field initializers run before the constructor body, so invalidateAll in the constructor
   * overwrites this value.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
