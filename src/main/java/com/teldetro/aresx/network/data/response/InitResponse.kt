package com.teldetro.aresx.network.data.response

/**
 * Body of POST init. meta stays an untyped JSON object: the splash manager maps it onto
 * InitAppResponseMeta and also keeps it whole for app-specific keys.
 */
data class InitResponse(
    val data: InitResponseData? = null,
    val meta: Map<String, Any?>? = null
)
