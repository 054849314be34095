/*
 * Stores in the cache the ticket id that Desk360SDK.getTicketId returns for the given value; a
 * null result leaves the cache unchanged.
 */
package com.lanberex.findnow.view.activity.splash

import com.lanberex.findnow.cache.Cache
import com.teldetro.aresx.splash.AresXSplashViewModel
import com.teldetro.desk360.helper.Desk360SDK
import javax.inject.Inject

class SplashViewModel @Inject constructor(private val cache: Cache) : AresXSplashViewModel() {
    fun setTicketId(ticketId: String?) {
        Desk360SDK.getTicketId(ticketId)?.let {
            cache.setTicketId(it)
        }
    }

}
