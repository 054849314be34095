/*
 * Retrofit interface declaring two POST endpoints, each sending the app key in an "appkey" header
 * and the request object as the serialized body.
 */
package com.teldetro.momus.network.service

import com.teldetro.momus.data.request.FetchConfigRequest
import com.teldetro.momus.data.request.RateRequest
import com.teldetro.momus.data.response.ConfigResponse
import com.teldetro.momus.network.factory.MomusApiResponse
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

internal interface MomusApiService {
    @POST("config/fetch")
    suspend fun fetch(
        @Header("appkey") appKey: String,
        @Body body: FetchConfigRequest
    ): MomusApiResponse<ConfigResponse>

    /**
     * The rate call returns no payload, so its response type is parameterized with Unit.
     */
    @POST("rate")
    suspend fun rate(
        @Header("appkey") appKey: String,
        @Body body: RateRequest
    ): MomusApiResponse<Unit>
}
