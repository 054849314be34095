/*
 * Wraps the app's startup network calls (register, init, localization, advertisement, premium
 * state, permission and deeplink) as asynchronous Retrofit requests that report back through
 * callbacks. Each method builds a request body, enqueues it, and sends the outcome to one of three
 * handlers: success with the parsed payload, failure with the transport Throwable from onFailure,
 * or error with an ApiError. Errors carried in the meta of a 2xx body are copied into the apiError
 * property, which is reused across calls rather than created per response. Non-2xx responses go
 * through parseErrorBody, and any ApiError found there passes through checkIfAuthError before the
 * error handler runs, so stored session keys in pref are blanked first.
 */
package com.lanberex.findnow.data.repository

import android.content.SharedPreferences
import com.adjust.sdk.AdjustAttribution
import com.lanberex.findnow.data.ApiConstants
import com.lanberex.findnow.data.RetrofitService
import com.lanberex.findnow.data.model.local.ApiError
import com.lanberex.findnow.data.model.remote.GeneralResponse
import com.lanberex.findnow.data.model.remote.advertisement.Advertisement
import com.lanberex.findnow.data.model.remote.advertisement.AdvertisementResponse
import com.lanberex.findnow.data.model.remote.lcoalizationresponse.LocalizationResponse
import com.lanberex.findnow.data.model.remote.lcoalizationresponse.LocalizationResult
import com.lanberex.findnow.data.model.remote.modelforpost.DeeplinkPostModel
import com.lanberex.findnow.data.model.remote.modelforpost.ImageDeletePostModel
import com.lanberex.findnow.data.model.remote.modelforpost.InitPostModel
import com.lanberex.findnow.data.model.remote.modelforpost.LocalizationForPost
import com.lanberex.findnow.data.model.remote.modelforpost.RegisterPostModel
import com.lanberex.findnow.data.model.remote.permissions.PermissionForPost
import com.lanberex.findnow.data.model.remote.permissions.PermissionResponse
import com.lanberex.findnow.data.model.remote.premiumstate.CheckPremiumStateResponse
import com.lanberex.findnow.data.model.remote.premiumstate.PremiumState
import com.lanberex.findnow.data.model.remote.profile.AccountInfo
import com.lanberex.findnow.data.model.remote.profile.DeeplinkResponse
import com.lanberex.findnow.utils.helper.PreferenceHelper
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * apiService supplies the endpoints. pref is read for the token in checkPremiumState and is
 * written by checkIfAuthError, so both methods share the "PREF_KEY_FOR_TOKEN" key.
 */
class InitRepository(val apiService: RetrofitService, val pref: SharedPreferences) :
    BaseRepository() {

    /**
     * The RegisterPostModel constructor arguments are positional, so their order must match the
     * model. ApiConstants.deepLink is inserted between timeZone and notificationToken rather than
     * taken as a parameter.
     */
    fun doRegister(
        guID: String,
        deviceType: String,
        osType: String,
        languageCode: String,
        carrierCountryCode: String,
        appVersion: String,
        carrierName: String,
        osVersion: String,
        deviceName: String,
        uniqDeviceId: String,
        carrierNetworkCode: String,
        countryCode: String,
        timeZone: String,
        notificationToken: String,
        successHandler: (AccountInfo) -> Unit,
        failureHandler: (Throwable?) -> Unit,
        errorHandler: (ApiError) -> Unit
    ) {
        apiService.register(
            RegisterPostModel(
                guID,
                deviceType,
                osType,
                languageCode,
                carrierCountryCode,
                appVersion,
                carrierName,
                osVersion,
                deviceName,
                uniqDeviceId,
                carrierNetworkCode,
                countryCode,
                timeZone,
                ApiConstants.deepLink,
                notificationToken
            )
        ).enqueue(object : retrofit2.Callback<GeneralResponse> {

            override fun onResponse(
                call: Call<GeneralResponse>?,
                response: Response<GeneralResponse>?
            ) {
                // Success depends only on a non-null result in the body. If the response or body
                // is null, or the body has neither result nor meta, no handler is called and the
                // caller gets no callback.
                if (response?.body()?.result != null) {
                    successHandler.invoke(response.body()!!.result)

                } else {
                    // Meta fields are written into the reused apiError before errorHandler
                    // receives it, so the handler sees the same object that later calls will
                    // overwrite.
                    response?.body()?.meta?.let {
                        apiError.errorCode = it.errorCode
                        apiError.errorMessage = it.errorMessage
                        errorHandler.invoke(apiError)
                    }
                }
            }

            // Unlike the later methods, this failure handler accepts a nullable Throwable, so a
            // null t is still passed on rather than dropped.
            override fun onFailure(call: Call<GeneralResponse>?, t: Throwable?) {
                failureHandler.invoke(t)
            }

        })

    }

    /**
     * Follows the same request pattern as doRegister, adding status, the advertising, Android and
     * Adjust ids, and an AdjustAttribution that may be null. The deep link again comes from
     * ApiConstants.deepLink and not from a parameter.
     */
    fun doInit(
        guID: String,
        uniqDeviceID: String,
        carrierName: String,
        carrierCountryCode: String,
        carrierNetworkCode: String,
        languageCode: String,
        countryCode: String,
        timeZone: String,
        appVersion: String,
        osType: String,
        osVersion: String,
        deviceName: String,
        deviceType: String,
        notificationToken: String,
        status: String,
        gpsAdid: String,
        androidId: String,
        adjustId: String,
        adjustAttribition: AdjustAttribution?,
        successHandler: (AccountInfo) -> Unit,
        failureHandler: (Throwable?) -> Unit,
        errorHandler: (ApiError) -> Unit
    ) {
        apiService.initializer(
            InitPostModel(
                guID,
                uniqDeviceID,
                carrierName,
                carrierCountryCode,
                carrierNetworkCode,
                languageCode,
                countryCode,
                timeZone,
                appVersion,
                osType,
                osVersion,
                deviceName,
                deviceType,
                notificationToken,
                status,
                ApiConstants.deepLink,
                gpsAdid,
                androidId,
                adjustId,
                adjustAttribition
            )
        ).enqueue(object : retrofit2.Callback<GeneralResponse> {
            override fun onFailure(call: Call<GeneralResponse>?, t: Throwable?) {
                failureHandler.invoke(t)
            }

            override fun onResponse(
                call: Call<GeneralResponse>?,
                response: Response<GeneralResponse>?
            ) {
                // A null response produces no callback at all.
                if (response != null) {
                    if (response.isSuccessful) {
                        if (response.body()?.result != null) {
                            successHandler.invoke(response.body()!!.result)
                        } else {
                            // The error handler fires only when meta and its errorCode are both
                            // non-null. A 2xx body with a null result and a null errorCode ends
                            // silently.
                            response.body()?.meta?.let { meta ->
                                meta.errorCode?.let {
                                    apiError.errorCode = it
                                    apiError.errorMessage = meta.errorMessage
                                    errorHandler.invoke(apiError)
                                }
                            }
                        }
                    } else {
                        // Non-2xx codes, for example 401 or 500, are decoded from the error body
                        // instead of body().
                        val error = parseErrorBody(response)
                        if (error is ApiError) {
                            // The auth check runs before errorHandler, so by the time the handler
                            // runs, the session keys have already been blanked when the code
                            // matches.
                            checkIfAuthError(error)
                            errorHandler.invoke(error)
                        } else {
                            // Any non-ApiError result of parseErrorBody is cast to AccountInfo and
                            // reported as success, so a non-2xx reply can still reach
                            // successHandler.
                            successHandler.invoke((error as AccountInfo))
                        }
                    }
                }
            }


        })
    }

    /**
     * The caller supplies the LocalizationForPost body. The response is handled like doInit,
     * except in the non-2xx branch.
     */
    fun getLocalization(
        localization: LocalizationForPost,
        successHandler: (LocalizationResult) -> Unit,
        failureHandler: (Throwable) -> Unit,
        errorHandler: (ApiError) -> Unit
    ) {

        apiService.getLocalization(localization).enqueue(object : retrofit2.Callback<LocalizationResponse> {
            override fun onFailure(call: Call<LocalizationResponse>?, t: Throwable?) {
                // failureHandler takes a non-null Throwable here, so a null t is dropped without
                // any callback.
                if (t != null) {
                    failureHandler.invoke(t)
                }
            }

            override fun onResponse(
                call: Call<LocalizationResponse>?,
                response: Response<LocalizationResponse>?
            ) {
                if (response != null) {
                    if (response.isSuccessful) {
                        if (response.body()?.result != null) {
                            successHandler.invoke(response.body()!!.result)
                        } else {
                            response.body()?.meta?.let { meta ->
                                meta.errorCode?.let {
                                    apiError.errorCode = it
                                    apiError.errorMessage = meta.errorMessage
                                    errorHandler.invoke(apiError)
                                }
                            }
                        }
                    } else {
                        // Here only an ApiError result is reported. Any other parse result is
                        // ignored, unlike in doInit, which treats it as success.
                        val error = parseErrorBody(response)
                        if (error is ApiError) {
                            checkIfAuthError(error)
                            errorHandler.invoke(error)
                        }
                    }
                }
            }

        })
    }

    /**
     * Takes no input. The request body is an ImageDeletePostModel built from an empty string.
     */
    fun getAdvertisement(
        successHandler: (Advertisement) -> Unit,
        failureHandler: (Throwable) -> Unit,
        errorHandler: (ApiError) -> Unit
    ) {

        // The callback is typed on a nullable AdvertisementResponse, which is why result is
        // force-unwrapped below.
        apiService.advertisement(ImageDeletePostModel("")).enqueue(object : Callback<AdvertisementResponse?> {
            override fun onFailure(call: Call<AdvertisementResponse?>?, t: Throwable?) {
                t?.let {
                    failureHandler.invoke(it)
                }
            }

            override fun onResponse(
                call: Call<AdvertisementResponse?>?,
                response: Response<AdvertisementResponse?>?
            ) {
                if (response != null) {
                    if (response.isSuccessful) {
                        if (response.body()?.result != null) {
                            // body() is read again after the null check, and result!! relies on
                            // that check having just passed for the same response.
                            successHandler.invoke(response.body()!!.result!!)
                        } else {
                            response.body()?.meta?.let { meta ->
                                meta.errorCode?.let {
                                    apiError.errorCode = it
                                    apiError.errorMessage = meta.errorMessage
                                    errorHandler.invoke(apiError)
                                }
                            }
                        }
                    } else {
                        val error = parseErrorBody(response)
                        if (error is ApiError) {
                            checkIfAuthError(error)
                            errorHandler.invoke(error)
                        }
                    }
                }
            }

        })
    }

    /**
     * Calls the premium-state endpoint with the stored token wrapped in an ImageDeletePostModel.
     * The result is handled like getAdvertisement.
     */
    fun checkPremiumState(
        successHandler: (PremiumState) -> Unit,
        failureHandler: (Throwable) -> Unit,
        errorHandler: (ApiError) -> Unit
    ) {
        // SharedPreferences.getString returns a nullable String, so the elvis operator also maps a
        // missing or null token to "". After checkIfAuthError blanks the token, this call sends
        // "".
        apiService.checkPremiumState(
            ImageDeletePostModel(
                pref.getString(
                    "PREF_KEY_FOR_TOKEN",
                    ""
                ) ?: ""
            )
        ).enqueue(object : Callback<CheckPremiumStateResponse?> {
            override fun onFailure(call: Call<CheckPremiumStateResponse?>?, t: Throwable?) {
                t?.let {
                    failureHandler.invoke(it)
                }
            }

            override fun onResponse(
                call: Call<CheckPremiumStateResponse?>?,
                response: Response<CheckPremiumStateResponse?>?
            ) {

                if (response != null) {

                    if (response.isSuccessful) {
                        if (response.body()?.result != null) {
                            // As in getAdvertisement, the force-unwrap depends on the non-null
                            // check on the line above.
                            successHandler.invoke(response.body()!!.result!!)
                        } else {
                            response.body()?.meta?.let { meta ->
                                meta.errorCode?.let {
                                    apiError.errorCode = it
                                    apiError.errorMessage = meta.errorMessage
                                    errorHandler.invoke(apiError)
                                }
                            }
                        }
                    } else {
                        val error = parseErrorBody(response)
                        if (error is ApiError) {
                            checkIfAuthError(error)
                            errorHandler.invoke(error)
                        }
                    }

                }
            }

        })
    }

    /**
     * Success is judged by the HTTP status instead of by a result field, and the whole
     * PermissionResponse body is passed to successHandler, not just a nested result.
     */
    fun doPermission(
        permission: PermissionForPost,
        successHandler: (response: PermissionResponse) -> Unit,
        failureHandler: (Throwable) -> Unit,
        errorHandler: (ApiError) -> Unit
    ) {
        apiService.permission(permission).enqueue(object : retrofit2.Callback<PermissionResponse> {
            override fun onFailure(call: Call<PermissionResponse>?, t: Throwable?) {
                t?.let {
                    failureHandler.invoke(it)
                }
            }

            override fun onResponse(
                call: Call<PermissionResponse>?,
                response: Response<PermissionResponse>?
            ) {
                if (response != null) {
                    if (response.isSuccessful) {
                        if (response.code() in 200 until 300) {
                            // A 2xx reply with no body, such as a 204, makes body() null, so
                            // neither handler is called.
                            response.body()?.let {
                                successHandler.invoke(it)
                            }

                        } else {
                            // Reads errorCode without the null guard used in doInit, copying
                            // whatever meta holds into apiError.
                            response.body()?.meta?.let {
                                apiError.errorCode = it.errorCode
                                apiError.errorMessage = it.errorMessage
                                errorHandler.invoke(apiError)
                            }
                        }
                    } else {
                        // Only an ApiError from the error body is reported. Any other parse result
                        // produces no callback.
                        val error = parseErrorBody(response)
                        if (error is ApiError) {
                            checkIfAuthError(error)
                            errorHandler.invoke(error)
                        }
                    }
                }
            }

        })
    }

    /**
     * Follows the same pattern as doPermission: the request body is passed through unchanged, and
     * any 2xx body is delivered whole as a DeeplinkResponse.
     */
    fun doDeeplink(
        deeplinkPostModel: DeeplinkPostModel,
        successHandler: (DeeplinkResponse) -> Unit,
        failureHandler: (Throwable) -> Unit,
        errorHandler: (ApiError) -> Unit
    ) {
        apiService.sendDeeplink(deeplinkPostModel)
            .enqueue(object : retrofit2.Callback<DeeplinkResponse> {
                override fun onFailure(call: Call<DeeplinkResponse>?, t: Throwable?) {
                    t?.let {
                        failureHandler.invoke(it)
                    }
                }

                override fun onResponse(
                    call: Call<DeeplinkResponse>?,
                    response: Response<DeeplinkResponse>?
                ) {
                    if (response != null) {
                        if (response.isSuccessful) {
                            if (response.code() in 200 until 300) {
                                // An empty 2xx body gives no callback, in the same way as
                                // doPermission.
                                response.body()?.let {
                                    successHandler.invoke(it)
                                }

                            } else {
                                response.body()?.meta?.let {
                                    apiError.errorCode = it.errorCode
                                    apiError.errorMessage = it.errorMessage
                                    errorHandler.invoke(apiError)
                                }
                            }
                        } else {
                            // Non-2xx replies take the shared path: parse, run the auth check,
                            // then report. Non-ApiError results are ignored.
                            val error = parseErrorBody(response)
                            if (error is ApiError) {
                                checkIfAuthError(error)
                                errorHandler.invoke(error)
                            }
                        }
                    }
                }
            })
    }

    // Clears the stored session data when the server rejects the token
    fun checkIfAuthError(apiError: ApiError) {
        // The reset happens only for the single code in ApiConstants.AUTH_ERROR_CODE. All other
        // error codes leave pref untouched.
        if (apiError.errorCode.equals(ApiConstants.AUTH_ERROR_CODE)) {

            // Keys are overwritten with "" rather than removed, so later reads return "" instead
            // of their default values. checkPremiumState, for example, would then send an empty
            // token.
            PreferenceHelper.set(pref, "PREF_KEY_FOR_TOKEN", "")
            PreferenceHelper.set(pref, "PREF_KEY_PHONE_NUMBER", "")
            PreferenceHelper.set(pref, "PREF_KEY_FOR_GUID", "")
            PreferenceHelper.set(pref, "PREF_KEY_PROFILE", "")
            PreferenceHelper.set(pref, "PREF_KEY_PROFILE_IMAGE_URL", "")

            // Called only after all five keys have been blanked.
            deleteToken()

        }
    }
}
