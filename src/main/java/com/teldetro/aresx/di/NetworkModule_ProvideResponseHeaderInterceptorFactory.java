/*
 * Provides the Interceptor from NetworkModule.provideResponseHeaderInterceptor, feeding it an
 * AresXUtils. The module object is stored at construction, and the utilities are pulled from their
 * provider on each get(). This factory has the same shape as the auth-header factory, which also
 * takes AresXUtils, and both yield a plain Interceptor, so their results are told apart only by
 * which provider a consumer is wired to.
 */
package com.teldetro.aresx.di;

import com.teldetro.aresx.core.helper.AresXUtils;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Interceptor;

public final class NetworkModule_ProvideResponseHeaderInterceptorFactory implements Factory<Interceptor> {
  private final NetworkModule module;

  private final Provider<AresXUtils> aresXUtilsProvider;

  public NetworkModule_ProvideResponseHeaderInterceptorFactory(NetworkModule module,
      Provider<AresXUtils> aresXUtilsProvider) {
    this.module = module;
    this.aresXUtilsProvider = aresXUtilsProvider;
  }

  @Override
  public Interceptor get() {
    return provideResponseHeaderInterceptor(module, aresXUtilsProvider.get());
  }

  public static NetworkModule_ProvideResponseHeaderInterceptorFactory create(NetworkModule module,
      Provider<AresXUtils> aresXUtilsProvider) {
    return new NetworkModule_ProvideResponseHeaderInterceptorFactory(module, aresXUtilsProvider);
  }

  public static Interceptor provideResponseHeaderInterceptor(NetworkModule instance,
      AresXUtils aresXUtils) {
    // A null result from the module becomes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideResponseHeaderInterceptor(aresXUtils));
  }
}
