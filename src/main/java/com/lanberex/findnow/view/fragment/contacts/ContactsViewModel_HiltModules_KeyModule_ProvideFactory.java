/*
 * Wraps KeyModule.provide as a stateless Factory. create always returns one shared instance, held
 * by a holder class that the JVM initializes on first access. get and provide both return the
 * ContactsViewModel key string after checking it is not null.
 */
package com.lanberex.findnow.view.fragment.contacts;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContactsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ContactsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ContactsViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final ContactsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ContactsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
