/*
 * Fills a SettingsFragment's injectable fields from four providers captured at construction.
 * injectMembers resolves one value from each provider per call. The first three go to
 * base-fragment fields through BaseFragment_MembersInjector, and the Desk360Helper is written last
 * to the fragment's own desk360Helper field.
 */
package com.lanberex.findnow.view.fragment.settings;

import com.lanberex.findnow.BaseFragment_MembersInjector;
import com.lanberex.findnow.cache.Cache;
import com.lanberex.findnow.utils.Desk360Helper;
import com.teldetro.aresx.core.helper.datamanger.AresXDataStore;
import com.teldetro.aresx.core.helper.localization.AresXLocalization;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * A {@link MembersInjector} implementation that injects the fields of a {@link SettingsFragment}.
 */
public final class SettingsFragment_MembersInjector implements MembersInjector<SettingsFragment> {
  private final Provider<Cache> cacheProvider;

  /**
   * Despite its name, this provider yields an AresXDataStore, which is handed to
   * BaseFragment_MembersInjector.injectCacheManager.
   */
  private final Provider<AresXDataStore> cacheManagerProvider;

  private final Provider<AresXLocalization> aresXLocalizationProvider;

  private final Provider<Desk360Helper> desk360HelperProvider;

  public SettingsFragment_MembersInjector(Provider<Cache> cacheProvider,
      Provider<AresXDataStore> cacheManagerProvider,
      Provider<AresXLocalization> aresXLocalizationProvider,
      Provider<Desk360Helper> desk360HelperProvider) {
    this.cacheProvider = cacheProvider;
    this.cacheManagerProvider = cacheManagerProvider;
    this.aresXLocalizationProvider = aresXLocalizationProvider;
    this.desk360HelperProvider = desk360HelperProvider;
  }

  /**
   * Only stores the providers; nothing is resolved until injectMembers.
   */
  public static MembersInjector<SettingsFragment> create(Provider<Cache> cacheProvider,
      Provider<AresXDataStore> cacheManagerProvider,
      Provider<AresXLocalization> aresXLocalizationProvider,
      Provider<Desk360Helper> desk360HelperProvider) {
    return new SettingsFragment_MembersInjector(cacheProvider, cacheManagerProvider, aresXLocalizationProvider, desk360HelperProvider);
  }

  @Override
  public void injectMembers(SettingsFragment instance) {
    // Base-class fields come first, in the order cache, cacheManager, localization, and the
    // subclass field follows.
    BaseFragment_MembersInjector.injectCache(instance, cacheProvider.get());
    BaseFragment_MembersInjector.injectCacheManager(instance, cacheManagerProvider.get());
    BaseFragment_MembersInjector.injectAresXLocalization(instance, aresXLocalizationProvider.get());
    injectDesk360Helper(instance, desk360HelperProvider.get());
  }

  /**
   * Assigns the field directly, so desk360Helper must not be private in SettingsFragment; a null
   * argument is stored as is.
   */
  public static void injectDesk360Helper(SettingsFragment instance, Desk360Helper desk360Helper) {
    instance.desk360Helper = desk360Helper;
  }
}
