/*
 * Supplies a CacheInterceptor by asking ApiModule to build one from a Context taken from the given
 * provider.
 */
package com.example.sjscshd.core.inject.module;

import android.content.Context;

import com.example.sjscshd.source.network.CacheInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiModule_ProvideCacheInterceptorFactory
    implements Factory<CacheInterceptor> {
  private final ApiModule module;

  private final Provider<Context> contextProvider;

  public ApiModule_ProvideCacheInterceptorFactory(
      ApiModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  /**
   * Gets a Context from the provider on each call and turns a null interceptor into a
   * NullPointerException with the message below.
   */
  @Override
  public CacheInterceptor get() {
    return Preconditions.checkNotNull(
        module.provideCacheInterceptor(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CacheInterceptor> create(
      ApiModule module, Provider<Context> contextProvider) {
    return new ApiModule_ProvideCacheInterceptorFactory(module, contextProvider);
  }

  /** Proxies {@link ApiModule#provideCacheInterceptor(Context)}. */
  public static CacheInterceptor proxyProvideCacheInterceptor(
      ApiModule instance, Context context) {
    // Calls the module directly, without the provider lookup or the null check done in get().
    return instance.provideCacheInterceptor(context);
  }
}
