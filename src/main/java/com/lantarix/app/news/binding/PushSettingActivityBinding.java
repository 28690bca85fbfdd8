/*
 * Base binding for the push-setting screen. It holds the four switches handed in by a generated
 * subclass, plus the view model that the subclass receives through the abstract setViewModel. The
 * switch fields are final and annotated non-null, so callers use them directly without a lookup.
 */
package com.lantarix.app.news.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lantarix.news.my.viewmodel.PushSettingViewModel;

/**
 * activity_push_setting: four switches bound both ways to the view model's settings.
 */
public abstract class PushSettingActivityBinding extends ViewDataBinding {

    @NonNull
    public final SwitchCompat pushSwitch;
    @NonNull
    public final SwitchCompat soundSwitch;
    @NonNull
    public final SwitchCompat vibrateSwitch;
    @NonNull
    public final SwitchCompat notifySwitch;

    @Bindable
    protected PushSettingViewModel mViewModel;

    protected PushSettingActivityBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
            SwitchCompat pushSwitch, SwitchCompat soundSwitch, SwitchCompat vibrateSwitch, SwitchCompat notifySwitch) {
        super(_bindingComponent, _root, _localFieldCount);
        this.pushSwitch = pushSwitch;
        this.soundSwitch = soundSwitch;
        this.vibrateSwitch = vibrateSwitch;
        this.notifySwitch = notifySwitch;
    }

    public abstract void setViewModel(@Nullable PushSettingViewModel viewModel);
}
