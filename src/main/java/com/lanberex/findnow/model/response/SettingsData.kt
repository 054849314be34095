/*
 * App settings payload: the advertisement config and a family-circle flag.
 */
package com.lanberex.findnow.model.response

/**
 * justFamilyCircle is nullable but defaults to false when not passed.
 */
data class SettingsData(
    val advertisement: Advertisement,
    val justFamilyCircle: Boolean? = false
)
