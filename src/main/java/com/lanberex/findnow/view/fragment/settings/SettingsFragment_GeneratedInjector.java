/*
 * Declares the hook through which a SettingsFragment receives its injected fields.
 */
package com.lanberex.findnow.view.fragment.settings;

public interface SettingsFragment_GeneratedInjector {
  void injectSettingsFragment(SettingsFragment settingsFragment);
}
