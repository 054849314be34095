/*
 * Runs phone verification by sending codes or calls through the API client and keeping the
 * server's reference id in shared preferences between a send and a check. Each send method posts
 * the phone number, country code and the device's MNC and MCC, then saves any returned reference.
 * Each check method reads that saved reference and, on success, calls destroy on the
 * shared-preference source. A send should come before its check, or the check goes out with an
 * empty reference.
 */
package com.evtetra.sdk.core.repository.otp

import com.evtetra.sdk.core.Endpoint
import com.evtetra.sdk.core.model.request.otp.CheckFlashCallRequest
import com.evtetra.sdk.core.model.request.otp.CheckOtpRequest
import com.evtetra.sdk.core.model.request.otp.SendCallRequest
import com.evtetra.sdk.core.model.request.otp.SendOtpRequest
import com.evtetra.sdk.core.model.response.call.SendCallResponse
import com.evtetra.sdk.core.model.response.otp.CheckOtpResponse
import com.evtetra.sdk.core.model.response.otp.SendOtpResponse
import com.evtetra.sdk.core.network.client.ApiClient
import com.evtetra.sdk.core.repository.BaseRepository
import com.evtetra.sdk.core.util.onSuccessResource

internal class OtpRepositoryImpl(
    private val api: ApiClient
) : BaseRepository(), OtpRepository {

    /**
     * Saving happens inside onSuccessResource, so a failed send leaves whatever reference was
     * stored before.
     */
    override suspend fun sendOtp(countryCode: String, phoneNumber: String) =
        api.post(
            baseRequest = SendOtpRequest(
                phoneNumber = phoneNumber,
                countryCode = countryCode,
                mnc = deviceDataSource.getMNC(),
                mcc = deviceDataSource.getMCC()
            ),
            endpoint = Endpoint.SEND_OTP,
            clazz = SendOtpResponse::class.java,
            header = defaultHeader
        ).onSuccessResource { response ->
            response.result.reference?.let {
                // A null reference skips the save, so the older stored id stays and a later check
                // will use it.
                sharedPrefDataSource.saveRefId(it)
            }
        }

    /**
     * Matches sendOtp except for the endpoint, so both write to the same stored reference.
     */
    override suspend fun sendInboundOtp(countryCode: String, phoneNumber: String) =
        api.post(
            baseRequest = SendOtpRequest(
                phoneNumber = phoneNumber,
                countryCode = countryCode,
                mnc = deviceDataSource.getMNC(),
                mcc = deviceDataSource.getMCC()
            ),
            endpoint = Endpoint.SEND_INBOUND_OTP,
            clazz = SendOtpResponse::class.java,
            header = defaultHeader
        ).onSuccessResource { response ->
            response.result.reference?.let {
                sharedPrefDataSource.saveRefId(it)
            }
        }

    /**
     * Note the order of the parameters: phone number, code, then country code. If no reference is
     * stored, an empty string is sent.
     */
    override suspend fun checkOtp(phoneNumber: String, otpCode: String, countryCode: String) =
        api.post(
            baseRequest = CheckOtpRequest(
                phoneNumber = phoneNumber,
                referenceId = sharedPrefDataSource.getRefId() ?: "",
                code = otpCode,
                countryCode = countryCode
            ),
            endpoint = Endpoint.CHECK_OTP,
            clazz = CheckOtpResponse::class.java,
            header = defaultHeader
        ).onSuccessResource {
            // This runs only on success, so after a failed check the reference is still stored for
            // a retry.
            sharedPrefDataSource.destroy()
        }

    /**
     * A null countryCode falls back to the device's country code. The reply is parsed as a
     * CheckOtpResponse.
     */
    override suspend fun checkFlashCall(
        phoneNumber: String,
        countryCode: String?,
        originPhoneNumber: String
    ) = api.post(
        baseRequest = CheckFlashCallRequest(
            phoneNumber = phoneNumber,
            reference = sharedPrefDataSource.getRefId() ?: "",
            countryCode = countryCode ?: deviceDataSource.getCountryCode(),
            originPhoneNumber = originPhoneNumber
        ),
        endpoint = Endpoint.CHECK_CALL,
        clazz = CheckOtpResponse::class.java,
        header = defaultHeader
    ).onSuccessResource {
        // Clears the stored data the same way a successful checkOtp does.
        sharedPrefDataSource.destroy()
    }

    override suspend fun sendCall(countryCode: String, phoneNumber: String) =
        api.post(
            baseRequest = SendCallRequest(
                phoneNumber = phoneNumber,
                countryCode = countryCode,
                mnc = deviceDataSource.getMNC(),
                mcc = deviceDataSource.getMCC()
            ),
            endpoint = Endpoint.SEND_CALL,
            clazz = SendCallResponse::class.java,
            header = defaultHeader
        ).onSuccessResource { response ->
            response.result.reference?.let {
                // checkFlashCall reads back the reference saved here.
                sharedPrefDataSource.saveRefId(it)
            }
        }
}
