/*
 * Exposes KeyModule's class-name string as a Factory. get and provide both delegate to
 * KeyModule.provide and reject a null result through Preconditions.checkNotNullFromProvides.
 */
package com.lanberex.findnow.view.fragment.search;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class InvitationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static InvitationViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(InvitationViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Holder idiom: class initialization creates the single instance on the first call to create,
   * and every caller shares it.
   */
  private static final class InstanceHolder {
    private static final InvitationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new InvitationViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
