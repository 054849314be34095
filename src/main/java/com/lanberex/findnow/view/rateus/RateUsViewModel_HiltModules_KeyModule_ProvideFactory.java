/*
 * Supplies the RateUsViewModel key string to Dagger by calling KeyModule.provide(). create()
 * reuses one factory instance that is built lazily.
 */
package com.lanberex.findnow.view.rateus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RateUsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static RateUsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * checkNotNullFromProvides throws a NullPointerException if the module method returns null, so a
   * null key never reaches the set.
   */
  public static String provide() {
    return Preconditions.checkNotNullFromProvides(RateUsViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final RateUsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RateUsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
