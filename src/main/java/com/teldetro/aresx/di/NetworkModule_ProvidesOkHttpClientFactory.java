/*
 * Builds the OkHttpClient by passing four Interceptor instances to
 * NetworkModule.providesOkHttpClient on the held module object. All four dependencies share the
 * type Interceptor, so they are told apart only by position: header, logging, response, then auth
 * header. get() asks each provider in that order and passes the results straight through, and a
 * null client is rejected.
 */
package com.teldetro.aresx.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

public final class NetworkModule_ProvidesOkHttpClientFactory implements Factory<OkHttpClient> {
  private final NetworkModule module;

  /**
   * The four interceptor providers live in separate fields because their type alone cannot tell
   * them apart.
   */
  private final Provider<Interceptor> headerInterceptorProvider;

  private final Provider<Interceptor> loggingInterceptorProvider;

  private final Provider<Interceptor> responseInterceptorProvider;

  private final Provider<Interceptor> authHeaderInterceptorProvider;

  /**
   * The constructor and create() take the providers in the same order as the module method's
   * parameters. Swapping two would still compile, yet each slot would receive the wrong
   * interceptor.
   */
  public NetworkModule_ProvidesOkHttpClientFactory(NetworkModule module,
      Provider<Interceptor> headerInterceptorProvider,
      Provider<Interceptor> loggingInterceptorProvider,
      Provider<Interceptor> responseInterceptorProvider,
      Provider<Interceptor> authHeaderInterceptorProvider) {
    this.module = module;
    this.headerInterceptorProvider = headerInterceptorProvider;
    this.loggingInterceptorProvider = loggingInterceptorProvider;
    this.responseInterceptorProvider = responseInterceptorProvider;
    this.authHeaderInterceptorProvider = authHeaderInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    // Each get() call pulls a fresh value from every provider, so whether the client reuses
    // interceptor objects depends on how those providers are bound.
    return providesOkHttpClient(module, headerInterceptorProvider.get(), loggingInterceptorProvider.get(), responseInterceptorProvider.get(), authHeaderInterceptorProvider.get());
  }

  public static NetworkModule_ProvidesOkHttpClientFactory create(NetworkModule module,
      Provider<Interceptor> headerInterceptorProvider,
      Provider<Interceptor> loggingInterceptorProvider,
      Provider<Interceptor> responseInterceptorProvider,
      Provider<Interceptor> authHeaderInterceptorProvider) {
    return new NetworkModule_ProvidesOkHttpClientFactory(module, headerInterceptorProvider, loggingInterceptorProvider, responseInterceptorProvider, authHeaderInterceptorProvider);
  }

  public static OkHttpClient providesOkHttpClient(NetworkModule instance,
      Interceptor headerInterceptor, Interceptor loggingInterceptor,
      Interceptor responseInterceptor, Interceptor authHeaderInterceptor) {
    // If the module returns null, NullPointerException is thrown instead of returning a null
    // client.
    return Preconditions.checkNotNullFromProvides(instance.providesOkHttpClient(headerInterceptor, loggingInterceptor, responseInterceptor, authHeaderInterceptor));
  }
}
