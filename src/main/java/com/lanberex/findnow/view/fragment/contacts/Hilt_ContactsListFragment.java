package com.lanberex.findnow.view.fragment.contacts;

import com.lanberex.findnow.BaseFragment;
import dagger.hilt.internal.UnsafeCasts;
import java.lang.Override;

public abstract class Hilt_ContactsListFragment extends BaseFragment {
  private boolean injected = false;

  Hilt_ContactsListFragment() {
    super();
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((ContactsListFragment_GeneratedInjector) this.generatedComponent()).injectContactsListFragment(UnsafeCasts.<ContactsListFragment>unsafeCast(this));
    }
  }
}
