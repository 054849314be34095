/*
 * Fills a SearchFragment's injectable fields from five providers captured at construction.
 * injectMembers resolves each provider once per call. It routes cache, cacheManager and
 * localization into base-fragment fields through BaseFragment_MembersInjector, then sets
 * aresXUtils and aresXDataStore on the fragment itself. No provider is called before injectMembers
 * runs.
 */
package com.lanberex.findnow.view.fragment.search;

import com.lanberex.findnow.BaseFragment_MembersInjector;
import com.lanberex.findnow.cache.Cache;
import com.teldetro.aresx.core.helper.AresXUtils;
import com.teldetro.aresx.core.helper.datamanger.AresXDataStore;
import com.teldetro.aresx.core.helper.localization.AresXLocalization;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * A {@link MembersInjector} implementation that injects the fields of a {@link SearchFragment}.
 */
public final class SearchFragment_MembersInjector implements MembersInjector<SearchFragment> {
  private final Provider<Cache> cacheProvider;

  private final Provider<AresXDataStore> cacheManagerProvider;

  private final Provider<AresXLocalization> aresXLocalizationProvider;

  private final Provider<AresXUtils> aresXUtilsProvider;

  /**
   * Two separate AresXDataStore providers are kept. This one feeds the fragment's own
   * aresXDataStore field, and cacheManagerProvider feeds the base-class slot, so the two fields
   * may or may not hold the same object depending on binding scope.
   */
  private final Provider<AresXDataStore> aresXDataStoreProvider;

  public SearchFragment_MembersInjector(Provider<Cache> cacheProvider,
      Provider<AresXDataStore> cacheManagerProvider,
      Provider<AresXLocalization> aresXLocalizationProvider,
      Provider<AresXUtils> aresXUtilsProvider,
      Provider<AresXDataStore> aresXDataStoreProvider) {
    this.cacheProvider = cacheProvider;
    this.cacheManagerProvider = cacheManagerProvider;
    this.aresXLocalizationProvider = aresXLocalizationProvider;
    this.aresXUtilsProvider = aresXUtilsProvider;
    this.aresXDataStoreProvider = aresXDataStoreProvider;
  }

  public static MembersInjector<SearchFragment> create(Provider<Cache> cacheProvider,
      Provider<AresXDataStore> cacheManagerProvider,
      Provider<AresXLocalization> aresXLocalizationProvider,
      Provider<AresXUtils> aresXUtilsProvider,
      Provider<AresXDataStore> aresXDataStoreProvider) {
    return new SearchFragment_MembersInjector(cacheProvider, cacheManagerProvider, aresXLocalizationProvider, aresXUtilsProvider, aresXDataStoreProvider);
  }

  @Override
  public void injectMembers(SearchFragment instance) {
    // The order follows the class hierarchy: the base-class fields cache, cacheManager and
    // localization come before the subclass fields.
    BaseFragment_MembersInjector.injectCache(instance, cacheProvider.get());
    BaseFragment_MembersInjector.injectCacheManager(instance, cacheManagerProvider.get());
    BaseFragment_MembersInjector.injectAresXLocalization(instance, aresXLocalizationProvider.get());
    injectAresXUtils(instance, aresXUtilsProvider.get());
    injectAresXDataStore(instance, aresXDataStoreProvider.get());
  }

  public static void injectAresXUtils(SearchFragment instance, AresXUtils aresXUtils) {
    instance.aresXUtils = aresXUtils;
  }

  /**
   * A direct field write, so aresXDataStore must not be private in SearchFragment; a null argument
   * is stored as is.
   */
  public static void injectAresXDataStore(SearchFragment instance, AresXDataStore aresXDataStore) {
    instance.aresXDataStore = aresXDataStore;
  }
}
