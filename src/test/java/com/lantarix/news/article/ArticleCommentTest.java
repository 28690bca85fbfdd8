/*
 * Tests commenting on articles through the web shell, where ArticlePage fetches each page and
 * replays its bridge calls. Each test logs out and clears cookies first, logs in a fixed account,
 * opens an article by id and fills the native comment bar. It then posts through send, which waits
 * for the app to call the page's postSuccess callback. Outcomes are checked by reloading the page
 * HTML or asking the server through AdServiceImpl.
 */
package com.lantarix.news.article;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.view.View;
import android.webkit.CookieManager;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.lantarix.app.news.R;
import com.lantarix.news.Screens;
import com.lantarix.news.TestSession;
import com.lantarix.news.data.AdServiceImpl;
import com.lantarix.news.model.response.RespDataList;
import com.lantarix.news.model.sns.PostReply;
import com.lantarix.news.my.SessionManager;
import com.lantarix.news.my.ui.UserRegisterLoginActivity;
import com.lantarix.news.view.emoticons.EmotionPanel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** B3: commenting on an article and deleting one's own comment. */
@RunWith(RobolectricTestRunner.class)
public class ArticleCommentTest {

    @Before
    public void setUp() {
        SessionManager.getInstance().logout();
        // Page fetches send the app's cookies, so cookies are cleared with the session for a
        // logged-out start.
        CookieManager.getInstance().removeAllCookies(null);
    }

    @Test
    public void postedCommentAppearsOnThePageAndADeletedOneGoes() {
        TestSession.login("13800000004");
        ArticlePage page = new ArticlePage("102");
        EditText edit = page.activity.findViewById(R.id.edit_text);
        // the emoticon panel: its first emoticon, then some words
        page.activity.findViewById(R.id.expression_button).performClick();
        Screens.settle();
        // The panel's first child is its emoticon grid; clicking the grid's first item inserts an
        // emoticon code into the edit text ahead of the typed words.
        EmotionPanel panel = page.activity.findViewById(R.id.emotionLayout);
        ((RecyclerView) panel.getChildAt(0)).getChildAt(0).performClick();
        edit.append("好文章");
        String comment = edit.getText().toString();
        // The emoticon becomes a bracketed word token, so the exact comment text is known for the
        // later page checks.
        assertTrue(comment.matches("\\[\\w+]好文章"));

        send(page);
        assertTrue(page.shadow().getLastEvaluatedJavascript().startsWith("lantarixAppJSAPI.comment.postSuccess("));
        // A successful post clears the bar.
        assertEquals("", edit.getText().toString());
        // Reloading fetches the page again, so the comment must now be in the server's HTML.
        page.load();
        assertTrue(page.html.contains(comment));

        // Taps the delete link that follows the comment's text; it opens a confirmation dialog
        // rather than deleting at once.
        page.tap("deleteNewsComment", comment);
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Deletion is asynchronous; success comes back to the page as a deleteSuccess call within
        // 5 seconds.
        assertTrue(Screens.settle(5000, () -> page.shadow().getLastEvaluatedJavascript().startsWith("lantarixAppJSAPI.comment.deleteSuccess(")));
        page.load();
        assertFalse(page.html.contains(comment));
    }

    @Test
    public void replyGoesToTheCommentAnswered() {
        TestSession.login("13800000001");
        ArticlePage page = new ArticlePage("101");
        // Taps the comment link inside comment c501, so the text typed next is sent as a reply to
        // that comment.
        page.tap("commentNews", "<li id=\"c501\">");
        ((EditText) page.activity.findViewById(R.id.edit_text)).setText("谢谢支持");
        send(page);

        // 读者阿明 (comment 501) finds the reply among the replies to his comments
        TestSession.login("13800000004");
        boolean found = false;
        for (PostReply reply : TestSession.<RespDataList<PostReply>>await(cb -> new AdServiceImpl().getMyReplies(2, 0, 1, cb)).getList()) {
            // found accumulates with |=, so a match anywhere in the returned list passes.
            found |= "谢谢支持".equals(reply.getContent());
        }
        assertTrue(found);
    }

    @Test
    public void loggedOutReaderIsAskedToLogInToCommentOrBookmark() {
        ArticlePage page = new ArticlePage("101");
        EditText edit = page.activity.findViewById(R.id.edit_text);
        edit.requestFocus();
        edit.setText("想评论");
        // Sending while logged out must start the login screen instead of posting.
        page.activity.findViewById(R.id.send_button).performClick();
        Screens.settle();
        assertEquals(UserRegisterLoginActivity.class.getName(), shadowOf(page.activity).getNextStartedActivity().getComponent().getClassName());

        // The bookmark button in the more panel is also guarded by login.
        page.openMenu(R.id.action_web_shell_more).findViewById(R.id.image_collect).performClick();
        Screens.settle();
        assertEquals(UserRegisterLoginActivity.class.getName(), shadowOf(page.activity).getNextStartedActivity().getComponent().getClassName());

        // Neither action reached the server: the text is absent and the page still reports the
        // article as not collected.
        page.load();
        assertFalse(page.html.contains("想评论"));
        assertTrue(page.html.contains("\"collect_status\":0"));

        // after the login the page reloads as the user, who can delete the comment posted then
        TestSession.login("13800000004");
        Screens.settle();
        // Logging in made the app reload the web view.
        assertTrue(page.shadow().getReloadInvocations() > 0);
        edit.setText("登录后评论");
        send(page);
        page.load();
        // tap throws an AssertionError when no delete link follows the text, so this line checks
        // that the user may delete the new comment.
        page.tap("deleteNewsComment", "登录后评论");
    }

    /** The send button of the comment bar, then the server's answer. */
    private static void send(ArticlePage page) {
        page.activity.findViewById(R.id.send_button).performClick();
        // String.valueOf covers the moment before any script was evaluated, when the last
        // evaluated JavaScript is null.
        assertTrue(Screens.settle(5000, () -> String.valueOf(page.shadow().getLastEvaluatedJavascript()).startsWith("lantarixAppJSAPI.comment.postSuccess(")));
    }
}
