/*
 * Supplies the logging Interceptor from AppNetworkModule; with no inputs, create() always returns
 * the same holder-held factory.
 */
package app.main.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.Interceptor;

public final class AppNetworkModule_ProvideLoggingInterceptorFactory implements Factory<Interceptor> {
  @Override
  public Interceptor get() {
    // Each get() calls the module again, so whether one interceptor is reused across calls is up
    // to the module, not this factory.
    return provideLoggingInterceptor();
  }

  public static AppNetworkModule_ProvideLoggingInterceptorFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Interceptor provideLoggingInterceptor() {
    return Preconditions.checkNotNullFromProvides(AppNetworkModule.INSTANCE.provideLoggingInterceptor());
  }

  private static final class InstanceHolder {
    private static final AppNetworkModule_ProvideLoggingInterceptorFactory INSTANCE = new AppNetworkModule_ProvideLoggingInterceptorFactory();
  }
}
