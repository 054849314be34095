/*
 * Builds the OkHttpClient binding from three Interceptor inputs: response-header,
 * authentication-header and logging. get() resolves the three providers in that order and passes
 * them by position to provideOkHttpClient, which delegates to AppNetworkModule and refuses a null
 * client. All three fields share the type Provider<Interceptor>, so only their position in the
 * constructor and in create() tells them apart.
 */
package app.main.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

public final class AppNetworkModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final Provider<Interceptor> responseHeaderInterceptorProvider;

  private final Provider<Interceptor> authenticationHeaderInterceptorProvider;

  private final Provider<Interceptor> loggingInterceptorProvider;

  public AppNetworkModule_ProvideOkHttpClientFactory(
      Provider<Interceptor> responseHeaderInterceptorProvider,
      Provider<Interceptor> authenticationHeaderInterceptorProvider,
      Provider<Interceptor> loggingInterceptorProvider) {
    this.responseHeaderInterceptorProvider = responseHeaderInterceptorProvider;
    this.authenticationHeaderInterceptorProvider = authenticationHeaderInterceptorProvider;
    this.loggingInterceptorProvider = loggingInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    // Swapping two arguments here would still compile, since every parameter is an Interceptor,
    // but would hand the module the wrong interceptor in each slot.
    return provideOkHttpClient(responseHeaderInterceptorProvider.get(), authenticationHeaderInterceptorProvider.get(), loggingInterceptorProvider.get());
  }

  public static AppNetworkModule_ProvideOkHttpClientFactory create(
      Provider<Interceptor> responseHeaderInterceptorProvider,
      Provider<Interceptor> authenticationHeaderInterceptorProvider,
      Provider<Interceptor> loggingInterceptorProvider) {
    return new AppNetworkModule_ProvideOkHttpClientFactory(responseHeaderInterceptorProvider, authenticationHeaderInterceptorProvider, loggingInterceptorProvider);
  }

  public static OkHttpClient provideOkHttpClient(Interceptor responseHeaderInterceptor,
      Interceptor authenticationHeaderInterceptor, Interceptor loggingInterceptor) {
    return Preconditions.checkNotNullFromProvides(AppNetworkModule.INSTANCE.provideOkHttpClient(responseHeaderInterceptor, authenticationHeaderInterceptor, loggingInterceptor));
  }
}
