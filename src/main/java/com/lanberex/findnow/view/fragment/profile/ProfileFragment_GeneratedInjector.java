/*
 * Declares the single call that fills in a ProfileFragment's injected fields.
 */
package com.lanberex.findnow.view.fragment.profile;

public interface ProfileFragment_GeneratedInjector {
  void injectProfileFragment(ProfileFragment profileFragment);
}
