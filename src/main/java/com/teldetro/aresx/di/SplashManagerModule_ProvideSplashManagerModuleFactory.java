/*
 * Builds the AresXSplashManager from an Android Context, a Gson instance and SplashManagerParams.
 * It calls the module through its static INSTANCE field, so unlike the Retrofit and repository
 * factories it stores only the three providers and no module object. Each get call asks the
 * providers in order and passes the values to the module method, whose result must not be null.
 */
package com.teldetro.aresx.di;

import android.content.Context;

import com.google.gson.Gson;
import com.teldetro.aresx.splash.AresXSplashManager;
import com.teldetro.aresx.splash.SplashManagerParams;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SplashManagerModule_ProvideSplashManagerModuleFactory implements Factory<AresXSplashManager> {
  private final Provider<Context> contextProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<SplashManagerParams> splashManagerParamsProvider;

  public SplashManagerModule_ProvideSplashManagerModuleFactory(Provider<Context> contextProvider,
      Provider<Gson> gsonProvider,
      Provider<SplashManagerParams> splashManagerParamsProvider) {
    this.contextProvider = contextProvider;
    this.gsonProvider = gsonProvider;
    this.splashManagerParamsProvider = splashManagerParamsProvider;
  }

  @Override
  public AresXSplashManager get() {
    // Arguments are evaluated left to right: the context, then Gson, then the params.
    return provideSplashManagerModule(contextProvider.get(), gsonProvider.get(), splashManagerParamsProvider.get());
  }

  public static SplashManagerModule_ProvideSplashManagerModuleFactory create(
      Provider<Context> contextProvider, Provider<Gson> gsonProvider,
      Provider<SplashManagerParams> splashManagerParamsProvider) {
    return new SplashManagerModule_ProvideSplashManagerModuleFactory(contextProvider, gsonProvider, splashManagerParamsProvider);
  }

  public static AresXSplashManager provideSplashManagerModule(Context context, Gson gson,
      SplashManagerParams splashManagerParams) {
    // No module argument is needed because SplashManagerModule.INSTANCE is used directly, and a
    // null return throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(SplashManagerModule.INSTANCE.provideSplashManagerModule(context, gson, splashManagerParams));
  }
}
