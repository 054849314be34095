/*
 * Creates IntroViewModel, which takes no dependencies. A single factory held lazily in
 * InstanceHolder therefore serves every request, while each get call still returns a new view
 * model.
 */
package com.lanberex.findnow.view.fragment.intro;

import dagger.internal.Factory;

public final class IntroViewModel_Factory implements Factory<IntroViewModel> {
  @Override
  public IntroViewModel get() {
    return newInstance();
  }

  public static IntroViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static IntroViewModel newInstance() {
    return new IntroViewModel();
  }

  private static final class InstanceHolder {
    private static final IntroViewModel_Factory INSTANCE = new IntroViewModel_Factory();
  }
}
