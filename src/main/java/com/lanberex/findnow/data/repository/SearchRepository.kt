/*
 * Exposes phone search and a security registration call, each passed through apiRequest from
 * SafeApiRequest, with no state of its own.
 */
package com.lanberex.findnow.data.repository

import com.lanberex.findnow.data.network.FindNowApi
import com.lanberex.findnow.data.network.SafeApiRequest
import com.lanberex.findnow.model.request.NullBodyRequest
import com.lanberex.findnow.model.request.SearchPhoneRequest
import com.lanberex.findnow.model.response.FirebaseSecurityResponse
import com.lanberex.findnow.model.response.SearchPhoneResponse

import javax.inject.Inject

class SearchRepository @Inject constructor(
    private val findNowApi: FindNowApi
) : SafeApiRequest() {

    suspend fun searchPhone(searchPhoneRequest: SearchPhoneRequest): SearchPhoneResponse {
        return apiRequest { findNowApi.searchPhoneNumber(searchPhoneRequest) }
    }

    suspend fun firebaseSecurityResponse(): FirebaseSecurityResponse {
        // The caller supplies nothing, so a fresh NullBodyRequest is built as the body on every
        // call.
        return apiRequest { findNowApi.firebaseSecurityRegister(NullBodyRequest()) }
    }

}
