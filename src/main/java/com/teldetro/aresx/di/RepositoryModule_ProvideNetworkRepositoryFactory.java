/*
 * Supplies a NetworkRepository by getting a NetworkApiService from its provider and passing it to
 * RepositoryModule.provideNetworkRepository. The factory keeps the module and the provider from
 * construction. Each get call asks the provider again and checks the module's result for null.
 */
package com.teldetro.aresx.di;

import com.teldetro.aresx.network.data.apiservice.NetworkApiService;
import com.teldetro.aresx.network.repository.NetworkRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvideNetworkRepositoryFactory implements Factory<NetworkRepository> {
  private final RepositoryModule module;

  private final Provider<NetworkApiService> apiServiceProvider;

  public RepositoryModule_ProvideNetworkRepositoryFactory(RepositoryModule module,
      Provider<NetworkApiService> apiServiceProvider) {
    this.module = module;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public NetworkRepository get() {
    // The service is fetched when get is called, not at construction, so creating the factory does
    // not build the service.
    return provideNetworkRepository(module, apiServiceProvider.get());
  }

  public static RepositoryModule_ProvideNetworkRepositoryFactory create(RepositoryModule module,
      Provider<NetworkApiService> apiServiceProvider) {
    return new RepositoryModule_ProvideNetworkRepositoryFactory(module, apiServiceProvider);
  }

  public static NetworkRepository provideNetworkRepository(RepositoryModule instance,
      NetworkApiService apiService) {
    // A null repository from the module throws NullPointerException here instead of being handed
    // to the caller.
    return Preconditions.checkNotNullFromProvides(instance.provideNetworkRepository(apiService));
  }
}
