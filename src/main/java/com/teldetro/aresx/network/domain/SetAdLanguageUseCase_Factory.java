/*
 * Creates a SetAdLanguageUseCase from a single CoroutineDispatcher and, unlike the
 * repository-backed use-case factories here, needs no repository. get asks for the dispatcher and
 * passes it to newInstance, which calls the constructor directly.
 */
package com.teldetro.aresx.network.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class SetAdLanguageUseCase_Factory implements Factory<SetAdLanguageUseCase> {
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public SetAdLanguageUseCase_Factory(Provider<CoroutineDispatcher> dispatcherProvider) {
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public SetAdLanguageUseCase get() {
    // A new use case is built on every call, and only the dispatcher may be shared between them.
    return newInstance(dispatcherProvider.get());
  }

  public static SetAdLanguageUseCase_Factory create(
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new SetAdLanguageUseCase_Factory(dispatcherProvider);
  }

  public static SetAdLanguageUseCase newInstance(CoroutineDispatcher dispatcher) {
    return new SetAdLanguageUseCase(dispatcher);
  }
}
