/*
 * Robolectric tests of the account screens against NewsServer: a forgotten password reset, a
 * changed password and a move to a new phone. Each ends with a real login check through
 * passwordWorks. Other checks confirm these screens close or hide entries when not logged in. The
 * code screens reuse LoginTest.sendCode with their own ids: the phone goes into password_input,
 * label_text sends, the code goes into confirm_input and hint_text submits.
 */
package com.lantarix.news.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.app.lanjing.R;
import com.lantarix.news.Screens;
import com.lantarix.news.TestSession;
import com.lantarix.news.data.AdServiceImpl;
import com.lantarix.news.model.User;
import com.lantarix.news.model.response.RespRegeisterLogin;
import com.lantarix.news.my.SessionManager;
import com.lantarix.news.my.ui.AccountManagerSettingAtivity;
import com.lantarix.news.my.ui.SettingActivity;
import com.lantarix.news.my.ui.UserLoginInfoEditActivity;
import com.lantarix.news.my.ui.UserRegisterLoginActivity;
import com.lantarix.news.my.viewmodel.UserLoginInfoEditViewModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** E2: forgotten password, changed password and changed phone; the account screens need a login. */
@RunWith(RobolectricTestRunner.class)
public class PasswordPhoneTest {
    private final Screens screens = new Screens();

    @Before
    public void loggedOut() throws Exception {
        Ui.reset();
    }

    private static boolean passwordWorks(String phone, String password) {
        try {
            // await throws an AssertionError on an error answer or on no answer within ten
            // seconds; both count here as a refused login.
            return TestSession.<RespRegeisterLogin>await(cb -> new AdServiceImpl().login(phone, password, cb)).getToken() != null;
        } catch (AssertionError refused) {
            return false;
        }
    }

    /** Settings (logged in) -> account management. */
    private Activity accountManager() throws Exception {
        // Settings is started with isLogin true; the callers have logged an account in through
        // Captcha.newAccount first.
        Activity settings = screens.start(SettingActivity.class, new Intent().putExtra("isLogin", true));
        Ui.click(settings, "账号管理");
        return screens.run(3);
    }

    @Test
    public void forgottenPasswordIsResetWithTheCodeAndThenLogsIn() throws Exception {
        String phone = Captcha.newPhone();
        // Registered but not logged in, so the reset starts from the login screen.
        Captcha.register(phone);
        FragmentActivity login = screens.start(UserRegisterLoginActivity.class, new Intent());
        Ui.click(login, "密码登录");
        Ui.click(login, "忘记密码");
        FragmentActivity forget = (FragmentActivity) screens.run(3);
        assertTrue(Screens.texts(forget).contains("忘记密码"));
        Ui.type(forget, R.id.confirm_input, LoginTest.sendCode(forget, R.id.password_input, R.id.label_text, phone));
        // account_input takes the new password.
        Ui.type(forget, R.id.account_input, "fresh123");
        Ui.click(forget, R.id.hint_text);
        Screens.settle(5000, forget::isFinishing);
        // The reset screen finishing brings back the same login screen instance.
        assertSame(login, screens.run(3));

        Ui.type(login, R.id.et_code, phone);
        Ui.type(login, R.id.et_phone, "fresh123");
        Ui.click(login, R.id.tv_submit);
        Screens.settle(5000, login::isFinishing);
        assertTrue(SessionManager.getInstance().isLoggedIn());
        // The password given at registration must no longer work.
        assertFalse(passwordWorks(phone, TestSession.PASSWORD));
    }

    @Test
    public void passwordIsChangedFromAccountManagement() throws Exception {
        String phone = Captcha.newAccount().getPhone();
        Activity manager = accountManager();
        Ui.click(manager, "修改密码");
        FragmentActivity change = (FragmentActivity) screens.run(3);
        // The screen shows the phone masked: 13912345678 appears as 139****5678.
        assertTrue(Screens.texts(change).contains("139****" + phone.substring(7)));
        Ui.type(change, R.id.confirm_input, LoginTest.sendCode(change, R.id.password_input, R.id.label_text, phone));
        Ui.type(change, R.id.account_input, "changed1");
        Ui.click(change, R.id.hint_text);
        Screens.settle(5000, change::isFinishing);

        assertSame(manager, screens.run(3));
        // Checked with a fresh login against the server, not through the screen.
        assertTrue(passwordWorks(phone, "changed1"));
    }

    @Test
    public void boundPhoneIsChangedAfterTheOldOneIsVerified() throws Exception {
        User user = Captcha.newAccount();
        Activity manager = accountManager();
        Ui.click(manager, "手机号");
        Ui.confirm();
        FragmentActivity verify = (FragmentActivity) screens.run(3);
        assertTrue(Screens.texts(verify).contains("验证原手机号"));
        Ui.type(verify, R.id.confirm_input, LoginTest.sendCode(verify, R.id.password_input, R.id.label_text, user.getPhone()));
        Ui.click(verify, R.id.hint_text);
        Screens.settle(5000, verify::isFinishing);

        // With the old phone verified and that screen finished, the next steps bring up the bind
        // screen.
        FragmentActivity bind = (FragmentActivity) screens.run(3);
        assertTrue(Screens.texts(bind).contains("绑定新手机号"));
        String phone = Captcha.newPhone();
        Ui.type(bind, R.id.confirm_input, LoginTest.sendCode(bind, R.id.password_input, R.id.label_text, phone));
        // With the code typed, submit stays off until agree_check is ticked.
        assertFalse("the agreement comes first", bind.findViewById(R.id.hint_text).isEnabled());
        Ui.click(bind, R.id.agree_check);
        Ui.click(bind, R.id.hint_text);
        Screens.settle(5000, bind::isFinishing);

        assertSame(manager, screens.run(3));
        assertTrue(Screens.texts(manager).contains("139****" + phone.substring(7)));
        // The server's current user now carries the new phone, and TestSession.PASSWORD, set at
        // registration, still logs in with it.
        assertEquals(phone, TestSession.await(new AdServiceImpl()::getCurrentUser).getPhone());
        assertTrue(passwordWorks(phone, TestSession.PASSWORD));
    }

    @Test
    public void accountScreensNeedALogin() throws Exception {
        Activity settings = screens.start(SettingActivity.class, new Intent().putExtra("isLogin", false));
        // Logged out, settings hides both account management and logout.
        assertFalse(Screens.texts(settings).contains("账号管理"));
        assertFalse(Screens.texts(settings).contains("退出登录"));

        Activity change = screens.start(UserLoginInfoEditActivity.class, new Intent()
                .putExtra("operationType", UserLoginInfoEditViewModel.OPERATION_TYPE.CHANGE_PASSWORD.getValue()));
        // screens.start runs setup, so by the time it returns the screen has already finished
        // itself for want of a login and raised this toast.
        assertTrue(change.isFinishing());
        assertEquals("该功能需要登录后使用", ShadowToast.getTextOfLatestToast());
        assertTrue(screens.start(AccountManagerSettingAtivity.class, new Intent()).isFinishing());
    }
}
