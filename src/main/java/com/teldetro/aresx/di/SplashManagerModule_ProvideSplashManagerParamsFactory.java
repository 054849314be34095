/*
 * Assembles SplashManagerParams from four dependencies: the use-case bundle, localization, utility
 * helpers and a FirebaseLogger. The factory holds one provider per dependency, asks all four on
 * every get call in the order they are declared, and forwards the values to
 * SplashManagerModule.INSTANCE. The splash manager factory takes SplashManagerParams as one of its
 * inputs, so these params must be available before a splash manager can be built.
 */
package com.teldetro.aresx.di;

import com.teldetro.aresx.core.helper.AresXUtils;
import com.teldetro.aresx.core.helper.FirebaseLogger;
import com.teldetro.aresx.core.helper.localization.AresXLocalization;
import com.teldetro.aresx.splash.SplashManagerParams;
import com.teldetro.aresx.splash.SplashManagerUseCaseParams;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SplashManagerModule_ProvideSplashManagerParamsFactory implements Factory<SplashManagerParams> {
  /**
   * Supplies the bundle type that the use-case params factory in this package produces.
   */
  private final Provider<SplashManagerUseCaseParams> splashManagerUseCaseParamsProvider;

  private final Provider<AresXLocalization> aresXLocalizationProvider;

  private final Provider<AresXUtils> aresXUtilsProvider;

  private final Provider<FirebaseLogger> firebaseLoggerProvider;

  public SplashManagerModule_ProvideSplashManagerParamsFactory(
      Provider<SplashManagerUseCaseParams> splashManagerUseCaseParamsProvider,
      Provider<AresXLocalization> aresXLocalizationProvider,
      Provider<AresXUtils> aresXUtilsProvider, Provider<FirebaseLogger> firebaseLoggerProvider) {
    this.splashManagerUseCaseParamsProvider = splashManagerUseCaseParamsProvider;
    this.aresXLocalizationProvider = aresXLocalizationProvider;
    this.aresXUtilsProvider = aresXUtilsProvider;
    this.firebaseLoggerProvider = firebaseLoggerProvider;
  }

  @Override
  public SplashManagerParams get() {
    // All four providers are called on each invocation and none of the results is stored, so
    // repeated calls get whatever the providers return at that moment.
    return provideSplashManagerParams(splashManagerUseCaseParamsProvider.get(), aresXLocalizationProvider.get(), aresXUtilsProvider.get(), firebaseLoggerProvider.get());
  }

  public static SplashManagerModule_ProvideSplashManagerParamsFactory create(
      Provider<SplashManagerUseCaseParams> splashManagerUseCaseParamsProvider,
      Provider<AresXLocalization> aresXLocalizationProvider,
      Provider<AresXUtils> aresXUtilsProvider, Provider<FirebaseLogger> firebaseLoggerProvider) {
    return new SplashManagerModule_ProvideSplashManagerParamsFactory(splashManagerUseCaseParamsProvider, aresXLocalizationProvider, aresXUtilsProvider, firebaseLoggerProvider);
  }

  public static SplashManagerParams provideSplashManagerParams(
      SplashManagerUseCaseParams splashManagerUseCaseParams, AresXLocalization aresXLocalization,
      AresXUtils utils, FirebaseLogger firebaseLogger) {
    // The module's result is checked, and a null result throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(SplashManagerModule.INSTANCE.provideSplashManagerParams(splashManagerUseCaseParams, aresXLocalization, utils, firebaseLogger));
  }
}
