package com.teldetro.aresx.network.data.response

data class Language(
    val name: String? = null,
    val code: String? = null
)
