package com.lanberex.findnow.view.fragment.contacts;

import com.lanberex.findnow.BaseFragment;
import dagger.hilt.internal.UnsafeCasts;
import java.lang.Override;

public abstract class Hilt_ContactsFragment extends BaseFragment {
  private boolean injected = false;

  Hilt_ContactsFragment() {
    super();
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((ContactsFragment_GeneratedInjector) this.generatedComponent()).injectContactsFragment(UnsafeCasts.<ContactsFragment>unsafeCast(this));
    }
  }
}
