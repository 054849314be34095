/*
 * Carries one product's fields, each taking its default when omitted.
 */
package com.lanberex.findnow.model.response

/**
 * Only price and price_with_currency are var, so those two can be changed after construction.
 */
data class Product(
    val code: String? = null,
    var price: Double=0.0,
    val id: Int = 0,
    val alias: String? = null,
    val app_platform: String? = null,
    val is_active: Int? = 0,
    var price_with_currency: String? = null,
    val localized_price_key: String? = null,
    val free_days: Int =0,
    val is_default: Int =0
)
