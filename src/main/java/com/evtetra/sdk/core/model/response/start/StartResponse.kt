package com.evtetra.sdk.core.model.response.start

import com.google.gson.annotations.SerializedName

data class StartResponse(@SerializedName("result") val result: StartResult)
