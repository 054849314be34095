/*
 * Holds a FindNowApi for SafeApiRequest-based calls but declares no requests yet.
 */
package com.lanberex.findnow.data.repository

import com.lanberex.findnow.data.network.FindNowApi
import com.lanberex.findnow.data.network.SafeApiRequest

class IntroRepository(
    val findNowApi: FindNowApi
) : SafeApiRequest() {
}
