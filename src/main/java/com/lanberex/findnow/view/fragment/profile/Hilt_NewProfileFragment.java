package com.lanberex.findnow.view.fragment.profile;

import com.lanberex.findnow.BaseFragment;
import dagger.hilt.internal.UnsafeCasts;
import java.lang.Override;

public abstract class Hilt_NewProfileFragment extends BaseFragment {
  private boolean injected = false;

  Hilt_NewProfileFragment() {
    super();
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((NewProfileFragment_GeneratedInjector) this.generatedComponent()).injectNewProfileFragment(UnsafeCasts.<NewProfileFragment>unsafeCast(this));
    }
  }
}
