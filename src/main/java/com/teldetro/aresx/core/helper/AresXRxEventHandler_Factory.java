/*
 * Creates AresXRxEventHandler objects for Dagger, building each one from a FirebaseLogger taken
 * from the stored provider. get() asks the provider and then calls newInstance, so nothing is
 * cached here.
 */
package com.teldetro.aresx.core.helper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AresXRxEventHandler_Factory implements Factory<AresXRxEventHandler> {
  private final Provider<FirebaseLogger> fbLoggerProvider;

  public AresXRxEventHandler_Factory(Provider<FirebaseLogger> fbLoggerProvider) {
    this.fbLoggerProvider = fbLoggerProvider;
  }

  @Override
  public AresXRxEventHandler get() {
    return newInstance(fbLoggerProvider.get());
  }

  public static AresXRxEventHandler_Factory create(Provider<FirebaseLogger> fbLoggerProvider) {
    return new AresXRxEventHandler_Factory(fbLoggerProvider);
  }

  /**
   * Lets a caller that already holds a logger build the handler directly.
   */
  public static AresXRxEventHandler newInstance(FirebaseLogger fbLogger) {
    return new AresXRxEventHandler(fbLogger);
  }
}
