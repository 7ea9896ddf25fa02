package com.example.sjscshd.source.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.IOException;

import okhttp3.CacheControl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 网络缓存拦截器：有网时从网络取数据，无网时读取缓存
 * Only GET responses are stored by okhttp's Cache; POST requests are never served from it.
 */
public class CacheInterceptor implements Interceptor {
    //无网络时缓存的有效期（秒），4周
    private static final int MAX_STALE = 60 * 60 * 24 * 28;

    private Context mContext;

    public CacheInterceptor(Context context) {
        // The application context is kept rather than the one passed in, so this interceptor never
        // holds on to an activity.
        this.mContext = context.getApplicationContext();
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // Read once and reused after proceed, so both the request and the response follow the same
        // state even if connectivity changes during the call.
        boolean connected = isNetworkConnected();
        if (!connected) {
            //无网络，强制使用缓存
            request = request.newBuilder().cacheControl(CacheControl.FORCE_CACHE).build();
        }
        Response response = chain.proceed(request);
        if (connected) {
            //有网络，不使用缓存的旧数据
            return response.newBuilder()
                    .removeHeader("Pragma")
                    .header("Cache-Control", "public, max-age=0")
                    .build();
        }
        // max-stale here is 60·60·24·28 = 2,419,200 seconds, so cached data up to four weeks old
        // is accepted while offline.
        return response.newBuilder()
                .removeHeader("Pragma")
                .header("Cache-Control", "public, only-if-cached, max-stale=" + MAX_STALE)
                .build();
    }

    private boolean isNetworkConnected() {
        ConnectivityManager manager = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager counts as offline, which sends the request to the cache.
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
