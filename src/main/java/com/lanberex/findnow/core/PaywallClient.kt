/*
 * Adapts the PayWall.Client contract to the static Kairos SDK: each override forwards its
 * arguments to the matching Kairos call and keeps no state of its own. UserProperties is unpacked
 * field by field into Kairos's named parameters, and both user-property calls fix the environment
 * style to AUTO. javax.inject provides a single instance, which PaywallFactory passes to every
 * Paywall it builds.
 */
package com.lanberex.findnow.core

import android.app.Activity
import android.app.Application
import android.os.Bundle

import com.teldetro.aresx.core.paywall.PayWall
import com.teldetro.aresx.core.paywall.UserProperties

import java.lang.reflect.Field

import javax.inject.Inject
import javax.inject.Singleton

import kairos.core.Kairos
import kairos.core.models.KairosEnvironment
import kairos.core.models.KairosEnvironmentStyle

@Singleton
class PaywallClient @Inject constructor() : PayWall.Client() {

    override fun closePaywall() {
        Kairos.closePaywall()
    }

    override fun consumeProduct(sku: String) {
        Kairos.consumeProduct(sku)
    }

    /**
     * Always starts Kairos in the PRODUCTION environment, whatever build is running, using both
     * the application and the current activity.
     */
    override fun init(application: Application, activity: Activity) {
        Kairos.initKairosWith(
            application, activity, "YOUR_KAIROS_APP_KEY", KairosEnvironment.PRODUCTION
        )
    }

    override fun setFontFields(fields: Array<Field>) {
        Kairos.setFontFields(fields)
    }

    /**
     * deviceId arrives as its own argument rather than from UserProperties, and successFunc is
     * wrapped in a new lambda, so Kairos holds the wrapper and not the caller's function.
     */
    override fun setUserProperties(
        deviceId: String, successFunc: () -> Unit, userProperties: UserProperties
    ) {
        Kairos.setUserProperties(
            deviceId = deviceId,
            countryCode = userProperties.countryCode,
            languageCode = userProperties.languageCode,
            successFunc = { successFunc() },
            environmentStyle = KairosEnvironmentStyle.AUTO,
            email = userProperties.email,
            phoneNumber = userProperties.phoneNumber,
            firstName = userProperties.firstName,
            lastName = userProperties.lastName
        )
    }

    override fun showPaywall(
        activity: Activity, action: String, extraData: Bundle?, errorFunc: (String) -> Unit
    ) {
        Kairos.showPaywall(
            action = action, extraData = extraData, activity = activity, errorFunc = errorFunc
        )
    }

    /**
     * Sends the same locale and contact fields as setUserProperties, but with no device id and no
     * completion callback.
     */
    override fun updateUserProperties(userProperties: UserProperties) {
        Kairos.updateUserProperties(
            countryCode = userProperties.countryCode,
            languageCode = userProperties.languageCode,
            environmentStyle = KairosEnvironmentStyle.AUTO,
            email = userProperties.email,
            phoneNumber = userProperties.phoneNumber,
            firstName = userProperties.firstName,
            lastName = userProperties.lastName
        )
    }

}
