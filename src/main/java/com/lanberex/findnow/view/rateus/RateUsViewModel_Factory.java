/*
 * Builds RateUsViewModel objects for Dagger without any dependencies. get() delegates to
 * newInstance(), so every call yields a fresh view model, while create() always hands out one
 * shared factory.
 */
package com.lanberex.findnow.view.rateus;

import dagger.internal.Factory;

public final class RateUsViewModel_Factory implements Factory<RateUsViewModel> {
  @Override
  public RateUsViewModel get() {
    return newInstance();
  }

  public static RateUsViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RateUsViewModel newInstance() {
    return new RateUsViewModel();
  }

  /**
   * The holder class delays building the shared factory until create() first touches it, which
   * relies on lazy class initialization.
   */
  private static final class InstanceHolder {
    private static final RateUsViewModel_Factory INSTANCE = new RateUsViewModel_Factory();
  }
}
