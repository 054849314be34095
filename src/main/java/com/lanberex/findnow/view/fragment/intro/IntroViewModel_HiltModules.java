/*
 * Registers IntroViewModel with Hilt: BindsModule puts it into a ViewModel map under its fully
 * qualified class name, and KeyModule adds that same name to a string set. The two strings must
 * match exactly, or the map lookup by key fails.
 */
package com.lanberex.findnow.view.fragment.intro;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class IntroViewModel_HiltModules {
  private IntroViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.lanberex.findnow.view.fragment.intro.IntroViewModel")
    public abstract ViewModel binds(IntroViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.lanberex.findnow.view.fragment.intro.IntroViewModel";
    }
  }
}
