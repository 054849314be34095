package com.evtetra.sdk.core.repository.localization

import com.evtetra.sdk.core.Endpoint
import com.evtetra.sdk.core.model.request.init.LocalizationRequest
import com.evtetra.sdk.core.model.response.localization.LocalizationResponse
import com.evtetra.sdk.core.network.Resource
import com.evtetra.sdk.core.network.client.ApiClient
import com.evtetra.sdk.core.repository.BaseRepository
import java.util.concurrent.ConcurrentHashMap

internal interface LocalizationRepository {
    /** The text for key, or an empty string when neither the server nor the defaults know it. */
    fun getString(key: String): String
    suspend fun loadLocalization(): Resource<LocalizationResponse>
}

/**
 * Texts from the server's localization for the UI language, over the SDK's English defaults.
 */
internal class LocalizationRepositoryImpl(private val api: ApiClient) : BaseRepository(), LocalizationRepository {
    private val texts = ConcurrentHashMap<String, String>()

    override fun getString(key: String): String = texts[key] ?: DEFAULT_TEXTS[key].orEmpty()

    override suspend fun loadLocalization(): Resource<LocalizationResponse> {
        val result = api.post(
            baseRequest = LocalizationRequest(language),
            endpoint = Endpoint.LOCALIZATION,
            clazz = LocalizationResponse::class.java,
            header = defaultHeader
        )
        if (result is Resource.Success) texts.putAll(result.data.result)
        return result
    }

    companion object {
        val DEFAULT_TEXTS = mapOf(
            "android.alert.general.btnpositive" to "OK",
            "android.alert.general.message" to "Something went wrong, please try again.",
            "android.alert.general.title" to "Warning",
            "android.alert.invalidPhone.message" to "Please enter a valid phone number.",
            "android.validation.call.descFirst" to "We will call you now",
            "android.validation.call.descSecond" to "Please wait for the call, you don't need to answer it.",
            "android.validation.call.enterCallerTitle" to "Enter the number that called you",
            "android.validation.call.enterCallerInfo" to "Enter the last %@ digits of the number that called you.",
            "android.validation.call.fromCopyNumber" to "You can also copy the number from your call log.",
            "android.validation.result.fail" to "Verification failed",
            "android.validation.result.failDescription" to "We could not verify your phone number.",
            "android.validation.result.startAgain" to "Start again",
            "android.validation.result.success" to "Verified",
            "android.validation.result.redirect" to "You are being redirected...",
            "validation.phone.title" to "Enter your phone number",
            "validation.phone.description" to "We will send you a verification code.",
            "validation.phone.yourPhoneNumber" to "Your phone number",
            "validation.phone.continue" to "Continue",
            "validation.phone.send" to "Send",
            "validation.provider.title" to "Choose a verification method",
            "validation.provider.description" to "How would you like to verify your number?",
            "validation.provider.terms" to "By continuing you accept the terms of use.",
            "validation.otp.title" to "Enter the code",
            "validation.otp.checkSms" to "We sent a code by SMS to %@",
            "validation.otp.continue" to "Verify",
            "validation.otp.useDifferentWay" to "Use a different way",
            "validation.inbound.title" to "Send an SMS to verify your number",
            "validation.inbound.send" to "Send SMS",
            "validation.inbound.priceInfo" to "Your operator may charge for the SMS.",
            "validation.inbound.terms" to "The SMS is sent from your messaging app.",
            "validation.thirdParty.title" to "Verify with %@",
            "validation.thirdParty.send" to "Open %@",
            "validation.thirdParty.description" to "You will send a prepared message to our account in %@.",
            "validation.thirdParty.priceInfo" to "No SMS fee applies.",
            "validation.noProvider.title" to "No verification method",
            "validation.noProvider.message" to "No verification method is available for your number.",
            "validation.noProvider.close" to "Close",
            "validation.modal.changePhoneNumber" to "Change phone number %@",
            "validation.modal.getAgainCode" to "Send the code again",
            "validation.modal.getNewCode" to "You can get a new code in %@ seconds",
            "validation.phone.doYouHaveProblem" to "Having a problem?",
            "validation.phone.useDifferentWay" to "Use a different way",
            "validation.phone.useOtherChooses" to "Other options"
        )
    }
}
