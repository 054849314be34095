/*
 * Supplies a SetPaywallLanguageUseCase, which depends on AresXUtils and a CoroutineDispatcher
 * rather than on a repository. The factory stores both providers, asks them in that order on each
 * get call, and passes the values to newInstance, which constructs the use case directly.
 */
package com.teldetro.aresx.network.domain;

import com.teldetro.aresx.core.helper.AresXUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class SetPaywallLanguageUseCase_Factory implements Factory<SetPaywallLanguageUseCase> {
  /**
   * The same AresXUtils type is also passed to StaticKeysUseCase and to the splash params.
   */
  private final Provider<AresXUtils> aresXUtilsProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public SetPaywallLanguageUseCase_Factory(Provider<AresXUtils> aresXUtilsProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.aresXUtilsProvider = aresXUtilsProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public SetPaywallLanguageUseCase get() {
    return newInstance(aresXUtilsProvider.get(), dispatcherProvider.get());
  }

  public static SetPaywallLanguageUseCase_Factory create(
      Provider<AresXUtils> aresXUtilsProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new SetPaywallLanguageUseCase_Factory(aresXUtilsProvider, dispatcherProvider);
  }

  public static SetPaywallLanguageUseCase newInstance(AresXUtils aresXUtils,
      CoroutineDispatcher dispatcher) {
    // Each call yields a separate SetPaywallLanguageUseCase.
    return new SetPaywallLanguageUseCase(aresXUtils, dispatcher);
  }
}
