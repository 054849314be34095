/*
 * Declares the entry point through which LanguageFragment members get injected.
 */
package com.lanberex.findnow.view.fragment.language;

public interface LanguageFragment_GeneratedInjector {
  void injectLanguageFragment(LanguageFragment languageFragment);
}
