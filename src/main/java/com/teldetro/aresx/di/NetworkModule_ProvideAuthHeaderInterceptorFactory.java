/*
 * Produces the okhttp3 Interceptor returned by NetworkModule.provideAuthHeaderInterceptor, given
 * an AresXUtils. Unlike the AresXModule factories, this one holds a NetworkModule object and calls
 * the method on it, so the module passed to create() decides the result. get() fetches AresXUtils
 * fresh on every call.
 */
package com.teldetro.aresx.di;

import com.teldetro.aresx.core.helper.AresXUtils;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Interceptor;

public final class NetworkModule_ProvideAuthHeaderInterceptorFactory implements Factory<Interceptor> {
  private final NetworkModule module;

  private final Provider<AresXUtils> aresXUtilsProvider;

  public NetworkModule_ProvideAuthHeaderInterceptorFactory(NetworkModule module,
      Provider<AresXUtils> aresXUtilsProvider) {
    this.module = module;
    this.aresXUtilsProvider = aresXUtilsProvider;
  }

  @Override
  public Interceptor get() {
    return provideAuthHeaderInterceptor(module, aresXUtilsProvider.get());
  }

  public static NetworkModule_ProvideAuthHeaderInterceptorFactory create(NetworkModule module,
      Provider<AresXUtils> aresXUtilsProvider) {
    return new NetworkModule_ProvideAuthHeaderInterceptorFactory(module, aresXUtilsProvider);
  }

  public static Interceptor provideAuthHeaderInterceptor(NetworkModule instance,
      AresXUtils aresXUtils) {
    // A null interceptor from the module throws NullPointerException here, so it never reaches the
    // client that consumes it.
    return Preconditions.checkNotNullFromProvides(instance.provideAuthHeaderInterceptor(aresXUtils));
  }
}
