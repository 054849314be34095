package com.lanberex.findnow.view.fragment.profile;

import com.lanberex.findnow.BaseFragment;
import dagger.hilt.internal.UnsafeCasts;
import java.lang.Override;

public abstract class Hilt_CreateProfileFragment extends BaseFragment {
  private boolean injected = false;

  Hilt_CreateProfileFragment() {
    super();
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((CreateProfileFragment_GeneratedInjector) this.generatedComponent()).injectCreateProfileFragment(UnsafeCasts.<CreateProfileFragment>unsafeCast(this));
    }
  }
}
