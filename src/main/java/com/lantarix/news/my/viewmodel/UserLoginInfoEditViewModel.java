/*
 * Drives a screen that performs one of four account operations chosen by OPERATION_TYPE: verifying
 * the current phone, binding a new phone, changing the password or handling a forgotten one.
 * setOperationType must be called first, because onInputChanged and onSubmitRequested switch on
 * the stored type, and a null enum there throws. onInputChanged, overridden from
 * VerifyCodeViewModel, decides whether the submit button is clickable. onSubmitRequested then
 * calls the matching api method, shows loading until a callback arrives and sets
 * operationSucceeded when the response passes isSuccess. The visibility flags tell the layout
 * which form to show.
 */
package com.lantarix.news.my.viewmodel;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.app.lanjing.R;
import com.lantarix.news.App;
import com.lantarix.news.model.response.HttpResponse;
import com.lantarix.news.my.SessionManager;
import com.lantarix.news.callback.ResponseCallback;
import com.lantarix.news.util.IntentUtils;
import com.lantarix.news.util.LegacyUtils;
import com.lantarix.news.util.ResourceUtils;
import com.lantarix.news.util.UrlUtils;

/**
 * 用户登录信息
 * 手机号、密码修改
 */
public class UserLoginInfoEditViewModel extends VerifyCodeViewModel {

    // 当前实际操作的类型
    private OPERATION_TYPE operationType;
    // 显示验证原手机
    public final MutableLiveData<Boolean> verifyOldPhoneVisible = new MutableLiveData<>();
    // 显示绑定手机
    public final MutableLiveData<Boolean> bindNewPhoneVisible = new MutableLiveData<>();
    // 显示修改密码
    public final MutableLiveData<Boolean> changePasswordVisible = new MutableLiveData<>();
    // 显示忘记密码
    public final MutableLiveData<Boolean> forgetPasswordVisible = new MutableLiveData<>();
    // 脱敏电话
    public final MutableLiveData<String> displayPhone = new MutableLiveData<>();
    // 操作成功
    public final MutableLiveData<Boolean> operationSucceeded = new MutableLiveData<>();
    // 密码显示状态
    public MutableLiveData<Boolean> passwordVisible = new MutableLiveData<>();


    public UserLoginInfoEditViewModel(@NonNull Application application) {
        super(application);
        // All four form flags start false and displayPhone starts empty, so observers see non-null
        // values; passwordVisible and operationSucceeded are left null.
        verifyOldPhoneVisible.setValue(false);
        bindNewPhoneVisible.setValue(false);
        changePasswordVisible.setValue(false);
        forgetPasswordVisible.setValue(false);
        displayPhone.setValue("");
    }

    public void setOperationType(OPERATION_TYPE operationType) {
        this.operationType = operationType;
        // Only the flag for the given type is set to true, and flags raised by an earlier call
        // stay true. Verify-old-phone and change-password modes also fill displayPhone with the
        // masked phone from SessionManager.
        switch (operationType) {
            case VERIFY_OLD_PHONE:
                displayPhone.setValue(SessionManager.getInstance().getMaskedPhone());
                verifyOldPhoneVisible.setValue(true);
                break;
            case BIND_NEW_PHONE:
                bindNewPhoneVisible.setValue(true);
                break;
            case CHANGE_PASSWORD:
                displayPhone.setValue(SessionManager.getInstance().getMaskedPhone());
                changePasswordVisible.setValue(true);
                break;
            case FORGET_PASSWORD:
                forgetPasswordVisible.setValue(true);
                break;
        }
    }

    public void togglePasswordVisible() {
        // A null value counts as false, so the first toggle makes the password visible.
        passwordVisible.setValue(!valueOrDefault(passwordVisible, false));
    }

    @Override
    void onInputChanged() {
        final boolean enable;
        // Each mode requires a phone that passes UrlUtils.isPhoneNumber plus its own fields. For
        // example, in BIND_NEW_PHONE a valid phone and a non-empty confirmPassword still leave the
        // button disabled while agreed is null or false, since valueOrFalse maps null to false.
        switch (operationType) {
            case VERIFY_OLD_PHONE:
                enable = UrlUtils.isPhoneNumber(phone) && !TextUtils.isEmpty(confirmPassword);
                break;
            case BIND_NEW_PHONE:
                enable = UrlUtils.isPhoneNumber(phone) && !TextUtils.isEmpty(confirmPassword) && valueOrFalse(agreed);
                break;
            case CHANGE_PASSWORD:
            case FORGET_PASSWORD:
                enable = UrlUtils.isPhoneNumber(phone) && !TextUtils.isEmpty(password) && !TextUtils.isEmpty(confirmPassword);
                break;
            default:
                enable = false;
        }
        clickable.setValue(enable);
    }

    @Override
    public void onSubmitRequested() {
        // toastEvent is raised before any request is made, whatever the operation type.
        toastEvent.setValue(true);
        switch (operationType) {
            case VERIFY_OLD_PHONE:
                showLoading();
                // Success here requires onSuccess and a response that passes isSuccess.
                api.sendVerifyCode(confirmPassword, new ResponseCallback<Void>() {
                    @Override
                    public void onSuccess(@NonNull HttpResponse<Void> response) {
                        hideLoading();
                        if (response.isSuccess()) {
                            operationSucceeded.setValue(true);
                        }
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        hideLoading();
                    }
                });
                break;
            case BIND_NEW_PHONE:
                showLoading();
                // The phone is captured before the request, so later edits to the phone field
                // while the call is in flight cannot change the number stored on success.
                final String newPhone = phone;
                api.resetPassword(phone, confirmPassword, new ResponseCallback<Void>() {
                    @Override
                    public void onSuccess(@NonNull HttpResponse<Void> response) {
                        hideLoading();
                        if (response.isSuccess()) {
                            LegacyUtils.showToast(ResourceUtils.getString(R.string.account_manager_modify_success));
                            operationSucceeded.setValue(true);
                            // After success the session keeps the new full phone, and
                            // App.refreshUser is called.
                            SessionManager.getInstance().setPhone(newPhone);
                            App.refreshUser();
                        }
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        hideLoading();
                    }
                });
                break;
            case CHANGE_PASSWORD:
                showLoading();
                api.changePassword(phone, password, confirmPassword, new ResponseCallback<Boolean>() {
                    @Override
                    public void onSuccess(@NonNull HttpResponse<Boolean> response) {
                        hideLoading();
                        if (response.isSuccess()) {
                            LegacyUtils.showToast(ResourceUtils.getString(R.string.account_manager_modify_success));
                            operationSucceeded.setValue(true);
                        }
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        hideLoading();
                    }
                });
                break;
            case FORGET_PASSWORD:
                showLoading();
                api.verifyCode(phone, password, confirmPassword, new ResponseCallback<Boolean>() {
                    @Override
                    public void onSuccess(@NonNull HttpResponse<Boolean> response) {
                        hideLoading();
                        if (response.isSuccess()) {
                            LegacyUtils.showToast(ResourceUtils.getString(R.string.account_manager_modify_success));
                            operationSucceeded.setValue(true);
                        }
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        hideLoading();
                    }
                });
                break;
        }
    }


    public void showHelp(Context context) {
        IntentUtils.openChat(context);
    }

    @Override
    public void onPhoneChanged(CharSequence input) {
        // In verify-old-phone and change-password modes the typed input is replaced by the
        // session's full phone, so validation runs on the real number while the screen shows only
        // the masked one. The ternary applies to the whole || condition.
        super.onPhoneChanged(valueOrFalse(verifyOldPhoneVisible) ||
                valueOrFalse(changePasswordVisible) ?
                SessionManager.getInstance().getPhone() : input);
    }

    /**
     * Each constant carries an int code from 0 to 3, which setValue maps back to the constant.
     */
    public enum OPERATION_TYPE {
        VERIFY_OLD_PHONE(0),
        BIND_NEW_PHONE(1),
        CHANGE_PASSWORD(2),
        FORGET_PASSWORD(3);
        private int value;

        OPERATION_TYPE(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        /**
         * 对应取枚举值
         *
         * @param value @OPERATION_TYPE
         */
        public static OPERATION_TYPE setValue(int value) {
            // Linear search over the four constants. A code with no match, such as 4, returns
            // null, and passing that null to setOperationType throws at its switch.
            for (OPERATION_TYPE item : OPERATION_TYPE.values()) {
                if (item.getValue() == value)
                    return item;
            }
            return null;
        }
    }
}
