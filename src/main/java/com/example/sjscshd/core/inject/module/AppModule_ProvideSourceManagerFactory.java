/*
 * Turns AppModule.provideSourceManager into a Factory: it keeps the module plus providers for
 * ApiService and Gson, and on each get() fetches both and passes them in.
 */
package com.example.sjscshd.core.inject.module;

import com.example.sjscshd.source.SourceManager;
import com.example.sjscshd.source.network.ApiService;
import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideSourceManagerFactory
    implements Factory<SourceManager> {
  private final AppModule module;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<Gson> gsonProvider;

  public AppModule_ProvideSourceManagerFactory(
      AppModule module, Provider<ApiService> apiServiceProvider, Provider<Gson> gsonProvider) {
    this.module = module;
    this.apiServiceProvider = apiServiceProvider;
    this.gsonProvider = gsonProvider;
  }

  /**
   * This factory caches nothing, so each call yields a new SourceManager from the module; keeping
   * one instance for the app's lifetime is left to whatever wraps this factory. A null result
   * throws NullPointerException.
   */
  @Override
  public SourceManager get() {
    return Preconditions.checkNotNull(
        module.provideSourceManager(apiServiceProvider.get(), gsonProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SourceManager> create(
      AppModule module, Provider<ApiService> apiServiceProvider, Provider<Gson> gsonProvider) {
    return new AppModule_ProvideSourceManagerFactory(module, apiServiceProvider, gsonProvider);
  }

  /** Proxies {@link AppModule#provideSourceManager(ApiService, Gson)}. */
  public static SourceManager proxyProvideSourceManager(
      AppModule instance, ApiService apiService, Gson gson) {
    // Same module call as get(), but without the provider lookups or the null check.
    return instance.provideSourceManager(apiService, gson);
  }
}
