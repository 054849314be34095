package com.evtetra.sdk.core.repository.event

import com.evtetra.sdk.core.Endpoint
import com.evtetra.sdk.core.model.request.otp.FlashCallExpiredRequest
import com.evtetra.sdk.core.model.request.otp.OtpExpiredRequest
import com.evtetra.sdk.core.model.response.localization.EmptyResponse
import com.evtetra.sdk.core.network.Resource
import com.evtetra.sdk.core.network.client.ApiClient
import com.evtetra.sdk.core.repository.BaseRepository

internal interface EventRepository {
    suspend fun sendOtpExpiredEvent(phoneNumber: String?, countryCode: String?): Resource<EmptyResponse>
    suspend fun sendFlashCallExpiredEvent(phoneNumber: String?, countryCode: String?): Resource<EmptyResponse>
}

internal class EventRepositoryImpl(private val api: ApiClient) : BaseRepository(), EventRepository {
    override suspend fun sendOtpExpiredEvent(phoneNumber: String?, countryCode: String?) =
        api.post(
            baseRequest = OtpExpiredRequest(phoneNumber, countryCode),
            endpoint = Endpoint.OTP_EXPIRED_EVENT,
            clazz = EmptyResponse::class.java,
            header = defaultHeader
        )

    override suspend fun sendFlashCallExpiredEvent(phoneNumber: String?, countryCode: String?) =
        api.post(
            baseRequest = FlashCallExpiredRequest(phoneNumber, countryCode),
            endpoint = Endpoint.FLASH_CALL_EXPIRED_EVENT,
            clazz = EmptyResponse::class.java,
            header = defaultHeader
        )
}
