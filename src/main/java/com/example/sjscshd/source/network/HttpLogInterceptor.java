/*
 * Logs each request's method and URL before it proceeds, then either its response code with the
 * elapsed milliseconds or the failure, all under the HttpLog tag.
 */
package com.example.sjscshd.source.network;

import android.util.Log;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 网络请求日志拦截器：打印请求方法、地址、响应码和耗时
 * Headers are not logged, so the AuthorizationToken never reaches the log.
 */
public class HttpLogInterceptor implements Interceptor {
    private static final String TAG = "HttpLog";

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // nanoTime is monotonic, so changes to the wall clock do not skew the timing; for example
        // 250,000,000 ns logs as 250ms.
        long start = System.nanoTime();
        Log.d(TAG, "--> " + request.method() + " " + request.url());
        Response response;
        try {
            response = chain.proceed(request);
        } catch (IOException e) {
            Log.d(TAG, "<-- HTTP FAILED: " + request.url() + " " + e);
            // Rethrown after logging so the caller still receives the failure.
            throw e;
        }
        long tookMs = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - start);
        Log.d(TAG, "<-- " + response.code() + " " + request.url() + " (" + tookMs + "ms)");
        return response;
    }
}
