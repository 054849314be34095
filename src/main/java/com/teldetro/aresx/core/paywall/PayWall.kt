/*
 * Declares the paywall integration surface: a Factory creates a PayWall, which supplies a
 * TrackingService for attribution data and a Client. The Client is initialized with the
 * application and an activity, receives user properties, and then shows or closes the paywall and
 * consumes products by SKU.
 */
package com.teldetro.aresx.core.paywall

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import java.lang.reflect.Field

interface PayWall {
    fun provideTrackingService(): TrackingService
    fun provideClient(): Client

    abstract class Factory {
        abstract fun create(): PayWall
    }

    abstract class TrackingService {
        abstract fun initService(context: Context)
        /**
         * Results arrive through the callback instead of a return value.
         */
        abstract fun loadAttributionData(result: (UserTrackingData) -> Unit)
    }

    abstract class Client {
        abstract fun init(application: Application, activity: Activity)
        abstract fun setFontFields(fields: Array<Field>)
        /**
         * successFunc defaults to a no-op, but userProperties follows it, so callers that skip the
         * callback must pass userProperties as a named argument.
         */
        abstract fun setUserProperties(deviceId: String, successFunc: () -> Unit = {}, userProperties: UserProperties)
        abstract fun updateUserProperties(userProperties: UserProperties)
        abstract fun showPaywall(activity: Activity, action: String, extraData: Bundle? = null, errorFunc: (String) -> Unit = {})

        abstract fun closePaywall()
        abstract fun consumeProduct(sku: String)

        enum class ThemeStyle(val value: Int) {
            LIGHT(0), DARK(1), AUTO(2)
        }

        enum class Environment {
            SANDBOX,
            PRODUCTION;

            override fun toString(): String {
                return when (this) {
                    SANDBOX -> "sandbox"
                    PRODUCTION -> "production"
                }
            }
        }
    }
}
