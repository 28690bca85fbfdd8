/*
 * Exercises the moments features: the moments tab on the home screen, publishing, sharing and
 * paging the feed, likes and comments received, replies, and deleting an own post. It also checks
 * that these screens are withheld from a plain account. Posts are seeded through the API as one
 * account with publish, then usually another account opens the screens, and every text carries
 * mark so rows from earlier runs cannot match. moments switches the bottom bar to the "动态" tab by
 * title and returns the feed pager that the Views lookups search.
 */
package com.lantarix.news.social;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.app.lanjing.R;
import com.google.android.material.tabs.TabLayout;
import com.lantarix.news.Screens;
import com.lantarix.news.TestSession;
import com.lantarix.news.data.AdServiceImpl;
import com.lantarix.news.data.NewsApi;
import com.lantarix.news.model.GoldModify;
import com.lantarix.news.model.response.GoldModifyData;
import com.lantarix.news.model.response.RespDataList;
import com.lantarix.news.model.sns.Post;
import com.lantarix.news.my.SessionManager;
import com.lantarix.news.my.ui.LikeListActivity;
import com.lantarix.news.my.ui.UserCardActivity;
import com.lantarix.news.sns.ui.CommentMainActivity;
import com.lantarix.news.sns.ui.SNSDetailsActivity;
import com.lantarix.news.sns.ui.UserPostListActivity;
import com.lantarix.news.ui.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** F5 comments received, F6 likes received, F7 the moments feed, F8 a user's own posts. */
@RunWith(RobolectricTestRunner.class)
public class MomentsTest {
    private final NewsApi api = new AdServiceImpl();
    private final String mark = "#" + System.nanoTime();

    private static View root(Activity a) {
        return a.getWindow().getDecorView();
    }

    private static boolean shows(View root, String text) {
        return Screens.settle(5000, () -> Views.text(root, text) != null);
    }

    private void publish(String phone, String text) {
        TestSession.login(phone);
        // Publishes by calling api.transferGold with the text, null and 0, and blocks on its
        // callback. The result is not checked here; hasPost or the screens check it later.
        TestSession.<GoldModifyData<GoldModify>>await(cb -> api.transferGold(text, null, 0, cb));
    }

    private boolean hasPost(long userId, String text) {
        // Lists userId's posts through getPosts(userId, 0, 0) and matches text against each post's
        // inner content.
        for (Post p : TestSession.<RespDataList<Post>>await(cb -> api.getPosts(userId, 0, 0, cb)).getList()) {
            if (p.getContent().getContent().contains(text)) return true;
        }
        return false;
    }

    /**
     * Collects the titles in tab order. A tab with a custom view is read from that view's first
     * text, otherwise from the tab's own text, so both kinds compare as plain strings.
     */
    private static List<String> tabs(TabLayout tabs) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            View v = tabs.getTabAt(i).getCustomView();
            titles.add(v != null ? Screens.texts(v).get(0) : String.valueOf(tabs.getTabAt(i).getText()));
        }
        return titles;
    }

    /** The home screen on the moments tab; returns its feed pages. */
    private static View moments(MainActivity main) {
        TabLayout bar = main.findViewById(R.id.bottombar);
        // The tab is found by title because the bar's tabs change with the login. If the tab is
        // absent, indexOf gives -1, getTabAt returns null and the .view access fails. So this
        // helper needs an account that has the tab.
        bar.getTabAt(tabs(bar).indexOf("动态")).view.performClick();
        Screens.settle();
        return main.findViewById(R.id.pager_sns_main);
    }

    @Test
    public void momentsTabComesAndGoesWithAPremiumLogin() {
        // The first account has no moments tab. Logging in as user 3 on the running home screen
        // must add it as the second tab with "我的" still last, and logging out must remove it, all
        // without restarting the activity.
        TestSession.login("13800000004");
        MainActivity main = new Screens().start(MainActivity.class, new Intent());
        Screens.settle();
        TabLayout bar = main.findViewById(R.id.bottombar);
        assertFalse(tabs(bar).contains("动态"));
        TestSession.login("13800000003");
        Screens.settle();
        assertEquals("动态", tabs(bar).get(1));
        assertEquals("我的", tabs(bar).get(tabs(bar).size() - 1));
        SessionManager.getInstance().logout();
        Screens.settle();
        assertFalse(tabs(bar).contains("动态"));
    }

    @Test
    public void publishedPostShowsInTheFeedAndItsDetail() throws Exception {
        TestSession.login("13800000003");
        Screens s = new Screens();
        MainActivity main = s.start(MainActivity.class, new Intent());
        View pages = moments(main);
        // Starts the compose screen. The send click finishes it once the post is accepted, and
        // s.run(3) lets the home screen come back and refresh before the feed is searched.
        main.findViewById(R.id.btn_sns_main_publish).performClick();
        s.step();
        Activity publish = s.top();
        ((EditText) publish.findViewById(R.id.et_publish_content)).setText("新的瞬间" + mark);
        publish.findViewById(R.id.btn_publish_send).performClick();
        Screens.settle(5000, publish::isFinishing);
        s.run(3);
        assertTrue(shows(pages, "新的瞬间" + mark));
        // After returning from publishing, the feed's inner tab row must have position 1 selected.
        assertEquals(1, ((TabLayout) main.findViewById(R.id.tabs_sns_main)).getSelectedTabPosition());

        // Clicking the new post's row opens its detail screen, which must show the same text.
        Views.row(pages, mark).performClick();
        s.step();
        assertTrue(s.top() instanceof SNSDetailsActivity);
        assertTrue(shows(root(s.top()), "新的瞬间" + mark));
    }

    @Test
    public void sharingInTheAppForwardsThePost() throws Exception {
        // Storage write permission is granted to the app before the share flow runs.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        publish("13800000003", "转给大家" + mark);
        TestSession.login("13800000001");
        Screens s = new Screens();
        View pages = moments(s.start(MainActivity.class, new Intent()));
        assertTrue(shows(pages, mark));
        Views.row(pages, mark).findViewById(R.id.tv_post_share_amount).performClick();
        Screens.settle();
        // The share board is a platform AlertDialog with a list. Its first entry must be the
        // in-app target, and clicking it opens a compose screen prefilled with "@", the author's
        // name and the original text.
        ListView board = ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        assertEquals("Lantarix动态", Screens.texts(board.getChildAt(0)).get(0));
        board.performItemClick(board.getChildAt(0), 0, 0);
        s.step();
        Activity forward = s.top();
        assertNotNull(Views.text(root(forward), "@李析：转给大家" + mark));
        forward.findViewById(R.id.btn_publish_send).performClick();
        Screens.settle(5000, forward::isFinishing);
        // Scans user 1's posts for a forward whose original content holds mark. The |= keeps the
        // flag set once any post matches.
        boolean forwarded = false;
        for (Post p : TestSession.<RespDataList<Post>>await(cb -> api.getPosts(1, 0, 0, cb)).getList()) {
            forwarded |= p.isForward() && p.getOriginContent().getContent().contains(mark);
        }
        assertTrue(forwarded);
    }

    @Test
    public void feedLoadsTheNextPage() throws Exception {
        // Eleven posts, numbered 0 to 10, all by user 1. The home screen then starts under that
        // same login, which publish left in place.
        for (int i = 0; i <= 10; i++) {
            publish("13800000001", "第" + i + "页" + mark);
        }
        MainActivity main = new Screens().start(MainActivity.class, new Intent());
        View pages = moments(main);
        assertTrue(shows(pages, "第10页" + mark));
        // 10 a page: the oldest of the eleven comes with the next page
        assertNull(Views.row(pages, "第0页" + mark));
        // loadMore finds the list holding the newest row and clicks its "加载更多" footer. The settle
        // with a condition that never holds simply lets 1500 pass so the next page can arrive, and
        // row then scrolls to find post 0.
        Views.loadMore(pages, "第10页" + mark);
        Screens.settle(1500, () -> false);
        assertNotNull(Views.row(pages, "第0页" + mark));
    }

    @Test
    public void likeShowsInTheAuthorsLikesReceived() throws Exception {
        publish("13800000003", "点个赞" + mark);
        TestSession.login("13800000001");
        View pages = moments(new Screens().start(MainActivity.class, new Intent()));
        assertTrue(shows(pages, mark));
        // User 1 likes user 3's post from the feed. The wait ends once the liker's name shows
        // inside that post's row.
        Views.row(pages, mark).findViewById(R.id.tv_post_like_amount).performClick();
        Screens.settle(5000, () -> Views.text(Views.row(pages, mark), "王编") != null);

        TestSession.login("13800000003");
        // Back as user 3, the likes-received screen must list the post with the liker's name in
        // the same row.
        Activity likes = new Screens().start(LikeListActivity.class, new Intent());
        assertTrue(shows(root(likes), "点个赞" + mark));
        assertNotNull(Views.text(Views.row(root(likes), mark), "王编"));
    }

    /** User 1 on the moments tab with the comment box open on a new post of user 3's; the home screen. */
    private MainActivity openCommentBox(Screens s, String text) {
        // Publishes as user 3 and then logs in as user 1, so the box opens on a post that the
        // viewer did not write.
        publish("13800000003", text + mark);
        TestSession.login("13800000001");
        MainActivity main = s.start(MainActivity.class, new Intent());
        View pages = moments(main);
        assertTrue(shows(pages, mark));
        // The reply count opens the comment box as a DialogFragment on the home screen, not as a
        // new activity. Callers look it up under the empty tag.
        Views.row(pages, mark).findViewById(R.id.tv_post_reply_amount).performClick();
        Screens.settle();
        return main;
    }

    @Test
    public void commentShowsInTheAuthorsCommentsReceived() throws Exception {
        MainActivity main = openCommentBox(new Screens(), "等评论");
        View pages = main.findViewById(R.id.pager_sns_main);
        DialogFragment box = (DialogFragment) ((FragmentActivity) main).getSupportFragmentManager().findFragmentByTag("");
        ((EditText) box.getDialog().findViewById(R.id.et_content)).setText("写得好" + mark);
        box.getDialog().findViewById(R.id.send).performClick();
        // The sent comment must show in the post's row in the feed as the commenter's name, a
        // colon and the text.
        assertTrue(Screens.settle(5000, () -> Views.row(pages, "王编：写得好" + mark) != null));

        TestSession.login("13800000003");
        Activity comments = new Screens().start(CommentMainActivity.class, new Intent());
        Screens.settle();
        TabLayout tabs = comments.findViewById(R.id.tabs_discuss_main);
        // For user 3 the comments-received screen has two tabs, and the second one lists comments
        // on posts.
        assertEquals(List.of("新闻", "动态"), tabs(tabs));
        tabs.getTabAt(1).view.performClick();
        assertTrue(shows(comments.findViewById(R.id.pager_discuss_main), "写得好" + mark));
    }

    @Test
    public void anOpenCommentBoxClosesWhenTheScreenTurns() throws Exception {
        Screens s = new Screens();
        openCommentBox(s, "转屏");
        // s.recreate rebuilds the activity as a screen turn would. The box must not come back in
        // the new instance's fragment manager.
        FragmentActivity turned = (FragmentActivity) s.recreate();
        assertNull(turned.getSupportFragmentManager().findFragmentByTag(""));
    }

    @Test
    public void replyToMyNewsCommentShowsUnderReplies() throws Exception {
        // 501 is user 4's comment on news 101
        TestSession.login("13800000003");
        // Called as user 3 with the news id, the reply text and the comment id that the comment
        // above names. The reply then shows for user 4.
        TestSession.await(cb -> api.bindPhone("101", "同意" + mark, "501", cb));
        TestSession.login("13800000004");
        Activity comments = new Screens().start(CommentMainActivity.class, new Intent());
        Screens.settle();
        View pages = comments.findViewById(R.id.pager_discuss_main);
        // The first shown page does not hold the reply; it only shows after tv_tab_right is
        // clicked.
        assertNull(Views.text(pages, mark));
        comments.findViewById(R.id.tv_tab_right).performClick();
        assertTrue(shows(pages, "同意" + mark));
    }

    @Test
    public void ownPostIsDeletedFromTheUsersPostList() throws Exception {
        publish("13800000003", "要删掉" + mark);
        Screens s = new Screens();
        // The card of user 3 is opened under user 3's own login, which publish left in place, so
        // the post counts as the viewer's own.
        Activity card = s.start(UserCardActivity.class, new Intent().putExtra("userId", 3L));
        card.findViewById(R.id.tv_user_detail_posts).performClick();
        s.step();
        assertTrue(s.top() instanceof UserPostListActivity);
        Activity posts = s.top();
        assertTrue(shows(root(posts), mark));
        Views.row(root(posts), mark).performClick();
        s.step();
        Activity detail = s.top();
        assertTrue(detail instanceof SNSDetailsActivity);
        assertTrue(shows(root(detail), "要删掉" + mark));
        // mine_flag opens a confirm dialog. The positive button deletes the post and finishes the
        // detail screen, and stepping back lets the post list drop the row before the server is
        // checked too.
        detail.findViewById(R.id.mine_flag).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screens.settle(5000, detail::isFinishing);
        s.step();
        assertTrue(Screens.settle(5000, () -> Views.text(root(posts), mark) == null));
        assertFalse(hasPost(3, mark));
    }

    @Test
    public void plainUsersGetNoMomentsScreens() throws Exception {
        TestSession.login("13800000004");
        // comments received: the news tab only
        Activity comments = new Screens().start(CommentMainActivity.class, new Intent());
        Screens.settle();
        // For the plain account the comments-received screen has exactly one tab, and it is not
        // the moments one.
        assertEquals(1, tabs(comments.findViewById(R.id.tabs_discuss_main)).size());
        assertFalse(tabs(comments.findViewById(R.id.tabs_discuss_main)).contains("动态"));
        // no posts on a user card
        Activity card = new Screens().start(UserCardActivity.class, new Intent().putExtra("userId", 3L));
        assertEquals(View.GONE, card.findViewById(R.id.tv_user_detail_posts).getVisibility());
        // a link to a post opens nothing
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("lantarix://tweet?tid=601"));
        MainActivity main = new Screens().start(MainActivity.class, link);
        Screens.settle();
        assertNull(shadowOf(main).getNextStartedActivity());

        TestSession.login("13800000001");
        MainActivity premium = new Screens().start(MainActivity.class, link);
        Screens.settle();
        assertEquals(SNSDetailsActivity.class.getName(), shadowOf(premium).getNextStartedActivity().getComponent().getClassName());
    }
}
