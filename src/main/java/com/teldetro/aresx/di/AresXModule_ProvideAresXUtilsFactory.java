/*
 * Produces AresXUtils through AresXModule.provideAresXUtils, which needs both a Context and an
 * AresXDataStore. get() pulls the Context first and then the data store from their providers and
 * passes them in that order. A null result from the module is rejected. create() and the
 * constructor only store the two providers.
 */
package com.teldetro.aresx.di;

import android.content.Context;

import com.teldetro.aresx.core.helper.AresXUtils;
import com.teldetro.aresx.core.helper.datamanger.AresXDataStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AresXModule_ProvideAresXUtilsFactory implements Factory<AresXUtils> {
  private final Provider<Context> contextProvider;

  private final Provider<AresXDataStore> aresXDataStoreProvider;

  public AresXModule_ProvideAresXUtilsFactory(Provider<Context> contextProvider,
      Provider<AresXDataStore> aresXDataStoreProvider) {
    this.contextProvider = contextProvider;
    this.aresXDataStoreProvider = aresXDataStoreProvider;
  }

  @Override
  public AresXUtils get() {
    // Both providers are asked on every call, and nothing is kept between calls.
    return provideAresXUtils(contextProvider.get(), aresXDataStoreProvider.get());
  }

  public static AresXModule_ProvideAresXUtilsFactory create(Provider<Context> contextProvider,
      Provider<AresXDataStore> aresXDataStoreProvider) {
    return new AresXModule_ProvideAresXUtilsFactory(contextProvider, aresXDataStoreProvider);
  }

  /**
   * Static form for callers that already hold both dependencies, in the order Context then data
   * store.
   */
  public static AresXUtils provideAresXUtils(Context context, AresXDataStore aresXDataStore) {
    return Preconditions.checkNotNullFromProvides(AresXModule.INSTANCE.provideAresXUtils(context, aresXDataStore));
  }
}
