/*
 * Produces the ImageLoader binding by getting an ImageLoaderConfiguration from its provider and
 * passing it to AppModule.provideImageLoader, and rejects a null result.
 */
package com.dravadex.zhangtengkeji;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppModule_ProvideImageLoaderFactory implements Factory<ImageLoader> {
  private final AppModule module;

  private final Provider<ImageLoaderConfiguration> imageLoaderConfigurationProvider;

  public AppModule_ProvideImageLoaderFactory(
      AppModule module, Provider<ImageLoaderConfiguration> imageLoaderConfigurationProvider) {
    assert module != null;
    this.module = module;
    assert imageLoaderConfigurationProvider != null;
    this.imageLoaderConfigurationProvider = imageLoaderConfigurationProvider;
  }

  @Override
  public ImageLoader get() {
    // The configuration is requested on every call, before the module method runs, so any failure
    // in building it surfaces here.
    ImageLoader provided = module.provideImageLoader(imageLoaderConfigurationProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<ImageLoader> create(
      AppModule module, Provider<ImageLoaderConfiguration> imageLoaderConfigurationProvider) {
    return new AppModule_ProvideImageLoaderFactory(module, imageLoaderConfigurationProvider);
  }
}
