package com.example.sjscshd.core.inject.module;

import android.content.Context;

import com.example.sjscshd.source.network.ApiService;
import com.example.sjscshd.source.network.CacheInterceptor;
import com.example.sjscshd.source.network.HttpLogInterceptor;
import com.example.sjscshd.source.network.RequestInterceptor;
import com.google.gson.Gson;

import java.io.File;
import java.util.concurrent.TimeUnit;

import dagger.Provides;

import javax.inject.Singleton;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * @des：网络的module
 * 提供 Gson、okhttp 缓存、拦截器、OkHttpClient 以及 Retrofit 生成的 ApiService
 */
@dagger.Module
public class ApiModule {
    //网络缓存目录的大小 10M
    private static final long CACHE_SIZE = 10 * 1024 * 1024;
    //超时时间（秒）
    private static final int TIMEOUT = 30;

    @Provides
    @Singleton
    Gson provideGson() {
        // Plain Gson: null fields are left out of the JSON, so unset request fields are not sent.
        return new Gson();
    }

    /**
     * One Cache per process: okhttp does not allow two caches on the same directory.
     */
    @Provides
    @Singleton
    Cache provideCache(Context context) {
        return new Cache(new File(context.getCacheDir(), "http"), CACHE_SIZE);
    }

    @Provides
    CacheInterceptor provideCacheInterceptor(Context context) {
        return new CacheInterceptor(context);
    }

    @Provides
    HttpLogInterceptor provideHttpLogInterceptor() {
        return new HttpLogInterceptor();
    }

    /**
     * The token is not added here; ApiService sends it per call in the AuthorizationToken header.
     * The interceptor only sets common headers, so it needs neither argument.
     */
    @Provides
    RequestInterceptor provideRequestInterceptor(Context context, Gson gson) {
        return new RequestInterceptor();
    }

    /**
     * The request interceptor runs first, so the log shows the request as it is finally sent.
     */
    @Provides
    @Singleton
    OkHttpClient provideOkHttpClient(Cache cache, HttpLogInterceptor httpLogInterceptor,
                                     RequestInterceptor requestInterceptor) {
        return new OkHttpClient.Builder()
                .cache(cache)
                .connectTimeout(TIMEOUT, TimeUnit.SECONDS)
                .readTimeout(TIMEOUT, TimeUnit.SECONDS)
                .writeTimeout(TIMEOUT, TimeUnit.SECONDS)
                .addInterceptor(requestInterceptor)
                .addInterceptor(httpLogInterceptor)
                .build();
    }

    /**
     * BASE_URL is only the Retrofit base: every ApiService method takes its full URL through @Url,
     * built from SourceManager.BASE_URL.
     */
    @Provides
    @Singleton
    ApiService provideApiService(OkHttpClient okHttpClient, Gson gson) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(ApiService.BASE_URL)
                .client(okHttpClient)
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build();
        return retrofit.create(ApiService.class);
    }
}
