/*
 * Declares the entry point through which MainActivity receives its field injections.
 */
package com.lanberex.findnow.view.activity.main;

public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}
