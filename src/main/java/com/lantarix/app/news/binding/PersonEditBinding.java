/*
 * Drives the person edit form from a PersonEditViewModel in both directions. executeBindings
 * pushes the current Person fields into text widgets and works out visibility and enabled states.
 * Text watchers write edits back into the Person held in the model's personData LiveData. Three
 * LiveData sources are observed in local slots 0 to 2, and each of them, as well as setModel and
 * invalidateAll, sets its own dirty bit, so a rebind touches only the affected widgets. Two reward
 * flags decide which fields stay editable, and an empty card image swaps the image for the button
 * layout.
 */
package com.lantarix.app.news.binding;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.lantarix.app.news.R;
import com.lantarix.lib.ExpendedEditText;
import com.lantarix.lib.LimitEditText;
import com.lantarix.news.model.Person;
import com.lantarix.news.view.CustomRoundAngleImageView;
import com.lantarix.news.view.TitleBar;
import com.lantarix.news.workstation.interview.PersonEditViewModel;

public class PersonEditBinding extends ActivityAddAddressBookBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts. Views that carry only an id take slots 13 to 21 so the
        // superclass gets handles to them, while slots 0 to 12 are the bound views.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titlebar, 13);
        sViewsWithIds.put(R.id.scrollView, 14);
        sViewsWithIds.put(R.id.tv1, 15);
        sViewsWithIds.put(R.id.tv2, 16);
        sViewsWithIds.put(R.id.tv3, 17);
        sViewsWithIds.put(R.id.tv4, 18);
        sViewsWithIds.put(R.id.tv5, 19);
        sViewsWithIds.put(R.id.layout, 20);
        sViewsWithIds.put(R.id.btn_save, 21);
    }
    @NonNull
    private final ConstraintLayout rootLayout;
    // Inverse bindings: write the edited text back into model.personData.value
    private InverseBindingListener companyListener = new InverseBindingListener() {
        // Reads nameEdit, which displays the company, and stores it as the company. The Person is
        // changed in place without setValue, so the LiveData does not emit and no rebind is
        // triggered. Each step is null-checked, so an edit made before a model or Person exists is
        // dropped.
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(nameEdit);
            PersonEditViewModel model = mModel;
            if (model != null) {
                MutableLiveData<Person> modelPersonData = model.getPersonData();
                if (modelPersonData != null) {
                    Person modelPersonDataValue = modelPersonData.getValue();
                    if (modelPersonDataValue != null) {
                        modelPersonDataValue.setCompany(text);
                    }
                }
            }
        }
    };
    private InverseBindingListener emailListener = new InverseBindingListener() {
        // phoneEdit displays the email, so its text goes back through setEmail.
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(phoneEdit);
            PersonEditViewModel model = mModel;
            if (model != null) {
                MutableLiveData<Person> modelPersonData = model.getPersonData();
                if (modelPersonData != null) {
                    Person modelPersonDataValue = modelPersonData.getValue();
                    if (modelPersonDataValue != null) {
                        modelPersonDataValue.setEmail(text);
                    }
                }
            }
        }
    };
    private InverseBindingListener nameListener = new InverseBindingListener() {
        // companyEdit displays the name, so this watcher writes the name, not the company.
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(companyEdit);
            PersonEditViewModel model = mModel;
            if (model != null) {
                MutableLiveData<Person> modelPersonData = model.getPersonData();
                if (modelPersonData != null) {
                    Person modelPersonDataValue = modelPersonData.getValue();
                    if (modelPersonDataValue != null) {
                        modelPersonDataValue.setName(text);
                    }
                }
            }
        }
    };
    private InverseBindingListener mobileListener = new InverseBindingListener() {
        // emailEdit displays the mobile number and writes it back through setMobile.
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(emailEdit);
            PersonEditViewModel model = mModel;
            if (model != null) {
                MutableLiveData<Person> modelPersonData = model.getPersonData();
                if (modelPersonData != null) {
                    Person modelPersonDataValue = modelPersonData.getValue();
                    if (modelPersonDataValue != null) {
                        modelPersonDataValue.setMobile(text);
                    }
                }
            }
        }
    };
    private InverseBindingListener jobListener = new InverseBindingListener() {
        // addressEdit displays the job field, which this watcher updates.
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(addressEdit);
            PersonEditViewModel model = mModel;
            if (model != null) {
                MutableLiveData<Person> modelPersonData = model.getPersonData();
                if (modelPersonData != null) {
                    Person modelPersonDataValue = modelPersonData.getValue();
                    if (modelPersonDataValue != null) {
                        modelPersonDataValue.setJob(text);
                    }
                }
            }
        }
    };
    private InverseBindingListener cityListener = new InverseBindingListener() {
        // tagLabel displays the city, and its text is stored back through setCity once
        // executeBindings attaches this watcher.
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(tagLabel);
            PersonEditViewModel model = mModel;
            if (model != null) {
                MutableLiveData<Person> modelPersonData = model.getPersonData();
                if (modelPersonData != null) {
                    Person modelPersonDataValue = modelPersonData.getValue();
                    if (modelPersonDataValue != null) {
                        modelPersonDataValue.setCity(text);
                    }
                }
            }
        }
    };

    public PersonEditBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps 22 slots: the 13 bound views plus the 9 id-only views listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    /**
     * A local field count of 3 reserves observer slots for personData, rewardFiveEnabled and
     * rewardOneEnabled, matching the cases in onFieldChange. The argument order follows the
     * superclass constructor, not the slot order.
     */
    private PersonEditBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3
            , (Button) bindings[21]
            , (LimitEditText) bindings[2]
            , (EditText) bindings[5]
            , (ExpendedEditText) bindings[8]
            , (LimitEditText) bindings[1]
            , (EditText) bindings[4]
            , (LimitEditText) bindings[3]
            , (ImageButton) bindings[12]
            , (CustomRoundAngleImageView) bindings[10]
            , (ConstraintLayout) bindings[20]
            , (LinearLayout) bindings[11]
            , (NestedScrollView) bindings[14]
            , (TitleBar) bindings[13]
            , (TextView) bindings[15]
            , (TextView) bindings[16]
            , (TextView) bindings[17]
            , (TextView) bindings[18]
            , (TextView) bindings[19]
            , (TextView) bindings[6]
            , (TextView) bindings[9]
            , (TextView) bindings[7]
            );
        // Clears the mapping tags on the bound views only; setRootTag then ties the root view to
        // this binding.
        this.nameEdit.setTag(null);
        this.phoneEdit.setTag(null);
        this.remarkEdit.setTag(null);
        this.companyEdit.setTag(null);
        this.emailEdit.setTag(null);
        this.addressEdit.setTag(null);
        this.contactButton.setTag(null);
        this.avatarImage.setTag(null);
        this.buttonLayout.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.remarkLabel.setTag(null);
        this.titleLabel.setTag(null);
        this.tagLabel.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x10 is the full-refresh bit. It is the only bit in mask 0x10, so text
                // watchers are installed only on a full refresh such as the one run from the
                // constructor.
                mDirtyFlags = 0x10L;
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
        // Variable id 1, the id that setModel notifies, is the only one accepted. Other ids return
        // false.
        if (1 == variableId) {
            setModel((PersonEditViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable PersonEditViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x8 means the model reference changed, so each LiveData is read again and
            // re-registered. The bit is part of masks 0x19, 0x1e, 0x1c and 0x1a but not 0x10, so a
            // new model does not reinstall the watchers.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot ids match the updateLiveDataRegistration calls: 0 for personData, 1 for
        // rewardFiveEnabled, 2 for rewardOneEnabled.
        switch (localFieldId) {
            case 0 :
                return onPersonChanged((MutableLiveData<Person>) object, fieldId);
            case 1 :
                return onEditableChanged((MutableLiveData<Boolean>) object, fieldId);
            case 2 :
                return onPrivateChanged((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 sets bit 0x1 and returns true to request a rebind. Other ids are ignored and
     * return false.
     */
    private boolean onPersonChanged(MutableLiveData<Person> PersonData, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x2 for rewardFiveEnabled; masks 0x1e and 0x1a react to it.
     */
    private boolean onEditableChanged(MutableLiveData<Boolean> EditableData, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x4 for rewardOneEnabled; masks 0x1e and 0x1c react to it.
     */
    private boolean onPrivateChanged(MutableLiveData<Boolean> PrivateData, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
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
            // Copies and zeroes the flags under the lock, so bits set later by observers schedule
            // another pass. The local copy also gathers branch bits from 0x20 upward that exist
            // only for this pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PersonEditViewModel model = mModel;
        MutableLiveData<Person> personData = null;
        Person personDataValue1 = null;
        String personDataValueCompany = null;
        String personDataValueEmail = null;
        String personDataValueCardImage = null;
        String personDataValueCity = null;
        String personDataValueMobile = null;
        String personDataValue = null;
        String personDataValueJob = null;
        String personDataValueRemark = null;
        // These defaults apply when the model, a LiveData or its value is null: Person strings
        // stay null, a null card image counts as empty, and the reward flags count as false.
        boolean personDataValueCardImageEmpty = false;
        int cardImageVisibility = 0;
        int buttonLayoutVisibility = 0;
        MutableLiveData<Boolean> rewardFiveEnabled = null;
        Boolean rewardFiveEnabledValue = null;
        boolean rewardFiveEnabledUnboxed = false;
        boolean rewardFiveDisabled = false;
        MutableLiveData<Boolean> rewardOneEnabled = null;
        Boolean rewardOneEnabledValue = null;
        boolean rewardOneEnabledUnboxed = false;
        boolean rewardOneDisabled = false;
        boolean rewardOneDisabledUnboxed = false;
        boolean bothRewardsDisabled = false;

        // Mask 0x1f covers every source bit: Person 0x1, five 0x2, one 0x4, model 0x8, full
        // refresh 0x10.
        if ((dirtyFlags & 0x1fL) != 0) {
                // 0x19 means Person, model or full refresh. Reading personData again and
                // re-registering slot 0 keeps the observer on the LiveData of the current model.
                if ((dirtyFlags & 0x19L) != 0) {
                        if (model != null) {
                            // read model.personData
                            personData = model.getPersonData();
                        }
                        updateLiveDataRegistration(0, personData);

                        if (personData != null) {
                            // read model.personData.value
                            personDataValue1 = personData.getValue();
                        }

                        if (personDataValue1 != null) {
                            personDataValue = personDataValue1.getName();
                            personDataValueEmail = personDataValue1.getEmail();
                            personDataValueCardImage = personDataValue1.getCardImage();
                            personDataValueCity = personDataValue1.getCity();
                            personDataValueMobile = personDataValue1.getMobile();
                            personDataValueCompany = personDataValue1.getCompany();
                            personDataValueJob = personDataValue1.getJob();
                            personDataValueRemark = personDataValue1.getRemark();
                        }

                    // A missing Person leaves the card image null, which TextUtils.isEmpty treats
                    // as empty, so the button layout is shown and the image hidden.
                    personDataValueCardImageEmpty = TextUtils.isEmpty(personDataValueCardImage);
                    if((dirtyFlags & 0x19L) != 0) {
                        if(personDataValueCardImageEmpty) {
                                dirtyFlags |= 0x40L;
                                dirtyFlags |= 0x400L;
                        }
                        else {
                                dirtyFlags |= 0x20L;
                                dirtyFlags |= 0x200L;
                        }
                    }

                        // the card image is shown once set, the upload layout while it is empty
                        cardImageVisibility = personDataValueCardImageEmpty ? View.GONE : View.VISIBLE;
                        buttonLayoutVisibility = personDataValueCardImageEmpty ? View.VISIBLE : View.GONE;
                }
                // 0x1e means five, one, model or full refresh. The five flag is read even when
                // only rewardOne changed, because bothRewardsDisabled below needs both flags.
                if ((dirtyFlags & 0x1eL) != 0) {
                        if (model != null) {
                            // read model.rewardFiveEnabled
                            rewardFiveEnabled = model.rewardFiveEnabled;
                        }
                        updateLiveDataRegistration(1, rewardFiveEnabled);

                        if (rewardFiveEnabled != null) {
                            rewardFiveEnabledValue = rewardFiveEnabled.getValue();
                        }
                        // safeUnbox turns a null Boolean into false, so a missing five flag counts
                        // as off.
                        rewardFiveEnabledUnboxed = ViewDataBinding.safeUnbox(rewardFiveEnabledValue);
                        if((dirtyFlags & 0x1eL) != 0) {
                            if(rewardFiveEnabledUnboxed) {
                                    dirtyFlags |= 0x1000L;
                            }
                            else {
                                    // If five is false, bit 0x800 is set, and that bit triggers
                                    // the separate read of rewardOneEnabled below. That read
                                    // matters when only rewardFive changed, because the rewardOne
                                    // block was then skipped.
                                    dirtyFlags |= 0x800L;
                            }
                        }

                        // 0x1a means five, model or full refresh; rewardFiveDisabled drives only
                        // emailEdit.
                        if ((dirtyFlags & 0x1aL) != 0) {
                            rewardFiveDisabled = ViewDataBinding.safeUnbox(Boolean.valueOf(!rewardFiveEnabledUnboxed));
                        }
                }
                // 0x1c means one, model or full refresh.
                if ((dirtyFlags & 0x1cL) != 0) {
                        if (model != null) {
                            // read model.rewardOneEnabled
                            rewardOneEnabled = model.rewardOneEnabled;
                        }
                        updateLiveDataRegistration(2, rewardOneEnabled);

                        if (rewardOneEnabled != null) {
                            rewardOneEnabledValue = rewardOneEnabled.getValue();
                        }
                        rewardOneEnabledUnboxed = ViewDataBinding.safeUnbox(rewardOneEnabledValue);
                        if((dirtyFlags & 0x1cL) != 0) {
                            if(rewardOneEnabledUnboxed) {
                                    dirtyFlags |= 0x4000L;
                            }
                            else {
                                    dirtyFlags |= 0x2000L;
                            }
                        }

                        // Both disabled values are the plain negation of rewardOne. They are taken
                        // here, before the combined block can overwrite rewardOneEnabledUnboxed,
                        // so they reflect rewardOne alone.
                        rewardOneDisabled = !rewardOneEnabledUnboxed;
                        rewardOneDisabledUnboxed = ViewDataBinding.safeUnbox(Boolean.valueOf(!rewardOneEnabledUnboxed));
                }
        }
        // rewardOneEnabled is also needed while rewardFiveEnabled is false
        if ((dirtyFlags & 0x800L) != 0) {

                if (model != null) {
                    rewardOneEnabled = model.rewardOneEnabled;
                }
                updateLiveDataRegistration(2, rewardOneEnabled);

                // When the LiveData is null the earlier value is used instead, and null becomes
                // false either way. Example: with flags 0x2 and five false, this is the only place
                // rewardOne is read in the pass.
                rewardOneEnabledUnboxed = ViewDataBinding.safeUnbox(rewardOneEnabled != null ? rewardOneEnabled.getValue() : rewardOneEnabledValue);
                if((dirtyFlags & 0x1cL) != 0) {
                    if(rewardOneEnabledUnboxed) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
        }
        // Combines the two flags as five OR one, since five being true forces the one value to
        // true. Example: five false and one true gives bothRewardsDisabled false; five false and
        // one false gives true.
        if ((dirtyFlags & 0x1eL) != 0) {
                if (rewardFiveEnabledUnboxed) {
                    rewardOneEnabledUnboxed = true;
                }
                if((dirtyFlags & 0x1eL) != 0) {
                    if(rewardOneEnabledUnboxed) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                bothRewardsDisabled = !rewardOneEnabledUnboxed;
        }
        // These fields are enabled only while rewardOne is off; the two variables used here hold
        // the same value.
        if ((dirtyFlags & 0x1cL) != 0) {
            this.nameEdit.setEnabled(rewardOneDisabled);
            this.phoneEdit.setEnabled(rewardOneDisabledUnboxed);
            this.remarkEdit.setEnabled(rewardOneDisabledUnboxed);
            this.addressEdit.setEnabled(rewardOneDisabledUnboxed);
            this.contactButton.setEnabled(rewardOneDisabledUnboxed);
            this.avatarImage.setEnabled(rewardOneDisabledUnboxed);
            this.buttonLayout.setEnabled(rewardOneDisabledUnboxed);
            this.remarkLabel.setEnabled(rewardOneDisabledUnboxed);
            this.titleLabel.setEnabled(rewardOneDisabledUnboxed);
            this.tagLabel.setEnabled(rewardOneDisabledUnboxed);
        }
        // Text widgets get Person fields in their own pairing: nameEdit the company, companyEdit
        // the name, phoneEdit the email, emailEdit the mobile, addressEdit the job, tagLabel the
        // city. The inverse listeners read them back in the same pairing.
        if ((dirtyFlags & 0x19L) != 0) {
            TextViewBindingAdapter.setText(this.nameEdit, personDataValueCompany);
            TextViewBindingAdapter.setText(this.phoneEdit, personDataValueEmail);
            this.remarkEdit.setText(personDataValueRemark);
            TextViewBindingAdapter.setText(this.companyEdit, personDataValue);
            TextViewBindingAdapter.setText(this.emailEdit, personDataValueMobile);
            TextViewBindingAdapter.setText(this.addressEdit, personDataValueJob);
            // avatarImage and buttonLayout get opposite visibilities from the card image
            // emptiness, and loadImage is given no placeholder drawables.
            this.avatarImage.setVisibility(cardImageVisibility);
            com.lantarix.news.util.BindingAdapters.loadImage(this.avatarImage, personDataValueCardImage, (Drawable) null, (Drawable) null, (Boolean) null, (Integer) null, (Boolean) null, (Boolean) null);
            this.buttonLayout.setVisibility(buttonLayoutVisibility);
            TextViewBindingAdapter.setText(this.tagLabel, personDataValueCity);
        }
        // Watchers are installed only on a full refresh. A later setModel keeps the same
        // listeners, which read mModel each time they fire, so they follow the new model.
        if ((dirtyFlags & 0x10L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.nameEdit, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, companyListener);
            TextViewBindingAdapter.setTextWatcher(this.phoneEdit, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, emailListener);
            TextViewBindingAdapter.setTextWatcher(this.companyEdit, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, nameListener);
            TextViewBindingAdapter.setTextWatcher(this.emailEdit, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, mobileListener);
            TextViewBindingAdapter.setTextWatcher(this.addressEdit, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, jobListener);
            TextViewBindingAdapter.setTextWatcher(this.tagLabel, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, cityListener);
        }
        // companyEdit is editable only while neither reward flag is true.
        if ((dirtyFlags & 0x1eL) != 0) {
            this.companyEdit.setEnabled(bothRewardsDisabled);
        }
        // emailEdit is editable whenever rewardFive is off, whatever rewardOne holds.
        if ((dirtyFlags & 0x1aL) != 0) {
            this.emailEdit.setEnabled(rewardFiveDisabled);
        }
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to 0x10.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
