/*
 * Fills the injected fields of a LanguageFragment from six providers. injectMembers first sets the
 * three fields shared with the base fragment through BaseFragment_MembersInjector, then this
 * fragment's own three fields through its static setters. Each call pulls new values from every
 * provider, and any static setter can be used alone to set one field.
 */
package com.lanberex.findnow.view.fragment.language;

import com.lanberex.findnow.BaseFragment_MembersInjector;
import com.lanberex.findnow.cache.Cache;
import com.teldetro.aresx.core.helper.AresXUtils;
import com.teldetro.aresx.core.helper.datamanger.AresXDataStore;
import com.teldetro.aresx.core.helper.localization.AresXLocalization;
import com.teldetro.aresx.network.domain.StaticKeysUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LanguageFragment_MembersInjector implements MembersInjector<LanguageFragment> {
  private final Provider<Cache> cacheProvider;

  // Feeds the base fragment's cacheManager field. It has the same AresXDataStore type as
  // aresXDataStoreProvider but is a separate provider, injected into a separate field.
  private final Provider<AresXDataStore> cacheManagerProvider;

  private final Provider<AresXLocalization> aresXLocalizationProvider;

  private final Provider<StaticKeysUseCase> staticKeysUseCaseProvider;

  private final Provider<AresXDataStore> aresXDataStoreProvider;

  private final Provider<AresXUtils> aresXUtilsProvider;

  // The constructor only stores the providers; no value is requested until injectMembers runs.
  public LanguageFragment_MembersInjector(Provider<Cache> cacheProvider,
      Provider<AresXDataStore> cacheManagerProvider,
      Provider<AresXLocalization> aresXLocalizationProvider,
      Provider<StaticKeysUseCase> staticKeysUseCaseProvider,
      Provider<AresXDataStore> aresXDataStoreProvider,
      Provider<AresXUtils> aresXUtilsProvider) {
    this.cacheProvider = cacheProvider;
    this.cacheManagerProvider = cacheManagerProvider;
    this.aresXLocalizationProvider = aresXLocalizationProvider;
    this.staticKeysUseCaseProvider = staticKeysUseCaseProvider;
    this.aresXDataStoreProvider = aresXDataStoreProvider;
    this.aresXUtilsProvider = aresXUtilsProvider;
  }

  public static MembersInjector<LanguageFragment> create(Provider<Cache> cacheProvider,
      Provider<AresXDataStore> cacheManagerProvider,
      Provider<AresXLocalization> aresXLocalizationProvider,
      Provider<StaticKeysUseCase> staticKeysUseCaseProvider,
      Provider<AresXDataStore> aresXDataStoreProvider,
      Provider<AresXUtils> aresXUtilsProvider) {
    return new LanguageFragment_MembersInjector(cacheProvider, cacheManagerProvider, aresXLocalizationProvider, staticKeysUseCaseProvider, aresXDataStoreProvider, aresXUtilsProvider);
  }

  @Override
  public void injectMembers(LanguageFragment instance) {
    // Base fragment fields are filled first, in the order cache, cacheManager, localization, and
    // this fragment's own three fields follow.
    BaseFragment_MembersInjector.injectCache(instance, cacheProvider.get());
    BaseFragment_MembersInjector.injectCacheManager(instance, cacheManagerProvider.get());
    BaseFragment_MembersInjector.injectAresXLocalization(instance, aresXLocalizationProvider.get());
    injectStaticKeysUseCase(instance, staticKeysUseCaseProvider.get());
    injectAresXDataStore(instance, aresXDataStoreProvider.get());
    injectAresXUtils(instance, aresXUtilsProvider.get());
  }

  // These setters assign the fragment's fields directly with no null check, so a null coming from
  // a provider is stored as is.
  public static void injectStaticKeysUseCase(LanguageFragment instance,
      StaticKeysUseCase staticKeysUseCase) {
    instance.staticKeysUseCase = staticKeysUseCase;
  }

  public static void injectAresXDataStore(LanguageFragment instance,
      AresXDataStore aresXDataStore) {
    instance.aresXDataStore = aresXDataStore;
  }

  public static void injectAresXUtils(LanguageFragment instance, AresXUtils aresXUtils) {
    instance.aresXUtils = aresXUtils;
  }
}
