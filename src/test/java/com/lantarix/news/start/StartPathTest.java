/*
 * Walks the start path from SplashActivity as a user would: the guide with its agreement dialog,
 * refusing the agreement, a failed config request with retry, and the home screen. The @Before
 * resets the two flags that pick the path, because the prefs helper outlives each test's app. Each
 * test then starts the splash and lets Screens run until a screen is left on top. That screen is
 * checked by its type and its shown texts.
 */
package com.lantarix.news.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.viewpager.widget.ViewPager;

import com.app.lanjing.R;
import com.lantarix.news.Screens;
import com.lantarix.news.server.NewsServer;
import com.lantarix.news.ui.GuideActivity;
import com.lantarix.news.ui.MainActivity;
import com.lantarix.news.ui.SplashActivity;
import com.lantarix.news.util.SharedPrefsHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** The start path as a user goes through it: guide, agreement, splash, home screen. */
@RunWith(RobolectricTestRunner.class)
public class StartPathTest {
    /**
     * Shared by launch and the asserts, so run sees the activities started from the splash.
     */
    private final Screens screens = new Screens();

    @Before
    public void freshInstall() {
        // the prefs helper is a singleton that outlives a test's app
        SharedPrefsHelper.getInstance().putBoolean2("showGuide", true);
        SharedPrefsHelper.getInstance().putBoolean2("agreedToTOS", false);
    }

    private Activity launch() throws Exception {
        screens.start(SplashActivity.class, new Intent());
        // run(10) hands back the activity left on top. The refusal test expects null when the
        // start ends with nothing open.
        return screens.run(10);
    }

    /**
     * Clicks one button of the latest AlertDialog and settles, so the next assert sees what that
     * click started or changed.
     */
    private static void clickDialog(int which) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(which).performClick();
        Screens.settle();
    }

    /**
     * The home screen is recognised by its type and by all four bottom tab titles among its texts.
     * A failed check prints the activity or the texts it found.
     */
    private static void assertMainWithFourTabs(Activity top) {
        assertTrue(String.valueOf(top), top instanceof MainActivity);
        List<String> texts = Screens.texts(top);
        for (String tab : new String[]{"新闻", "订阅", "发现", "我的"}) {
            assertTrue(tab + " in " + texts, texts.contains(tab));
        }
    }

    @Test
    public void freshInstallShowsGuideAndAgreementThenMain() throws Exception {
        Activity guide = launch();
        assertTrue(guide instanceof GuideActivity);
        assertTrue(Screens.texts(guide).contains("用户服务协议和隐私政策"));
        // Agreeing writes agreedToTOS at once, before the guide is left.
        clickDialog(DialogInterface.BUTTON_POSITIVE);
        assertTrue(SharedPrefsHelper.getInstance().getBoolean("agreedToTOS", false));

        // swipe to the last page and tap it
        ViewPager pager = guide.findViewById(R.id.guide_viewpager);
        // After the jump to page 3, the pager's laid-out children are scanned and any page with a
        // click listener is clicked.
        pager.setCurrentItem(3);
        Screens.settle();
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            if (page.hasOnClickListeners()) page.performClick();
        }
        Activity top = screens.run(10);
        // Leaving the guide clears showGuide. That is why the second start on a new Screens goes
        // straight to the home screen.
        assertFalse(SharedPrefsHelper.getInstance().getBoolean("showGuide", true));
        assertMainWithFourTabs(top);

        // the next start goes straight to the home screen
        Screens again = new Screens();
        again.start(SplashActivity.class, new Intent());
        assertMainWithFourTabs(again.run(10));
    }

    @Test
    public void refusingTheAgreementTwiceEndsTheStart() throws Exception {
        Activity guide = launch();
        // The first refusal only adds a warning text on the guide. The second ends the start with
        // no activity left, and agreedToTOS stays false.
        clickDialog(DialogInterface.BUTTON_NEGATIVE);
        assertTrue(Screens.texts(guide).contains("您需要同意用户服务协议和隐私政策才能继续使用本应用"));
        clickDialog(DialogInterface.BUTTON_NEGATIVE);
        Activity top = screens.run(10);
        assertEquals(null, top);
        assertFalse(SharedPrefsHelper.getInstance().getBoolean("agreedToTOS", false));
    }

    @Test
    public void configErrorOffersRetry() throws Exception {
        // The guide and agreement are switched off so the start goes straight to the config
        // request.
        SharedPrefsHelper.getInstance().putBoolean2("showGuide", false);
        SharedPrefsHelper.getInstance().putBoolean2("agreedToTOS", true);
        // The config request is made to fail once, so the splash shows a retry dialog. The
        // positive button retries, and the start must then reach the home screen.
        NewsServer.failNext("system/config");
        Activity splash = screens.start(SplashActivity.class, new Intent());
        Screens.settle(5000, () -> ShadowDialog.getLatestDialog() != null);
        assertTrue(Screens.texts(splash).contains("网络连接失败，请检查网络后重试"));
        clickDialog(DialogInterface.BUTTON_POSITIVE);
        assertMainWithFourTabs(screens.run(10));
    }
}
