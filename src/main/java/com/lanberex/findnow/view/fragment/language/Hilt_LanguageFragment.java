package com.lanberex.findnow.view.fragment.language;

import com.lanberex.findnow.BaseFragment;
import dagger.hilt.internal.UnsafeCasts;
import java.lang.Override;

public abstract class Hilt_LanguageFragment extends BaseFragment {
  private boolean injected = false;

  Hilt_LanguageFragment() {
    super();
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((LanguageFragment_GeneratedInjector) this.generatedComponent()).injectLanguageFragment(UnsafeCasts.<LanguageFragment>unsafeCast(this));
    }
  }
}
