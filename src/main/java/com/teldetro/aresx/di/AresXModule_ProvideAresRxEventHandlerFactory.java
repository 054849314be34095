/*
 * Adapts AresXModule.provideAresRxEventHandler to Dagger's Factory interface. get() takes a
 * FirebaseLogger from the provider, passes it to the module's static INSTANCE, and rejects a null
 * result. Unlike AresXRxEventHandler_Factory, which calls the constructor, this route leaves
 * building the handler to the module method.
 */
package com.teldetro.aresx.di;

import com.teldetro.aresx.core.helper.AresXRxEventHandler;
import com.teldetro.aresx.core.helper.FirebaseLogger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AresXModule_ProvideAresRxEventHandlerFactory implements Factory<AresXRxEventHandler> {
  private final Provider<FirebaseLogger> fbLoggerProvider;

  public AresXModule_ProvideAresRxEventHandlerFactory(Provider<FirebaseLogger> fbLoggerProvider) {
    this.fbLoggerProvider = fbLoggerProvider;
  }

  @Override
  public AresXRxEventHandler get() {
    return provideAresRxEventHandler(fbLoggerProvider.get());
  }

  public static AresXModule_ProvideAresRxEventHandlerFactory create(
      Provider<FirebaseLogger> fbLoggerProvider) {
    return new AresXModule_ProvideAresRxEventHandlerFactory(fbLoggerProvider);
  }

  public static AresXRxEventHandler provideAresRxEventHandler(FirebaseLogger fbLogger) {
    // checkNotNullFromProvides throws NullPointerException when the module returns null, so
    // consumers never receive null.
    return Preconditions.checkNotNullFromProvides(AresXModule.INSTANCE.provideAresRxEventHandler(fbLogger));
  }
}
