/*
 * Turns AresXModule.provideAresXDataStore into a Dagger Factory and hands it the Context taken
 * from the held provider. The module is reached through its static INSTANCE, so no module object
 * is passed in or stored.
 */
package com.teldetro.aresx.di;

import android.content.Context;

import com.teldetro.aresx.core.helper.datamanger.AresXDataStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AresXModule_ProvideAresXDataStoreFactory implements Factory<AresXDataStore> {
  private final Provider<Context> contextProvider;

  public AresXModule_ProvideAresXDataStoreFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AresXDataStore get() {
    return provideAresXDataStore(contextProvider.get());
  }

  public static AresXModule_ProvideAresXDataStoreFactory create(Provider<Context> contextProvider) {
    return new AresXModule_ProvideAresXDataStoreFactory(contextProvider);
  }

  /**
   * A null result from the module raises NullPointerException here instead of being passed on.
   */
  public static AresXDataStore provideAresXDataStore(Context context) {
    return Preconditions.checkNotNullFromProvides(AresXModule.INSTANCE.provideAresXDataStore(context));
  }
}
