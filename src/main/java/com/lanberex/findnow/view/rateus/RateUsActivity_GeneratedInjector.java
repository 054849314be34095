/*
 * Lets a component inject the members of a RateUsActivity it is handed.
 */
package com.lanberex.findnow.view.rateus;

public interface RateUsActivity_GeneratedInjector {
  void injectRateUsActivity(RateUsActivity rateUsActivity);
}
