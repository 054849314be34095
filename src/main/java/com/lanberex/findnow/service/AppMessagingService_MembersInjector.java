/*
 * Fills the cache and desk360Helper fields of an AppMessagingService. injectMembers takes one
 * value from each provider, cache first, and passes each to its static setter. create builds the
 * injector without resolving the providers. Each static setter can also be called alone to assign
 * a given value.
 */
package com.lanberex.findnow.service;

import com.lanberex.findnow.cache.Cache;
import com.lanberex.findnow.utils.Desk360Helper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AppMessagingService_MembersInjector implements MembersInjector<AppMessagingService> {
  private final Provider<Cache> cacheProvider;

  private final Provider<Desk360Helper> desk360HelperProvider;

  public AppMessagingService_MembersInjector(Provider<Cache> cacheProvider,
      Provider<Desk360Helper> desk360HelperProvider) {
    this.cacheProvider = cacheProvider;
    this.desk360HelperProvider = desk360HelperProvider;
  }

  public static MembersInjector<AppMessagingService> create(Provider<Cache> cacheProvider,
      Provider<Desk360Helper> desk360HelperProvider) {
    return new AppMessagingService_MembersInjector(cacheProvider, desk360HelperProvider);
  }

  @Override
  public void injectMembers(AppMessagingService instance) {
    injectCache(instance, cacheProvider.get());
    injectDesk360Helper(instance, desk360HelperProvider.get());
  }

  public static void injectCache(AppMessagingService instance, Cache cache) {
    // Assigns the field directly, which needs the field to be visible from this package rather
    // than private.
    instance.cache = cache;
  }

  public static void injectDesk360Helper(AppMessagingService instance,
      Desk360Helper desk360Helper) {
    instance.desk360Helper = desk360Helper;
  }
}
