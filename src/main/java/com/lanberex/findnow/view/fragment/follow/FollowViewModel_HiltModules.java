/*
 * Registers FollowViewModel with Hilt: BindsModule adds it to a ViewModel map keyed by its fully
 * qualified class name, and KeyModule adds that same name to a string set. Both strings must stay
 * identical for the lookup to match.
 */
package com.lanberex.findnow.view.fragment.follow;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class FollowViewModel_HiltModules {
  private FollowViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.lanberex.findnow.view.fragment.follow.FollowViewModel")
    public abstract ViewModel binds(FollowViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.lanberex.findnow.view.fragment.follow.FollowViewModel";
    }
  }
}
