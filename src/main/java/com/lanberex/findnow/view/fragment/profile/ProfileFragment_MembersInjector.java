/*
 * Fills the injected fields of a ProfileFragment that already exists. injectMembers first sets the
 * three fields inherited from BaseFragment through BaseFragment_MembersInjector: the Cache, the
 * AresXDataStore stored as cacheManager, and the AresXLocalization. It then sets the fragment's
 * own desk360Helper field. Each provider is queried once per injectMembers call.
 */
package com.lanberex.findnow.view.fragment.profile;

import com.lanberex.findnow.BaseFragment_MembersInjector;
import com.lanberex.findnow.cache.Cache;
import com.lanberex.findnow.utils.Desk360Helper;
import com.teldetro.aresx.core.helper.datamanger.AresXDataStore;
import com.teldetro.aresx.core.helper.localization.AresXLocalization;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProfileFragment_MembersInjector implements MembersInjector<ProfileFragment> {
  private final Provider<Cache> cacheProvider;

  /**
   * Feeds BaseFragment's cacheManager field, which is separate from the Cache that cacheProvider
   * supplies.
   */
  private final Provider<AresXDataStore> cacheManagerProvider;

  private final Provider<AresXLocalization> aresXLocalizationProvider;

  private final Provider<Desk360Helper> desk360HelperProvider;

  public ProfileFragment_MembersInjector(Provider<Cache> cacheProvider,
      Provider<AresXDataStore> cacheManagerProvider,
      Provider<AresXLocalization> aresXLocalizationProvider,
      Provider<Desk360Helper> desk360HelperProvider) {
    this.cacheProvider = cacheProvider;
    this.cacheManagerProvider = cacheManagerProvider;
    this.aresXLocalizationProvider = aresXLocalizationProvider;
    this.desk360HelperProvider = desk360HelperProvider;
  }

  public static MembersInjector<ProfileFragment> create(Provider<Cache> cacheProvider,
      Provider<AresXDataStore> cacheManagerProvider,
      Provider<AresXLocalization> aresXLocalizationProvider,
      Provider<Desk360Helper> desk360HelperProvider) {
    return new ProfileFragment_MembersInjector(cacheProvider, cacheManagerProvider, aresXLocalizationProvider, desk360HelperProvider);
  }

  @Override
  public void injectMembers(ProfileFragment instance) {
    // Inherited fields are set before the subclass's own field, following the class hierarchy.
    // None of these assignments reads another, so the order carries no data dependency.
    BaseFragment_MembersInjector.injectCache(instance, cacheProvider.get());
    BaseFragment_MembersInjector.injectCacheManager(instance, cacheManagerProvider.get());
    BaseFragment_MembersInjector.injectAresXLocalization(instance, aresXLocalizationProvider.get());
    injectDesk360Helper(instance, desk360HelperProvider.get());
  }

  /**
   * Assigns the field directly, so desk360Helper must stay non-private and visible within this
   * package.
   */
  public static void injectDesk360Helper(ProfileFragment instance, Desk360Helper desk360Helper) {
    instance.desk360Helper = desk360Helper;
  }
}
