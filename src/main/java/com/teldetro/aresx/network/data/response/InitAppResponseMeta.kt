/*
 * Holds one immutable record of settings values as flat properties, with lists and nested maps of
 * the Language, Product and AdPlatform types. Each property is nullable and has a default, so any
 * field left out when the object is built in Kotlin takes false, zero, null or an empty
 * collection.
 */
package com.teldetro.aresx.network.data.response

/**
 * Code that reads these values must handle null even where a default exists, because the nullable
 * types allow null to be passed explicitly. The data class derives equals, hashCode, toString and
 * copy from all constructor properties. The ad_placements map goes two levels deep, from a string
 * key to a map of strings to AdPlatform.
 */
data class InitAppResponseMeta(
    val api_token: String? = null,
    val enable_login: Boolean? = false,
    val force_update: Boolean? = false,
    val soft_update: Boolean? = false,
    val update_link: String? = null,
    val show_ads: Boolean? = false,
    val native_ad_provider: String? = null,
    val interstitial_ad_provider: String? = null,
    val ad_interval: Int? = 0,
    val ad_interval_deeplink: String? = null,
    val force_ad_after_landing: Boolean? = false,
    val force_ad_after_landing_deeplink: Boolean? = false,
    val start_delay_on_interstitial_ads: Int? = 0,
    val start_delay_on_interstitial_ads_deeplink: Int? = 0,
    val use_getdeeplinkconfig: Boolean? = false,
    val adjust_enabled: Boolean? = false,
    val adjust_syncronization_enabled: Boolean? = false,
    val show_landing_page_at_startup: Boolean? = false,
    val show_landing_page_at_startup_for_deeplink: Int? = 0,
    val google_dev_token: String? = null,
    val google_link_id: String? = null,
    val client_ip: String? = null,
    val kairos_enabled: Boolean? = false,
    val clean_cache_date: String? = null,
    val clean_price_cache_date: String? = null,
    val lang_file_updated_date: String? = null,
    val languages: List<Language>? = emptyList(),
    val user_language: Language? = null,
    val updated_static_keys: Map<String, String>? = null,
    val current_subscription_expiry_date: String? = null,
    val current_subscription_expiration_date: String? = null,
    val show_pop_alert_before_landing: Boolean? = false,
    val premium_gift_days: Int? = 0,
    val free_trial_days: Int? = 0,
    val products: List<Product>? = emptyList(),
    val rate_us_status: Boolean? = false,
    val ploutos_enabled: String? = null,
    val cc_webpage_url: String? = null,
    val ad_placements: Map<String, Map<String, AdPlatform>>? = emptyMap()
)
