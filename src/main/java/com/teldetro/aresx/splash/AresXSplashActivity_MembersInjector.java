/*
 * Fills the three injected fields of an AresXSplashActivity once the activity object exists.
 * create wraps three providers in an injector. injectMembers asks each provider for a value and
 * writes it through the matching static inject method, in the order utilities, event handler,
 * splash manager. The static methods assign the fields directly, so those activity fields must
 * stay visible to this package.
 */
package com.teldetro.aresx.splash;

import androidx.databinding.ViewDataBinding;

import com.teldetro.aresx.core.helper.AresXRxEventHandler;
import com.teldetro.aresx.core.helper.AresXUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * DB only carries the activity's binding type through the signatures; the injector never uses it.
 */
public final class AresXSplashActivity_MembersInjector<DB extends ViewDataBinding> implements MembersInjector<AresXSplashActivity<DB>> {
  private final Provider<AresXUtils> aresXUtilsProvider;

  private final Provider<AresXRxEventHandler> eventHandlerProvider;

  private final Provider<AresXSplashManager> aresXSplashManagerProvider;

  public AresXSplashActivity_MembersInjector(Provider<AresXUtils> aresXUtilsProvider,
      Provider<AresXRxEventHandler> eventHandlerProvider,
      Provider<AresXSplashManager> aresXSplashManagerProvider) {
    this.aresXUtilsProvider = aresXUtilsProvider;
    this.eventHandlerProvider = eventHandlerProvider;
    this.aresXSplashManagerProvider = aresXSplashManagerProvider;
  }

  public static <DB extends ViewDataBinding> MembersInjector<AresXSplashActivity<DB>> create(
      Provider<AresXUtils> aresXUtilsProvider, Provider<AresXRxEventHandler> eventHandlerProvider,
      Provider<AresXSplashManager> aresXSplashManagerProvider) {
    return new AresXSplashActivity_MembersInjector<DB>(aresXUtilsProvider, eventHandlerProvider, aresXSplashManagerProvider);
  }

  /**
   * Each call asks the providers again and overwrites all three fields, so injecting the same
   * activity twice replaces the earlier values.
   */
  @Override
  public void injectMembers(AresXSplashActivity<DB> instance) {
    injectAresXUtils(instance, aresXUtilsProvider.get());
    injectEventHandler(instance, eventHandlerProvider.get());
    injectAresXSplashManager(instance, aresXSplashManagerProvider.get());
  }

  /**
   * Also callable on its own to set this single field without touching the other two.
   */
  public static <DB extends ViewDataBinding> void injectAresXUtils(
      AresXSplashActivity<DB> instance, AresXUtils aresXUtils) {
    instance.aresXUtils = aresXUtils;
  }

  public static <DB extends ViewDataBinding> void injectEventHandler(
      AresXSplashActivity<DB> instance, AresXRxEventHandler eventHandler) {
    instance.eventHandler = eventHandler;
  }

  public static <DB extends ViewDataBinding> void injectAresXSplashManager(
      AresXSplashActivity<DB> instance, AresXSplashManager aresXSplashManager) {
    instance.aresXSplashManager = aresXSplashManager;
  }
}
