package com.teldetro.aresx.network.data.response

/**
 * One ad placement on one platform: the provider's unit id and whether the placement is on.
 */
data class AdPlatform(
    val ad_unit_id: String? = null,
    val enabled: Boolean? = false
)
