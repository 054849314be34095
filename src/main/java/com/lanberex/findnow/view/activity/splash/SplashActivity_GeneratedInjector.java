/*
 * Declares the entry point through which SplashActivity receives its field injections.
 */
package com.lanberex.findnow.view.activity.splash;

public interface SplashActivity_GeneratedInjector {
  void injectSplashActivity(SplashActivity splashActivity);
}
