/*
 * Declares the one hook that injects dependencies into an AppMessagingService.
 */
package com.lanberex.findnow.service;

public interface AppMessagingService_GeneratedInjector {
  void injectAppMessagingService(AppMessagingService appMessagingService);
}
