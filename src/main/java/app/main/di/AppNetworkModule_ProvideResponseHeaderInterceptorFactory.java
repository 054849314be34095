/*
 * Supplies the response-header Interceptor by asking AppNetworkModule for it with a Context and an
 * AresXUtils taken from their providers. get() resolves both when called and routes through the
 * static provideResponseHeaderInterceptor, which throws if the module returns null.
 */
package app.main.di;

import android.content.Context;

import com.teldetro.aresx.core.helper.AresXUtils;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Interceptor;

public final class AppNetworkModule_ProvideResponseHeaderInterceptorFactory implements Factory<Interceptor> {
  private final Provider<Context> contextProvider;

  private final Provider<AresXUtils> aresXUtilsProvider;

  public AppNetworkModule_ProvideResponseHeaderInterceptorFactory(Provider<Context> contextProvider,
      Provider<AresXUtils> aresXUtilsProvider) {
    this.contextProvider = contextProvider;
    this.aresXUtilsProvider = aresXUtilsProvider;
  }

  @Override
  public Interceptor get() {
    // Unlike ResponseHeaderInterceptor_Factory, which calls a constructor, this path takes the
    // interceptor from the module method, so the module decides what object is returned.
    return provideResponseHeaderInterceptor(contextProvider.get(), aresXUtilsProvider.get());
  }

  public static AppNetworkModule_ProvideResponseHeaderInterceptorFactory create(
      Provider<Context> contextProvider, Provider<AresXUtils> aresXUtilsProvider) {
    return new AppNetworkModule_ProvideResponseHeaderInterceptorFactory(contextProvider, aresXUtilsProvider);
  }

  public static Interceptor provideResponseHeaderInterceptor(Context context,
      AresXUtils aresXUtils) {
    return Preconditions.checkNotNullFromProvides(AppNetworkModule.INSTANCE.provideResponseHeaderInterceptor(context, aresXUtils));
  }
}
