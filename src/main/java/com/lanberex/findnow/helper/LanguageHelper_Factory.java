/*
 * Builds a LanguageHelper from three providers. create only stores the providers without resolving
 * them. get() draws one value from each provider on every call and hands the three values to
 * newInstance, which runs the constructor. newInstance can also be called directly with ready-made
 * dependencies.
 */
package com.lanberex.findnow.helper;

import com.lanberex.findnow.cache.Cache;
import com.lanberex.findnow.utils.DeviceUtils;
import com.teldetro.aresx.network.domain.StaticKeysUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LanguageHelper_Factory implements Factory<LanguageHelper> {
  private final Provider<StaticKeysUseCase> staticKeysUseCaseProvider;

  private final Provider<Cache> cacheProvider;

  private final Provider<DeviceUtils> deviceUtilsProvider;

  public LanguageHelper_Factory(Provider<StaticKeysUseCase> staticKeysUseCaseProvider,
      Provider<Cache> cacheProvider, Provider<DeviceUtils> deviceUtilsProvider) {
    this.staticKeysUseCaseProvider = staticKeysUseCaseProvider;
    this.cacheProvider = cacheProvider;
    this.deviceUtilsProvider = deviceUtilsProvider;
  }

  @Override
  public LanguageHelper get() {
    // Providers are resolved in argument order on each get(), so whether the helper receives
    // shared or fresh dependencies depends on each provider's own scoping.
    return newInstance(staticKeysUseCaseProvider.get(), cacheProvider.get(), deviceUtilsProvider.get());
  }

  public static LanguageHelper_Factory create(
      Provider<StaticKeysUseCase> staticKeysUseCaseProvider, Provider<Cache> cacheProvider,
      Provider<DeviceUtils> deviceUtilsProvider) {
    return new LanguageHelper_Factory(staticKeysUseCaseProvider, cacheProvider, deviceUtilsProvider);
  }

  public static LanguageHelper newInstance(StaticKeysUseCase staticKeysUseCase, Cache cache,
      DeviceUtils deviceUtils) {
    return new LanguageHelper(staticKeysUseCase, cache, deviceUtils);
  }
}
