/*
 * Registers SearchViewModel in two multibindings. BindsModule maps its fully qualified class name
 * to the instance as a ViewModel, and KeyModule adds the same name to a string set. Both literals
 * must carry the identical name, so update them together if the class moves.
 */
package com.lanberex.findnow.view.fragment.search;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SearchViewModel_HiltModules {
  private SearchViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.lanberex.findnow.view.fragment.search.SearchViewModel")
    public abstract ViewModel binds(SearchViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.lanberex.findnow.view.fragment.search.SearchViewModel";
    }
  }
}
