/*
 * Supplies a MutableLiveData<String> from AppNetworkModule.provideError; with no dependencies, one
 * shared factory instance serves every caller.
 */
package app.main.di;

import androidx.lifecycle.MutableLiveData;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppNetworkModule_ProvideErrorFactory implements Factory<MutableLiveData<String>> {
  @Override
  public MutableLiveData<String> get() {
    return provideError();
  }

  public static AppNetworkModule_ProvideErrorFactory create() {
    // The holder class is loaded only on the first create(), giving a lazily built single factory
    // without explicit synchronization.
    return InstanceHolder.INSTANCE;
  }

  public static MutableLiveData<String> provideError() {
    return Preconditions.checkNotNullFromProvides(AppNetworkModule.INSTANCE.provideError());
  }

  private static final class InstanceHolder {
    private static final AppNetworkModule_ProvideErrorFactory INSTANCE = new AppNetworkModule_ProvideErrorFactory();
  }
}
