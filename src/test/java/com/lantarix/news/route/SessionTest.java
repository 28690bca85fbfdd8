/*
 * Tests the SessionManager singleton and App.whenLoggedIn against a MainActivity that setUp starts
 * after logging out. whenLoggedIn either opens the login screen and holds the callback until
 * login, or calls it at once. Login through different test accounts must set the matching role
 * flags and masked phone, and logout must clear them and empty the "session" preferences.
 */
package com.lantarix.news.route;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;

import com.lantarix.news.App;
import com.lantarix.news.Screens;
import com.lantarix.news.TestSession;
import com.lantarix.news.my.SessionManager;
import com.lantarix.news.my.ui.UserRegisterLoginActivity;
import com.lantarix.news.ui.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** SessionManager and App.whenLoggedIn, the calls screens make before a job that needs an account. */
@RunWith(RobolectricTestRunner.class)
public class SessionTest {
    private final SessionManager session = SessionManager.getInstance();
    /**
     * Records each value passed to the whenLoggedIn callbacks, in call order.
     */
    private final List<Boolean> calls = new ArrayList<>();
    private MainActivity main;

    @Before
    public void setUp() {
        // SessionManager is shared across tests, so each test starts by logging out.
        session.logout();
        main = new Screens().start(MainActivity.class, new Intent());
        Screens.settle();
        // Drops the activities started while MainActivity came up, so later checks see only the
        // ones the test caused.
        shadowOf(main).clearNextStartedActivities();
    }

    @Test
    public void whenLoggedInOpensLoginAndCallsBackOnceLoggedIn() {
        App.whenLoggedIn(calls::add);
        assertEquals(UserRegisterLoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertEquals(Collections.emptyList(), calls);
        TestSession.login("13800000004");
        // The held callback runs after login, so the test settles before checking it.
        Screens.settle();
        assertEquals(Arrays.asList(true), calls);
        // logged in: at once, without the login page
        App.whenLoggedIn(calls::add);
        // Checked with no settle in between: a logged-in account gets the callback synchronously.
        assertEquals(Arrays.asList(true, true), calls);
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void rolesComeFromTheAccountAndLogoutClearsThem() {
        assertFalse(session.isLoggedIn() || session.hasPremiumRole());
        TestSession.login("13800000004");
        assertTrue(session.isLoggedIn());
        assertFalse(session.hasPremiumRole());
        TestSession.login("13800000001");
        assertTrue(session.isBlueWhaleUser() && session.hasPremiumRole());
        TestSession.login("13800000003");
        assertTrue(session.isQianheUser() && session.hasPremiumRole());
        // The masked phone keeps the first three and last four digits: "13800000003" becomes
        // "138****0003".
        assertEquals("138****0003", session.getMaskedPhone());
        session.logout();
        assertFalse(session.isLoggedIn() || session.hasPremiumRole());
        // Logout must leave the "session" preferences file empty.
        assertTrue(main.getSharedPreferences("session", Context.MODE_PRIVATE).getAll().isEmpty());
    }
}
