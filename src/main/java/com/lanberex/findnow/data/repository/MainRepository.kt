/*
 * Receives FindNowApi by constructor injection and extends SafeApiRequest, but declares no request
 * methods yet.
 */
package com.lanberex.findnow.data.repository

import com.lanberex.findnow.data.network.FindNowApi
import com.lanberex.findnow.data.network.SafeApiRequest
import javax.inject.Inject

class MainRepository @Inject constructor(
    private val findNowApi: FindNowApi
) : SafeApiRequest() {
}
