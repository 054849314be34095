package com.evtetra.sdk.core.model.response.validate

import com.google.gson.annotations.SerializedName

data class MsisdnValidateResponse(@SerializedName("result") val result: MsisdnValidateResult)
