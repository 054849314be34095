/*
 * Declares the single call that fills in a NewProfileFragment's injected fields.
 */
package com.lanberex.findnow.view.fragment.profile;

public interface NewProfileFragment_GeneratedInjector {
  void injectNewProfileFragment(NewProfileFragment newProfileFragment);
}
