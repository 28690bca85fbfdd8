/*
 * Runs one of the phone or password flows named by OPERATION_TYPE, chosen by an int extra that
 * start writes and initView turns back into the enum. initView wires a UserLoginInfoEditViewModel
 * to the data-bound layout, and initData picks the title by switching on the same field, so it
 * needs a non-null type from initView. Sending an SMS code first goes through
 * SmsCaptchaDialogFragment, and only a rotated captcha reaches sendSmsCode. When the view model
 * reports success, a verify-old-phone run launches a new instance for binding the new phone, and
 * every run then finishes.
 */
package com.lantarix.news.my.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;

import com.app.lanjing.R;
import com.lantarix.app.news.binding.UserLoginInfoEditBinding;
import com.lantarix.news.model.RichText;
import com.lantarix.news.my.SessionManager;
import com.lantarix.news.my.viewmodel.UserLoginInfoEditViewModel;
import com.lantarix.news.ui.BaseActivity;
import com.lantarix.news.ui.SmsCaptchaDialogFragment;
import com.lantarix.news.util.IntentUtils;
import com.lantarix.news.util.LegacyUtils;
import com.lantarix.news.util.RichTextBuilder;
import com.lantarix.news.util.ResourceUtils;

public class UserLoginInfoEditActivity extends BaseActivity {

    /**
     * Extra key shared by start and initView; the type travels as its int value.
     */
    private static final String OPERATION_TYPE_KEY = "operationType";

    /**
     * Assigned only in initView and null until then; read by onCreate, onPhoneVerified and
     * initData.
     */
    private UserLoginInfoEditViewModel.OPERATION_TYPE operationType;

    public static void start(Context context, UserLoginInfoEditViewModel.OPERATION_TYPE type) {
        IntentUtils.IntentBuilder.newBuilder(context)
                .target(UserLoginInfoEditActivity.class)
                .withInt(OPERATION_TYPE_KEY, type.getValue())
                .start();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every type except FORGET_PASSWORD needs a logged-in session; without one the user gets a
        // toast and the screen closes. The exemption applies only if initView has already assigned
        // operationType; while the field is still null the comparison is true and the login check
        // runs.
        if (operationType != UserLoginInfoEditViewModel.OPERATION_TYPE.FORGET_PASSWORD
                && !SessionManager.getInstance().isLoggedIn()) {
            LegacyUtils.showToast(ResourceUtils.getString(R.string.function_need_login));
            finish();
        }
    }

    @Override
    public void initView(@NonNull Intent intent, @Nullable Bundle savedInstanceState) {
        UserLoginInfoEditViewModel viewModel = ViewModelProviders.of(this).get(UserLoginInfoEditViewModel.class);
        observeViewModel(viewModel);

        // A missing extra reads as -1; a null result from setValue is reported as an invalid
        // argument and the activity finishes before any layout is set.
        operationType = UserLoginInfoEditViewModel.OPERATION_TYPE.setValue(getIntent().getIntExtra(OPERATION_TYPE_KEY, -1));
        if (operationType == null) {
            LegacyUtils.showToast(ResourceUtils.getString(R.string.error_arg_invalid_argument));
            finish();
            return;
        }
        viewModel.setOperationType(operationType);
        // Success of the view model's operation drives the navigation in onPhoneVerified.
        viewModel.operationSucceeded.observe(this, this::onPhoneVerified);

        UserLoginInfoEditBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_user_login_info_edit);
        binding.setViewModel(viewModel);
        // With this activity as lifecycle owner, LiveData-bound views in the layout update while
        // it is active.
        binding.setLifecycleOwner(this);

        setTitleBar(binding.titlebar);

        // The captcha is shown with the current text of passwordInput; submitCaptcha only sends an
        // SMS code once the captcha reports a rotation.
        binding.labelText.setOnClickListener(view -> onSendCaptchaClick(binding, viewModel, view));
        viewModel.setAgreementText(getString(R.string.text_register_service_agreement_base), binding.saveText, this);

        // The tip is built from three segments; only the middle one, in the theme color, is
        // clickable and opens help through the view model.
        RichTextBuilder.create(binding.errorText)
                .addText(new RichText(getString(R.string.tips_old_phone_unavailable_base),
                        R.color.globalTextSmall))
                .addText(new RichText(getString(R.string.tips_lantarix_secretary),
                        R.color.theme_color, text -> onServiceTipClick(viewModel, text)))
                .addText(new RichText("解决", R.color.globalTextSmall))
                .setExpandable(false).build();
    }

    private void onServiceTipClick(UserLoginInfoEditViewModel viewModel, RichText text) {
        viewModel.showHelp(this);
    }

    private void onSendCaptchaClick(UserLoginInfoEditBinding binding,
                                    UserLoginInfoEditViewModel viewModel,
                                    View view) {
        SmsCaptchaDialogFragment.showCaptcha(
                this,
                binding.passwordInput.getText().toString(),
                (hasRotated, xDeg, xRatio, yDeg, yRatio) -> submitCaptcha(viewModel, hasRotated, xDeg, xRatio, yDeg, yRatio));
    }

    /**
     * Returns without sending when hasRotated is false or bindNewPhoneVisible has no value yet.
     * The SMS type is 2 while the new-phone section is visible and 1 otherwise, so true gives
     * sendSmsCode(2, ...). The captcha values go to sendSmsCode as yRatio, xDeg, xRatio, yDeg, not
     * in the callback's order, so keep that order when editing.
     */
    private static void submitCaptcha(UserLoginInfoEditViewModel viewModel, boolean hasRotated, String xDeg, String xRatio, String yDeg, String yRatio) {
        if (hasRotated) {
            Boolean value = viewModel.bindNewPhoneVisible.getValue();
            if (value == null) {
                return;
            }
            int smsTypeValue = value ? 2 : 1;
            viewModel.sendSmsCode(smsTypeValue, yRatio, xDeg, xRatio, yDeg);
        }
    }

    /**
     * The Boolean payload is ignored: any emission closes this screen, and for VERIFY_OLD_PHONE a
     * fresh instance with BIND_NEW_PHONE is started first so the flow continues on a new screen.
     */
    private void onPhoneVerified(Boolean updateSuccessfully) {
        if (operationType == UserLoginInfoEditViewModel.OPERATION_TYPE.VERIFY_OLD_PHONE) {
            start(this, UserLoginInfoEditViewModel.OPERATION_TYPE.BIND_NEW_PHONE);
        }
        finish();
    }

    @Override
    protected void initData(@NonNull Intent intent, @Nullable Bundle savedInstanceState) {
        // Switching on a null enum throws NullPointerException, so this needs operationType set by
        // initView. Types without a case keep the existing title.
        switch (operationType) {
            case VERIFY_OLD_PHONE:
                setTitle(R.string.title_verify_old_phone);
                break;
            case BIND_NEW_PHONE:
                setTitle(R.string.title_bind_new_phone);
                break;
            case CHANGE_PASSWORD:
                setTitle(R.string.title_change_password);
                break;
            case FORGET_PASSWORD:
                setTitle(R.string.title_forget_password);
                break;
            default:
                break;
        }
        setTitleBarElevation(0);
    }

    /**
     * Returns 0 because initView sets the content view itself through
     * DataBindingUtil.setContentView.
     */
    @Override
    public int getLayoutRes() {
        return 0;
    }
}
