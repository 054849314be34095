package com.lanberex.findnow.view.fragment.map;

import com.lanberex.findnow.BaseFragment;
import dagger.hilt.internal.UnsafeCasts;
import java.lang.Override;

public abstract class Hilt_MapFragment extends BaseFragment {
  private boolean injected = false;

  Hilt_MapFragment() {
    super();
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((MapFragment_GeneratedInjector) this.generatedComponent()).injectMapFragment(UnsafeCasts.<MapFragment>unsafeCast(this));
    }
  }
}
