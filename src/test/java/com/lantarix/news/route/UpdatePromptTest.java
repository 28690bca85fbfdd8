/*
 * Sets the version the test server reports through NewsServer.releaseVersion, starts MainActivity
 * and waits for UpdateDialogFragment under its tag. A newer version must show the prompt, whose
 * buttons open the store page or dismiss it. An older version or none must show no prompt.
 * tearDown resets the reported version to null so later tests see none.
 */
package com.lantarix.news.route;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;

import androidx.fragment.app.DialogFragment;

import com.app.lanjing.R;
import com.lantarix.news.Screens;
import com.lantarix.news.server.NewsServer;
import com.lantarix.news.ui.MainActivity;
import com.lantarix.news.ui.UpdateDialogFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** At start the home screen asks the server for a newer version and offers it (UpdateDialogFragment). */
@RunWith(RobolectricTestRunner.class)
public class UpdatePromptTest {

    @After
    public void tearDown() {
        NewsServer.releaseVersion(null);
    }

    /**
     * Waits up to millis for the fragment and returns it, or null if it never appeared; the wait's
     * own result is ignored, so callers check the return value.
     */
    private static DialogFragment prompt(MainActivity main, long millis) {
        Screens.settle(millis, () -> main.getSupportFragmentManager().findFragmentByTag(UpdateDialogFragment.TAG) != null);
        return (DialogFragment) main.getSupportFragmentManager().findFragmentByTag(UpdateDialogFragment.TAG);
    }

    @Test
    public void newerVersionIsOfferedAtStart() {
        // The test expects 7.6.0 to count as newer than the installed app and 7.4.9 not to.
        NewsServer.releaseVersion("7.6.0");
        MainActivity main = new Screens().start(MainActivity.class, new Intent());
        Dialog dialog = prompt(main, 10000).getDialog();
        assertTrue(Screens.texts(main).contains("发现新版本"));
        assertTrue(Screens.texts(main).contains("修复了一些问题"));
        // update: the app's page in the app store
        dialog.findViewById(R.id.version_text).performClick();
        assertEquals("market://details?id=" + main.getPackageName(), shadowOf(main).getNextStartedActivity().getDataString());
        // later
        dialog.findViewById(R.id.icon).performClick();
        Screens.settle();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void sameOrOlderVersionIsNotOffered() {
        NewsServer.releaseVersion("7.4.9");
        // A shorter wait, since no prompt is expected; null from the server must also give no
        // prompt.
        assertEquals(null, prompt(new Screens().start(MainActivity.class, new Intent()), 3000));
        NewsServer.releaseVersion(null);
        assertEquals(null, prompt(new Screens().start(MainActivity.class, new Intent()), 3000));
    }
}
