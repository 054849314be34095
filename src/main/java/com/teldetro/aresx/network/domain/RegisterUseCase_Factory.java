/*
 * Creates RegisterUseCase instances for injection. The repository and dispatcher providers are
 * captured at construction. get asks each of them when it runs and hands the values to
 * newInstance, which calls the constructor directly, so this factory does no caching.
 */
package com.teldetro.aresx.network.domain;

import com.teldetro.aresx.network.repository.NetworkRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class RegisterUseCase_Factory implements Factory<RegisterUseCase> {
  private final Provider<NetworkRepository> repositoryProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public RegisterUseCase_Factory(Provider<NetworkRepository> repositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.repositoryProvider = repositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public RegisterUseCase get() {
    // Because the providers are only asked inside get, building the factory does not build the
    // repository or the dispatcher.
    return newInstance(repositoryProvider.get(), dispatcherProvider.get());
  }

  public static RegisterUseCase_Factory create(Provider<NetworkRepository> repositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new RegisterUseCase_Factory(repositoryProvider, dispatcherProvider);
  }

  public static RegisterUseCase newInstance(NetworkRepository repository,
      CoroutineDispatcher dispatcher) {
    // Each call returns a new RegisterUseCase, even when given the same arguments.
    return new RegisterUseCase(repository, dispatcher);
  }
}
