/*
 * Exercises the user card, the contact list and the friend notices through real screens under
 * Robolectric, with a direct API client beside them. Each test logs in a test account through
 * TestSession and seeds state through the API. It then clicks the card's operation button or a
 * row's button and waits with Screens.settle until a label changes. Switching the login mid-test
 * lets one test play both the sender and the receiver of a request. friendStatus reads the
 * relation back from the server to confirm what the screens show.
 */
package com.lantarix.news.social;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.app.lanjing.R;
import com.lantarix.news.Screens;
import com.lantarix.news.TestSession;
import com.lantarix.news.data.AdServiceImpl;
import com.lantarix.news.data.NewsApi;
import com.lantarix.news.model.User;
import com.lantarix.news.my.SessionManager;
import com.lantarix.news.my.ui.UserCardActivity;
import com.lantarix.news.my.ui.UserRegisterLoginActivity;
import com.lantarix.news.sns.ui.ChatActivity;
import com.lantarix.news.view.SearchBar;
import com.lantarix.news.workstation.ui.UserListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** F3 user card, F4 contacts, friends and friend requests. */
@RunWith(RobolectricTestRunner.class)
public class ContactsTest {
    /**
     * Used only to seed state and read it back. It runs as whichever account TestSession last
     * logged in.
     */
    private final NewsApi api = new AdServiceImpl();

    private static View root(Activity a) {
        return a.getWindow().getDecorView();
    }

    /**
     * The button's label only means something once the user info has loaded, so this waits for the
     * button to become visible before callers read it with action.
     */
    private static Activity card(Screens s, long userId) {
        Activity a = s.start(UserCardActivity.class, new Intent().putExtra("userId", userId));
        Screens.settle(5000, () -> a.findViewById(R.id.btn_user_detail_operation).getVisibility() == View.VISIBLE);
        return a;
    }

    private static String action(Activity card) {
        return ((android.widget.TextView) card.findViewById(R.id.btn_user_detail_operation)).getText().toString();
    }

    /**
     * The status is read as seen by the account logged in at the time of the call, and the call
     * blocks on the callback through TestSession.await.
     */
    private int friendStatus(long userId) {
        return TestSession.<User>await(cb -> api.getUserInfo(userId, cb)).getFriendStatus();
    }

    @Test
    public void friendRequestFromTheCardIsAcceptedInFriendNotices() throws Exception {
        // no relation between 2 and 3 to start from
        TestSession.login("13800000002");
        // Sets the follow state from user 2 toward user 3 before the card opens, so the card
        // starts out offering "添加好友".
        TestSession.await(cb -> api.setFollowState(3, true, cb));
        Screens s = new Screens();
        Activity card = card(s, 3);
        assertEquals("添加好友", action(card));
        card.findViewById(R.id.btn_user_detail_operation).performClick();
        // The request goes out asynchronously, so the test waits for the label to turn into "等待验证"
        // before asserting it.
        Screens.settle(5000, () -> "等待验证".equals(action(card)));
        assertEquals("等待验证", action(card));

        // Logging in as user 3 on the same Screens lets the receiving side open its notices list,
        // with pageType 5, without restarting the test.
        TestSession.login("13800000003");
        Activity notices = s.start(UserListActivity.class, new Intent().putExtra("pageType", 5));
        Screens.settle(5000, () -> Views.text(root(notices), "小秘书") != null);
        // Views.row scrolls the notices list to the requester's row. The button inside that row
        // opens a confirm dialog, which is the latest dialog on the next line.
        View row = Views.row(root(notices), "小秘书");
        row.findViewById(R.id.btn_contact_operation).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Confirming accepts the request. The server's status for user 2 is polled until it reads
        // 2, and the same row must then read "已添加".
        Screens.settle(5000, () -> friendStatus(2) == 2);
        assertEquals(2, friendStatus(2));
        assertNotNull(Views.text(Views.row(root(notices), "小秘书"), "已添加"));

        // friends now: the card offers a message
        Activity again = card(s, 2);
        assertEquals("发送消息", action(again));
        again.findViewById(R.id.btn_user_detail_operation).performClick();
        // Robolectric records started activities instead of running them, so the intent is taken
        // from the card's shadow and checked for ChatActivity and user 2's id.
        Intent chat = shadowOf(again).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(2L, chat.getLongExtra(ChatActivity.USER_ID_KEY, -1));
    }

    @Test
    public void aFriendRequestSentFromTheCardShowsInTheContactList() throws Exception {
        TestSession.login("13800000002");
        TestSession.await(cb -> api.setFollowState(3, true, cb));
        Screens s = new Screens();
        // Contact list of user 2 with pageType 0. The row for user 3 offers "加好友" because the
        // follow was just set.
        Activity contacts = s.start(UserListActivity.class, new Intent().putExtra("pageType", 0));
        Screens.settle(5000, () -> Views.text(root(contacts), "李析") != null);
        assertNotNull(Views.text(Views.row(root(contacts), "李析"), "加好友"));
        // Clicking the row starts the card. s.step and s.top then hand back that new activity to
        // read the label from.
        Views.row(root(contacts), "李析").performClick();
        s.step();
        Activity card = s.top();
        Screens.settle(5000, () -> "添加好友".equals(action(card)));
        card.findViewById(R.id.btn_user_detail_operation).performClick();
        Screens.settle(5000, () -> "等待验证".equals(action(card)));
        // Finishing the card and stepping back returns to the still-open contact list. The final
        // settle lets it refresh, so the same row has to show "等待验证".
        card.finish();
        s.step();
        Screens.settle();
        assertNotNull(Views.text(Views.row(root(contacts), "李析"), "等待验证"));
    }

    @Test
    public void contactSearchShowsOnlyMatches() throws Exception {
        TestSession.login("13800000004");
        Screens s = new Screens();
        Activity contacts = s.start(UserListActivity.class, new Intent().putExtra("pageType", 0));
        Screens.settle(5000, () -> Views.text(root(contacts), "小秘书") != null);
        // Tapping the search bar's first child starts a separate search screen, which s.step and
        // s.top fetch. The query is typed there, not on the contact list.
        View input = ((SearchBar) contacts.findViewById(R.id.search_bar)).getChildAt(0);
        input.performClick();
        s.step();
        Activity search = s.top();
        SearchBar bar = search.findViewById(R.id.search_bar);
        bar.setText("千禾");
        // The wait needs both the matching contact to appear and the other one to vanish. The
        // asserts then look only inside the shown list, so text elsewhere on the screen does not
        // count.
        Screens.settle(5000, () -> Views.text(root(search), "李析") != null && Views.text(root(search), "小秘书") == null);
        assertNotNull(Views.text(Views.list(root(search)), "李析"));
        assertNull(Views.text(Views.list(root(search)), "小秘书"));
    }

    @Test
    public void addingAFriendLoggedOutAsksForLogin() throws Exception {
        // With no session the card still offers "添加好友", but the click must start the login screen
        // instead of sending a request.
        SessionManager.getInstance().logout();
        Activity card = card(new Screens(), 1);
        assertEquals("添加好友", action(card));
        card.findViewById(R.id.btn_user_detail_operation).performClick();
        Screens.settle();
        assertEquals(UserRegisterLoginActivity.class.getName(), shadowOf(card).getNextStartedActivity().getComponent().getClassName());
    }
}
