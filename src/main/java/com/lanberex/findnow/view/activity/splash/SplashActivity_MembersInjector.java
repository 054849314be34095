/*
 * Fills SplashActivity's injectable fields from seven providers. injectMembers first sets the
 * three fields SplashActivity inherits from the splash base class, using
 * AresXSplashActivity_MembersInjector's static setters. It then sets the four fields declared on
 * SplashActivity itself through the static setters below. Each provider's get is called once per
 * injection, in the fixed order of the calls.
 */
package com.lanberex.findnow.view.activity.splash;

import com.lanberex.findnow.core.PaywallFactory;
import com.lanberex.findnow.utils.Desk360Helper;
import com.teldetro.aresx.core.helper.AresXRxEventHandler;
import com.teldetro.aresx.core.helper.AresXUtils;
import com.teldetro.aresx.core.helper.datamanger.AresXDataStore;
import com.teldetro.aresx.core.helper.localization.AresXLocalization;
import com.teldetro.aresx.splash.AresXSplashActivity_MembersInjector;
import com.teldetro.aresx.splash.AresXSplashManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {
  /**
   * The first three providers feed inherited fields; the last four feed fields written by this
   * class's own setters.
   */
  private final Provider<AresXUtils> aresXUtilsProvider;

  private final Provider<AresXRxEventHandler> eventHandlerProvider;

  private final Provider<AresXSplashManager> aresXSplashManagerProvider;

  private final Provider<PaywallFactory> paywallFactoryProvider;

  private final Provider<AresXLocalization> aresXLocalizationProvider;

  private final Provider<AresXDataStore> aresXDataStoreProvider;

  private final Provider<Desk360Helper> desk360HelperProvider;

  public SplashActivity_MembersInjector(Provider<AresXUtils> aresXUtilsProvider,
      Provider<AresXRxEventHandler> eventHandlerProvider,
      Provider<AresXSplashManager> aresXSplashManagerProvider,
      Provider<PaywallFactory> paywallFactoryProvider,
      Provider<AresXLocalization> aresXLocalizationProvider,
      Provider<AresXDataStore> aresXDataStoreProvider,
      Provider<Desk360Helper> desk360HelperProvider) {
    this.aresXUtilsProvider = aresXUtilsProvider;
    this.eventHandlerProvider = eventHandlerProvider;
    this.aresXSplashManagerProvider = aresXSplashManagerProvider;
    this.paywallFactoryProvider = paywallFactoryProvider;
    this.aresXLocalizationProvider = aresXLocalizationProvider;
    this.aresXDataStoreProvider = aresXDataStoreProvider;
    this.desk360HelperProvider = desk360HelperProvider;
  }

  /**
   * Same as the constructor. The argument order must match the field order used in injectMembers.
   */
  public static MembersInjector<SplashActivity> create(Provider<AresXUtils> aresXUtilsProvider,
      Provider<AresXRxEventHandler> eventHandlerProvider,
      Provider<AresXSplashManager> aresXSplashManagerProvider,
      Provider<PaywallFactory> paywallFactoryProvider,
      Provider<AresXLocalization> aresXLocalizationProvider,
      Provider<AresXDataStore> aresXDataStoreProvider,
      Provider<Desk360Helper> desk360HelperProvider) {
    return new SplashActivity_MembersInjector(aresXUtilsProvider, eventHandlerProvider, aresXSplashManagerProvider, paywallFactoryProvider, aresXLocalizationProvider, aresXDataStoreProvider, desk360HelperProvider);
  }

  @Override
  public void injectMembers(SplashActivity instance) {
    // Inherited fields are set through the base class's injector. If those setters are renamed or
    // removed there, these three calls stop compiling.
    AresXSplashActivity_MembersInjector.injectAresXUtils(instance, aresXUtilsProvider.get());
    AresXSplashActivity_MembersInjector.injectEventHandler(instance, eventHandlerProvider.get());
    AresXSplashActivity_MembersInjector.injectAresXSplashManager(instance, aresXSplashManagerProvider.get());
    // From here on, fields declared on SplashActivity itself are written. Each setter is a direct
    // assignment, so these fields can't be private.
    injectPaywallFactory(instance, paywallFactoryProvider.get());
    injectAresXLocalization(instance, aresXLocalizationProvider.get());
    injectAresXDataStore(instance, aresXDataStoreProvider.get());
    injectDesk360Helper(instance, desk360HelperProvider.get());
  }

  public static void injectPaywallFactory(SplashActivity instance, PaywallFactory paywallFactory) {
    instance.paywallFactory = paywallFactory;
  }

  public static void injectAresXLocalization(SplashActivity instance,
      AresXLocalization aresXLocalization) {
    instance.aresXLocalization = aresXLocalization;
  }

  public static void injectAresXDataStore(SplashActivity instance, AresXDataStore aresXDataStore) {
    instance.aresXDataStore = aresXDataStore;
  }

  public static void injectDesk360Helper(SplashActivity instance, Desk360Helper desk360Helper) {
    instance.desk360Helper = desk360Helper;
  }
}
