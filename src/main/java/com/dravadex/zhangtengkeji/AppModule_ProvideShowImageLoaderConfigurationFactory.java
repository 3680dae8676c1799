/*
 * Builds the ImageLoaderConfiguration binding from a Context and a DisplayImageOptions, each taken
 * from its provider and given to AppModule.provideShowImageLoaderConfiguration. Its output is the
 * kind of value the ImageLoader factory consumes, so it sits one step earlier in that chain.
 */
package com.dravadex.zhangtengkeji;

import android.content.Context;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppModule_ProvideShowImageLoaderConfigurationFactory
    implements Factory<ImageLoaderConfiguration> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  private final Provider<DisplayImageOptions> displayImageOptionsProvider;

  public AppModule_ProvideShowImageLoaderConfigurationFactory(
      AppModule module,
      Provider<Context> contextProvider,
      Provider<DisplayImageOptions> displayImageOptionsProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert displayImageOptionsProvider != null;
    this.displayImageOptionsProvider = displayImageOptionsProvider;
  }

  @Override
  public ImageLoaderConfiguration get() {
    // Both providers are read in argument order, Context first, each time get runs, and no value
    // is kept between calls.
    ImageLoaderConfiguration provided =
        module.provideShowImageLoaderConfiguration(
            contextProvider.get(), displayImageOptionsProvider.get());
    // The null check upholds the non-null contract of the provider method: dependents get a
    // NullPointerException rather than a null value.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<ImageLoaderConfiguration> create(
      AppModule module,
      Provider<Context> contextProvider,
      Provider<DisplayImageOptions> displayImageOptionsProvider) {
    return new AppModule_ProvideShowImageLoaderConfigurationFactory(
        module, contextProvider, displayImageOptionsProvider);
  }
}
