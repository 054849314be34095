/*
 * Fills ContactsListFragment's injectable fields from four providers. Three of them target fields
 * inherited from BaseFragment and are set through BaseFragment_MembersInjector's static setters.
 * Only aresXUtils is declared on this fragment, and the setter here writes it.
 */
package com.lanberex.findnow.view.fragment.contacts;

import com.lanberex.findnow.BaseFragment_MembersInjector;
import com.lanberex.findnow.cache.Cache;
import com.teldetro.aresx.core.helper.AresXUtils;
import com.teldetro.aresx.core.helper.datamanger.AresXDataStore;
import com.teldetro.aresx.core.helper.localization.AresXLocalization;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ContactsListFragment_MembersInjector implements MembersInjector<ContactsListFragment> {
  private final Provider<Cache> cacheProvider;

  private final Provider<AresXDataStore> cacheManagerProvider;

  private final Provider<AresXLocalization> aresXLocalizationProvider;

  private final Provider<AresXUtils> aresXUtilsProvider;

  public ContactsListFragment_MembersInjector(Provider<Cache> cacheProvider,
      Provider<AresXDataStore> cacheManagerProvider,
      Provider<AresXLocalization> aresXLocalizationProvider,
      Provider<AresXUtils> aresXUtilsProvider) {
    this.cacheProvider = cacheProvider;
    this.cacheManagerProvider = cacheManagerProvider;
    this.aresXLocalizationProvider = aresXLocalizationProvider;
    this.aresXUtilsProvider = aresXUtilsProvider;
  }

  public static MembersInjector<ContactsListFragment> create(Provider<Cache> cacheProvider,
      Provider<AresXDataStore> cacheManagerProvider,
      Provider<AresXLocalization> aresXLocalizationProvider,
      Provider<AresXUtils> aresXUtilsProvider) {
    return new ContactsListFragment_MembersInjector(cacheProvider, cacheManagerProvider, aresXLocalizationProvider, aresXUtilsProvider);
  }

  @Override
  public void injectMembers(ContactsListFragment instance) {
    // Inherited fields are written before the fragment's own field. Each provider is asked for a
    // value once per injectMembers call.
    BaseFragment_MembersInjector.injectCache(instance, cacheProvider.get());
    BaseFragment_MembersInjector.injectCacheManager(instance, cacheManagerProvider.get());
    BaseFragment_MembersInjector.injectAresXLocalization(instance, aresXLocalizationProvider.get());
    injectAresXUtils(instance, aresXUtilsProvider.get());
  }

  /**
   * A direct field assignment that can be called alone to set only aresXUtils. The field can't be
   * private in ContactsListFragment.
   */
  public static void injectAresXUtils(ContactsListFragment instance, AresXUtils aresXUtils) {
    instance.aresXUtils = aresXUtils;
  }
}
