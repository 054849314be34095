/*
 * Registers MainActivityViewModel with Hilt's ViewModel multibindings. BindsModule puts the
 * instance into a ViewModel map keyed by its class-name string, and KeyModule adds that same
 * string to a set of keys.
 */
package com.lanberex.findnow.view.activity.main;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class MainActivityViewModel_HiltModules {
  private MainActivityViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.lanberex.findnow.view.activity.main.MainActivityViewModel")
    public abstract ViewModel binds(MainActivityViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Kept identical to the @StringKey in BindsModule, so the set entry names the same map key.
      return "com.lanberex.findnow.view.activity.main.MainActivityViewModel";
    }
  }
}
