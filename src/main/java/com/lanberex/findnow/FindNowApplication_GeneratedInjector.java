package com.lanberex.findnow;

/**
 * Declares the hook through which the FindNowApplication instance receives its injected members.
 */
public interface FindNowApplication_GeneratedInjector {
  void injectFindNowApplication(FindNowApplication findNowApplication);
}
