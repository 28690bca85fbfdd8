/*
 * Shows the push notification settings screen on top of TwoWayDataBindingActivity. Once the view
 * model is bound, it sets the title, loads the stored settings and saves them again whenever any
 * of four flags changes.
 */
package com.lantarix.news.my.ui;

import androidx.annotation.NonNull;

import com.app.lanjing.R;
import com.lantarix.app.news.binding.PushSettingActivityBinding;
import com.lantarix.news.my.viewmodel.PushSettingViewModel;
import com.lantarix.news.ui.TwoWayDataBindingActivity;

public class PushSettingActivity extends TwoWayDataBindingActivity<PushSettingViewModel, PushSettingActivityBinding> {
    @Override
    public int getLayoutRes() {
        return R.layout.activity_push_setting;
    }

    @Override
    public Class<PushSettingViewModel> getViewModelClass() {
        return PushSettingViewModel.class;
    }

    @Override
    public void onViewModelBound(@NonNull PushSettingViewModel viewModel, @NonNull PushSettingActivityBinding binding) {
        setTitle(R.string.title_push_setting);
        // Settings are loaded before the observers are registered. LiveData delivers an
        // already-set value to a new observer, so saveSettings can run once per flag with the
        // loaded values, not only after user edits.
        viewModel.loadSettings();

        viewModel.pushEnabledLiveData.observe(this, b -> onPushEnabledChanged(viewModel, b));
        viewModel.soundLiveData.observe(this, b -> onSoundChanged(viewModel, b));
        viewModel.vibrateLiveData.observe(this, b -> onVibrateChanged(viewModel, b));
        viewModel.notifyLiveData.observe(this, b -> onNotifyChanged(viewModel, b));
    }


    /**
     * Each of the four handlers ignores the new value and asks the view model to save its whole
     * settings state.
     */
    private static void onPushEnabledChanged(PushSettingViewModel viewModel, Boolean isPushEnabled) {
        viewModel.saveSettings();
    }

    private static void onSoundChanged(PushSettingViewModel viewModel, Boolean sound) {
        viewModel.saveSettings();
    }


    private static void onVibrateChanged(PushSettingViewModel viewModel, Boolean vibrate) {
        viewModel.saveSettings();
    }


    private static void onNotifyChanged(PushSettingViewModel viewModel, Boolean notify) {
        viewModel.saveSettings();
    }
}
