package com.lanberex.findnow.view.fragment.profile;

import com.lanberex.findnow.BaseFragment;
import dagger.hilt.internal.UnsafeCasts;
import java.lang.Override;

public abstract class Hilt_ProfileFragment extends BaseFragment {
  private boolean injected = false;

  Hilt_ProfileFragment() {
    super();
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((ProfileFragment_GeneratedInjector) this.generatedComponent()).injectProfileFragment(UnsafeCasts.<ProfileFragment>unsafeCast(this));
    }
  }
}
