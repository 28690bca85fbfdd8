package com.lantarix.news.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import com.app.lanjing.R;
import com.lantarix.news.Screens;
import com.lantarix.news.splash.ui.AdSplashActivity;
import com.lantarix.news.ui.MainActivity;
import com.lantarix.news.ui.SplashActivity;
import com.lantarix.news.util.AppPreferences;
import com.lantarix.news.util.SharedPrefsHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** The splash ad (fetched on one start, shown on the next) and the home pop-up ad (at most every 6 h). */
@RunWith(RobolectricTestRunner.class)
public class AdTest {
    private final SharedPrefsHelper prefs = SharedPrefsHelper.getInstance();

    @Before
    public void agreed() {
        prefs.putBoolean2("showGuide", false);
        prefs.putBoolean2("agreedToTOS", true);
        // the prefs helpers are singletons that outlive a test's app: no ad cached yet
        prefs.putString2("adHomePopUrl", "");
        prefs.putLong2("adHomePopLastTime", 0L);
        AppPreferences.getInstance().putString2("adSplashUrl", null);
        AppPreferences.getInstance().putString2("adSplashFile", null);
    }

    private static Activity startApp(Screens screens) throws Exception {
        screens.start(SplashActivity.class, new Intent());
        return screens.run(10);
    }

    /** Starts the app up to the splash ad page, stopping before its countdown runs. */
    private static Activity startToAd(Screens screens) throws Exception {
        Activity splash = screens.start(SplashActivity.class, new Intent());
        assertTrue(Screens.settle(5000, () -> shadowOf(splash).peekNextStartedActivityForResult() != null));
        screens.step();
        shadowOf(Looper.getMainLooper()).idle();
        return screens.top();
    }

    @Test
    public void splashAdIsFetchedThenShownWithSkipAndTap() throws Exception {
        assertTrue(startApp(new Screens()) instanceof MainActivity);
        assertTrue(Screens.settle(5000, () -> !AppPreferences.getInstance().getString("adSplashFile", "").isEmpty()));

        // next start: the cached ad shows with its countdown; a tap opens the ad's target, back from it leads home
        Screens screens = new Screens();
        Activity ad = startToAd(screens);
        assertTrue(String.valueOf(ad), ad instanceof AdSplashActivity);
        assertTrue(Screens.texts(ad).toString(), Screens.texts(ad).stream().anyMatch(t -> t.startsWith("跳过")));
        ad.findViewById(R.id.logo_image).performClick();
        Activity target = screens.run(10);
        assertEquals("TopicNewsDetailActivity", target.getClass().getSimpleName());
        target.onBackPressed();
        assertTrue(screens.run(10) instanceof MainActivity);

        // and skipping it goes home at once
        Screens again = new Screens();
        ad = startToAd(again);
        ad.findViewById(R.id.tv_ad_flag).performClick();
        assertTrue(again.run(10) instanceof MainActivity);
    }

    private static Dialog shownDialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() && d.findViewById(R.id.iv_dialog_ad) != null ? d : null;
    }

    @Test
    public void homePopupAdShowsAtMostEverySixHours() throws Exception {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        // first visit: the ad's picture is fetched, nothing shows yet
        assertTrue(Screens.settle(5000, () -> !prefs.getString("adHomePopUrl", "").isEmpty()));
        assertEquals(null, shownDialog());

        main.pause().resume();
        assertTrue(Screens.settle(5000, () -> shownDialog() != null));
        shownDialog().findViewById(R.id.iv_dialog_close).performClick();
        assertEquals(null, shownDialog());

        main.pause().resume(); // again within 6 h: no ad
        assertFalse(Screens.settle(3000, () -> shownDialog() != null));

        prefs.putLong2("adHomePopLastTime", System.currentTimeMillis() - 6 * 3600 * 1000L - 60000);
        main.pause().resume();
        assertTrue(Screens.settle(5000, () -> shownDialog() != null));
        shownDialog().findViewById(R.id.iv_dialog_ad).performClick();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        Intent opened = shadowOf(main.get()).getNextStartedActivity();
        assertEquals("com.lantarix.news.ui.WebShellActivity", opened.getComponent().getClassName());
        assertTrue(opened.getDataString(), opened.getDataString().endsWith("/app/share/news/101"));
    }
}
