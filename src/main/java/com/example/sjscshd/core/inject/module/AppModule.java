/*
 * Hands out the application Context and builds the SourceManager from an ApiService and a Gson
 * supplied by other bindings.
 */
package com.example.sjscshd.core.inject.module;

import android.content.Context;

import com.example.sjscshd.core.App;
import com.example.sjscshd.source.SourceManager;
import com.example.sjscshd.source.network.ApiService;
import com.google.gson.Gson;

import dagger.Provides;

import javax.inject.Singleton;

/**
 * @des：生命周期的module
 * modules : 这里主要进行一些对象的初始化操作,构造函数必须有不然也找不到依赖.
 * 提供应用 Context 与 SourceManager
 */
@dagger.Module
public class AppModule {
    private Context mApplicationContext;

    /**
     * Only the application context is kept, not the App passed in.
     */
    public AppModule(App application) {
        this.mApplicationContext = application.getApplicationContext();
    }

    @Provides
    Context provideApplicationContext() {
        return mApplicationContext;
    }

    @Provides
    @Singleton
        //单例，存在于在整个应用生命周期
    SourceManager provideSourceManager(ApiService apiService, Gson gson) {
        // Each call constructs a new SourceManager; reuse comes from the @Singleton scope, not
        // from this method.
        return new SourceManager(apiService, gson);
    }
}
