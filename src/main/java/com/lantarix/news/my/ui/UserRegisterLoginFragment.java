/*
 * Provides the register and login form, bound to a LoginViewModel taken from the host activity's
 * ViewModelProvider, so lookups on that activity share one instance. Tab clicks switch the view
 * model between register and login mode. The code-request click runs the captcha dialog, whose
 * rotated result becomes an SMS request with a type that depends on the mode. Error messages from
 * the view model are shown in an alert dialog.
 */
package com.lantarix.news.my.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.app.lanjing.R;
import com.lantarix.app.news.binding.FragmentUserRegisterLoginBinding;
import com.lantarix.news.my.viewmodel.LoginViewModel;
import com.lantarix.news.ui.BaseFragment;
import com.lantarix.news.ui.SmsCaptchaDialogFragment;
import com.midenia.framework.util.AlertDialogHelper;

public class UserRegisterLoginFragment extends BaseFragment {
    /**
     * Kept across view re-creation; onCreateView reuses it instead of inflating again.
     */
    private FragmentUserRegisterLoginBinding binding;
    private LoginViewModel viewModel;

    public static UserRegisterLoginFragment newInstance() {
        return new UserRegisterLoginFragment();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflating only when binding is null means a recreated view returns the same root and
        // view model, and this setup runs once per fragment instance.
        if (binding == null) {
            binding = FragmentUserRegisterLoginBinding.inflate(inflater, container, false);
            // Scoped to the host activity, so every ViewModelProvider lookup of LoginViewModel on
            // that activity returns this same instance.
            viewModel = new ViewModelProvider(getActivity()).get(LoginViewModel.class);
            binding.setViewModel(viewModel);
            binding.setLifecycleOwner(this);
        }
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Listeners are set again on each onViewCreated; setOnClickListener replaces the earlier
        // ones, so they do not pile up.
        binding.tvForgotPassword.setOnClickListener(this::onRegisterClick);
        binding.tvLoginTab.setOnClickListener(this::onLoginClick);
        binding.tvAgreement.setOnClickListener(this::onCaptchaClick);
        // The same agreement helper fills two views from different base strings.
        viewModel.setAgreementText(getString(R.string.text_register_service_agreement_base), binding.tvProtocol, requireContext());
        viewModel.setAgreementText(getString(R.string.text_login_service_agreement_base), binding.tvHint, requireContext());
        // Observing with the view lifecycle removes the observer when the view is destroyed, so
        // re-created views do not add duplicates.
        viewModel.errorMessage.observe(getViewLifecycleOwner(), this::showMessage);

    }

    private void onRegisterClick(View view) {
        viewModel.switchToRegister();
    }

    private void onLoginClick(View view) {
        viewModel.switchToLogin();
    }

    private void onCaptchaClick(View view) {
        SmsCaptchaDialogFragment.showCaptcha(
                requireActivity(),
                binding.etCode.getText().toString(),
                (hasRotated, xDeg, xRatio, yDeg, yRatio) -> onCaptchaConfirmed(hasRotated, xDeg, xRatio, yDeg, yRatio));
    }

    /**
     * Nothing is sent unless the captcha was rotated and isRegisterMode has a value. Register mode
     * sends type 0 and login mode type 3, so false gives sendSmsCode(3, ...). Arguments are passed
     * as yRatio, xDeg, xRatio, yDeg.
     */
    private void onCaptchaConfirmed(boolean hasRotated, String xDeg, String xRatio, String yDeg, String yRatio) {
        if (hasRotated) {
            Boolean value = viewModel.isRegisterMode.getValue();
            if (value == null) {
                return;
            }
            int smsTypeValue = value ? 0 : 3;
            viewModel.sendSmsCode(smsTypeValue, yRatio, xDeg, xRatio, yDeg);
        }
    }

    /**
     * A null message and a detached fragment are both ignored, since the dialog needs a host
     * activity.
     */
    private void showMessage(String message) {
        if (message == null) {
            return;
        }
        FragmentActivity activity = this.getActivity();
        if (activity == null) {
            return;
        }
        AlertDialogHelper.create(activity).setMessage(message)
                .setPositiveButtonRes(R.string.ok)
                .show();
    }
}
