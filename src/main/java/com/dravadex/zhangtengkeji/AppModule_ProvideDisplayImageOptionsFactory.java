/*
 * Adapts AppModule.provideDisplayImageOptions to Dagger's Factory; each get() builds a new options
 * object with memory and disk caching on and rejects null, so sharing one instance relies on the
 * component's DoubleCheck wrapper.
 */
package com.dravadex.zhangtengkeji;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

import dagger.internal.Factory;

public final class AppModule_ProvideDisplayImageOptionsFactory implements Factory<DisplayImageOptions> {
  private final AppModule module;

  public AppModule_ProvideDisplayImageOptionsFactory(AppModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public DisplayImageOptions get() {
    DisplayImageOptions provided = module.provideDisplayImageOptions();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<DisplayImageOptions> create(AppModule module) {
    return new AppModule_ProvideDisplayImageOptionsFactory(module);
  }
}
