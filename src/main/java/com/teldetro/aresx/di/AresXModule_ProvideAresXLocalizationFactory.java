/*
 * Exposes AresXModule.provideAresXLocalization as a Dagger Factory. On each get() it fetches an
 * AresXDataStore, hands it to the module's shared INSTANCE, and checks the result for null. Unlike
 * AresXLocalization_Factory, which calls the constructor, this route leaves construction to the
 * module method.
 */
package com.teldetro.aresx.di;

import com.teldetro.aresx.core.helper.datamanger.AresXDataStore;
import com.teldetro.aresx.core.helper.localization.AresXLocalization;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AresXModule_ProvideAresXLocalizationFactory implements Factory<AresXLocalization> {
  private final Provider<AresXDataStore> aresXDataStoreProvider;

  public AresXModule_ProvideAresXLocalizationFactory(
      Provider<AresXDataStore> aresXDataStoreProvider) {
    this.aresXDataStoreProvider = aresXDataStoreProvider;
  }

  @Override
  public AresXLocalization get() {
    return provideAresXLocalization(aresXDataStoreProvider.get());
  }

  public static AresXModule_ProvideAresXLocalizationFactory create(
      Provider<AresXDataStore> aresXDataStoreProvider) {
    return new AresXModule_ProvideAresXLocalizationFactory(aresXDataStoreProvider);
  }

  /**
   * Throws NullPointerException if the module returns null.
   */
  public static AresXLocalization provideAresXLocalization(AresXDataStore aresXDataStore) {
    return Preconditions.checkNotNullFromProvides(AresXModule.INSTANCE.provideAresXLocalization(aresXDataStore));
  }
}
