/*
 * Rewrites each outgoing request URL so that it carries the common parameters, the session token
 * when there is one, the request's own query parameters, and a "sign" value. That signature is
 * computed over the merged map just before "sign" itself is put into it.
 */
package com.lantarix.news.net;

import androidx.annotation.NonNull;

import com.lantarix.news.my.SessionManager;

import java.io.IOException;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * 给每个请求加上通用参数、登录 token 和签名（签名覆盖通用参数和地址上的参数）
 */
public class HttpInterceptor implements Interceptor {

    @NonNull
    @Override
    public Response intercept(@NonNull Chain chain) throws IOException {
        HttpUrl url = chain.request().url();
        Map<String, Object> params = ApiClient.buildCommonParams();
        String token = SessionManager.getInstance().getToken();
        if (token != null) {
            params.put("token", token);
        }
        // The URL's own parameters are copied after the common values and the token, so a query
        // parameter with the same name replaces them before signing.
        for (String name : url.queryParameterNames()) {
            params.put(name, url.queryParameter(name));
        }
        params.put("sign", ApiClient.signParams(params));
        // setQueryParameter replaces any existing value under the same name, so the URL keeps
        // exactly the values that went into the signature.
        HttpUrl.Builder builder = url.newBuilder();
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            builder.setQueryParameter(entry.getKey(), String.valueOf(entry.getValue()));
        }
        return chain.proceed(chain.request().newBuilder().url(builder.build()).build());
    }
}
