/*
 * Supplies a new AresXSplashViewModel on every get(), since the view model has no dependencies.
 * The factory itself is one shared instance, held in a nested holder class and created the first
 * time create is called.
 */
package com.teldetro.aresx.splash;

import dagger.internal.Factory;

public final class AresXSplashViewModel_Factory implements Factory<AresXSplashViewModel> {
  @Override
  public AresXSplashViewModel get() {
    return newInstance();
  }

  public static AresXSplashViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AresXSplashViewModel newInstance() {
    return new AresXSplashViewModel();
  }

  private static final class InstanceHolder {
    private static final AresXSplashViewModel_Factory INSTANCE = new AresXSplashViewModel_Factory();
  }
}
