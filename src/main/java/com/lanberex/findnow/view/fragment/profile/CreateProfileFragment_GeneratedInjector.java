/*
 * Declares the single call that fills in a CreateProfileFragment's injected fields.
 */
package com.lanberex.findnow.view.fragment.profile;

public interface CreateProfileFragment_GeneratedInjector {
  void injectCreateProfileFragment(CreateProfileFragment createProfileFragment);
}
