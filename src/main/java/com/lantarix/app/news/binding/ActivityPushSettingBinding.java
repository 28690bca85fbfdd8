/*
 * Keeps four switches in two-way step with four LiveData<Boolean> settings of a
 * PushSettingViewModel. One index i links switches[i], setting(viewModel, i), local field i and
 * dirty bit 1<<i, so a LiveData change marks only its own switch for rebinding. A viewModel change
 * or a full refresh rebinds all four. Only a full refresh installs the listeners that write a
 * toggled switch back into its LiveData.
 */
package com.lantarix.app.news.binding;

import android.view.View;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.lantarix.news.my.viewmodel.PushSettingViewModel;

/**
 * Slots: 0 root, 1 push, 2 sound, 3 vibrate, 4 notify. Local fields 0-3 watch the four settings
 * (pushEnabled, sound, vibrate, notify), dirty bits 0x1-0x8; 0x10 viewModel, 0x20 full refresh.
 * Toggling a switch writes its LiveData back.
 */
public class ActivityPushSettingBinding extends PushSettingActivityBinding {

    /**
     * Same order as the cases in setting(...); reordering one without the other binds a switch to
     * the wrong setting.
     */
    private final SwitchCompat[] switches;
    private long mDirtyFlags = -1L;

    public ActivityPushSettingBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, null));
    }

    private ActivityPushSettingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four local fields, one for each LiveData registered in executeBindings.
        super(bindingComponent, root, 4, (SwitchCompat) bindings[1], (SwitchCompat) bindings[2],
                (SwitchCompat) bindings[3], (SwitchCompat) bindings[4]);
        ((View) bindings[0]).setTag(null);
        switches = new SwitchCompat[] {pushSwitch, soundSwitch, vibrateSwitch, notifySwitch};
        for (SwitchCompat s : switches) {
            s.setTag(null);
        }
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (1 == variableId) {
            setViewModel((PushSettingViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable PushSettingViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    private static MutableLiveData<Boolean> setting(PushSettingViewModel viewModel, int i) {
        if (viewModel == null) {
            return null;
        }
        switch (i) {
            case 0:
                return viewModel.pushEnabledLiveData;
            case 1:
                return viewModel.soundLiveData;
            case 2:
                return viewModel.vibrateLiveData;
            default:
                return viewModel.notifyLiveData;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only fieldId 0, a change of the whole LiveData value, marks a rebind. For example, local
        // field 2 (vibrate) sets bit 0x4.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PushSettingViewModel viewModel = mViewModel;
        for (int i = 0; i < 4; i++) {
            // Mask 0x30 adds the viewModel and full-refresh bits. For i = 1 the test is dirtyFlags
            // & 0x32, so a sound change, a new viewModel or invalidateAll rebinds that switch.
            if ((dirtyFlags & (0x30L | 1L << i)) != 0) {
                MutableLiveData<Boolean> data = setting(viewModel, i);
                // Moves the observer for field i to the current LiveData; with a null viewModel it
                // registers null, which drops the previous registration.
                updateLiveDataRegistration(i, data);
                // safeUnbox turns a null value or a missing LiveData into false.
                CompoundButtonBindingAdapter.setChecked(switches[i], safeUnbox(data != null ? data.getValue() : null));
            }
            if ((dirtyFlags & 0x20L) != 0) {
                final int index = i;
                // The listener reads mViewModel when the switch is toggled, not the viewModel of
                // this pass, so it keeps working after setViewModel without being reinstalled.
                CompoundButtonBindingAdapter.setListeners(switches[i], (CompoundButton.OnCheckedChangeListener) null, () -> {
                    MutableLiveData<Boolean> data = setting(mViewModel, index);
                    if (data != null) {
                        data.setValue(switches[index].isChecked());
                    }
                });
            }
        }
    }
}
