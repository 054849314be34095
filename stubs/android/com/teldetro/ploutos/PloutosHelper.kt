// Stand-in for the Ploutos receipt-validation SDK (com.teldetro.ploutos), which is not served. Devices are
// registered in memory; there is no validation server, so every receipt is refused and nobody is premium.
package com.teldetro.ploutos

import android.util.Log
import com.teldetro.ploutos.helper.PloutosServerManager
import com.teldetro.ploutos.model.ErrorResponse
import com.teldetro.ploutos.model.VerifyReceiptResponse

object PloutosHelper {

    data class Registration(
        val appVersion: String,
        val environment: PloutosEnv,
        val deviceId: String,
        val platform: String,
        val deviceLanguage: String,
        val gpsAdId: String,
        val adjustToken: String?,
    )

    var registration: Registration? = null
        private set

    fun registerPloutos(
        appVersion: String,
        environment: PloutosEnv,
        deviceId: String,
        platform: String,
        deviceLanguage: String,
        gpsAdId: String,
        adjustToken: String?,
        didRegisterPloutosCallback: () -> Unit,
        didPloutosRegisterFail: ((ErrorResponse) -> Unit)?,
    ) {
        if (deviceId.isEmpty()) {
            didPloutosRegisterFail?.invoke(ErrorResponse("400", "deviceId is empty"))
            return
        }
        registration = Registration(appVersion, environment, deviceId, platform, deviceLanguage, gpsAdId, adjustToken)
        if (PloutosServerManager.isDebuggable) Log.d("Ploutos", "registered $deviceId")
        didRegisterPloutosCallback()
    }

    fun verifyReceipt(
        appVersion: String,
        pageId: Int?,
        appId: Int,
        customerCode: String,
        provider: String,
        productId: String? = null,
        clientApiKey: String,
        success: (VerifyReceiptResponse) -> Unit,
        fail: (ErrorResponse?) -> Unit,
    ) {
        if (registration?.deviceId != customerCode) {
            fail(ErrorResponse("401", "device $customerCode is not registered"))
            return
        }
        fail(ErrorResponse("503", "no receipt validation service: $provider receipt for ${productId ?: "store purchase"} not validated"))
    }
}
