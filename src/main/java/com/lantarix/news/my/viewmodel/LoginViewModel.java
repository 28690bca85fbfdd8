/*
 * Runs a phone-based sign-in screen that can register, log in with a verification code, or log in
 * with a password, chosen by two mode flags held in LiveData. Each mode switch re-runs
 * onInputChanged, so the clickable state always reflects the fields that the current mode needs.
 * onSubmitRequested sends one of three API calls. A returned token is saved and the current user
 * is fetched, and only a valid user leads to session login, push registration and the back and
 * finish events. Each network failure or invalid response hides the loading state.
 */
package com.lantarix.news.my.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.app.lanjing.R;
import com.lantarix.news.callback.ResponseCallback;
import com.lantarix.news.model.User;
import com.lantarix.news.model.response.HttpResponse;
import com.lantarix.news.model.response.RespRegeisterLogin;
import com.lantarix.news.my.SessionManager;
import com.lantarix.news.push.PushManager;
import com.lantarix.news.util.ResourceUtils;
import com.lantarix.news.util.UrlUtils;
import com.midenia.framework.util.ToastUtil;

public class LoginViewModel extends VerifyCodeViewModel {
    /**
     * Passed as the fallback whenever the mode is read, so a null LiveData value reads the same as
     * the initial value: login mode, not register mode.
     */
    private final boolean registerDefault = false;
    @NonNull
    public final MutableLiveData<Boolean> isRegisterMode = new MutableLiveData<>(registerDefault);

    /**
     * Code login is the starting login mode. When this is false and register mode is off, submit
     * uses the password.
     */
    private final boolean codeLoginDefault = true;
    @NonNull
    public final MutableLiveData<Boolean> isCodeLoginMode = new MutableLiveData<>(codeLoginDefault);

    private final boolean passwordVisibleDefault = false;
    @NonNull
    public final MutableLiveData<Boolean> isPasswordVisible = new MutableLiveData<>(passwordVisibleDefault);

    /**
     * Carries no data; only the fact that a value was set matters.
     */
    public final MutableLiveData<Void> clearPhoneEvent = new MutableLiveData<>();

    /**
     * Set only when code login fails with code 10630. A null message is turned into an empty
     * string first.
     */
    public final MutableLiveData<String> errorMessage = new MutableLiveData<>();

    public LoginViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    public void back() {
        backEvent.setValue(null);
    }

    /**
     * Switching mode re-evaluates clickable, since register mode also needs the confirmation field
     * and agreement.
     */
    public void switchToRegister() {
        toastEvent.setValue(true);
        isRegisterMode.setValue(true);
        onInputChanged();
    }

    public void switchToLogin() {
        toastEvent.setValue(true);
        isRegisterMode.setValue(false);
        onInputChanged();
    }

    public void togglePasswordVisible() {
        // Flips the current value; a null value counts as hidden.
        isPasswordVisible.setValue(!valueOrDefault(isPasswordVisible, passwordVisibleDefault));
    }

    public void clearPhone() {
        clearPhoneEvent.setValue(null);
    }

    /**
     * Register mode is checked first, so the code-login flag is ignored while registering. The
     * branch order matches onInputChanged, so the call sent is the one whose fields were
     * validated.
     */
    @Override
    public void onSubmitRequested() {
        toastEvent.setValue(true);
        if (valueOrDefault(isRegisterMode, registerDefault)) {
            register();
        } else if (valueOrDefault(isCodeLoginMode, codeLoginDefault)) {
            loginWithCode();
        } else {
            loginWithPassword();
        }
    }

    private void register() {
        // Returns without showing loading when agreement is missing. onInputChanged also keeps
        // clickable false in that case.
        if (!valueOrFalse(agreed)) {
            return;
        }

        showLoading();
        toastEvent.setValue(true);
        loadingEvent.setValue(true);

        api.register(phone, password, confirmPassword, new ResponseCallback<RespRegeisterLogin>() {
            @Override
            public void onSuccess(@NonNull HttpResponse<RespRegeisterLogin> response) {
                // A valid response hands the token to onAuthSuccess, which keeps loading until the
                // user fetch ends. Otherwise loading is hidden here.
                if (response.isDataValid()) {
                    onAuthSuccess(true, response.getData().getToken());
                } else {
                    hideLoading();
                }
            }

            @Override
            public void onFailure(int code, String message) {
                hideLoading();
            }
        });
    }

    private void loginWithCode() {
        toastEvent.setValue(true);
        showLoading();

        // Sends confirmPassword as the second argument. In code-login mode, onInputChanged
        // requires that field rather than password.
        api.loginWithToken(phone, confirmPassword, new ResponseCallback<RespRegeisterLogin>() {
            @Override
            public void onSuccess(@NonNull HttpResponse<RespRegeisterLogin> response) {
                if (response.isSuccess()) {
                    onAuthSuccess(false, response.getData().getToken());
                } else {
                    hideLoading();
                }
            }

            @Override
            public void onFailure(int code, String message) {
                hideLoading();
                // Only this failure code reaches errorMessage; any other failure just hides
                // loading.
                if (code == 10630) {
                    message = message == null ? "" : message;
                    errorMessage.setValue(message);
                }
            }
        });
    }

    private void loginWithPassword() {
        toastEvent.setValue(true);
        showLoading();

        api.login(phone, password, new ResponseCallback<RespRegeisterLogin>() {
            @Override
            public void onSuccess(@NonNull HttpResponse<RespRegeisterLogin> response) {
                if (response.isDataValid()) {
                    onAuthSuccess(false, response.getData().getToken());
                } else {
                    hideLoading();
                }
            }

            @Override
            public void onFailure(int code, String message) {
                hideLoading();
            }
        });
    }

    public void toggleCodeLoginMode() {
        // Re-runs onInputChanged because the code and password modes check different fields.
        isCodeLoginMode.setValue(!valueOrDefault(isCodeLoginMode, codeLoginDefault));
        onInputChanged();
    }

    @Override
    void onInputChanged() {
        boolean enable;
        if (valueOrDefault(isRegisterMode, registerDefault)) {
            enable = UrlUtils.isPhoneNumber(phone) &&
                !password.isEmpty() &&
                !confirmPassword.isEmpty() &&
                valueOrFalse(agreed);
        } else if (valueOrDefault(isCodeLoginMode, codeLoginDefault)) {
            enable = UrlUtils.isPhoneNumber(phone) &&
                !confirmPassword.isEmpty();
        } else {
            enable = UrlUtils.isPhoneNumber(phone) &&
                !password.isEmpty();
        }
        clickable.setValue(enable);
    }

    private void onAuthSuccess(boolean isRegister, String token) {
        // The token is saved before getCurrentUser is sent. The session login with the user
        // happens only once that call returns valid data.
        SessionManager.getInstance().saveToken(token, null, false);
        api.getCurrentUser(new ResponseCallback<User>() {
            @Override
            public void onSuccess(@NonNull HttpResponse<User> response) {
                hideLoading();

                // An invalid user leaves the token saved, but there is no login, no toast and no
                // navigation.
                if (!response.isDataValid()) {
                    return;
                }

                if (isRegister) {
                    ToastUtil.showToast(ResourceUtils.getString(R.string.register_successed));
                } else {
                    ToastUtil.showToast(ResourceUtils.getString(R.string.login_successed));
                }
                SessionManager.getInstance().login(token, response.getData());
                PushManager.registerPush(context);

                backEvent.setValue(null);
                finishEvent.setValue(true);
            }

            @Override
            public void onFailure(int code, String message) {
                hideLoading();
            }
        });
    }
}
