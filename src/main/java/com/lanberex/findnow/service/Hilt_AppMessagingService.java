package com.lanberex.findnow.service;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.CallSuper;

import com.teldetro.hermes.HermesMessagingService;

import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;
import dagger.hilt.internal.UnsafeCasts;

/**
 * A generated base class to be extended by the @dagger.hilt.android.AndroidEntryPoint annotated class. If using the Gradle plugin, this is swapped as the base class via bytecode transformation.
 */
public abstract class Hilt_AppMessagingService extends HermesMessagingService {
  private volatile boolean injected = false;

  private final Object injectedLock = new Object();

  @CallSuper
  @Override
  public void onReceive(Context context, Intent intent) {
    inject(context);
    super.onReceive(context, intent);
  }

  protected void inject(Context context) {
    if (!injected) {
      synchronized (injectedLock) {
        if (!injected) {
          ((AppMessagingService_GeneratedInjector) BroadcastReceiverComponentManager.generatedComponent(context)).injectAppMessagingService(UnsafeCasts.<AppMessagingService>unsafeCast(this));
          injected = true;
        }
      }
    }
  }
}
