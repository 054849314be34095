/*
 * Runnable posted for later that turns loading off before it calls goToPremiumActivity(1) on the
 * observer's fragment.
 */
package com.lanberex.findnow.ui.search

internal class DelayedPremiumRedirect(
    private val observer: ApiErrorObserver<*>
) : Runnable {
    override fun run() {
        observer.fragment.viewModel.isLoading.value = false
        observer.fragment.goToPremiumActivity(1)
    }
}
