package com.lanberex.findnow.view.fragment.intro;

import com.lanberex.findnow.BaseFragment;
import dagger.hilt.internal.UnsafeCasts;
import java.lang.Override;

public abstract class Hilt_IntroFragment extends BaseFragment {
  private boolean injected = false;

  Hilt_IntroFragment() {
    super();
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((IntroFragment_GeneratedInjector) this.generatedComponent()).injectIntroFragment(UnsafeCasts.<IntroFragment>unsafeCast(this));
    }
  }
}
