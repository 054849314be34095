package com.lanberex.findnow;

import com.lanberex.findnow.cache.Cache;
import com.teldetro.aresx.core.helper.datamanger.AresXDataStore;
import com.teldetro.aresx.core.helper.localization.AresXLocalization;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseFragment_MembersInjector implements MembersInjector<BaseFragment> {
  private final Provider<AresXDataStore> cacheManagerProvider;

  private final Provider<Cache> cacheProvider;

  private final Provider<AresXLocalization> aresXLocalizationProvider;

  public BaseFragment_MembersInjector(Provider<AresXDataStore> cacheManagerProvider,
      Provider<Cache> cacheProvider, Provider<AresXLocalization> aresXLocalizationProvider) {
    this.cacheManagerProvider = cacheManagerProvider;
    this.cacheProvider = cacheProvider;
    this.aresXLocalizationProvider = aresXLocalizationProvider;
  }

  public static MembersInjector<BaseFragment> create(Provider<AresXDataStore> cacheManagerProvider,
      Provider<Cache> cacheProvider, Provider<AresXLocalization> aresXLocalizationProvider) {
    return new BaseFragment_MembersInjector(cacheManagerProvider, cacheProvider, aresXLocalizationProvider);
  }

  @Override
  public void injectMembers(BaseFragment instance) {
    injectCacheManager(instance, cacheManagerProvider.get());
    injectCache(instance, cacheProvider.get());
    injectAresXLocalization(instance, aresXLocalizationProvider.get());
  }

  public static void injectCacheManager(BaseFragment instance, AresXDataStore cacheManager) {
    instance.cacheManager = cacheManager;
  }

  public static void injectCache(BaseFragment instance, Cache cache) {
    instance.cache = cache;
  }

  public static void injectAresXLocalization(BaseFragment instance,
      AresXLocalization aresXLocalization) {
    instance.aresXLocalization = aresXLocalization;
  }
}
