/*
 * Produces the RequestInterceptor by feeding ApiModule a Context and a Gson, each drawn from its
 * own provider when get() is called.
 */
package com.example.sjscshd.core.inject.module;

import android.content.Context;

import com.example.sjscshd.source.network.RequestInterceptor;
import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiModule_ProvideRequestInterceptorFactory
    implements Factory<RequestInterceptor> {
  private final ApiModule module;

  private final Provider<Context> contextProvider;

  private final Provider<Gson> gsonProvider;

  public ApiModule_ProvideRequestInterceptorFactory(
      ApiModule module, Provider<Context> contextProvider, Provider<Gson> gsonProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.gsonProvider = gsonProvider;
  }

  /**
   * Context is fetched before Gson, both on every call, so no interceptor is kept between calls; a
   * null return from the module raises NullPointerException with the message below.
   */
  @Override
  public RequestInterceptor get() {
    return Preconditions.checkNotNull(
        module.provideRequestInterceptor(contextProvider.get(), gsonProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RequestInterceptor> create(
      ApiModule module, Provider<Context> contextProvider, Provider<Gson> gsonProvider) {
    return new ApiModule_ProvideRequestInterceptorFactory(module, contextProvider, gsonProvider);
  }

  /** Proxies {@link ApiModule#provideRequestInterceptor(Context, Gson)}. */
  public static RequestInterceptor proxyProvideRequestInterceptor(
      ApiModule instance, Context context, Gson gson) {
    // Direct call into the module with caller-supplied arguments and no null check.
    return instance.provideRequestInterceptor(context, gson);
  }
}
