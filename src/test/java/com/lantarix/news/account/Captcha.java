package com.lantarix.news.account;

import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.fragment.app.FragmentActivity;

import com.app.lanjing.R;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lantarix.news.Screens;
import com.lantarix.news.TestSession;
import com.lantarix.news.data.AdServiceImpl;
import com.lantarix.news.data.NewsApi;
import com.lantarix.news.model.User;
import com.lantarix.news.model.response.RespRegeisterLogin;
import com.lantarix.news.my.SessionManager;
import com.lantarix.news.server.NewsServer;
import com.lantarix.news.ui.SmsCaptchaDialogFragment;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** The captcha page's slider, done as its script does (Robolectric's WebView runs no JS), and fresh accounts. */
class Captcha {
    private static final Random RANDOM = new Random();

    static SmsCaptchaDialogFragment dialog(FragmentActivity activity) {
        return (SmsCaptchaDialogFragment) activity.getSupportFragmentManager()
                .findFragmentByTag(SmsCaptchaDialogFragment.class.getCanonicalName());
    }

    /** What the page hands the app once the slider is at its end. */
    static String result(String pageUrl) throws Exception {
        String page;
        try (InputStream in = new URL(pageUrl).openStream()) {
            page = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        Matcher m = Pattern.compile("var result = (\\{.*?\\});").matcher(page);
        if (!m.find()) throw new AssertionError("no slider in " + page);
        return m.group(1);
    }

    /** Passes the slider of the page that the open captcha dialog loaded; the app then asks for the SMS code. */
    static void pass(FragmentActivity activity) throws Exception {
        ViewGroup container = dialog(activity).getDialog().findViewById(R.id.webview_captcha);
        WebView web = (WebView) container.getChildAt(0);
        String json = result(shadowOf(web).getLastLoadedUrl());
        ((SmsCaptchaDialogFragment.JsBridge) shadowOf(web).getJavascriptInterface("lantarixApp")).verifyPassed(json);
        Screens.settle();
    }

    static String newPhone() {
        return "139" + String.format("%08d", RANDOM.nextInt(100_000_000));
    }

    /** An SMS code for the phone, asked for after the slider as the app does. */
    static String smsCode(String phone, int type) throws Exception {
        JsonObject r = JsonParser.parseString(result(System.getProperty("lantarix.captchaUrl") + "?uname=" + phone)).getAsJsonObject();
        NewsApi api = new AdServiceImpl();
        TestSession.<Boolean>await(cb -> api.bindAccount(r.get("scene").getAsString(), r.get("csessionid").getAsString(),
                r.get("sig").getAsString(), r.get("token").getAsString(), type, phone, cb));
        return NewsServer.lastSmsCode(phone);
    }

    /** Registers a new phone with the password TestSession.PASSWORD; the token it answers with. */
    static String register(String phone) throws Exception {
        String code = smsCode(phone, 0);
        return TestSession.<RespRegeisterLogin>await(cb -> new AdServiceImpl().register(phone, TestSession.PASSWORD, code, cb)).getToken();
    }

    /** A newly registered account, logged in as LoginViewModel does. */
    static User newAccount() throws Exception {
        String token = register(newPhone());
        SessionManager.getInstance().saveToken(token, null, false);
        User user = TestSession.await(new AdServiceImpl()::getCurrentUser);
        SessionManager.getInstance().login(token, user);
        Screens.settle(); // the push registration that the login starts
        return user;
    }
}
