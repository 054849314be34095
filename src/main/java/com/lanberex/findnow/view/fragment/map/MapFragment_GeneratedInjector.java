/*
 * Declares the entry point through which MapFragment members get injected.
 */
package com.lanberex.findnow.view.fragment.map;

public interface MapFragment_GeneratedInjector {
  void injectMapFragment(MapFragment mapFragment);
}
