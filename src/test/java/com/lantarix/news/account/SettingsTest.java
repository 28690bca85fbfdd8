/*
 * Exercises the settings screens: logging out, clearing the cache, the about and terms pages, and
 * push preferences. Tests start logged out through Ui.reset and reach SettingActivity either from
 * the My tab or by starting it directly with an isLogin extra. Activity changes are advanced with
 * the shared Screens instance. Server state is checked apart from the app's screens, through
 * userDetailCode over plain HTTP or AdServiceImpl calls awaited with TestSession.
 */
package com.lantarix.news.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.CompoundButton;

import com.app.lanjing.R;
import com.google.gson.JsonParser;
import com.lantarix.news.Screens;
import com.lantarix.news.TestSession;
import com.lantarix.news.data.AdServiceImpl;
import com.lantarix.news.main.AppConfigManager;
import com.lantarix.news.model.PushConfig;
import com.lantarix.news.my.SessionManager;
import com.lantarix.news.my.ui.PushSettingActivity;
import com.lantarix.news.my.ui.SettingActivity;
import com.lantarix.news.ui.MainActivity;
import com.lantarix.news.ui.WebShellActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** E3 log out, E6 settings, E7 push settings. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    private final Screens screens = new Screens();

    @Before
    public void loggedOut() throws Exception {
        Ui.reset();
    }

    /** The server's answer code for the current user asked for with this token. */
    private static int userDetailCode(String token) throws Exception {
        // Asks the server directly with the given token, outside the app's own client, and reads
        // only the code field of the JSON answer.
        try (InputStream in = new URL(System.getProperty("lantarix.api.baseUrl") + "api/v1/users/detail?token=" + token).openStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject().get("code").getAsInt();
        }
    }

    @Test
    public void logoutClearsTheSessionHereAndOnTheServer() throws Exception {
        Captcha.newAccount();
        // Kept before logging out, since the session no longer holds it afterwards.
        String token = SessionManager.getInstance().getToken();
        MainActivity main = Ui.myTab(screens);
        Ui.click(main, "设置");
        Activity settings = screens.run(3);
        Ui.click(settings, "退出登录");
        Ui.confirm();
        // Logout completes asynchronously after confirming, so wait up to 3 seconds for the
        // session to clear.
        Screens.settle(3000, () -> !SessionManager.getInstance().isLoggedIn());

        assertFalse(SessionManager.getInstance().isLoggedIn());
        // The session preferences file must be emptied too, not just the in-memory session.
        assertTrue(settings.getSharedPreferences("session", Context.MODE_PRIVATE).getAll().isEmpty());
        // Checked after logout so the token's status on the server is covered as well as the
        // device's.
        assertEquals(10202, userDetailCode(token));
        // The logged-in-only entry must be gone from the settings screen once the session is
        // cleared.
        assertFalse(Screens.texts(settings).contains("账号管理"));
        settings.finish();
        screens.run(3);
        assertTrue(Screens.texts(main).contains("登录 / 注册"));
    }

    @Test
    public void clearingTheCacheEmptiesItAfterConfirming() throws Exception {
        // Started directly with isLogin false, so no account is needed for clearing the cache.
        Activity settings = screens.start(SettingActivity.class, new Intent().putExtra("isLogin", false));
        File cached = new File(settings.getCacheDir(), "page.html");
        // A 4 KB file in the cache dir gives the clear something to delete.
        Files.write(cached.toPath(), new byte[4096]);
        Ui.click(settings, "清除缓存");
        // The tap only shows the confirmation dialog; nothing is deleted until confirm.
        assertTrue(Screens.texts(settings).contains("确定清除缓存吗？"));
        Ui.confirm();
        // Polled for up to 3 seconds, since the file need not be gone as soon as the dialog
        // closes.
        Screens.settle(3000, () -> !cached.exists());
        assertFalse(cached.exists());
    }

    @Test
    public void aboutAndTermsOpenTheConfiguredPages() throws Exception {
        Activity settings = screens.start(SettingActivity.class, new Intent().putExtra("isLogin", false));
        Ui.click(settings, "关于我们");
        Activity about = screens.run(3);
        assertTrue(about instanceof WebShellActivity);
        // The web shell gets the URL as its intent data, which must equal the about URL from the
        // app's loaded config.
        assertEquals(AppConfigManager.getInstance().getConfig().getFrontStaticUrls().getAbout(), about.getIntent().getDataString());
        about.finish();
        // Returns to settings before tapping the next entry.
        screens.run(3);
        Ui.click(settings, "服务条款");
        assertEquals(AppConfigManager.getInstance().getConfig().getFrontStaticUrls().getServiceAndPrivacy(),
                screens.run(3).getIntent().getDataString());
    }

    @Test
    public void aPushSettingIsKeptOnTheServer() throws Exception {
        Captcha.newAccount();
        // isLogin true with a newly created account, so the push screen loads and saves that
        // account's settings.
        Activity settings = screens.start(SettingActivity.class, new Intent().putExtra("isLogin", true));
        Ui.click(settings, "推送设置");
        Activity push = screens.run(3);
        // The switches reflect the server's config only once it loads; sound starts checked, so
        // waiting for that is the sign it arrived.
        Screens.settle(3000, () -> ((CompoundButton) push.findViewById(R.id.sound_switch)).isChecked());
        Ui.click(push, "声音");
        // Polls the server itself until sound reads off, because the save is asynchronous.
        Screens.settle(3000, () -> !TestSession.<PushConfig>await(cb -> new AdServiceImpl().getPushConfig(cb)).isSound());

        PushConfig saved = TestSession.await(cb -> new AdServiceImpl().getPushConfig(cb));
        assertFalse(saved.isSound());
        // Turning sound off must leave the overall push switch on.
        assertTrue(saved.isPushEnabled());
        Activity again = screens.start(PushSettingActivity.class, new Intent());
        // A new push screen must load the saved state; vibrate being checked is waited for as the
        // sign the config arrived, then sound must be off.
        Screens.settle(3000, () -> ((CompoundButton) again.findViewById(R.id.vibrate_switch)).isChecked());
        assertFalse(((CompoundButton) again.findViewById(R.id.sound_switch)).isChecked());
    }
}
