package com.lanberex.findnow.view.fragment.follow;

import com.lanberex.findnow.BaseFragment;
import dagger.hilt.internal.UnsafeCasts;
import java.lang.Override;

public abstract class Hilt_FollowFragment extends BaseFragment {
  private boolean injected = false;

  Hilt_FollowFragment() {
    super();
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((FollowFragment_GeneratedInjector) this.generatedComponent()).injectFollowFragment(UnsafeCasts.<FollowFragment>unsafeCast(this));
    }
  }
}
