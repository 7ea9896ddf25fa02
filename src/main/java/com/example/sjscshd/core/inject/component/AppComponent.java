package com.example.sjscshd.core.inject.component;

import com.example.sjscshd.core.inject.module.ApiModule;
import com.example.sjscshd.core.inject.module.AppModule;
import com.example.sjscshd.source.SourceManager;

import javax.inject.Singleton;

import dagger.Component;

/**
 * @des：应用级的Component组件，整个应用生命周期内只有一个（由App创建并持有）
 * 网络层（ApiModule）与应用上下文（AppModule）在这里组装，
 * Activity/Fragment 级组件通过 dependencies 依赖它拿到单例的 SourceManager。
 */
@Singleton
@Component(modules = {AppModule.class, ApiModule.class})
public interface AppComponent {

  /**
   * Exposed to the dependent ActivityComponent and FragmentComponent; every call returns the
   * same @Singleton instance.
   */
  SourceManager getSourceManager();
}
