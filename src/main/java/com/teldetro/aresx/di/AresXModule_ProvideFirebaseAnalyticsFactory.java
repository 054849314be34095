/*
 * Supplies FirebaseAnalytics from AresXModule's provider method, which takes no arguments, and
 * checks the result for null. Because the factory keeps no state, create() returns one instance
 * held in InstanceHolder, built only when create() first touches that class.
 */
package com.teldetro.aresx.di;

import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AresXModule_ProvideFirebaseAnalyticsFactory implements Factory<FirebaseAnalytics> {
  @Override
  public FirebaseAnalytics get() {
    return provideFirebaseAnalytics();
  }

  public static AresXModule_ProvideFirebaseAnalyticsFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FirebaseAnalytics provideFirebaseAnalytics() {
    return Preconditions.checkNotNullFromProvides(AresXModule.INSTANCE.provideFirebaseAnalytics());
  }

  private static final class InstanceHolder {
    private static final AresXModule_ProvideFirebaseAnalyticsFactory INSTANCE = new AresXModule_ProvideFirebaseAnalyticsFactory();
  }
}
