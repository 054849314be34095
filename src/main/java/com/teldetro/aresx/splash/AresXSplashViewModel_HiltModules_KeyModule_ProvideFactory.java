/*
 * Exposes the key string from KeyModule to Dagger as a Factory<String>. Both get() and provide()
 * return it after a non-null check, which throws if KeyModule.provide returns null. One shared
 * factory instance lives in the holder class.
 */
package com.teldetro.aresx.splash;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AresXSplashViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static AresXSplashViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(AresXSplashViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final AresXSplashViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AresXSplashViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
