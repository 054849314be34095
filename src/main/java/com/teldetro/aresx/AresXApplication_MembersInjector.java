/*
 * Fills the languageChanger field of an AresXApplication that already exists, using a stored
 * Provider. injectMembers pulls one LanguageChanger from that provider each time it runs. The
 * static injectLanguageChanger lets a caller pass the value in directly.
 */
package com.teldetro.aresx;

import com.teldetro.aresx.core.helper.LanguageChanger;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AresXApplication_MembersInjector implements MembersInjector<AresXApplication> {
  private final Provider<LanguageChanger> languageChangerProvider;

  public AresXApplication_MembersInjector(Provider<LanguageChanger> languageChangerProvider) {
    this.languageChangerProvider = languageChangerProvider;
  }

  public static MembersInjector<AresXApplication> create(
      Provider<LanguageChanger> languageChangerProvider) {
    return new AresXApplication_MembersInjector(languageChangerProvider);
  }

  @Override
  public void injectMembers(AresXApplication instance) {
    injectLanguageChanger(instance, languageChangerProvider.get());
  }

  /**
   * Writes the field directly, so the field must be reachable from this package, and the value is
   * not checked for null.
   */
  public static void injectLanguageChanger(AresXApplication instance,
      LanguageChanger languageChanger) {
    instance.languageChanger = languageChanger;
  }
}
