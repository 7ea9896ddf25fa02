/*
 * Assembles the app-wide object graph. Builder collects AppModule, which is required, and
 * ApiModule, and build() hands both to the constructor. initialize() then chains one provider per
 * binding, each wrapping the providers it depends on. Nothing is built until getSourceManager()
 * pulls on the chain: the first call builds Gson, the Cache, the interceptors, OkHttpClient and
 * ApiService in dependency order, then SourceManager. The provider fields are assigned once,
 * during construction, and are only read afterwards.
 */
package com.example.sjscshd.core.inject.component;

import android.content.Context;

import com.example.sjscshd.core.inject.module.ApiModule;
import com.example.sjscshd.core.inject.module.ApiModule_ProvideApiServiceFactory;
import com.example.sjscshd.core.inject.module.ApiModule_ProvideCacheFactory;
import com.example.sjscshd.core.inject.module.ApiModule_ProvideGsonFactory;
import com.example.sjscshd.core.inject.module.ApiModule_ProvideHttpLogInterceptorFactory;
import com.example.sjscshd.core.inject.module.ApiModule_ProvideOkHttpClientFactory;
import com.example.sjscshd.core.inject.module.ApiModule_ProvideRequestInterceptorFactory;
import com.example.sjscshd.core.inject.module.AppModule;
import com.example.sjscshd.core.inject.module.AppModule_ProvideApplicationContextFactory;
import com.example.sjscshd.core.inject.module.AppModule_ProvideSourceManagerFactory;
import com.example.sjscshd.source.SourceManager;
import com.example.sjscshd.source.network.ApiService;
import com.example.sjscshd.source.network.HttpLogInterceptor;
import com.example.sjscshd.source.network.RequestInterceptor;
import com.google.gson.Gson;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

/**
 * App-level component. The @Singleton bindings (Gson, Cache, OkHttpClient, ApiService and
 * SourceManager) are wrapped in DoubleCheck, so each is built once, on first use, and shared by
 * every ActivityComponent and FragmentComponent built on this component. The interceptors and
 * the Context are unscoped.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Unscoped, so each get() asks AppModule again; the factory returns the context AppModule
   * already holds.
   */
  private Provider<Context> provideApplicationContextProvider;

  private Provider<Gson> provideGsonProvider;

  private Provider<Cache> provideCacheProvider;

  private Provider<HttpLogInterceptor> provideHttpLogInterceptorProvider;

  private Provider<RequestInterceptor> provideRequestInterceptorProvider;

  private Provider<OkHttpClient> provideOkHttpClientProvider;

  private Provider<ApiService> provideApiServiceProvider;

  private Provider<SourceManager> provideSourceManagerProvider;

  private DaggerAppComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each provider is created after the providers it takes, so no factory receives null.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Created first because the Cache and the request interceptor factories both take it.
    this.provideApplicationContextProvider =
        AppModule_ProvideApplicationContextFactory.create(builder.appModule);

    this.provideGsonProvider =
        DoubleCheck.provider(ApiModule_ProvideGsonFactory.create(builder.apiModule));

    this.provideCacheProvider =
        DoubleCheck.provider(
            ApiModule_ProvideCacheFactory.create(
                builder.apiModule, provideApplicationContextProvider));

    // Unscoped, but here only the singleton OkHttpClient consumes the two interceptor providers,
    // so each interceptor is built once, when the client is first built.
    this.provideHttpLogInterceptorProvider =
        ApiModule_ProvideHttpLogInterceptorFactory.create(builder.apiModule);

    this.provideRequestInterceptorProvider =
        ApiModule_ProvideRequestInterceptorFactory.create(
            builder.apiModule, provideApplicationContextProvider, provideGsonProvider);

    // The client reads the Cache and both interceptors only once, the first time its DoubleCheck
    // wrapper runs.
    this.provideOkHttpClientProvider =
        DoubleCheck.provider(
            ApiModule_ProvideOkHttpClientFactory.create(
                builder.apiModule,
                provideCacheProvider,
                provideHttpLogInterceptorProvider,
                provideRequestInterceptorProvider));

    // ApiService and the request interceptor get the same Gson, because both take
    // provideGsonProvider.
    this.provideApiServiceProvider =
        DoubleCheck.provider(
            ApiModule_ProvideApiServiceFactory.create(
                builder.apiModule, provideOkHttpClientProvider, provideGsonProvider));

    // Last link of the chain; SourceManager reuses the singleton ApiService and Gson rather than
    // building its own.
    this.provideSourceManagerProvider =
        DoubleCheck.provider(
            AppModule_ProvideSourceManagerFactory.create(
                builder.appModule, provideApiServiceProvider, provideGsonProvider));
  }

  @Override
  public SourceManager getSourceManager() {
    // The first call builds the whole chain; later calls return the cached SourceManager.
    return provideSourceManagerProvider.get();
  }

  /**
   * AppModule is required (it carries the application context). ApiModule has a no-argument
   * constructor, so build() creates one when none was set.
   */
  public static final class Builder {
    private AppModule appModule;

    private ApiModule apiModule;

    private Builder() {}

    public AppComponent build() {
      // Checked in build() so a missing AppModule fails when the component is built rather than at
      // the first injection.
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      if (apiModule == null) {
        this.apiModule = new ApiModule();
      }
      return new DaggerAppComponent(this);
    }

    public Builder appModule(AppModule appModule) {
      // checkNotNull throws NullPointerException at once, so a null module is rejected here,
      // before build().
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder apiModule(ApiModule apiModule) {
      this.apiModule = Preconditions.checkNotNull(apiModule);
      return this;
    }
  }
}
