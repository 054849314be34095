package com.evtetra.sdk.ui.uimodel

import com.evtetra.sdk.core.model.response.otp.SendOtpResult

/**
 * A screen of the verification flow; canWhenBackCloseEvteTra tells whether back on it closes
 * the whole flow.
 */
sealed class EvteTraScreen(open val canWhenBackCloseEvteTra: Boolean) {
    data class OtpScreen(override val canWhenBackCloseEvteTra: Boolean) : EvteTraScreen(canWhenBackCloseEvteTra)

    data class AllProviderScreen(
        val screenType: ProviderScreenType,
        override val canWhenBackCloseEvteTra: Boolean
    ) : EvteTraScreen(canWhenBackCloseEvteTra)

    data class EmptyScreen(override val canWhenBackCloseEvteTra: Boolean) : EvteTraScreen(canWhenBackCloseEvteTra)

    data class CodeVerificationScreen(
        val flow: CodeVerificationScreenFlow,
        override val canWhenBackCloseEvteTra: Boolean
    ) : EvteTraScreen(canWhenBackCloseEvteTra)

    data class CallVerificationScreen(
        val sendCallResultWithPermission: SendCallResultWithPermission,
        override val canWhenBackCloseEvteTra: Boolean
    ) : EvteTraScreen(canWhenBackCloseEvteTra)

    data class InBoundSmsScreen(
        val sendOtpResult: SendOtpResult,
        override val canWhenBackCloseEvteTra: Boolean
    ) : EvteTraScreen(canWhenBackCloseEvteTra)

    data class ThirdPartyScreen(override val canWhenBackCloseEvteTra: Boolean) : EvteTraScreen(canWhenBackCloseEvteTra)
}
