/*
 * Supplies a Retrofit instance for injection by getting a Moshi and an OkHttpClient from their
 * providers and passing both to the module's providesRetrofit method. create wires the factory
 * once. Each get call then asks both providers again and rejects a null result.
 */
package com.teldetro.aresx.di;

import com.squareup.moshi.Moshi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class NetworkModule_ProvidesRetrofitFactory implements Factory<Retrofit> {
  private final NetworkModule module;

  private final Provider<Moshi> moshiProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public NetworkModule_ProvidesRetrofitFactory(NetworkModule module, Provider<Moshi> moshiProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.moshiProvider = moshiProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public Retrofit get() {
    // The providers are queried left to right, Moshi first, so any work they do runs in that order
    // on every call.
    return providesRetrofit(module, moshiProvider.get(), okHttpClientProvider.get());
  }

  public static NetworkModule_ProvidesRetrofitFactory create(NetworkModule module,
      Provider<Moshi> moshiProvider, Provider<OkHttpClient> okHttpClientProvider) {
    return new NetworkModule_ProvidesRetrofitFactory(module, moshiProvider, okHttpClientProvider);
  }

  public static Retrofit providesRetrofit(NetworkModule instance, Moshi moshi,
      OkHttpClient okHttpClient) {
    // checkNotNullFromProvides throws NullPointerException when the module returns null, so a null
    // Retrofit never reaches callers.
    return Preconditions.checkNotNullFromProvides(instance.providesRetrofit(moshi, okHttpClient));
  }
}
