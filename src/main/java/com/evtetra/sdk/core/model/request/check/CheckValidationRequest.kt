package com.evtetra.sdk.core.model.request.check

import com.evtetra.sdk.core.network.BaseRequest
import com.google.gson.annotations.SerializedName

data class CheckValidationRequest(@SerializedName("reference") val reference: String) : BaseRequest()
