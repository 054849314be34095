/*
 * Registers SplashViewModel with Hilt's ViewModel multibindings. BindsModule maps the instance
 * under its class-name string, and KeyModule adds that same string to the key set.
 */
package com.lanberex.findnow.view.activity.splash;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SplashViewModel_HiltModules {
  private SplashViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.lanberex.findnow.view.activity.splash.SplashViewModel")
    public abstract ViewModel binds(SplashViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must equal the @StringKey in BindsModule, so the set entry and the map key match.
      return "com.lanberex.findnow.view.activity.splash.SplashViewModel";
    }
  }
}
