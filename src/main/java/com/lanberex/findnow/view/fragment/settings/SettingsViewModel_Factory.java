/*
 * Builds SettingsViewModel instances whose only dependency is AresXLocalization. Each get call
 * constructs a new view model around whatever the provider returns, which may be a shared
 * localization object. newInstance skips the provider when a localization object is already at
 * hand.
 */
package com.lanberex.findnow.view.fragment.settings;

import com.teldetro.aresx.core.helper.localization.AresXLocalization;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingsViewModel_Factory implements Factory<SettingsViewModel> {
  private final Provider<AresXLocalization> aresXLocalizationProvider;

  public SettingsViewModel_Factory(Provider<AresXLocalization> aresXLocalizationProvider) {
    this.aresXLocalizationProvider = aresXLocalizationProvider;
  }

  @Override
  public SettingsViewModel get() {
    return newInstance(aresXLocalizationProvider.get());
  }

  public static SettingsViewModel_Factory create(
      Provider<AresXLocalization> aresXLocalizationProvider) {
    return new SettingsViewModel_Factory(aresXLocalizationProvider);
  }

  public static SettingsViewModel newInstance(AresXLocalization aresXLocalization) {
    return new SettingsViewModel(aresXLocalization);
  }
}
