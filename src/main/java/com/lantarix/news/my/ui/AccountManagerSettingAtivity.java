/*
 * Shows the signed-in user's masked phone number and sends the two account actions to the
 * login-info edit screen. initView shows a toast and finishes when no session is logged in; it
 * then observes the app-wide user LiveData so the phone text follows every account change.
 * Changing the phone asks for confirmation in a dialog first and opens the editor in old-phone
 * verification mode only from the confirm callback. Changing the password opens the editor
 * directly.
 */
package com.lantarix.news.my.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.app.lanjing.R;
import com.lantarix.news.App;
import com.lantarix.news.my.SessionManager;
import com.lantarix.news.my.viewmodel.UserLoginInfoEditViewModel;
import com.lantarix.news.ui.BaseActivity;
import com.lantarix.news.util.DialogHelper;
import com.lantarix.news.util.LegacyUtils;

public class AccountManagerSettingAtivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting_account_manager;
    }

    @Override
    public void initView(@NonNull Intent intent, @Nullable Bundle savedInstanceState) {
        setTitle(R.string.title_account_manager);
        setTitleBarElevation(0);
        if (!SessionManager.getInstance().isLoggedIn()) {
            LegacyUtils.showToast(getString(R.string.function_need_login));
            finish();
        }
        TextView phoneView = findViewById(R.id.tv_phone);

        // Observed with this activity as lifecycle owner, so updates stop once it is destroyed;
        // each emitted account replaces the shown text.
        App.getUserLiveData().observe(this, (account) -> showPhoneNumber(phoneView, account));
    }

    private static void showPhoneNumber(TextView view, SessionManager account) {
        view.setText(account.getMaskedPhone());
    }

    @Override
    protected void initData(@NonNull Intent intent, @Nullable Bundle savedInstanceState) {

    }

    /**
     * Its (View) signature matches the form used by layout onClick handlers; the only listener
     * passed is for the confirm button, the cancel button gets null.
     */
    public void changePhone(View view){
        DialogHelper.getInstance().showDialog(
                this,
                getResources().getString(R.string.msg_change_phone),
                getResources().getString(R.string.dialog_button_change_phone),
                getResources().getString(R.string.cancel),
                this::onChangePhoneConfirmed, null);
    }

    /**
     * Both dialog arguments are ignored; the edit screen takes its flow from VERIFY_OLD_PHONE.
     */
    private void onChangePhoneConfirmed(DialogInterface di, int button) {
        UserLoginInfoEditActivity.start(this, UserLoginInfoEditViewModel.OPERATION_TYPE.VERIFY_OLD_PHONE);
    }

    public void changePassword(View view) {
        UserLoginInfoEditActivity.start(this, UserLoginInfoEditViewModel.OPERATION_TYPE.CHANGE_PASSWORD);
    }
}
