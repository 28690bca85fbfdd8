/*
 * Robolectric tests of the My tab and the feedback screen, driven through Screens and Ui after
 * Ui.reset. Each test sets the main field before calling open or the share-panel helper. open taps
 * an entry, steps to the screen it starts, and returns that activity so the caller can check its
 * class.
 */
package com.lantarix.news.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;

import com.app.lanjing.R;
import com.google.gson.JsonObject;
import com.lantarix.news.Screens;
import com.lantarix.news.my.ui.FeedBackActivity;
import com.lantarix.news.my.ui.SettingActivity;
import com.lantarix.news.my.ui.UserRegisterLoginActivity;
import com.lantarix.news.server.NewsServer;
import com.lantarix.news.ui.MainActivity;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** E5 the My tab, E8 feedback. */
@RunWith(RobolectricTestRunner.class)
public class MyPageTest {
    private final Screens screens = new Screens();
    private MainActivity main;

    @Before
    public void myTab() throws Exception {
        Ui.reset();
    }

    /** Taps an entry of the My tab; the screen it opens. */
    private Activity open(String entry) throws Exception {
        Ui.click(main, entry);
        Activity opened = screens.run(3);
        // The opened screen is finished and stepped back from, so the next tap starts from the My
        // tab again.
        opened.finish();
        screens.run(3);
        return opened;
    }

    @Test
    public void loggedOutOnlySettingsAndFeedbackOpenTheRestAsksForALogin() throws Exception {
        main = Ui.myTab(screens);
        // Logged out, the tab shows no 消息中心 entry. Three entries lead to the login screen, and
        // only settings and feedback open their own screens.
        assertFalse(Screens.texts(main).contains("消息中心"));
        assertTrue(open("我的收藏") instanceof UserRegisterLoginActivity);
        assertTrue(open("我的关注") instanceof UserRegisterLoginActivity);
        assertTrue(open("推荐给好友") instanceof UserRegisterLoginActivity);
        assertTrue(open("设置") instanceof SettingActivity);
        assertTrue(open("意见反馈") instanceof FeedBackActivity);
    }

    /** A new account's My tab, with the recommend-to-a-friend share panel open. */
    private void openRecommendPanel() throws Exception {
        Captcha.newAccount();
        main = Ui.myTab(screens);
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Cleared so the assertions can only see a share made by this test.
        UMShareAPI.lastShare = null;
        Ui.click(main, "推荐给好友");
    }

    @Test
    public void recommendToAFriendSharesTheAppLink() throws Exception {
        openRecommendPanel();
        Ui.click(Ui.dialog().getWindow().getDecorView(), "微信");

        assertEquals(SHARE_MEDIA.WEIXIN, UMShareAPI.lastShare.platform);
        assertEquals("https://m.finance-news.example/oia", UMShareAPI.lastShare.url);
    }

    @Test
    public void theSharePanelStillSharesAfterTheScreenTurns() throws Exception {
        openRecommendPanel();
        // The panel must still share after the activity is remade as on a screen turn, with the
        // dialog found again through Ui.dialog.
        screens.recreate();
        Ui.click(Ui.dialog().getWindow().getDecorView(), "微信");

        assertEquals("https://m.finance-news.example/oia", UMShareAPI.lastShare.url);
    }

    @Test
    public void feedbackIsStoredWithoutALoginButNotWhenEmpty() throws Exception {
        main = Ui.myTab(screens);
        Ui.click(main, "意见反馈");
        Activity feedback = screens.run(3);
        Ui.click(feedback, "提交");
        // An empty submission is refused with a toast and the screen stays open.
        assertEquals("请填写反馈内容", ShadowToast.getTextOfLatestToast());
        assertFalse(feedback.isFinishing());

        // System.nanoTime makes the text unique, so lastFeedback is shown to hold this test's
        // entry and not one left from an earlier run.
        String text = "希望增加夜间模式 " + System.nanoTime();
        Ui.type(feedback, R.id.et_feedback_content, text);
        Ui.click(feedback, "提交");
        Screens.settle(5000, feedback::isFinishing);
        JsonObject stored = NewsServer.lastFeedback();
        assertEquals(text, stored.get("content").getAsString());
        // This test logs no account in, so the stored uid is present as JSON null; get would give
        // null and fail here if the key were absent.
        assertTrue(stored.get("uid").isJsonNull());
        assertEquals("感谢您的反馈", ShadowToast.getTextOfLatestToast());
    }
}
