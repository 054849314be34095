/*
 * Registers RateUsViewModel with Hilt's ViewModel lookup through two modules. BindsModule puts the
 * view model into a map under its class-name string. KeyModule adds the same string to a set of
 * keys.
 */
package com.lanberex.findnow.view.rateus;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class RateUsViewModel_HiltModules {
  private RateUsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.lanberex.findnow.view.rateus.RateUsViewModel")
    public abstract ViewModel binds(RateUsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.lanberex.findnow.view.rateus.RateUsViewModel";
    }
  }
}
