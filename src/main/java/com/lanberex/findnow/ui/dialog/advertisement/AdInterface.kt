/*
 * Callback contract for reporting loading and an ad attempt's outcome.
 */
package com.lanberex.findnow.ui.dialog.advertisement

interface AdInterface {
    fun showLoading()
    fun onFinished(isSuccess: Boolean, triedAd: String)

}
