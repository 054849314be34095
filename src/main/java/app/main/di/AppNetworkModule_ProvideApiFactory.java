/*
 * Supplies the FindNowApi binding: get() pulls a Retrofit from its provider and hands it to the
 * static provideApi, which asks AppNetworkModule for the API and refuses a null result.
 */
package app.main.di;

import com.lanberex.findnow.data.network.FindNowApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class AppNetworkModule_ProvideApiFactory implements Factory<FindNowApi> {
  private final Provider<Retrofit> retrofitProvider;

  public AppNetworkModule_ProvideApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public FindNowApi get() {
    return provideApi(retrofitProvider.get());
  }

  public static AppNetworkModule_ProvideApiFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new AppNetworkModule_ProvideApiFactory(retrofitProvider);
  }

  public static FindNowApi provideApi(Retrofit retrofit) {
    // checkNotNullFromProvides throws instead of passing on a null from the module method, so
    // callers never receive a null FindNowApi.
    return Preconditions.checkNotNullFromProvides(AppNetworkModule.INSTANCE.provideApi(retrofit));
  }
}
