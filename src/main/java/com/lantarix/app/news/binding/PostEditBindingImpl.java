/*
 * Two-way binding between an edit screen and a ChatViewModel. executeBindings reads the view
 * model's content and expressionMode LiveData and registers them as local fields 0 and 1, so later
 * value changes set dirty bits 0x1 and 0x2. It then writes the text into the input, enables the
 * title text only for non-blank content, and swaps the emoji button icon. In the other direction,
 * contentWatcher writes each edit back into viewModel.content, and a click on the title text calls
 * viewModel.send(). All dirty bits live in mDirtyFlags and are read and cleared under the instance
 * lock.
 */
package com.lantarix.app.news.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.lantarix.app.news.R;

public class PostEditBindingImpl extends ActivityChatBinding implements com.lantarix.app.news.generated.callback.OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Views with plain ids take slots 5 to 7, and slots 0 to 4 hold the tagged views whose tags
    // the constructor clears.
    sViewsWithIds.put(R.id.titlebar, 5);
    sViewsWithIds.put(R.id.fragment_content, 6);
    sViewsWithIds.put(R.id.layout_bottom_edit, 7);
  }

  // listeners
  @Nullable
  private final android.view.View.OnClickListener mCallback3;

  // Inverse Binding Event Handlers
  private InverseBindingListener contentWatcher = new InverseBindingListener() {
      @Override
      public void onChange() {
          // Property: androidx.databinding.adapters.TextViewBindingAdapter.getTextString(TextView)
          java.lang.String contentWatcherParamString = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(inputEditText);
          // Property: viewModel
          androidx.lifecycle.MutableLiveData<java.lang.String> viewModelContent = null;
          // Property: viewModel != null ? true : false
          boolean viewModelJavaLangObjectNull = false;
          com.lantarix.news.sns.viewmodel.ChatViewModel viewModel = mViewModel;

          viewModelJavaLangObjectNull = (viewModel) != (null);
          if (viewModelJavaLangObjectNull) {



              viewModelContent = viewModel.content;
              // Property: viewModel.content != null ? true : false
              boolean viewModelContentJavaLangObjectNull = false;

              viewModelContentJavaLangObjectNull = (viewModelContent) != (null);
              if (viewModelContentJavaLangObjectNull) {




                  // Setting the value notifies the registered observer, which sets bit 0x1 and
                  // schedules a pass; that pass's setText adapter skips text equal to what the
                  // view already shows, so the edit does not loop.
                  viewModelContent.setValue(((java.lang.String) (contentWatcherParamString)));
              }
          }
      }
  };

  public PostEditBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private PostEditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 2 reserves observer slots for viewModel.content (0) and
    // viewModel.expressionMode (1).
    super(bindingComponent, root, 2
        , (android.widget.ImageView) bindings[2]
        , (com.lantarix.news.view.EmoticonEditText) bindings[1]
        , (android.widget.FrameLayout) bindings[6]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
        , (cn.dreamtobe.kpswitch.widget.KPSwitchPanelLinearLayout) bindings[4]
        , (cn.dreamtobe.kpswitch.widget.KPSwitchRootLinearLayout) bindings[0]
        , (android.widget.TextView) bindings[3]
        , (com.midenia.framework.view.TitleBar) bindings[5]
        );
    this.emojiButton.setTag(null);
    this.inputEditText.setTag(null);
    this.panelLayout.setTag(null);
    this.rootSwitchLayout.setTag(null);
    this.titleText.setTag(null);
    setRootTag(root);
    // listeners
    mCallback3 = new com.lantarix.app.news.generated.callback.OnClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x8 is the bind-everything bit and is contained in each mask 0xf, 0xd and 0xe, so one
        // invalidation reads both LiveData values and also runs the 0x8-only step that installs
        // the watcher and click listener.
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
        // Only variable id 1, the view model, is accepted; other ids return false.
        if (1 == variableId) {
            setViewModel((com.lantarix.news.sns.viewmodel.ChatViewModel) variable);
        }
        else {
            variableSet = false;
        }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable com.lantarix.news.sns.viewmodel.ChatViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
        // 0x4 is contained in both 0xd and 0xe, so a new view model causes content and
        // expressionMode to be read again and both LiveData observers to be re-registered.
        mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot given to updateLiveDataRegistration, 0 for content and 1 for
    // expressionMode; returning true makes the base class request a rebind.
    switch (localFieldId) {
        case 0 :
            return onChangeViewModelContent((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        case 1 :
            return onChangeViewModelExpressionMode((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelContent(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelContent, int fieldId) {
      // A LiveData value change is reported with fieldId 0; any other id is ignored and returns
      // false.
      if (fieldId == 0) {
          synchronized(this) {
              mDirtyFlags |= 0x1L;
          }
          return true;
      }
      return false;
  }
  private boolean onChangeViewModelExpressionMode(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelExpressionMode, int fieldId) {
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
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // mViewModel is read once, so the whole pass uses one instance even if setViewModel runs
    // meanwhile.
    com.lantarix.news.sns.viewmodel.ChatViewModel viewModel = mViewModel;
    java.lang.String viewModelContentTrim = null;
    androidx.lifecycle.MutableLiveData<java.lang.String> viewModelContent = null;
    java.lang.String viewModelContentValue = null;
    android.graphics.drawable.Drawable viewModelExpressionModeBooleanViewDataBindingSafeUnboxEmojiButtonAndroidDrawableBottomExpressionEmojiButtonAndroidDrawableKeyboard = null;
    androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelExpressionMode = null;
    boolean viewModelContentJavaLangObjectNullEmptyBooleanTrue = false;
    boolean viewModelExpressionModeBooleanViewDataBindingSafeUnboxViewModelExpressionMode = false;

    if ((dirtyFlags & 0xfL) != 0) {

        // 0xd covers content (0x1), view model (0x4) and all (0x8); a change to expressionMode
        // alone (0x2) skips this block.
        if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read viewModel.content
                    viewModelContent = viewModel.content;
                }
                // Runs even when viewModel is null, so the LiveData observed before is
                // unregistered and not left attached.
                updateLiveDataRegistration(0, viewModelContent);

            if (viewModelContent != null) {
                // read viewModel.content.getValue()
                viewModelContentValue = viewModelContent.getValue();
            }

            // For example, content "  " trims to "" and disables the title text; null content
            // stays null, and isEmpty(null) is true, which also disables it.
            if(viewModelContentValue != null) {
                // read viewModel.content.getValue().trim()
                viewModelContentTrim = viewModelContentValue.trim();
            }
            // read !(TextUtils.isEmpty(viewModel.content.trim()))
            viewModelContentJavaLangObjectNullEmptyBooleanTrue = !android.text.TextUtils.isEmpty(viewModelContentTrim);
        }
        // 0xe covers expressionMode (0x2), view model (0x4) and all (0x8).
        if ((dirtyFlags & 0xeL) != 0) {

                if (viewModel != null) {
                    // read viewModel.expressionMode
                    viewModelExpressionMode = viewModel.expressionMode;
                }
                updateLiveDataRegistration(1, viewModelExpressionMode);

            // read viewModel.expressionMode.getValue()
            viewModelExpressionModeBooleanViewDataBindingSafeUnboxViewModelExpressionMode = androidx.databinding.ViewDataBinding.safeUnbox(viewModelExpressionMode != null ? viewModelExpressionMode.getValue() : null);
            if((dirtyFlags & 0xeL) != 0) {
                if(viewModelExpressionModeBooleanViewDataBindingSafeUnboxViewModelExpressionMode) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }

            // read viewModel.expressionMode ? icon_bottom_expression : keyboard
            viewModelExpressionModeBooleanViewDataBindingSafeUnboxEmojiButtonAndroidDrawableBottomExpressionEmojiButtonAndroidDrawableKeyboard = ((viewModelExpressionModeBooleanViewDataBindingSafeUnboxViewModelExpressionMode) ? (getDrawableFromResource(emojiButton, R.drawable.icon_bottom_expression)) : (getDrawableFromResource(emojiButton, R.drawable.keyboard)));
        }
    }
    if ((dirtyFlags & 0xeL) != 0) {

        androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.emojiButton, viewModelExpressionModeBooleanViewDataBindingSafeUnboxEmojiButtonAndroidDrawableBottomExpressionEmojiButtonAndroidDrawableKeyboard);
    }
    // Gated on 0xd, so typing, which sets only 0x1, updates the input and the enabled state but
    // leaves the icon alone.
    if ((dirtyFlags & 0xdL) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputEditText, viewModelContentValue);
        this.titleText.setEnabled(viewModelContentJavaLangObjectNullEmptyBooleanTrue);
    }
    // Runs only on the 0x8 pass, so the watcher and click listener are attached once per
    // invalidateAll rather than on every content change.
    if ((dirtyFlags & 0x8L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, contentWatcher);
        this.titleText.setOnClickListener(mCallback3);
    }
  }
  // callback impls
  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // localize variables for thread safety
    // viewModel != null
    boolean viewModelJavaLangObjectNull = false;
    // viewModel
    com.lantarix.news.sns.viewmodel.ChatViewModel viewModel = mViewModel;



    // A click before a view model is set is ignored, because send() is called only on a non-null
    // instance.
    viewModelJavaLangObjectNull = (viewModel) != (null);
    if (viewModelJavaLangObjectNull) {


        viewModel.send();
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel.content
      flag 1 (0x2L): viewModel.expressionMode
      flag 2 (0x4L): viewModel
      flag 3 (0x8L): null
      flag 4 (0x10L): viewModel.expressionMode ? @drawable/icon_bottom_expression : @drawable/keyboard
      flag 5 (0x20L): viewModel.expressionMode ? @drawable/icon_bottom_expression : @drawable/keyboard
    flag mapping end*/
}
