/*
 * Produces ReferralsUseCase objects. The factory keeps a NetworkRepository provider and a
 * CoroutineDispatcher provider. Each get call asks both and passes the values to newInstance,
 * which calls the constructor, so callers get a new use case on each call and share only what the
 * providers return.
 */
package com.teldetro.aresx.network.domain;

import com.teldetro.aresx.network.repository.NetworkRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class ReferralsUseCase_Factory implements Factory<ReferralsUseCase> {
  private final Provider<NetworkRepository> repositoryProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public ReferralsUseCase_Factory(Provider<NetworkRepository> repositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.repositoryProvider = repositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public ReferralsUseCase get() {
    return newInstance(repositoryProvider.get(), dispatcherProvider.get());
  }

  public static ReferralsUseCase_Factory create(Provider<NetworkRepository> repositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    // create does nothing beyond calling the constructor, so either can be used to wire the
    // factory.
    return new ReferralsUseCase_Factory(repositoryProvider, dispatcherProvider);
  }

  public static ReferralsUseCase newInstance(NetworkRepository repository,
      CoroutineDispatcher dispatcher) {
    // newInstance can be called directly with values already in hand, without going through the
    // providers.
    return new ReferralsUseCase(repository, dispatcher);
  }
}
