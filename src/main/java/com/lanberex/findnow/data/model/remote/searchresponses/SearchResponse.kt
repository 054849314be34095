/*
 * Gson target for a search reply, pairing the "meta" block with a single "result" object rather
 * than a list.
 */
package com.lanberex.findnow.data.model.remote.searchresponses

import com.google.gson.annotations.SerializedName
import com.lanberex.findnow.data.model.remote.Meta

data class SearchResponse(
    @SerializedName("meta")
    val meta: Meta,
    @SerializedName("result")
    val result: SearchResult
)
