/*
 * Creates AresXSplashManager objects for Dagger from four providers: an Android Context, a Gson
 * instance, SplashManagerParams and SplashManagerUseCaseParams. get() reads one value from each
 * provider and forwards them to newInstance, which calls the manager's constructor with the same
 * argument order. create only wraps the providers and builds nothing.
 */
package com.teldetro.aresx.splash;

import android.content.Context;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AresXSplashManager_Factory implements Factory<AresXSplashManager> {
  private final Provider<Context> contextProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<SplashManagerParams> splashManagerParamsProvider;

  private final Provider<SplashManagerUseCaseParams> useCaseParamProvider;

  public AresXSplashManager_Factory(Provider<Context> contextProvider, Provider<Gson> gsonProvider,
      Provider<SplashManagerParams> splashManagerParamsProvider,
      Provider<SplashManagerUseCaseParams> useCaseParamProvider) {
    this.contextProvider = contextProvider;
    this.gsonProvider = gsonProvider;
    this.splashManagerParamsProvider = splashManagerParamsProvider;
    this.useCaseParamProvider = useCaseParamProvider;
  }

  @Override
  public AresXSplashManager get() {
    // Providers are read in constructor-argument order, so a provider that throws stops the build
    // before the later providers are touched.
    return newInstance(contextProvider.get(), gsonProvider.get(), splashManagerParamsProvider.get(), useCaseParamProvider.get());
  }

  public static AresXSplashManager_Factory create(Provider<Context> contextProvider,
      Provider<Gson> gsonProvider,
      Provider<SplashManagerParams> splashManagerParamsProvider,
      Provider<SplashManagerUseCaseParams> useCaseParamProvider) {
    return new AresXSplashManager_Factory(contextProvider, gsonProvider, splashManagerParamsProvider, useCaseParamProvider);
  }

  /**
   * Lets callers build a manager from ready values without going through providers.
   */
  public static AresXSplashManager newInstance(Context context, Gson gson,
      SplashManagerParams splashManagerParams, SplashManagerUseCaseParams useCaseParam) {
    return new AresXSplashManager(context, gson, splashManagerParams, useCaseParam);
  }
}
