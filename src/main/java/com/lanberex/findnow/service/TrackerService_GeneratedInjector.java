/*
 * Declares the one hook that injects dependencies into a TrackerService.
 */
package com.lanberex.findnow.service;

public interface TrackerService_GeneratedInjector {
  void injectTrackerService(TrackerService trackerService);
}
