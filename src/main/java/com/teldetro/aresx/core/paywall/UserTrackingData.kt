/*
 * Mutable holder for attribution results; every field defaults to null.
 */
package com.teldetro.aresx.core.paywall

data class UserTrackingData(
        var trackerIds: Map<String, String>? = null,
        var attributions: Map<String, String?>? = null,
        var gpsAdId: String? = null
)
