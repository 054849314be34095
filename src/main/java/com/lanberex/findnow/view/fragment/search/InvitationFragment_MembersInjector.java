/*
 * Fills the injectable fields of an InvitationFragment from four providers captured at
 * construction. injectMembers takes one value from each provider per call and passes the first
 * three to the shared BaseFragment_MembersInjector setters, then sets aresXUtils directly on the
 * fragment. Nothing is resolved until injectMembers runs, and whether each value is fresh or
 * shared depends on how its provider is bound.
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
 * A {@link MembersInjector} implementation that injects the fields of a {@link InvitationFragment}.
 */
public final class InvitationFragment_MembersInjector implements MembersInjector<InvitationFragment> {
  private final Provider<Cache> cacheProvider;

  /**
   * Despite its name, this provider yields an AresXDataStore, which ends up in the base fragment
   * through BaseFragment_MembersInjector.injectCacheManager.
   */
  private final Provider<AresXDataStore> cacheManagerProvider;

  private final Provider<AresXLocalization> aresXLocalizationProvider;

  private final Provider<AresXUtils> aresXUtilsProvider;

  public InvitationFragment_MembersInjector(Provider<Cache> cacheProvider,
      Provider<AresXDataStore> cacheManagerProvider,
      Provider<AresXLocalization> aresXLocalizationProvider,
      Provider<AresXUtils> aresXUtilsProvider) {
    this.cacheProvider = cacheProvider;
    this.cacheManagerProvider = cacheManagerProvider;
    this.aresXLocalizationProvider = aresXLocalizationProvider;
    this.aresXUtilsProvider = aresXUtilsProvider;
  }

  /**
   * Static counterpart of the constructor; it only stores the providers and calls none of them.
   */
  public static MembersInjector<InvitationFragment> create(Provider<Cache> cacheProvider,
      Provider<AresXDataStore> cacheManagerProvider,
      Provider<AresXLocalization> aresXLocalizationProvider,
      Provider<AresXUtils> aresXUtilsProvider) {
    return new InvitationFragment_MembersInjector(cacheProvider, cacheManagerProvider, aresXLocalizationProvider, aresXUtilsProvider);
  }

  @Override
  public void injectMembers(InvitationFragment instance) {
    // Base-class fields are filled first, in the order cache, cacheManager, localization, and only
    // then the fragment's own field.
    BaseFragment_MembersInjector.injectCache(instance, cacheProvider.get());
    BaseFragment_MembersInjector.injectCacheManager(instance, cacheManagerProvider.get());
    BaseFragment_MembersInjector.injectAresXLocalization(instance, aresXLocalizationProvider.get());
    injectAresXUtils(instance, aresXUtilsProvider.get());
  }

  /**
   * A direct field write, so aresXUtils must not be private in InvitationFragment; a null argument
   * is stored as is.
   */
  public static void injectAresXUtils(InvitationFragment instance, AresXUtils aresXUtils) {
    instance.aresXUtils = aresXUtils;
  }
}
