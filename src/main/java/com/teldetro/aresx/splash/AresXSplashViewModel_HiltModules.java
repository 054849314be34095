/*
 * Registers AresXSplashViewModel with Hilt through two modules. KeyModule adds the class name
 * string to a set, and BindsModule puts the view model into a ViewModel map under that same
 * string.
 */
package com.teldetro.aresx.splash;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class AresXSplashViewModel_HiltModules {
  private AresXSplashViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.teldetro.aresx.splash.AresXSplashViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This map key must match the string from KeyModule.provide, so a rename or package move has
     * to change both.
     */
    @Binds
    @IntoMap
    @StringKey("com.teldetro.aresx.splash.AresXSplashViewModel")
    public abstract ViewModel binds(AresXSplashViewModel vm);
  }
}
