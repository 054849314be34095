/*
 * Supplies the authentication-header Interceptor that AppNetworkModule builds from an AresXUtils
 * taken from the injected provider. get() resolves that dependency only when it is called and
 * routes through the static provideAuthenticationHeaderInterceptor, so code that already holds an
 * AresXUtils can skip the factory object.
 */
package app.main.di;

import com.teldetro.aresx.core.helper.AresXUtils;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Interceptor;

public final class AppNetworkModule_ProvideAuthenticationHeaderInterceptorFactory implements Factory<Interceptor> {
  private final Provider<AresXUtils> aresXUtilsProvider;

  public AppNetworkModule_ProvideAuthenticationHeaderInterceptorFactory(
      Provider<AresXUtils> aresXUtilsProvider) {
    this.aresXUtilsProvider = aresXUtilsProvider;
  }

  @Override
  public Interceptor get() {
    return provideAuthenticationHeaderInterceptor(aresXUtilsProvider.get());
  }

  public static AppNetworkModule_ProvideAuthenticationHeaderInterceptorFactory create(
      Provider<AresXUtils> aresXUtilsProvider) {
    return new AppNetworkModule_ProvideAuthenticationHeaderInterceptorFactory(aresXUtilsProvider);
  }

  public static Interceptor provideAuthenticationHeaderInterceptor(AresXUtils aresXUtils) {
    // A null from the module method ends in an exception here rather than a null interceptor
    // reaching the HTTP client.
    return Preconditions.checkNotNullFromProvides(AppNetworkModule.INSTANCE.provideAuthenticationHeaderInterceptor(aresXUtils));
  }
}
