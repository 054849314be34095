/*
 * Wraps KeyModule's class-name string as a Dagger Factory. A single stateless instance is shared
 * through a holder class that is loaded on first use.
 */
package com.lanberex.findnow.view.fragment.profile;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NewProfileViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static NewProfileViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws if KeyModule.provide() returns null, because values from a @Provides method must not
    // be null.
    return Preconditions.checkNotNullFromProvides(NewProfileViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final NewProfileViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new NewProfileViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
