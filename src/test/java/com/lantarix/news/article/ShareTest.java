/*
 * Checks article sharing both from the native share panel and through the page's JS bridge. setUp
 * logs out, clears cookies, empties the static UMShareAPI.lastShare record and grants storage
 * permission, so any share record read afterwards comes from the current test. The first test taps
 * the WeChat target and compares the recorded title, text and URL. The second shows that the list
 * of share targets depends on the account, then shares to the in-app target through the bridge and
 * expects a gold reward toast.
 */
package com.lantarix.news.article;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.view.View;
import android.webkit.CookieManager;

import com.lantarix.app.news.R;
import com.lantarix.news.Screens;
import com.lantarix.news.TestSession;
import com.lantarix.news.my.SessionManager;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** B5: sharing an article. */
@RunWith(RobolectricTestRunner.class)
public class ShareTest {

    @Before
    public void setUp() {
        SessionManager.getInstance().logout();
        CookieManager.getInstance().removeAllCookies(null);
        // lastShare is a static slot read after the click; clearing it keeps an earlier test's
        // record from satisfying the assertions.
        UMShareAPI.lastShare = null;
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @Test
    public void sharingAnArticleHandsItsShareInfoToTheShareSdk() {
        ArticlePage page = new ArticlePage("101");
        View panel = page.openMenu(R.id.action_web_shell_share);
        // the share menu alone: no font size or brightness
        assertEquals(View.GONE, panel.findViewById(R.id.font_resize_view).getVisibility());
        ArticlePage.click(panel, "微信");

        UMShareAPI.ShareRecord share = UMShareAPI.lastShare;
        assertEquals(SHARE_MEDIA.WEIXIN, share.platform);
        assertEquals("芯片产业链迎来新一轮扩产", share.title);
        assertEquals("多家厂商公布新的产能计划", share.text);
        // The expected URL is the lantarix.web.baseUrl system property with "app/share/news/101"
        // appended directly, so that property must be set for the run.
        assertEquals(System.getProperty("lantarix.web.baseUrl") + "app/share/news/101", share.url);
    }

    @Test
    public void inAppShareTargetIsOfferedOnlyToPremiumUsers() {
        TestSession.login("13800000004");
        ArticlePage page = new ArticlePage("101");
        // The bridge reply is read back as the last JavaScript the shadow WebView evaluated; the
        // first account gets an empty list.
        page.js("getAvailableSharePlatforms", null);
        assertEquals("EasyJSBridge.getAvailableSharePlatforms([])", page.shadow().getLastEvaluatedJavascript());

        // a blue whale reporter gets the in-app target and shares the article to it
        TestSession.login("13800000001");
        page = new ArticlePage("101");
        page.js("getAvailableSharePlatforms", null);
        assertEquals("EasyJSBridge.getAvailableSharePlatforms([\"lantarixSNS\"])", page.shadow().getLastEvaluatedJavascript());
        // Pulls the object body returned by getNewsShareInfo out of the page HTML; group 1 is what
        // lies between the braces, so adding a platform key and re-wrapping it yields a JSON
        // object for the share call.
        Matcher share = Pattern.compile("getNewsShareInfo: function \\(\\) \\{ return \\{(.*)}; }").matcher(page.html);
        share.find();
        page.js("share", "{" + share.group(1) + ",\"platform\":\"lantarixSNS\"}");
        // settle's result is not asserted here; the assertEquals below reports the actual toast
        // text if it differs.
        Screens.settle(5000, () -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("分享资讯，金币+2", ShadowToast.getTextOfLatestToast());
    }
}
