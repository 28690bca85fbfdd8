/*
 * OkHttp interceptor that passes each request through unchanged. Once the response arrives, it
 * writes the status code and request URL to the debug log through LogUtil. The response is
 * returned as received, without its body being read.
 */
package com.lantarix.news.net;

import androidx.annotation.NonNull;

import com.lantarix.news.util.LogUtil;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class RequestLogInterceptor implements Interceptor {

    @NonNull
    @Override
    public Response intercept(@NonNull Chain chain) throws IOException {
        Request request = chain.request();
        logRequest(request);
        // proceed runs the rest of the chain; an IOException from it propagates before anything is
        // logged for the response.
        Response response = chain.proceed(request);
        logResponse(request, response);
        return response;
    }

    private void logRequest(Request request) {
        final StringBuilder sb = new StringBuilder();
        final String method = request.method();
        sb.append(method).append(" ");
        switch (method) {
            case "POST":
                break;
            case "PUT":
                break;
            case "GET":
            default:
                break;
        }
    }

    private void logResponse(Request request, Response response) {
        LogUtil.d(String.valueOf(response.code()),
                request.url().toString());

        final StringBuilder sb = new StringBuilder();

        final int statusCode = response.code();
    }
}
