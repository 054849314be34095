/*
 * Declares the backend calls as Retrofit suspend functions. Each path is a relative segment taken
 * from EndPoint, so it resolves against the base URL the Retrofit instance is built with. Every
 * reply comes back wrapped in AresXApiResponse with a payload type specific to each call.
 */
package com.teldetro.aresx.network.data.apiservice

import com.teldetro.aresx.network.base.AresXApiResponse
import com.teldetro.aresx.network.data.request.InitRequest
import com.teldetro.aresx.network.data.request.ReferralsRequest
import com.teldetro.aresx.network.data.request.RegisterRequest
import com.teldetro.aresx.network.data.response.InitResponse
import com.teldetro.aresx.network.data.response.ReferralsResponse
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query

interface NetworkApiService {
    @POST(EndPoint.INIT)
    suspend fun init(
        @Body request: InitRequest,
    ): AresXApiResponse<InitResponse>

    /**
     * The code is sent as a query parameter rather than in a body, as in statickeys?code=..., and
     * the payload is read as a map from key to text.
     */
    @PUT(EndPoint.STATIC_KEYS)
    suspend fun staticKeys(
        @Query(value = "code") code: String,
    ): AresXApiResponse<Map<String, String>>

    /**
     * The payload type is Unit?, so no reply content is turned into a value for the caller.
     */
    @POST(EndPoint.REGISTER)
    suspend fun register(
        @Body request: RegisterRequest,
    ): AresXApiResponse<Unit?>

    @POST(EndPoint.REFERRALS)
    suspend fun referrals(
        @Body request: ReferralsRequest,
    ): AresXApiResponse<ReferralsResponse?>
}
