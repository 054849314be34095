package com.teldetro.aresx.network.data.response

data class Product(
    val code: String? = null,
    val type: String? = null
)
