/*
 * Registers SettingsViewModel in two multibindings. BindsModule maps its fully qualified class
 * name to the instance as a ViewModel, and KeyModule adds the same name to a string set. Both
 * literals carry that name, so keep them in step if the class is renamed or moved.
 */
package com.lanberex.findnow.view.fragment.settings;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SettingsViewModel_HiltModules {
  private SettingsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.lanberex.findnow.view.fragment.settings.SettingsViewModel")
    public abstract ViewModel binds(SettingsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.lanberex.findnow.view.fragment.settings.SettingsViewModel";
    }
  }
}
