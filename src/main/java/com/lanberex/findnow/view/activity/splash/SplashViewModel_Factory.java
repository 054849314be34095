/*
 * Builds a SplashViewModel from a Cache provider. get pulls a Cache and passes it to newInstance,
 * which calls the constructor directly.
 */
package com.lanberex.findnow.view.activity.splash;

import com.lanberex.findnow.cache.Cache;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SplashViewModel_Factory implements Factory<SplashViewModel> {
  private final Provider<Cache> cacheProvider;

  public SplashViewModel_Factory(Provider<Cache> cacheProvider) {
    this.cacheProvider = cacheProvider;
  }

  @Override
  public SplashViewModel get() {
    // A new SplashViewModel is created on every get; only the Cache may be shared, depending on
    // how its provider is scoped.
    return newInstance(cacheProvider.get());
  }

  public static SplashViewModel_Factory create(Provider<Cache> cacheProvider) {
    return new SplashViewModel_Factory(cacheProvider);
  }

  public static SplashViewModel newInstance(Cache cache) {
    return new SplashViewModel(cache);
  }
}
