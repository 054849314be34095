/*
 * Returns the Interceptor built by NetworkModule.provideCommonHeaderInterceptor on the module
 * object it was given; this method needs no other dependencies. Each get() call asks the module
 * again, and a null result throws NullPointerException.
 */
package com.teldetro.aresx.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.Interceptor;

public final class NetworkModule_ProvideCommonHeaderInterceptorFactory implements Factory<Interceptor> {
  private final NetworkModule module;

  public NetworkModule_ProvideCommonHeaderInterceptorFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public Interceptor get() {
    return provideCommonHeaderInterceptor(module);
  }

  public static NetworkModule_ProvideCommonHeaderInterceptorFactory create(NetworkModule module) {
    return new NetworkModule_ProvideCommonHeaderInterceptorFactory(module);
  }

  public static Interceptor provideCommonHeaderInterceptor(NetworkModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideCommonHeaderInterceptor());
  }
}
