/*
 * Drives a logged-in user through bookmarking an article from its overflow menu, finding it in the
 * bookmark list, and removing it through a long press and a confirmation dialog. The removal is
 * then checked three ways: in the list's texts, in the collected-news list fetched from the
 * server, and in the reloaded article HTML. setUp clears both the session and the WebView cookies
 * so each test starts logged out. findList walks the activity's view tree to reach the list's
 * RecyclerView.
 */
package com.lantarix.news.article;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.webkit.CookieManager;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.lantarix.app.news.R;
import com.lantarix.news.Screens;
import com.lantarix.news.TestSession;
import com.lantarix.news.data.AdServiceImpl;
import com.lantarix.news.model.News;
import com.lantarix.news.model.response.RespMyCollectedNewsList;
import com.lantarix.news.my.SessionManager;
import com.lantarix.news.my.ui.MyCollectedNewsListActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** B4: bookmarking an article, and the bookmark list. */
@RunWith(RobolectricTestRunner.class)
public class BookmarkTest {
    /**
     * The title of article 103; the list must show it while the bookmark exists and must stop
     * showing it after removal.
     */
    private static final String TITLE = "央行公布最新货币政策报告";

    @Before
    public void setUp() {
        // Logging out alone leaves WebView cookies in place, so both are cleared before each test.
        SessionManager.getInstance().logout();
        CookieManager.getInstance().removeAllCookies(null);
    }

    @Test
    public void bookmarkAppearsInTheListAndGoesOnRemove() {
        TestSession.login("13800000004");
        ArticlePage page = new ArticlePage("103");
        // The collect button sits in the panel that the overflow menu opens, so the menu is opened
        // first and the click goes to that panel's view.
        page.openMenu(R.id.action_web_shell_more).findViewById(R.id.image_collect).performClick();
        // settle gets a 5000 budget and a condition, and its boolean result is asserted, so the
        // test fails if the toast never matches.
        assertTrue(Screens.settle(5000, () -> "收藏成功".equals(ShadowToast.getTextOfLatestToast())));

        // Started with the page's own Screens rather than a new one.
        MyCollectedNewsListActivity list = page.screens.start(MyCollectedNewsListActivity.class, new Intent());
        assertTrue(Screens.settle(5000, () -> Screens.texts(list).contains(TITLE)));
        RecyclerView rows = findList(list.getWindow().getDecorView());
        // Only row 0 is long-pressed, so article 103 must be the first bookmark listed for this
        // account.
        rows.getChildAt(0).performLongClick();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(Screens.texts(list).contains("确定删除这条收藏吗？"));
        assertEquals("确认", confirm.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        // After the positive button, the title has to leave the list's texts.
        assertTrue(Screens.settle(5000, () -> !Screens.texts(list).contains(TITLE)));
        // Checks the server as well as the screen: page 1 of the collected list, fetched directly,
        // must not hold id 103.
        for (News news : TestSession.<RespMyCollectedNewsList>await(cb -> new AdServiceImpl().getCollectedNews(1, 0, 0, cb)).getList()) {
            assertNotEquals("103", news.getId());
        }
        // the article page now shows it as not bookmarked
        page.load();
        // load() fetches the article again; the embedded JSON must now report collect_status 0.
        assertTrue(page.html.contains("\"collect_status\":0"));
    }

    /**
     * Depth-first search in child order; returns the first RecyclerView found, or null when the
     * tree has none, and callers use the result directly.
     */
    private static RecyclerView findList(View v) {
        if (v instanceof RecyclerView) {
            return (RecyclerView) v;
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                RecyclerView found = findList(((android.view.ViewGroup) v).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
