/*
 * Creates FirebaseLogger objects for Dagger by passing a FirebaseAnalytics from the held provider
 * into the constructor. Each get() call fetches the analytics object again and builds a new
 * logger. Whether those analytics objects are shared depends on how the provider is bound.
 */
package com.teldetro.aresx.core.helper;

import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FirebaseLogger_Factory implements Factory<FirebaseLogger> {
  private final Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  public FirebaseLogger_Factory(Provider<FirebaseAnalytics> firebaseAnalyticsProvider) {
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
  }

  @Override
  public FirebaseLogger get() {
    return newInstance(firebaseAnalyticsProvider.get());
  }

  /**
   * create() does the same as the public constructor: both only wrap the provider.
   */
  public static FirebaseLogger_Factory create(
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider) {
    return new FirebaseLogger_Factory(firebaseAnalyticsProvider);
  }

  public static FirebaseLogger newInstance(FirebaseAnalytics firebaseAnalytics) {
    return new FirebaseLogger(firebaseAnalytics);
  }
}
