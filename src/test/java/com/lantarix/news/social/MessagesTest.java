/*
 * Exercises the message center and the chat screen. Messages are sent through the API as one
 * account, then another account opens the screens, and the test checks what they list and what the
 * server reports afterwards. Every text carries mark, a per-instance suffix built from
 * System.nanoTime, so rows left on the server by earlier runs cannot satisfy a check. unreadFrom
 * reads the unread flag from the message list of whoever is logged in, so tests log in before
 * calling it.
 */
package com.lantarix.news.social;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.app.lanjing.R;
import com.lantarix.news.Screens;
import com.lantarix.news.TestSession;
import com.lantarix.news.data.AdServiceImpl;
import com.lantarix.news.data.NewsApi;
import com.lantarix.news.model.Message;
import com.lantarix.news.model.response.RespChatRecordList;
import com.lantarix.news.model.response.RespDataList;
import com.lantarix.news.my.ui.MessageCenterActivity;
import com.lantarix.news.sns.ui.ChatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** F1 message center, F2 chat. */
@RunWith(RobolectricTestRunner.class)
public class MessagesTest {
    private final NewsApi api = new AdServiceImpl();
    private final String mark = "#" + System.nanoTime();

    /**
     * Leaves fromPhone logged in. Callers log in again before looking from the receiving side.
     */
    private void send(String fromPhone, long to, String text) {
        TestSession.login(fromPhone);
        TestSession.await(cb -> api.sendMessage(String.valueOf(to), text, cb));
    }

    private static View root(Activity a) {
        return a.getWindow().getDecorView();
    }

    /** The text shows in the screen's list. */
    private static boolean shows(Activity a, String text) {
        // Polls until the screen has a shown list and a view inside it contains text. It returns
        // false if the 5000 limit passes first, which makes assertTrue fail.
        return Screens.settle(5000, () -> Views.list(root(a)) != null && Views.text(Views.list(root(a)), text) != null);
    }

    private boolean unreadFrom(long userId) {
        // Takes the first conversation in getMessages(0, 0, ...) whose peer is userId. If none
        // matches it throws, so a missing conversation fails the test instead of reading as
        // "read".
        for (Message m : TestSession.<RespDataList<Message>>await(cb -> api.getMessages(0, 0, cb)).getList()) {
            if (m.getUser().getId() == userId) return m.isMsgUnRead();
        }
        throw new AssertionError("no conversation with " + userId);
    }

    @Test
    public void conversationOpensChatAndTheReplyStaysInTheHistory() throws Exception {
        send("13800000001", 3, "你好" + mark);
        TestSession.login("13800000003");
        // User 3 must see user 1's message as unread before any screen is opened, so the final
        // check that it became read means something.
        assertTrue(unreadFrom(1));
        Screens s = new Screens();
        Activity center = s.start(MessageCenterActivity.class, new Intent());
        assertTrue(shows(center, mark));
        // Clicking the conversation row starts ChatActivity, which s.step and s.top fetch. The
        // header must show the sender's name.
        Views.row(root(center), mark).performClick();
        s.step();
        Activity chat = s.top();
        assertTrue(chat instanceof ChatActivity);
        assertTrue(shows(chat, "你好" + mark));
        assertNotNull(Views.text(root(chat), "王编"));

        ((EditText) chat.findViewById(R.id.input_edit_text)).setText("收到[微笑]" + mark);
        // title_text acts as the send button here. After sending, the reply must show in the list
        // and the input must be empty again.
        chat.findViewById(R.id.title_text).performClick();
        assertTrue(shows(chat, "收到[微笑]" + mark));
        assertEquals("", ((EditText) chat.findViewById(R.id.input_edit_text)).getText().toString());

        // opened again, the chat shows the reply from the server; the conversation counts as read
        Activity again = new Screens().start(ChatActivity.class, new Intent().putExtra(ChatActivity.USER_ID_KEY, 1L));
        // A new Screens has none of the earlier chat's local list, so finding the reply here means
        // it came back from the server's history.
        assertTrue(shows(again, "收到[微笑]" + mark));
        assertFalse(unreadFrom(1));
    }

    @Test
    public void chatOpensOnTheLatestPage() throws Exception {
        TestSession.login("13800000002");
        // Twenty-five messages from user 2 to user 1, numbered 0 to 24. n copies i because the
        // lambda needs an effectively final value.
        for (int i = 0; i < 25; i++) {
            int n = i;
            TestSession.await(cb -> api.sendMessage("1", "第" + n + "条" + mark, cb));
        }
        TestSession.login("13800000001");
        Activity chat = new Screens().start(ChatActivity.class, new Intent().putExtra(ChatActivity.USER_ID_KEY, 2L));
        assertTrue(shows(chat, mark));
        // 20 lines a page: the newest 20 of the 25
        assertNotNull(Views.row(root(chat), "第24条" + mark));
        // With 20 to a page, the newest page covers numbers 5 through 24. Number 5 must be found
        // while scrolling and number 4 must not.
        assertNotNull(Views.row(root(chat), "第5条" + mark));
        assertNull(Views.row(root(chat), "第4条" + mark));
    }

    @Test
    public void blankMessageIsNotSent() throws Exception {
        TestSession.login("13800000003");
        // Records with user 2 are counted through the same getChatRecords call before and after
        // the attempt, so equal sizes mean nothing was stored.
        int before = TestSession.<RespChatRecordList>await(cb -> api.getChatRecords(0, 2, 1000, cb)).getList().size();
        Activity chat = new Screens().start(ChatActivity.class, new Intent().putExtra(ChatActivity.USER_ID_KEY, 2L));
        Screens.settle();
        ((EditText) chat.findViewById(R.id.input_edit_text)).setText("   ");
        View send = chat.findViewById(R.id.title_text);
        // Whitespace-only input must leave the send view disabled. The click is made anyway to
        // show that it sends nothing.
        assertFalse(send.isEnabled());
        send.performClick();
        Screens.settle();
        assertEquals(before, TestSession.<RespChatRecordList>await(cb -> api.getChatRecords(0, 2, 1000, cb)).getList().size());
    }
}
