/*
 * Builds an InitUseCase from a NetworkRepository and a CoroutineDispatcher, the same two inputs as
 * the other repository-backed use cases. create stores the providers, get asks them in that order,
 * and newInstance calls the constructor, producing a new InitUseCase each time.
 */
package com.teldetro.aresx.network.domain;

import com.teldetro.aresx.network.repository.NetworkRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class InitUseCase_Factory implements Factory<InitUseCase> {
  private final Provider<NetworkRepository> repositoryProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public InitUseCase_Factory(Provider<NetworkRepository> repositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.repositoryProvider = repositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public InitUseCase get() {
    // The repository provider is called before the dispatcher provider, and an exception from the
    // first stops the second from being asked.
    return newInstance(repositoryProvider.get(), dispatcherProvider.get());
  }

  public static InitUseCase_Factory create(Provider<NetworkRepository> repositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new InitUseCase_Factory(repositoryProvider, dispatcherProvider);
  }

  public static InitUseCase newInstance(NetworkRepository repository, CoroutineDispatcher dispatcher) {
    return new InitUseCase(repository, dispatcher);
  }
}
