/*
 * Creates GetStaticKeysUseCase objects from a NetworkRepository and a CoroutineDispatcher. get
 * asks both providers and passes the values to newInstance, which calls the constructor directly.
 * Every get call therefore yields a distinct use-case object, even when the repository and
 * dispatcher it receives are shared.
 */
package com.teldetro.aresx.network.domain;

import com.teldetro.aresx.network.repository.NetworkRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class GetStaticKeysUseCase_Factory implements Factory<GetStaticKeysUseCase> {
  private final Provider<NetworkRepository> repositoryProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public GetStaticKeysUseCase_Factory(Provider<NetworkRepository> repositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.repositoryProvider = repositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public GetStaticKeysUseCase get() {
    return newInstance(repositoryProvider.get(), dispatcherProvider.get());
  }

  public static GetStaticKeysUseCase_Factory create(Provider<NetworkRepository> repositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new GetStaticKeysUseCase_Factory(repositoryProvider, dispatcherProvider);
  }

  public static GetStaticKeysUseCase newInstance(NetworkRepository repository,
      CoroutineDispatcher dispatcher) {
    // The constructor is called directly with no module method in between, so nothing here checks
    // the arguments for null.
    return new GetStaticKeysUseCase(repository, dispatcher);
  }
}
