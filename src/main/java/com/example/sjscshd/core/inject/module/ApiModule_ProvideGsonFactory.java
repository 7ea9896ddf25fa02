package com.example.sjscshd.core.inject.module;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Takes no dependencies. Each get() builds a new Gson; the component wraps this factory in a
 * DoubleCheck, so the app shares one.
 */
public final class ApiModule_ProvideGsonFactory implements Factory<Gson> {
  private final ApiModule module;

  public ApiModule_ProvideGsonFactory(ApiModule module) {
    this.module = module;
  }

  @Override
  public Gson get() {
    return Preconditions.checkNotNull(
        module.provideGson(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Gson> create(ApiModule module) {
    return new ApiModule_ProvideGsonFactory(module);
  }

  /** Proxies {@link ApiModule#provideGson()}. */
  public static Gson proxyProvideGson(ApiModule instance) {
    return instance.provideGson();
  }
}
