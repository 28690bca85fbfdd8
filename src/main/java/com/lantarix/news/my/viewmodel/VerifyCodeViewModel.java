/*
 * Base for phone verification screens. It tracks the typed phone, passwords and agreement state,
 * and enables sending only for an 11-character phone while no countdown runs. After a successful
 * send, it runs a 60-second countdown that shows the remaining seconds. The counting flag is
 * shared between onPhoneChanged and the timer, so typing cannot re-enable sending mid-countdown.
 * Subclasses react to input through onInputChanged and handle submission in onSubmitRequested.
 */
package com.lantarix.news.my.viewmodel;

import android.app.Application;
import android.content.Context;
import android.os.CountDownTimer;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.app.lanjing.R;
import com.lantarix.news.UrlRouter;
import com.lantarix.news.callback.ResponseCallback;
import com.lantarix.news.main.AppConfigManager;
import com.lantarix.news.model.RichText;
import com.lantarix.news.model.response.HttpResponse;
import com.lantarix.news.util.LegacyUtils;
import com.lantarix.news.util.ResourceUtils;
import com.lantarix.news.util.RichTextBuilder;
import com.lantarix.news.viewmodel.BaseViewModel;

public abstract class VerifyCodeViewModel extends BaseViewModel {
    public final MutableLiveData<Boolean> sendEnabled = new MutableLiveData<>();
    public final MutableLiveData<String> sendText = new MutableLiveData<>();
    public final MutableLiveData<Boolean> clickable = new MutableLiveData<>();

    public final MutableLiveData<Boolean> agreed = new MutableLiveData<>();

    /**
     * At most one timer exists, because startCountDown cancels any previous one first.
     */
    private VerifyCountDownTimer countDownTimer;
    @NonNull
    String phone;
    @NonNull
    String password;
    @NonNull
    String confirmPassword;

    private boolean counting;

    public VerifyCodeViewModel(@NonNull Application application) {
        super(application);
        // Sending and clicking start disabled, and the button text starts as the get-code hint.
        sendEnabled.setValue(false);
        sendText.setValue(ResourceUtils.getString(R.string.hint_get_verify_code));
        clickable.setValue(false);
        this.phone = "";
        this.password = "";
        this.confirmPassword = "";
    }

    //发送手机验证码
    public void sendSmsCode(int type, String loginType, String code, String openId, String source) {
        showLoading();
        // Sends the current phone with the login data to bindAccount. The countdown starts only
        // when the response reports success, so a rejected request leaves the button as it was.
        api.bindAccount(loginType, code, openId, source, type, phone, new ResponseCallback<Boolean>() {
            @Override
            public void onSuccess(@NonNull HttpResponse<Boolean> response) {
                hideLoading();
                if (response.isSuccess()) {
                    LegacyUtils.showToast(ResourceUtils.getString(R.string.verify_code_sended));
                    startCountDown();
                }
            }

            @Override
            public void onFailure(int code, String message) {
                hideLoading();
            }
        });
    }

    public void onPhoneChanged(CharSequence text) {
        // Enabling depends only on a length of 11, not on digits. While counting, a valid length
        // leaves the button disabled for onFinish to re-enable; any other length disables it at
        // once.
        if (text == null) {
            phone = "";
            sendEnabled.setValue(false);
        } else {
            phone = text.toString();
            if (text.length() == 11) {
                if (!counting) {
                    sendEnabled.setValue(true);
                }
            } else {
                sendEnabled.setValue(false);
            }
        }
    }

    public void onPasswordChanged(CharSequence text) {
        // Null text is stored as empty so the fields stay non-null, and then subclasses
        // re-evaluate. Phone changes do not trigger this hook.
        password = text == null ? "" : text.toString();
        onInputChanged();
    }

    public void onConfirmPasswordChanged(CharSequence text) {
        confirmPassword = text == null ? "" : text.toString();
        onInputChanged();
    }

    /**
     * 用户点击了协议菜单
     *
     * @param agreed 用户是否同意协议
     */
    public void setAgreed(boolean agreed) {
        this.agreed.setValue(agreed);
        onInputChanged();
    }

    public void openServiceAgreement(Context context) {
        UrlRouter.with(context)
                .setUrl(AppConfigManager.getInstance().getConfig().getFrontStaticUrls().getServiceAgreement())
                .open();
    }

    public void openPrivacy(Context context) {
        UrlRouter.with(context)
                .setUrl(AppConfigManager.getInstance().getConfig().getFrontStaticUrls().getPrivacy())
                .open();
    }

    private void startCountDown() {
        // Cancels first so a second send never leaves two timers ticking. The 1 ms interval fires
        // onTick often, but the text changes once per second: 59500 ms left shows "59s".
        cancelCountDown();
        counting = true;
        //60秒之后重发
        countDownTimer = new VerifyCountDownTimer(60 * 1000, 1L);
        countDownTimer.start();
    }

    private class VerifyCountDownTimer extends CountDownTimer {

        VerifyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        void stop() {
            // cancel() alone does not call onFinish, so it is called here to restore the hint text
            // and re-check the send button.
            counting = false;
            cancel();
            onFinish();
        }

        @Override
        public void onTick(long millisUntilFinished) {
            counting = true;
            // Each tick keeps the button disabled, even if the phone was edited to a valid length.
            sendEnabled.setValue(false);
            sendText.setValue((millisUntilFinished / 1000) + "s");
        }

        @Override
        public void onFinish() {
            counting = false;
            sendText.setValue(ResourceUtils.getString(R.string.hint_get_verify_code));
            // Re-enables sending only if the phone currently has 11 characters.
            sendEnabled.setValue(phone.length() == 11);
        }
    }

    private void cancelCountDown() {
        counting = false;
        if (countDownTimer != null) {
            countDownTimer.stop();
            countDownTimer = null;
        }
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Stops the timer when the ViewModel is cleared, so no later tick writes to LiveData.
        cancelCountDown();
    }

    /**
     * Package-private hook called after password, confirm-password or agreement changes.
     */
    abstract void onInputChanged();

    public abstract void onSubmitRequested();

    public void setAgreementText(String tipText, TextView tipView, Context context) {
        // Appends four pieces in order: the tip, the service link, "和" and the privacy link. The
        // two links use the theme color and open URLs from the app config, and expansion is
        // disabled before building.
        RichTextBuilder builder = RichTextBuilder.create(tipView);
        RichText tip = new RichText(tipText);
        tip.setColor(R.color.globalTextSmall);
        builder.addText(tip);

        RichText service = new RichText(context.getString(R.string.text_s_agreement));
        service.setColor(R.color.theme_color);
        service.setOnClickListener((richText) -> onServiceClick(context, richText));
        builder.addText(service);

        builder.addText(new RichText("和", R.color.globalTextSmall));

        RichText privacy = new RichText(context.getString(R.string.text_p_agreement));
        privacy.setColor(R.color.theme_color);
        privacy.setOnClickListener((richText) -> onPrivacyClick(context, richText));
        builder.addText(privacy);
        builder.setExpandable(false).build();
    }

    private void onServiceClick(Context context, RichText richText) {
        openServiceAgreement(context);
    }

    private void onPrivacyClick(Context context, RichText richText) {
        openPrivacy(context);
    }
}
