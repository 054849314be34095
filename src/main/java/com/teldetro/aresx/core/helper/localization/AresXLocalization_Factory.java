/*
 * Builds AresXLocalization objects for Dagger, passing in an AresXDataStore drawn from the held
 * provider. get() fetches the store first and then calls newInstance, which invokes the
 * constructor. Nothing is cached, so each call yields a separate localization object.
 */
package com.teldetro.aresx.core.helper.localization;

import com.teldetro.aresx.core.helper.datamanger.AresXDataStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AresXLocalization_Factory implements Factory<AresXLocalization> {
  private final Provider<AresXDataStore> aresXDataStoreProvider;

  public AresXLocalization_Factory(Provider<AresXDataStore> aresXDataStoreProvider) {
    this.aresXDataStoreProvider = aresXDataStoreProvider;
  }

  @Override
  public AresXLocalization get() {
    return newInstance(aresXDataStoreProvider.get());
  }

  public static AresXLocalization_Factory create(
      Provider<AresXDataStore> aresXDataStoreProvider) {
    return new AresXLocalization_Factory(aresXDataStoreProvider);
  }

  /**
   * Static entry point for building one when the caller already has a data store and no provider.
   */
  public static AresXLocalization newInstance(AresXDataStore aresXDataStore) {
    return new AresXLocalization(aresXDataStore);
  }
}
