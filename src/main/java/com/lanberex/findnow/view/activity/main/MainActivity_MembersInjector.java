/*
 * Fills MainActivity's injectable fields from six Dagger providers. The constructor or create only
 * stores the providers. injectMembers then calls get on each one and passes the result to a static
 * setter that writes the matching field directly. The static setters can also be called one at a
 * time to set a single field without touching the others.
 */
package com.lanberex.findnow.view.activity.main;

import androidx.lifecycle.MutableLiveData;

import com.lanberex.findnow.cache.Cache;
import com.lanberex.findnow.utils.Desk360Helper;
import com.teldetro.aresx.core.helper.AresXUtils;
import com.teldetro.aresx.core.helper.datamanger.AresXDataStore;
import com.teldetro.aresx.core.helper.localization.AresXLocalization;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  /**
   * Supplies the AresXDataStore that is written to the activity's cacheManager field; the type and
   * field names differ.
   */
  private final Provider<AresXDataStore> cacheManagerProvider;

  private final Provider<AresXLocalization> aresXLocalizationProvider;

  private final Provider<Desk360Helper> desk360HelperProvider;

  private final Provider<AresXUtils> aresXUtilsProvider;

  private final Provider<Cache> cacheProvider;

  /**
   * A value is pulled from this provider on each injection. Whether MainActivity shares its
   * MutableLiveData with other classes depends on how the provider is scoped.
   */
  private final Provider<MutableLiveData<String>> errorProvider;

  public MainActivity_MembersInjector(Provider<AresXDataStore> cacheManagerProvider,
      Provider<AresXLocalization> aresXLocalizationProvider,
      Provider<Desk360Helper> desk360HelperProvider, Provider<AresXUtils> aresXUtilsProvider,
      Provider<Cache> cacheProvider, Provider<MutableLiveData<String>> errorProvider) {
    this.cacheManagerProvider = cacheManagerProvider;
    this.aresXLocalizationProvider = aresXLocalizationProvider;
    this.desk360HelperProvider = desk360HelperProvider;
    this.aresXUtilsProvider = aresXUtilsProvider;
    this.cacheProvider = cacheProvider;
    this.errorProvider = errorProvider;
  }

  /**
   * Same as the constructor. It takes the providers in the order injectMembers later reads them.
   */
  public static MembersInjector<MainActivity> create(
      Provider<AresXDataStore> cacheManagerProvider,
      Provider<AresXLocalization> aresXLocalizationProvider,
      Provider<Desk360Helper> desk360HelperProvider, Provider<AresXUtils> aresXUtilsProvider,
      Provider<Cache> cacheProvider, Provider<MutableLiveData<String>> errorProvider) {
    return new MainActivity_MembersInjector(cacheManagerProvider, aresXLocalizationProvider, desk360HelperProvider, aresXUtilsProvider, cacheProvider, errorProvider);
  }

  /**
   * Providers are read only here, not in the constructor, so each activity gets whatever the
   * providers return at injection time. Fields are written in a fixed order, from cacheManager
   * first to error last.
   */
  @Override
  public void injectMembers(MainActivity instance) {
    injectCacheManager(instance, cacheManagerProvider.get());
    injectAresXLocalization(instance, aresXLocalizationProvider.get());
    injectDesk360Helper(instance, desk360HelperProvider.get());
    injectAresXUtils(instance, aresXUtilsProvider.get());
    injectCache(instance, cacheProvider.get());
    injectError(instance, errorProvider.get());
  }

  public static void injectCacheManager(MainActivity instance, AresXDataStore cacheManager) {
    // A plain field assignment from another class, so the field can't be private in MainActivity
    // or this won't compile.
    instance.cacheManager = cacheManager;
  }

  public static void injectAresXLocalization(MainActivity instance,
      AresXLocalization aresXLocalization) {
    instance.aresXLocalization = aresXLocalization;
  }

  public static void injectDesk360Helper(MainActivity instance, Desk360Helper desk360Helper) {
    instance.desk360Helper = desk360Helper;
  }

  public static void injectAresXUtils(MainActivity instance, AresXUtils aresXUtils) {
    instance.aresXUtils = aresXUtils;
  }

  public static void injectCache(MainActivity instance, Cache cache) {
    instance.cache = cache;
  }

  public static void injectError(MainActivity instance, MutableLiveData<String> error) {
    instance.error = error;
  }
}
