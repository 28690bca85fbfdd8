/*
 * Fills the person-detail screen from PersonDetailViewModel by observing its person LiveData and
 * copying the person's fields into text views. It also routes clicks on one label to the view
 * model. Bit 0x1 marks a new person value, 0x2 a new view model and 0x4 a full refresh; any of
 * them reruns all text and visibility work under mask 0x7, but the click listener is attached only
 * on a full refresh. The click path reads the view model at click time, so replacing it with
 * setViewModel redirects later clicks without rebinding the listener.
 */
package com.lantarix.app.news.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lantarix.app.news.R;
import com.lantarix.news.workstation.interview.PersonDetailViewModel;

public class FragmentPersonDetailBindingImpl extends AcquisitionPersonDetailBinding implements com.lantarix.app.news.generated.callback.OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Maps layout ids to indexes 9 to 19 of the twenty-slot array. Indexes 0 to 8 hold the root
    // and the views the layout marks for binding.
    sViewsWithIds.put(R.id.titlebar, 9);
    sViewsWithIds.put(R.id.swipeRefreshLayout, 10);
    sViewsWithIds.put(R.id.appbar, 11);
    sViewsWithIds.put(R.id.tv_person_company_tips, 12);
    sViewsWithIds.put(R.id.tv_person_job_title_tips, 13);
    sViewsWithIds.put(R.id.tv_person_introduction_tips, 14);
    sViewsWithIds.put(R.id.tv_person_phone_tips, 15);
    sViewsWithIds.put(R.id.card_person_detail_list, 16);
    sViewsWithIds.put(R.id.tv_title_records, 17);
    sViewsWithIds.put(R.id.div, 18);
    sViewsWithIds.put(R.id.tv_person_call_history_empty, 19);
  }

  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  @Nullable
  private final View.OnClickListener mCallback1;

  public FragmentPersonDetailBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
  }
  private FragmentPersonDetailBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 1 reserves a single observer slot, slot 0, for the person LiveData. The casts follow the
    // base constructor's parameter order, not the index order.
    super(bindingComponent, root, 1
        , (com.google.android.material.appbar.AppBarLayout) bindings[11]
        , (android.widget.TextView) bindings[7]
        , (androidx.cardview.widget.CardView) bindings[16]
        , (android.view.View) bindings[18]
        , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[10]
        , (com.lantarix.news.view.TitleBar) bindings[9]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[19]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[14]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[13]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[15]
        , (android.widget.TextView) bindings[17]
        );
    // These views were found through marker tags, and clearing the tags leaves their tag slots
    // free.
    this.birthdayText.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.addressText.setTag(null);
    this.levelText.setTag(null);
    this.titleText.setTag(null);
    this.introText.setTag(null);
    this.jobText.setTag(null);
    this.nameText.setTag(null);
    this.emailText.setTag(null);
    setRootTag(root);
    // The listener is built before invalidateAll schedules the first bind, so the first bind
    // attaches a non-null callback. Its source id 1 is ignored by _internalCallbackOnClick.
    mCallback1 = new com.lantarix.app.news.generated.callback.OnClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 on its own still passes mask 0x7, so the first bind fills every view and also
        // attaches the click listener.
        mDirtyFlags = 0x4L;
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
    // Id 1 is the view model, matching notifyPropertyChanged(1) in setViewModel. Other ids return
    // false.
    if (1 == variableId) {
      setViewModel((PersonDetailViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable PersonDetailViewModel viewModel) {
    this.viewModel = viewModel;
    synchronized(this) {
      // 0x2 reruns the text work but not the listener attach, which needs 0x4.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelPerson((androidx.lifecycle.MutableLiveData<com.lantarix.news.model.Person>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelPerson(androidx.lifecycle.MutableLiveData<com.lantarix.news.model.Person> ViewModelPerson, int fieldId) {
    // Only field id 0 marks the person as changed, by setting 0x1.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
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
    long viewModelPersonGetUpdateTime = 0;
    int viewModelPersonBoolean8VISIBLE = 0;
    com.lantarix.news.workstation.interview.PersonDetailViewModel viewModel = this.viewModel;
    androidx.lifecycle.MutableLiveData<com.lantarix.news.model.Person> viewModelPerson = null;
    java.lang.String viewModelPersonCity = null;
    java.lang.String viewModelPersonMobile = null;
    java.lang.String viewModelPersonUpdateTimeText = null;
    java.lang.String viewModelPersonRemark = null;
    boolean androidTextTextUtilsIsEmptyViewModelPersonMobile = false;
    com.lantarix.news.model.Person viewModelPersonGetValue = null;
    java.lang.String viewModelPersonCompany = null;
    java.lang.String viewModelPersonJob = null;
    java.lang.String viewModelPersonName = null;

    if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.person
                    viewModelPerson = viewModel.person;
                }
                // On each pass, slot 0 is re-pointed at the current model's person LiveData, or
                // cleared when the model is null. This stops an old model's LiveData from
                // triggering rebinds.
                updateLiveDataRegistration(0, viewModelPerson);


                if (viewModelPerson != null) {
                    // read viewModel.person.getValue()
                    viewModelPersonGetValue = viewModelPerson.getValue();
                }


                // With no person, every string stays null and the update time stays 0. The text
                // views other than titleText then receive null text instead of keeping stale
                // values.
                if (viewModelPersonGetValue != null) {
                    // read viewModel.person.getValue().getName()
                    viewModelPersonName = viewModelPersonGetValue.getName();
                    // read viewModel.person.getValue().getCity()
                    viewModelPersonCity = viewModelPersonGetValue.getCity();
                    // read viewModel.person.getValue().getMobile()
                    viewModelPersonMobile = viewModelPersonGetValue.getMobile();
                    // read viewModel.person.getValue().getCompany()
                    viewModelPersonCompany = viewModelPersonGetValue.getCompany();
                    // read viewModel.person.getValue().getJob()
                    viewModelPersonJob = viewModelPersonGetValue.getJob();
                    // read viewModel.person.getValue().getRemark()
                    viewModelPersonRemark = viewModelPersonGetValue.getRemark();
                    // read viewModel.person.getValue().getUpdateTime()
                    viewModelPersonGetUpdateTime = viewModelPersonGetValue.getUpdateTime();
                }


                // read android.text.TextUtils.isEmpty(viewModel.person.getValue().getMobile())
                androidTextTextUtilsIsEmptyViewModelPersonMobile = android.text.TextUtils.isEmpty(viewModelPersonMobile);
                // read viewModel.person.getValue().getUpdateTime() * 1000
                viewModelPersonGetUpdateTime = viewModelPersonGetUpdateTime * 1000;
            if((dirtyFlags & 0x7L) != 0) {
                if(androidTextTextUtilsIsEmptyViewModelPersonMobile) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
        if((dirtyFlags & 0x7L) != 0) {
            // read android.text.TextUtils.isEmpty(viewModel.person.getValue().getMobile()) ? 0 : 8
                viewModelPersonBoolean8VISIBLE = (androidTextTextUtilsIsEmptyViewModelPersonMobile) ? 0 : 8;
        }

                // The formatted time is placed between two fixed text pieces. This runs even
                // without a person, in which case a time of 0 is formatted.
                viewModelPersonUpdateTimeText = "\u5df2\u4e8e" + (com.lantarix.news.util.TimeFormatter.formatDate(viewModelPersonGetUpdateTime));
                viewModelPersonUpdateTimeText = (viewModelPersonUpdateTimeText) + "\u66f4\u65b0\u4fe1\u606f";
    }
    if ((dirtyFlags & 0x4L) != 0) {
            // Guarded by 0x4 only, so the listener is set on a full refresh and is not reset when
            // the person or the view model changes.
            this.birthdayText.setOnClickListener(mCallback1);
    }

    // Views and values pair as follows: city goes to addressText, remark to
    // introText, job to jobText and the update text to
    // titleText.
    if ((dirtyFlags & 0x7L) != 0) {
            this.birthdayText.setVisibility(viewModelPersonBoolean8VISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.addressText, viewModelPersonCity);
            // levelText shows the company, nameText the name and emailText the mobile number.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.levelText, viewModelPersonCompany);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelPersonUpdateTimeText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.introText, viewModelPersonRemark);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.jobText, viewModelPersonJob);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, viewModelPersonName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emailText, viewModelPersonMobile);
    }
  }
  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    com.lantarix.news.workstation.interview.PersonDetailViewModel viewModel = this.viewModel;
    boolean viewModelJavaLangObjectNull = false;



    // The null check runs on each click against the view model held at that moment; with none set,
    // the click does nothing.
    viewModelJavaLangObjectNull = (viewModel) != (null);
    if (viewModelJavaLangObjectNull) {


        viewModel.beginContactLoad();
    }
  }
  /**
   * Field initializers run before the constructor body, so invalidateAll in the constructor
   * overwrites this value.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
