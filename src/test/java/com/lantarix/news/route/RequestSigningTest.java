package com.lantarix.news.route;

import static org.junit.Assert.assertNotNull;

import com.lantarix.news.TestSession;
import com.lantarix.news.data.AdServiceImpl;
import com.lantarix.news.data.NewsApi;
import com.lantarix.news.model.SearchResult;
import com.lantarix.news.my.SessionManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Every call carries the device id (CuidManager) and the sign over its parameters (ApiClient); the server checks both. */
@RunWith(RobolectricTestRunner.class)
public class RequestSigningTest {
    private final NewsApi api = new AdServiceImpl();

    @Test
    public void callsWithAnyParametersAreSignedSoTheServerAnswers() {
        SessionManager.getInstance().logout();
        // characters that URL encoding changes must sign as the server reads them
        assertNotNull(TestSession.<SearchResult>await(cb -> api.searchAll(1, "芯片 A+B&c=1%", 0, 10, cb)));
        // the login token is signed too
        TestSession.login("13800000004");
        assertNotNull(TestSession.await(api::getCurrentUser));
    }
}
