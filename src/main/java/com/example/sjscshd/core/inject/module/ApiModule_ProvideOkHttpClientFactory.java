/*
 * Builds an OkHttpClient from ApiModule by first pulling a Cache, an HttpLogInterceptor and a
 * RequestInterceptor from three providers, then passing them to provideOkHttpClient. The providers
 * are stored at construction and queried only when get() runs, so their own setup can finish
 * later.
 */
package com.example.sjscshd.core.inject.module;

import com.example.sjscshd.source.network.HttpLogInterceptor;
import com.example.sjscshd.source.network.RequestInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

public final class ApiModule_ProvideOkHttpClientFactory
    implements Factory<OkHttpClient> {
  private final ApiModule module;

  private final Provider<Cache> cacheProvider;

  private final Provider<HttpLogInterceptor> httpLogInterceptorProvider;

  private final Provider<RequestInterceptor> requestInterceptorProvider;

  public ApiModule_ProvideOkHttpClientFactory(
      ApiModule module,
      Provider<Cache> cacheProvider,
      Provider<HttpLogInterceptor> httpLogInterceptorProvider,
      Provider<RequestInterceptor> requestInterceptorProvider) {
    this.module = module;
    this.cacheProvider = cacheProvider;
    this.httpLogInterceptorProvider = httpLogInterceptorProvider;
    this.requestInterceptorProvider = requestInterceptorProvider;
  }

  /**
   * The three providers are called in argument order, cache, then log interceptor, then request
   * interceptor, on every get(); this factory keeps no client between calls, and a null client
   * throws NullPointerException.
   */
  @Override
  public OkHttpClient get() {
    return Preconditions.checkNotNull(
        module.provideOkHttpClient(
            cacheProvider.get(),
            httpLogInterceptorProvider.get(),
            requestInterceptorProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OkHttpClient> create(
      ApiModule module,
      Provider<Cache> cacheProvider,
      Provider<HttpLogInterceptor> httpLogInterceptorProvider,
      Provider<RequestInterceptor> requestInterceptorProvider) {
    return new ApiModule_ProvideOkHttpClientFactory(
        module, cacheProvider, httpLogInterceptorProvider, requestInterceptorProvider);
  }

  /** Proxies {@link ApiModule#provideOkHttpClient(Cache, HttpLogInterceptor, RequestInterceptor)}. */
  public static OkHttpClient proxyProvideOkHttpClient(
      ApiModule instance,
      Cache cache,
      HttpLogInterceptor httpLogInterceptor,
      RequestInterceptor requestInterceptor) {
    // Takes ready-made arguments and returns whatever the module gives, null included, since no
    // check is made here.
    return instance.provideOkHttpClient(cache, httpLogInterceptor, requestInterceptor);
  }
}
