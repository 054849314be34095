/*
 * Builds a StaticKeysUseCase, which combines three other use cases (getting static keys, setting
 * the ad language and setting the paywall language) with AresXUtils, AresXLocalization and a
 * CoroutineDispatcher. Each get call asks all six providers in the order they are declared and
 * passes the values to newInstance, which calls the constructor. If the three use-case providers
 * are this package's factories, their get methods run first, so one get here can build a chain of
 * objects down to a NetworkRepository.
 */
package com.teldetro.aresx.network.domain;

import com.teldetro.aresx.core.helper.AresXUtils;
import com.teldetro.aresx.core.helper.localization.AresXLocalization;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class StaticKeysUseCase_Factory implements Factory<StaticKeysUseCase> {
  /**
   * The use case that needs a NetworkRepository; it is asked for first.
   */
  private final Provider<GetStaticKeysUseCase> getStaticKeysUseCaseProvider;

  private final Provider<SetAdLanguageUseCase> setAdLanguageUseCaseProvider;

  private final Provider<SetPaywallLanguageUseCase> setPaywallLanguageUseCaseProvider;

  private final Provider<AresXUtils> aresXUtilsProvider;

  private final Provider<AresXLocalization> aresXLocalizationProvider;

  /**
   * This dispatcher is passed only to this use case. The inner use cases get theirs from their own
   * providers, which may or may not return the same one.
   */
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public StaticKeysUseCase_Factory(Provider<GetStaticKeysUseCase> getStaticKeysUseCaseProvider,
      Provider<SetAdLanguageUseCase> setAdLanguageUseCaseProvider,
      Provider<SetPaywallLanguageUseCase> setPaywallLanguageUseCaseProvider,
      Provider<AresXUtils> aresXUtilsProvider,
      Provider<AresXLocalization> aresXLocalizationProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.getStaticKeysUseCaseProvider = getStaticKeysUseCaseProvider;
    this.setAdLanguageUseCaseProvider = setAdLanguageUseCaseProvider;
    this.setPaywallLanguageUseCaseProvider = setPaywallLanguageUseCaseProvider;
    this.aresXUtilsProvider = aresXUtilsProvider;
    this.aresXLocalizationProvider = aresXLocalizationProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public StaticKeysUseCase get() {
    // The six providers are queried left to right. An exception from any of them ends the call
    // before the constructor runs, and the providers after it are not asked.
    return newInstance(getStaticKeysUseCaseProvider.get(), setAdLanguageUseCaseProvider.get(), setPaywallLanguageUseCaseProvider.get(), aresXUtilsProvider.get(), aresXLocalizationProvider.get(), dispatcherProvider.get());
  }

  public static StaticKeysUseCase_Factory create(
      Provider<GetStaticKeysUseCase> getStaticKeysUseCaseProvider,
      Provider<SetAdLanguageUseCase> setAdLanguageUseCaseProvider,
      Provider<SetPaywallLanguageUseCase> setPaywallLanguageUseCaseProvider,
      Provider<AresXUtils> aresXUtilsProvider,
      Provider<AresXLocalization> aresXLocalizationProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new StaticKeysUseCase_Factory(getStaticKeysUseCaseProvider, setAdLanguageUseCaseProvider, setPaywallLanguageUseCaseProvider, aresXUtilsProvider, aresXLocalizationProvider, dispatcherProvider);
  }

  public static StaticKeysUseCase newInstance(GetStaticKeysUseCase getStaticKeysUseCase,
      SetAdLanguageUseCase setAdLanguageUseCase,
      SetPaywallLanguageUseCase setPaywallLanguageUseCase, AresXUtils aresXUtils,
      AresXLocalization aresXLocalization, CoroutineDispatcher dispatcher) {
    // The arguments go to the constructor in the order they arrive, and each call creates a new
    // StaticKeysUseCase.
    return new StaticKeysUseCase(getStaticKeysUseCase, setAdLanguageUseCase, setPaywallLanguageUseCase, aresXUtils, aresXLocalization, dispatcher);
  }
}
