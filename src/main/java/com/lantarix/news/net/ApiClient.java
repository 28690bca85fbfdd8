/*
 * Builds the app's Retrofit ApiService once over a shared OkHttp client. It runs request
 * observables off the main thread and turns their results into ResponseCallback calls through
 * ErrorHandlingCallback. It also supplies the device and app fields sent with requests, and a
 * signature computed from a sorted parameter map.
 */
package com.lantarix.news.net;

import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lantarix.news.callback.ResponseCallback;
import com.lantarix.news.model.response.HttpResponse;
import com.lantarix.news.util.AppInfo;
import com.lantarix.news.util.CuidManager;
import com.midenia.framework.util.NetworkUtil;
import com.midenia.nativeframework.LJ;

import io.reactivex.Observable;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

public class ApiClient {

    /**
     * Both are created together on the first getApiService call and reused afterwards; volatile
     * makes the written references visible to other threads.
     */
    private static volatile ApiService apiService;
    private static volatile Retrofit retrofit;

    //params
    public static final String KEY_NET_TYPE = "net_type";
    public static final String KEY_CUID = "cuid";
    public static final String KEY_MOBILE_MODELS = "mobile_models";
    public static final String KEY_OS_VERSION = "os_version";

    /**
     * One client serves every call, with 120-second read and write timeouts and HttpInterceptor
     * applied to each request.
     */
    private static final OkHttpClient httpClient = new OkHttpClient.Builder()
            .readTimeout(120, TimeUnit.SECONDS)
            .writeTimeout(120, TimeUnit.SECONDS)
            .addInterceptor(new HttpInterceptor()).build();

    /**
     * Both the method and the inner block lock on ApiClient.class, so only one thread builds the
     * instance; later calls return the cached service, which uses Gson conversion and the RxJava2
     * call adapter.
     */
    protected synchronized static ApiService getApiService() {
        if (retrofit == null) {
            synchronized (ApiClient.class) {
                // 地址可由设置 lantarix.api.baseUrl 指向本机的服务
                retrofit = new Retrofit.Builder().baseUrl(System.getProperty("lantarix.api.baseUrl", "https://gapi.example/")).client(httpClient)
                        .addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create()).addCallAdapterFactory(RxJava2CallAdapterFactory.create()).build();
                apiService = retrofit.create(ApiService.class);
            }
        }

        return apiService;
    }

    /**
     * 请求通用接口
     */
    public static <T> void subscribe(@NonNull Observable<? extends Response>
                                                 observable, @Nullable final ResponseCallback<T> callback) {

        // Because of observeOn below, the observer runs on the Android main thread. Outcomes map
        // as follows: a non-2xx HTTP status gives that status code and message; an empty body
        // gives -1 with the default message; a body reporting failure gives its own code and
        // message; anything else calls onSuccess with the body.
        io.reactivex.observers.DisposableObserver observer = new io.reactivex.observers.DisposableObserver() {
            @Override
            public void onNext(Object value) {
                handleResult((Response) value);
            }

            public void handleResult(Response<HttpResponse> result) {
                final ErrorHandlingCallback errorHandlingCallback = new ErrorHandlingCallback(callback);

                if (!result.isSuccessful()) {
                    //HTTP 请求未成功
                    errorHandlingCallback.onFailure(result.code(), result.message());
                    return;
                }
                final HttpResponse response = result.body();
                if (response == null) {
                    errorHandlingCallback.onFailure(-1, HttpResponse.MSG_DEFAULT);
                    return;
                }
                if (response.isFailed()) {
                    errorHandlingCallback.onFailure(response.getCode(), response.getMessage());
                    return;
                }
                errorHandlingCallback.onSuccess(response);
            }

            @Override
            public void onError(Throwable e) {
                // Network or parse exceptions are not passed on; the callback only ever sees -1
                // and the default message.
                final ErrorHandlingCallback errorHandlingCallback = new ErrorHandlingCallback(callback);
                errorHandlingCallback.onFailure(-1, HttpResponse.MSG_DEFAULT);
            }

            @Override
            public void onComplete() {

            }
        };
        // Subscribing starts the request: it executes on the io scheduler and its result is
        // delivered on the main thread.
        observable.subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Returns a new mutable map on each call, so callers can add request-specific keys without
     * affecting other requests; the values come from the device build, app info, network state and
     * LJ.
     */
    public static HashMap<String, Object> buildCommonParams() {
        HashMap<String, Object> params = new HashMap<>();
        params.put(KEY_MOBILE_MODELS, Build.MANUFACTURER + "-" + Build.MODEL);
        params.put("os", "android");
        params.put(KEY_OS_VERSION, Build.VERSION.RELEASE);
        params.put("soft_version", AppInfo.getInstance().getVersionName());
        params.put(KEY_NET_TYPE, NetworkUtil.getNetworkType().getValue());
        params.put("app", "SampleReader");
        params.put(KEY_CUID, CuidManager.getInstance().getCuid());
        params.put("channel", AppInfo.getInstance().getChannelId());
        params.put("app_key", LJ.getK());
        params.put("app_secret", LJ.getS());
        params.put("platform", "android");
        return params;
    }

    /**
     * Keys are sorted in String order before being lowercased, then joined as key=value with &
     * between pairs, and the string is passed to LJ.getT. For example, {b=2, A=1} sorts to A, b
     * and yields a=1&b=2. A null value is appended as null, and an empty map yields an empty
     * string.
     */
    @NonNull
    public static String signParams(@NonNull Map<String, Object> params) {
        Set<String> set = params.keySet();
        final String[] keys = set.toArray(new String[0]);
        Arrays.sort(keys);

        final StringBuilder sb = new StringBuilder();
        for (int i = 0; i < keys.length; i++) {
            sb.append(keys[i].toLowerCase());
            sb.append("=");
            sb.append(params.get(keys[i]));
            if (i != keys.length - 1) {
                sb.append("&");
            }
        }
        return LJ.getT(sb.toString());
    }
}
