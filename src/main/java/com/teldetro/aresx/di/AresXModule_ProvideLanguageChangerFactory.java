/*
 * Connects AresXModule.provideLanguageChanger to Dagger, feeding it a StaticKeysUseCase and an
 * AresXUtils. Each get() fetches the use case and then the utilities from their providers and
 * passes both to the module's INSTANCE, rejecting a null result. Both providers are stored at
 * construction and asked again on every call, so this factory itself caches nothing.
 */
package com.teldetro.aresx.di;

import com.teldetro.aresx.core.helper.AresXUtils;
import com.teldetro.aresx.core.helper.LanguageChanger;
import com.teldetro.aresx.network.domain.StaticKeysUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AresXModule_ProvideLanguageChangerFactory implements Factory<LanguageChanger> {
  private final Provider<StaticKeysUseCase> staticKeysUseCaseProvider;

  private final Provider<AresXUtils> utilsProvider;

  public AresXModule_ProvideLanguageChangerFactory(
      Provider<StaticKeysUseCase> staticKeysUseCaseProvider, Provider<AresXUtils> utilsProvider) {
    this.staticKeysUseCaseProvider = staticKeysUseCaseProvider;
    this.utilsProvider = utilsProvider;
  }

  @Override
  public LanguageChanger get() {
    return provideLanguageChanger(staticKeysUseCaseProvider.get(), utilsProvider.get());
  }

  public static AresXModule_ProvideLanguageChangerFactory create(
      Provider<StaticKeysUseCase> staticKeysUseCaseProvider, Provider<AresXUtils> utilsProvider) {
    return new AresXModule_ProvideLanguageChangerFactory(staticKeysUseCaseProvider, utilsProvider);
  }

  /**
   * Calls the module with the use case first and the utilities second, matching its parameter
   * order. If the module yields null, a NullPointerException is thrown instead of returning it.
   */
  public static LanguageChanger provideLanguageChanger(StaticKeysUseCase staticKeysUseCase,
      AresXUtils utils) {
    return Preconditions.checkNotNullFromProvides(AresXModule.INSTANCE.provideLanguageChanger(staticKeysUseCase, utils));
  }
}
