package com.lanberex.findnow.view.fragment.search;

import com.lanberex.findnow.BaseFragment;
import dagger.hilt.internal.UnsafeCasts;
import java.lang.Override;

public abstract class Hilt_InvitationFragment extends BaseFragment {
  private boolean injected = false;

  Hilt_InvitationFragment() {
    super();
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((InvitationFragment_GeneratedInjector) this.generatedComponent()).injectInvitationFragment(UnsafeCasts.<InvitationFragment>unsafeCast(this));
    }
  }
}
