/*
 * Adapts ApiModule.provideApiService to Dagger's Factory interface. get() pulls an OkHttpClient
 * and a Gson from its providers and hands them to the module. create() is what DaggerAppComponent
 * calls when wiring, and it wraps the result in DoubleCheck. This class keeps no instance itself,
 * so every get() on it builds a new Retrofit service.
 */
package com.example.sjscshd.core.inject.module;

import com.example.sjscshd.source.network.ApiService;
import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * Creates the Retrofit ApiService from the client and Gson providers, client first.
 */
public final class ApiModule_ProvideApiServiceFactory implements Factory<ApiService> {
  private final ApiModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<Gson> gsonProvider;

  public ApiModule_ProvideApiServiceFactory(
      ApiModule module, Provider<OkHttpClient> okHttpClientProvider, Provider<Gson> gsonProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public ApiService get() {
    // A null from the module becomes a NullPointerException with this message instead of reaching
    // the caller.
    return Preconditions.checkNotNull(
        module.provideApiService(okHttpClientProvider.get(), gsonProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ApiService> create(
      ApiModule module, Provider<OkHttpClient> okHttpClientProvider, Provider<Gson> gsonProvider) {
    return new ApiModule_ProvideApiServiceFactory(module, okHttpClientProvider, gsonProvider);
  }

  /** Proxies {@link ApiModule#provideApiService(OkHttpClient, Gson)}. */
  public static ApiService proxyProvideApiService(
      ApiModule instance, OkHttpClient okHttpClient, Gson gson) {
    // Calls the module directly, skipping both providers and the null check that get() applies.
    return instance.provideApiService(okHttpClient, gson);
  }
}
