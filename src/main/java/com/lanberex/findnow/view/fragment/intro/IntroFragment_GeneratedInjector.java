/*
 * Declares the entry point through which IntroFragment members get injected.
 */
package com.lanberex.findnow.view.fragment.intro;

public interface IntroFragment_GeneratedInjector {
  void injectIntroFragment(IntroFragment introFragment);
}
