/*
 * Sets the aresXDataStore field on an AresXConfig object that already exists. injectMembers draws
 * a data store from the held provider at call time, so the config gets whatever that binding
 * yields at that moment. injectAresXDataStore assigns a value it is given straight to the field.
 */
package com.teldetro.aresx.core.helper.config;

import com.teldetro.aresx.core.helper.datamanger.AresXDataStore;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AresXConfig_MembersInjector implements MembersInjector<AresXConfig> {
  private final Provider<AresXDataStore> aresXDataStoreProvider;

  public AresXConfig_MembersInjector(Provider<AresXDataStore> aresXDataStoreProvider) {
    this.aresXDataStoreProvider = aresXDataStoreProvider;
  }

  public static MembersInjector<AresXConfig> create(
      Provider<AresXDataStore> aresXDataStoreProvider) {
    return new AresXConfig_MembersInjector(aresXDataStoreProvider);
  }

  @Override
  public void injectMembers(AresXConfig instance) {
    injectAresXDataStore(instance, aresXDataStoreProvider.get());
  }

  /**
   * There is no null check, so a null argument leaves the field null.
   */
  public static void injectAresXDataStore(AresXConfig instance, AresXDataStore aresXDataStore) {
    instance.aresXDataStore = aresXDataStore;
  }
}
