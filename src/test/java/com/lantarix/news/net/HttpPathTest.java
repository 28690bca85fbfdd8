/*
 * Exercises the HTTP path end to end against the test NewsServer: a view model load that lands in
 * LiveData, the handling of failure codes, and the query signature added by HttpInterceptor. call
 * wraps any AdServiceImpl request in a ResponseCallback and waits until one of its methods fires,
 * turning the outcome into a single int. The signing test builds its own OkHttpClient with
 * HttpInterceptor followed by a capturing interceptor, then rebuilds the signed text from the
 * captured URL. The session is cleared after each test because login and saveToken leave it set.
 */
package com.lantarix.news.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import androidx.annotation.NonNull;

import com.lantarix.news.Screens;
import com.lantarix.news.TestSession;
import com.lantarix.news.callback.ResponseCallback;
import com.lantarix.news.data.AdServiceImpl;
import com.lantarix.news.model.User;
import com.lantarix.news.model.SystemConfig;
import com.lantarix.news.model.WealthHistoryItem;
import com.lantarix.news.model.response.HttpResponse;
import com.lantarix.news.model.response.RespRegeisterLogin;
import com.lantarix.news.my.SessionManager;
import com.lantarix.news.my.ui.UserRegisterLoginActivity;
import com.lantarix.news.my.viewmodel.WealthViewModel;
import com.lantarix.news.server.NewsServer;
import com.lantarix.news.ui.MainActivity;
import com.midenia.nativeframework.LJ;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.function.Consumer;

import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/** The HTTP layer: view model -> NewsApi -> ApiClient -> server and back, the error handling, and the request signing. */
@RunWith(RobolectricTestRunner.class)
public class HttpPathTest {

    @After
    public void logout() {
        SessionManager.getInstance().logout();
    }

    @Test
    public void viewModelCallReachesServerAndComesBackIntoLiveData() {
        // The returned user supplies the gold value the view model must show as text.
        User user = TestSession.login("13800000004");
        WealthViewModel vm = new WealthViewModel(RuntimeEnvironment.getApplication());
        vm.loadHistory(true);
        assertTrue(Screens.settle(10000, () -> vm.historyItems.getValue() != null));
        assertEquals(String.valueOf(user.getGold()), vm.goldText.getValue());
        List<String> intros = new ArrayList<>();
        for (WealthHistoryItem item : vm.historyItems.getValue()) intros.add(item.getIntro());
        // The collected intros serve as the failure message, so a miss shows what the server sent.
        assertTrue(intros.toString(), intros.contains("注册奖励"));
    }

    /** Calls the server through NewsApi; returns the failure code (0 on success). */
    private static <T> int call(Consumer<ResponseCallback<T>> request) {
        // A one-element array lets the anonymous callback write the result; -2 means no callback
        // has fired yet.
        int[] code = {-2};
        request.accept(new ResponseCallback<T>() {
            @Override
            public void onSuccess(@NonNull HttpResponse<T> response) {
                code[0] = 0;
            }

            @Override
            public void onFailure(int c, String message) {
                code[0] = c;
            }
        });
        // settle's result is ignored: if neither callback fires within 10000, call returns -2.
        Screens.settle(10000, () -> code[0] != -2);
        return code[0];
    }

    @Test
    public void errorCodesToastLogOutOrStayQuiet() {
        // A started MainActivity is needed so the login screen launched on code 10202 can be read
        // from its shadow.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AdServiceImpl api = new AdServiceImpl();

        // a wrong SMS code (10630) is left to the screen: no toast
        ShadowToast.reset();
        assertEquals(10630, HttpPathTest.<RespRegeisterLogin>call(cb -> api.loginWithToken("13800000004", "000000", cb)));
        assertNull(ShadowToast.getLatestToast());

        // other errors show the server's message; an HTTP error its status
        assertEquals(10001, HttpPathTest.<RespRegeisterLogin>call(cb -> api.login("13800000004", "wrong", cb)));
        assertEquals("手机号或密码错误", ShadowToast.getTextOfLatestToast());
        // failNext makes the next system/config request fail; the code returned is the HTTP status
        // 500, not a server code.
        NewsServer.failNext("system/config");
        assertEquals(500, HttpPathTest.<SystemConfig>call(api::getSystemConfig));

        // a token the server no longer knows (10202) ends the session and opens the login page
        TestSession.login("13800000004");
        // Replaces the logged-in token with one the server does not know, so the next
        // authenticated call gets 10202.
        SessionManager.getInstance().saveToken("expired", null, false);
        assertEquals(10202, HttpPathTest.<User>call(api::getCurrentUser));
        assertFalse(SessionManager.getInstance().isLoggedIn());
        assertEquals(UserRegisterLoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void signCoversAllParamsSortedByKeyThenLowercased() throws Exception {
        // A stored token makes HttpInterceptor add a token parameter to the request.
        SessionManager.getInstance().saveToken("t0ken", null, false);
        Request[] sent = new Request[1];
        // Interceptors run in the order added, so the capturing one sees the request after
        // HttpInterceptor changed it, and it answers with a canned 200 "{}" so no network is used.
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(new HttpInterceptor()).addInterceptor(chain -> {
            sent[0] = chain.request();
            return new Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                    .body(ResponseBody.create(MediaType.get("application/json"), "{}")).build();
        }).build();
        // The mixed-case keys Zone and Ab are there to show the sort happens before lowercasing.
        client.newCall(new Request.Builder().url("http://127.0.0.1/api/v1/news?page=2&Zone=b&Ab=x").build()).execute();

        HttpUrl url = sent[0].url();
        List<String> keys = new ArrayList<>(url.queryParameterNames());
        // sign is excluded because it is not part of the signed text.
        keys.remove("sign");
        assertTrue(keys.containsAll(Arrays.asList("app_key", "cuid", "os", "token", "page", "Zone", "Ab")));
        // case-sensitive order (upper case first), then each key lowercased
        Collections.sort(keys);
        StringBuilder text = new StringBuilder();
        // Joins lowercased key=value pairs with "&", reading each value from the URL by its
        // original key.
        for (String k : keys) text.append(text.length() > 0 ? "&" : "").append(k.toLowerCase()).append('=').append(url.queryParameter(k));
        assertTrue(text.toString(), text.toString().startsWith("ab=x&zone=b&app="));
        // The sign parameter must equal LJ.getT applied to the rebuilt text.
        assertEquals(LJ.getT(text.toString()), url.queryParameter("sign"));
    }
}
