/*
 * Produces the NetworkApiService through NetworkModule.providesNetworkApiService, given a Retrofit
 * instance. get() takes Retrofit from its provider, calls the method on the held module object,
 * and then rejects a null service. The contents of that Retrofit, such as its client, are decided
 * by whatever binds Retrofit.
 */
package com.teldetro.aresx.di;

import com.teldetro.aresx.network.data.apiservice.NetworkApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvidesNetworkApiServiceFactory implements Factory<NetworkApiService> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvidesNetworkApiServiceFactory(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public NetworkApiService get() {
    return providesNetworkApiService(module, retrofitProvider.get());
  }

  public static NetworkModule_ProvidesNetworkApiServiceFactory create(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvidesNetworkApiServiceFactory(module, retrofitProvider);
  }

  /**
   * Static route for callers that already hold both the module and a Retrofit.
   */
  public static NetworkApiService providesNetworkApiService(NetworkModule instance,
      Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.providesNetworkApiService(retrofit));
  }
}
