/*
 * Tests reading an article in WebShellActivity: loading and bridge calls, following an author, the
 * image viewer, font size and brightness, and which author links open screens. Pages come from
 * ArticlePage, which fetches the HTML and replays its script calls. The tests then call bridge
 * methods with js or tap and check both the native views and the JavaScript the app evaluates back
 * into the page. Because preferences survive between tests, setUp resets font size and brightness
 * along with the session and cookies. Slider gestures go through tickX and drag, which turn a tick
 * index into a touch x and send a down, move and up sequence.
 */
package com.lantarix.news.article;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.CookieManager;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.lantarix.app.news.R;
import com.lantarix.news.Screens;
import com.lantarix.news.TestSession;
import com.lantarix.news.common.gallery.Gallery;
import com.lantarix.news.my.SessionManager;
import com.lantarix.news.my.ui.ColumnDetailActivity;
import com.lantarix.news.ui.WebShellActivity;
import com.lantarix.news.util.FileUtils2;
import com.lantarix.news.util.SharedPrefsHelper;
import com.lantarix.news.view.FontResizeView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** B2: reading an article in the web shell. */
@RunWith(RobolectricTestRunner.class)
public class ArticlePageTest {

    @Before
    public void setUp() {
        SessionManager.getInstance().logout();
        CookieManager.getInstance().removeAllCookies(null);
        // the preferences helper is a singleton that outlives each test's application: back to "never chosen"
        SharedPrefsHelper.getInstance().putInt2("newsDetailFontSize", 3);
        SharedPrefsHelper.getInstance().putInt2("appBrightness", -1);
        // Granted up front for the image viewer's save test.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @Test
    public void aLinkWithoutAPageClosesTheShellAtOnce() {
        // as on a device, an activity that finishes in onCreate goes straight to onDestroy
        ActivityController<WebShellActivity> shell = Robolectric.buildActivity(WebShellActivity.class, new Intent()).create();
        // An intent with no page makes the shell finish during create.
        assertTrue(shell.get().isFinishing());
        // destroy must run through on a shell that already finished in onCreate.
        shell.destroy();
    }

    @Test
    public void articleLoadsFromTheServerAndItsBridgeCallsReachTheApp() {
        TestSession.login("13800000004");
        ArticlePage page = new ArticlePage("102");

        // The page URL is the lantarix.web.baseUrl system property plus the article path and id.
        assertEquals(System.getProperty("lantarix.web.baseUrl") + "app/news/102", page.url);
        assertTrue(page.html.contains("<h1>A股三大指数集体收涨</h1>"));
        // updateNewsInfo, updateNewsCommentInfo and showQXAuthorInfo from the page's script
        Toolbar bar = page.activity.findViewById(R.id.titlebar);
        assertTrue(bar.getMenu().findItem(R.id.action_web_shell_share).isVisible());
        assertTrue(bar.getMenu().findItem(R.id.action_web_shell_more).isVisible());
        assertTrue(Screens.texts(page.activity).contains("千禾分析师"));
        // The comment count is read from the page JSON and must equal the number shown on the send
        // button.
        Matcher count = Pattern.compile("\"commentNum\": \"(\\d+)\"").matcher(page.html);
        assertTrue(count.find());
        assertEquals(count.group(1), ((TextView) page.activity.findViewById(R.id.send_button)).getText().toString());

        // the page's follow button, then unfollow
        TextView attention = page.activity.findViewById(R.id.attention_button);
        assertEquals("关注", attention.getText().toString());
        // Calls the follow bridge method directly with the author id, as the page's button would.
        page.js("followQXAuthor", "{\"authorId\":\"3\"}");
        assertTrue(Screens.settle(5000, () -> "已关注".contentEquals(attention.getText())));
        // The app reports the new follow status back to the page through evaluated JavaScript.
        assertTrue(page.shadow().getLastEvaluatedJavascript().contains("\"focusStatus\":1"));
        // Reloading shows the follow was stored by the server, not just shown.
        page.load();
        assertTrue(page.html.contains("\"focusStatus\":1"));
        page.js("unfollowQXAuthor", "{\"authorId\":\"3\"}");
        assertTrue(Screens.settle(5000, () -> "关注".contentEquals(attention.getText())));
        page.load();
        assertTrue(page.html.contains("\"focusStatus\":0"));

        // A null payload calls the bridge's no-argument close, which finishes the shell.
        page.js("close", null);
        assertTrue(page.activity.isFinishing());
    }

    @Test
    public void imageViewerOpensFromThePageAndSavesTheImage() throws Exception {
        ArticlePage page = new ArticlePage("101");
        // Taps the first showImage call after the page's first img tag; step and top then bring up
        // the started Gallery.
        page.tap("showImage", "<img");
        page.screens.step();
        Gallery gallery = (Gallery) page.screens.top();
        // The article has one image, so the indicator reads 1/1.
        assertEquals("1/1", ((TextView) gallery.findViewById(R.id.gallery_indicator)).getText().toString());

        // The image loads asynchronously, so save only once the loading view is gone.
        assertTrue(Screens.settle(10000, () -> gallery.findViewById(R.id.loading).getVisibility() == View.GONE));
        gallery.findViewById(R.id.gallery_save).performClick();
        // The save result comes as a toast; wait up to 10 seconds for any toast, then check its
        // text.
        Screens.settle(10000, () -> ShadowToast.getTextOfLatestToast() != null);

        assertEquals("图片已保存", ShadowToast.getTextOfLatestToast());
        // At least one non-empty file must land in the app's pictures dir.
        File[] saved = new File(FileUtils2.getPicturesAppDir(RuntimeEnvironment.getApplication())).listFiles();
        assertTrue(saved.length > 0 && saved[0].length() > 0);
    }

    @Test
    public void fontSizeAndBrightnessAreKeptForTheNextArticle() {
        ArticlePage page = new ArticlePage("101");
        View panel = page.openMenu(R.id.action_web_shell_more);
        ((SeekBar) panel.findViewById(R.id.seekbar_change_brightness)).setProgress(30);
        FontResizeView font = panel.findViewById(R.id.font_resize_view);
        // Drags from tick 2 (size 3) past the right edge, so the slider stops at its last tick,
        // size 6.
        drag(font, tickX(font, 2), font.getWidth() + 100);

        // The new size reaches the page as a changeStyle call.
        assertEquals("lantarixAppJSAPI.changeStyle({\"fontSize\":6})", page.shadow().getLastEvaluatedJavascript());
        assertEquals(0.3f, page.activity.getWindow().getAttributes().screenBrightness, 0.001f);

        // A second article must pick up both saved settings: brightness on its window and the font
        // size in the cookie sent with the page request.
        ArticlePage next = new ArticlePage("102");
        assertEquals(0.3f, next.activity.getWindow().getAttributes().screenBrightness, 0.001f);
        // the page is asked for with the reader's font size
        assertTrue(CookieManager.getInstance().getCookie(next.url).contains("fontSize=6"));
    }

    @Test
    public void fontSizeStaysWithinItsSixSteps() {
        ArticlePage page = new ArticlePage("101");
        FontResizeView font = page.openMenu(R.id.action_web_shell_more).findViewById(R.id.font_resize_view);

        // Dragging left past the start stops at the first tick, size 1, and the size is stored in
        // preferences.
        drag(font, tickX(font, 2), -200);
        assertEquals(1, SharedPrefsHelper.getInstance().getInt("newsDetailFontSize", -1));
        // From tick 0 past the right edge reaches the last tick, size 6, and no further.
        drag(font, tickX(font, 0), font.getWidth() + 200);
        assertEquals(6, SharedPrefsHelper.getInstance().getInt("newsDetailFontSize", -1));
    }

    @Test
    public void userLinksOpenOnlyForTheRolesThatHaveThem() {
        // article 101: a comment by a plain registered user, a blue whale author (role 2)
        ArticlePage page = new ArticlePage("101");
        page.tap("gotoUserCard", "<li id=\"c501\">");
        page.tap("gotoUserColumn", "<h1>");
        // Both bridge calls ran, yet neither started an activity.
        assertNull(shadowOf(page.activity).getNextStartedActivity());

        // article 102: a Qianhe author (role 5)
        page = new ArticlePage("102");
        page.tap("gotoUserColumn", "<h1>");
        // The Qianhe author's column link starts ColumnDetailActivity.
        assertEquals(ColumnDetailActivity.class.getName(), shadowOf(page.activity).getNextStartedActivity().getComponent().getClassName());
    }

    /** The x of a tick of the font slider: six ticks spread over the width less the padding and the thumb. */
    private static float tickX(FontResizeView font, int tick) {
        // The thumb radius of 7 dp in pixels; the first tick sits one radius in from the left
        // padding.
        float radius = 7 * font.getResources().getDisplayMetrics().density;
        // Five gaps separate six ticks; for width 300, padding 10 each side and radius 14, spacing
        // is (300-20-28)/5 = 50.4, so tick 2 is at 10+14+100.8 = 124.8.
        float spacing = (font.getWidth() - font.getPaddingLeft() - font.getPaddingRight() - 2 * radius) / 5;
        return font.getPaddingLeft() + radius + spacing * tick;
    }

    private static void drag(View view, float fromX, float toX) {
        // All three events share the down time t, with event times 50 ms apart, so they form one
        // gesture.
        long t = SystemClock.uptimeMillis();
        float y = view.getHeight() / 2f;
        // Down at fromX grabs the slider, and the move and up at toX choose the new tick; y is the
        // view's vertical middle.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, toX, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, toX, y, 0));
        // Lets the view's listeners and the resulting page script calls run before the caller
        // checks them.
        Screens.settle();
    }
}
