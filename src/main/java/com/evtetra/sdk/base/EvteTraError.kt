package com.evtetra.sdk.base

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class EvteTraError(override val message: String) : Exception(message), Parcelable {

    @Parcelize
    class NotFoundSessionIdException(val errorMessage: String = "Session id not found") :
        EvteTraError(errorMessage)

    @Parcelize
    class ProcessCancelledByUserException(val errorMessage: String = "Process cancelled by user") :
        EvteTraError(errorMessage)

    @Parcelize
    class UnexpectedException(val errorMessage: String = "Unexpected error") :
        EvteTraError(errorMessage)

    @Parcelize
    class LimitErrorException(val errorMessage: String = "Verification limit exceeded") :
        EvteTraError(errorMessage)

    @Parcelize
    class ForbiddenNoWaitingOtpValidationException(val errorMessage: String = "No waiting validation") :
        EvteTraError(errorMessage)

    @Parcelize
    class NotFoundNumberParseException(val errorMessage: String = "Phone number could not be parsed") :
        EvteTraError(errorMessage)

    @Parcelize
    class NotFoundProviderException(val errorMessage: String = "No verification provider found") :
        EvteTraError(errorMessage)

    @Parcelize
    class InvalidClientException(val errorMessage: String = "Invalid client key or secret") :
        EvteTraError(errorMessage)

    @Parcelize
    class NetworkException(val errorMessage: String = "Network error") :
        EvteTraError(errorMessage)

    @Parcelize
    class ServerException(val errorMessage: String = "Server error") :
        EvteTraError(errorMessage)

    companion object {
        /**
         * Maps the verification server's error code to an error; unknown codes keep the server's
         * message.
         */
        fun fromCode(code: Int, message: String?): EvteTraError = when (code) {
            401 -> InvalidClientException(message ?: "Invalid client key or secret")
            403 -> ForbiddenNoWaitingOtpValidationException(message ?: "No waiting validation")
            404 -> NotFoundSessionIdException(message ?: "Session id not found")
            422 -> NotFoundNumberParseException(message ?: "Phone number could not be parsed")
            429 -> LimitErrorException(message ?: "Verification limit exceeded")
            else -> ServerException(message ?: "Server error ($code)")
        }
    }
}
