/*
 * Robolectric tests of the login screen against NewsServer. Each starts from Ui.reset, drives the
 * screens through Screens, and types and clicks through Ui. It then checks the screens, the
 * SessionManager state and what the server recorded. sendCode is the shared step for any screen
 * that asks for an SMS code; PasswordPhoneTest reuses it with its own field and button ids.
 */
package com.lantarix.news.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.app.lanjing.R;
import com.lantarix.news.Screens;
import com.lantarix.news.TestSession;
import com.lantarix.news.data.AdServiceImpl;
import com.lantarix.news.model.response.RespRegeisterLogin;
import com.lantarix.news.my.SessionManager;
import com.lantarix.news.my.ui.UserRegisterLoginActivity;
import com.lantarix.news.server.NewsServer;
import com.lantarix.news.ui.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** E1: register or log in by phone and SMS code (after the captcha page) or by password. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    /**
     * JUnit makes a new instance for each test, so the activity stack starts empty each time.
     */
    private final Screens screens = new Screens();

    @Before
    public void loggedOut() throws Exception {
        Ui.reset();
    }

    private FragmentActivity loginScreen() {
        return screens.start(UserRegisterLoginActivity.class, new Intent());
    }

    /** Types the phone and asks for a code: the captcha page opens, its slider is passed, the server sends the code. */
    static String sendCode(FragmentActivity screen, int phoneField, int sendButton, String phone) throws Exception {
        Ui.type(screen, phoneField, phone);
        Ui.click(screen, sendButton);
        Captcha.pass(screen);
        // Waits up to five seconds for the server to record a code for this phone. If none came,
        // the value returned can be null.
        Screens.settle(5000, () -> NewsServer.lastSmsCode(phone) != null);
        return NewsServer.lastSmsCode(phone);
    }

    @Test
    public void newPhoneRegistersWithTheServersCodeAndMyPageShowsTheUser() throws Exception {
        MainActivity main = Ui.myTab(screens);
        assertTrue(Screens.texts(main).contains("登录 / 注册"));
        Ui.click(main, R.id.img_header_btn);
        // Steps at most three times to bring up the screen the header tap started.
        FragmentActivity login = (FragmentActivity) screens.run(3);
        Ui.click(login, "注册");
        String phone = Captcha.newPhone();
        // sendCode puts the phone in R.id.et_code and taps R.id.tv_agreement. The code it returns
        // goes into R.id.et_password, and the next line puts the new password into R.id.et_phone.
        Ui.type(login, R.id.et_password, sendCode(login, R.id.et_code, R.id.tv_agreement, phone));
        Ui.type(login, R.id.et_phone, "secret88");
        Ui.click(login, R.id.cb_agree);
        Ui.click(login, R.id.tv_submit);
        Screens.settle(5000, login::isFinishing);

        // When the login screen finishes, stepping pops it and the same MainActivity instance
        // comes back on top. It shows 用户 and the phone's last four digits: for 13912345678 that is
        // 用户5678.
        assertSame(main, screens.run(3));
        assertTrue(Screens.texts(main).contains("用户" + phone.substring(7)));
        assertEquals(phone, SessionManager.getInstance().getPhone());
        // Proves the server stored the password typed at registration.
        assertNotNull(TestSession.<RespRegeisterLogin>await(cb -> new AdServiceImpl().login(phone, "secret88", cb)).getToken());
    }

    @Test
    public void passwordLogsInASeedAccount() throws Exception {
        FragmentActivity login = loginScreen();
        Ui.click(login, "密码登录");
        // The seed account logs in with TestSession.PASSWORD; as above, the phone goes into
        // et_code and the password into et_phone.
        Ui.type(login, R.id.et_code, "13800000004");
        Ui.type(login, R.id.et_phone, TestSession.PASSWORD);
        Ui.click(login, R.id.tv_submit);
        Screens.settle(5000, login::isFinishing);

        assertTrue(login.isFinishing());
        assertTrue(SessionManager.getInstance().isLoggedIn());
        assertEquals("读者阿明", SessionManager.getInstance().getUser().getNickName());
    }

    @Test
    public void wrongCodeOrPasswordIsRefused() throws Exception {
        FragmentActivity login = loginScreen();
        String phone = Captcha.newPhone();
        String code = sendCode(login, R.id.et_code, R.id.tv_agreement, phone);
        // Picks a code that differs from the one sent: 000000, or 111111 when the sent code is
        // itself 000000.
        Ui.type(login, R.id.et_password, code.equals("000000") ? "111111" : "000000");
        Ui.click(login, R.id.tv_submit);
        // The wrong code is reported in a dialog, the wrong password below in a toast.
        Screens.settle(3000, () -> Ui.dialog() != null && Ui.dialog().isShowing());
        assertTrue(Screens.texts(login).contains("验证码错误或已过期"));

        Ui.click(login, "密码登录");
        Ui.type(login, R.id.et_code, "13800000004");
        Ui.type(login, R.id.et_phone, "not-the-password");
        Ui.click(login, R.id.tv_submit);
        Screens.settle(3000, () -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("手机号或密码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());
        assertFalse(SessionManager.getInstance().isLoggedIn());
    }

    @Test
    public void noCodeIsSentWithoutAFullPhoneNumberOrThePassedCaptcha() throws Exception {
        FragmentActivity login = loginScreen();
        Ui.click(login, R.id.tv_agreement);
        assertNull("no phone, no captcha", Captcha.dialog(login));

        // Ten digits, one short of the 11 that newPhone makes, so neither the send button nor
        // submit is enabled.
        Ui.type(login, R.id.et_code, "1390000000");
        Ui.type(login, R.id.et_password, "123456");
        assertFalse(login.findViewById(R.id.tv_agreement).isEnabled());
        assertFalse(login.findViewById(R.id.tv_submit).isEnabled());

        String phone = Captcha.newPhone();
        Ui.type(login, R.id.et_code, phone);
        assertTrue(login.findViewById(R.id.tv_agreement).isEnabled());
        Ui.click(login, R.id.tv_agreement);
        // Closing the captcha dialog without passing the slider must remove it and send no code.
        Ui.click(Captcha.dialog(login).getDialog().getWindow().getDecorView(), "关闭");
        Screens.settle();
        assertNull(Captcha.dialog(login));
        assertNull(NewsServer.lastSmsCode(phone));
    }

    @Test
    public void registeringNeedsTheAgreement() throws Exception {
        FragmentActivity login = loginScreen();
        Ui.click(login, "注册");
        Ui.type(login, R.id.et_code, Captcha.newPhone());
        Ui.type(login, R.id.et_password, "123456");
        Ui.type(login, R.id.et_phone, "secret88");
        // Phone, code and password are all filled in, yet submit stays disabled until the
        // agreement box is ticked.
        assertFalse(login.findViewById(R.id.tv_submit).isEnabled());
        Ui.click(login, R.id.cb_agree);
        assertTrue(login.findViewById(R.id.tv_submit).isEnabled());
    }
}
