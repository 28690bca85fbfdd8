/*
 * OkHttp interceptor that logs each request's URL, connection and headers. After the response
 * arrives, it logs the URL, body text, elapsed time and response headers.
 */
package com.lantarix.news.net;

import android.annotation.SuppressLint;

import androidx.annotation.NonNull;

import com.lantarix.news.util.LogUtil;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class TimingLogInterceptor implements Interceptor {

    @SuppressLint("DefaultLocale")
    @NonNull
    @Override
    public Response intercept(@NonNull Chain chain) throws IOException {
        final Request request = chain.request();

        final long t1 = System.nanoTime();
        LogUtil.i(String.format("发送请求 %s on %s\n%s", request.url(), chain.connection(), request.headers()));

        final Response response = chain.proceed(request);

        final long t2 = System.nanoTime();
        // peekBody copies at most 1 MiB without consuming the body, so later readers still get the
        // full response; a longer body is logged cut short.
        final ResponseBody responseBody = response.peekBody(1024 * 1024);
        // The nanosecond difference is divided by 1e6 and printed with one decimal, so 2,540,000
        // ns shows as 2.5ms.
        LogUtil.i(String.format("收到结果：「%s」 \n" +
                        " 返回的json: 「%s」%.1fms%n%s",
                response.request().url(), responseBody.string(),
                (t2 - t1) / 1e6d // convert to ms
                , response.headers()));

        return response;
    }
}
