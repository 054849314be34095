/*
 * A delayed Runnable that opens the premium activity with the argument 0.
 */
package com.lanberex.findnow.ui.main

class PremiumRedirectTask(private val observer: PremiumStateObserver) : Runnable {
    override fun run() {
        observer.activity.goToPremiumActivity(0)
    }
}
