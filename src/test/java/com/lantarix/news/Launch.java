package com.lantarix.news;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.lantarix.news.ui.MainActivity;
import com.lantarix.news.ui.SplashActivity;
import com.lantarix.news.util.SharedPrefsHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Not a test: runs the app (README "Run the app"). Its name is outside Surefire's includes, so `mvn test` skips it.
 * -Dlaunch.agreed=true: the user has seen the guide and agreed to the terms. -Dlaunch.url=...: a link delivered to MainActivity.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {
    @Test
    public void run() throws Exception {
        if (Boolean.getBoolean("launch.agreed")) {
            SharedPrefsHelper.getInstance().putBoolean2("showGuide", false);
            SharedPrefsHelper.getInstance().putBoolean2("agreedToTOS", true);
        }
        Screens screens = new Screens();
        screens.start(SplashActivity.class, new Intent());
        print(screens.top());
        while (screens.step()) print(screens.top());
        String url = System.getProperty("launch.url", "");
        if (!url.isEmpty() && screens.top() instanceof MainActivity) {
            System.out.println(">>> open " + url);
            Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            link.setClass(screens.top(), MainActivity.class);
            screens.stack.peek().newIntent(link);
            while (screens.step()) print(screens.top());
        }
    }

    static void print(Activity a) {
        if (a == null) return;
        Screens.settle(1500, () -> false); // let the screen's first answers arrive
        System.out.println("=== " + a.getClass().getSimpleName() + (a.isFinishing() ? " (finishing)" : "") + " ===");
        for (String t : Screens.texts(a)) System.out.println("  " + t.replace('\n', ' '));
    }
}
