/*
 * Declares the entry point through which FollowFragment members get injected.
 */
package com.lanberex.findnow.view.fragment.follow;

public interface FollowFragment_GeneratedInjector {
  void injectFollowFragment(FollowFragment followFragment);
}
