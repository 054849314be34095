/*
 * Builds NetworkRepositoryImpl objects for Dagger from a provider of NetworkApiService. get()
 * pulls a service from the provider on every call and hands it to newInstance, which constructs a
 * new repository each time, so this factory never keeps a repository itself.
 */
package com.teldetro.aresx.network.repository;

import com.teldetro.aresx.network.data.apiservice.NetworkApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NetworkRepositoryImpl_Factory implements Factory<NetworkRepositoryImpl> {
  private final Provider<NetworkApiService> apiServiceProvider;

  public NetworkRepositoryImpl_Factory(Provider<NetworkApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public NetworkRepositoryImpl get() {
    return newInstance(apiServiceProvider.get());
  }

  public static NetworkRepositoryImpl_Factory create(
      Provider<NetworkApiService> apiServiceProvider) {
    return new NetworkRepositoryImpl_Factory(apiServiceProvider);
  }

  public static NetworkRepositoryImpl newInstance(NetworkApiService apiService) {
    return new NetworkRepositoryImpl(apiService);
  }
}
