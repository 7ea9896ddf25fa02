/*
 * Supplies an HttpLogInterceptor straight from ApiModule, which needs no other inputs.
 */
package com.example.sjscshd.core.inject.module;

import com.example.sjscshd.source.network.HttpLogInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApiModule_ProvideHttpLogInterceptorFactory
    implements Factory<HttpLogInterceptor> {
  private final ApiModule module;

  public ApiModule_ProvideHttpLogInterceptorFactory(ApiModule module) {
    this.module = module;
  }

  /**
   * Each call goes back to the module; a null result throws NullPointerException with the message
   * below.
   */
  @Override
  public HttpLogInterceptor get() {
    return Preconditions.checkNotNull(
        module.provideHttpLogInterceptor(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HttpLogInterceptor> create(ApiModule module) {
    return new ApiModule_ProvideHttpLogInterceptorFactory(module);
  }

  /** Proxies {@link ApiModule#provideHttpLogInterceptor()}. */
  public static HttpLogInterceptor proxyProvideHttpLogInterceptor(ApiModule instance) {
    // Skips the null check that get() applies.
    return instance.provideHttpLogInterceptor();
  }
}
