/*
 * Exposes NetworkModule's logging-interceptor method, whose name carries the $aresx_release
 * suffix, as a Dagger Factory over a held module object. get() calls the module every time and
 * rejects a null result. The $ is a legal character in Java identifiers, so callers must spell
 * these class and method names exactly as they stand.
 */
package com.teldetro.aresx.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.Interceptor;

public final class NetworkModule_ProvideHttpLoggingInterceptor$aresx_releaseFactory implements Factory<Interceptor> {
  private final NetworkModule module;

  public NetworkModule_ProvideHttpLoggingInterceptor$aresx_releaseFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public Interceptor get() {
    return provideHttpLoggingInterceptor$aresx_release(module);
  }

  public static NetworkModule_ProvideHttpLoggingInterceptor$aresx_releaseFactory create(
      NetworkModule module) {
    return new NetworkModule_ProvideHttpLoggingInterceptor$aresx_releaseFactory(module);
  }

  public static Interceptor provideHttpLoggingInterceptor$aresx_release(NetworkModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideHttpLoggingInterceptor$aresx_release());
  }
}
