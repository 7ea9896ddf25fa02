package com.example.sjscshd.core.inject.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Cache;

/**
 * Builds the okhttp Cache in the context's cache directory. Each get() builds a new Cache, so
 * the component must scope it (okhttp allows one Cache per directory).
 */
public final class ApiModule_ProvideCacheFactory implements Factory<Cache> {
  private final ApiModule module;

  private final Provider<Context> contextProvider;

  public ApiModule_ProvideCacheFactory(ApiModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Cache get() {
    return Preconditions.checkNotNull(
        module.provideCache(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Cache> create(ApiModule module, Provider<Context> contextProvider) {
    return new ApiModule_ProvideCacheFactory(module, contextProvider);
  }

  /** Proxies {@link ApiModule#provideCache(Context)}. */
  public static Cache proxyProvideCache(ApiModule instance, Context context) {
    return instance.provideCache(context);
  }
}
