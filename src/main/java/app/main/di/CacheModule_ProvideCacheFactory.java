/*
 * Supplies the Cache binding: get() pulls a Context, an AresXDataStore and an AresXUtils from
 * their providers and passes them to provideCache, which delegates to CacheModule and throws if it
 * yields null. Other factories in this package, such as the Desk360Helper and LanguageHelper ones,
 * take a Provider<Cache> as input.
 */
package app.main.di;

import android.content.Context;

import com.lanberex.findnow.cache.Cache;
import com.teldetro.aresx.core.helper.AresXUtils;
import com.teldetro.aresx.core.helper.datamanger.AresXDataStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CacheModule_ProvideCacheFactory implements Factory<Cache> {
  private final Provider<Context> contextProvider;

  private final Provider<AresXDataStore> aresXDataStoreProvider;

  private final Provider<AresXUtils> aresXUtilsProvider;

  public CacheModule_ProvideCacheFactory(Provider<Context> contextProvider,
      Provider<AresXDataStore> aresXDataStoreProvider,
      Provider<AresXUtils> aresXUtilsProvider) {
    this.contextProvider = contextProvider;
    this.aresXDataStoreProvider = aresXDataStoreProvider;
    this.aresXUtilsProvider = aresXUtilsProvider;
  }

  @Override
  public Cache get() {
    // Each call resolves all three providers anew; whether the same Cache comes back each time
    // depends on how this factory and the module are scoped.
    return provideCache(contextProvider.get(), aresXDataStoreProvider.get(), aresXUtilsProvider.get());
  }

  public static CacheModule_ProvideCacheFactory create(Provider<Context> contextProvider,
      Provider<AresXDataStore> aresXDataStoreProvider, Provider<AresXUtils> aresXUtilsProvider) {
    return new CacheModule_ProvideCacheFactory(contextProvider, aresXDataStoreProvider, aresXUtilsProvider);
  }

  public static Cache provideCache(Context context, AresXDataStore aresXDataStore,
      AresXUtils aresXUtils) {
    return Preconditions.checkNotNullFromProvides(CacheModule.INSTANCE.provideCache(context, aresXDataStore, aresXUtils));
  }
}
