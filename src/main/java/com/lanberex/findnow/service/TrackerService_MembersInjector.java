/*
 * Fills the aresXLocalization and aresXDataStore fields of a TrackerService. injectMembers takes
 * one value from each provider, localization first, and passes each to its static setter. create
 * wraps the providers without resolving them. Each setter can also be called alone to assign a
 * given value.
 */
package com.lanberex.findnow.service;

import com.teldetro.aresx.core.helper.datamanger.AresXDataStore;
import com.teldetro.aresx.core.helper.localization.AresXLocalization;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TrackerService_MembersInjector implements MembersInjector<TrackerService> {
  private final Provider<AresXLocalization> aresXLocalizationProvider;

  private final Provider<AresXDataStore> aresXDataStoreProvider;

  public TrackerService_MembersInjector(Provider<AresXLocalization> aresXLocalizationProvider,
      Provider<AresXDataStore> aresXDataStoreProvider) {
    this.aresXLocalizationProvider = aresXLocalizationProvider;
    this.aresXDataStoreProvider = aresXDataStoreProvider;
  }

  public static MembersInjector<TrackerService> create(
      Provider<AresXLocalization> aresXLocalizationProvider,
      Provider<AresXDataStore> aresXDataStoreProvider) {
    return new TrackerService_MembersInjector(aresXLocalizationProvider, aresXDataStoreProvider);
  }

  @Override
  public void injectMembers(TrackerService instance) {
    // Providers are resolved at injection time, so each injected service may get new or shared
    // instances, depending on the providers' scoping.
    injectAresXLocalization(instance, aresXLocalizationProvider.get());
    injectAresXDataStore(instance, aresXDataStoreProvider.get());
  }

  public static void injectAresXLocalization(TrackerService instance,
      AresXLocalization aresXLocalization) {
    // Assigns the field directly, so the target field must not be private.
    instance.aresXLocalization = aresXLocalization;
  }

  public static void injectAresXDataStore(TrackerService instance,
      AresXDataStore aresXDataStore) {
    instance.aresXDataStore = aresXDataStore;
  }
}
