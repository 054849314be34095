/*
 * Bundles the search, add and default landing variants.
 */
package com.lanberex.findnow.data.model.screenmodels

import java.io.Serializable

/**
 * Each variant is required and is itself Serializable.
 */
data class LandingTypes(
    val landing_search: LandingElementsScreenModel,
    val landing_add: LandingElementsScreenModel,
    val landing_default: LandingElementsScreenModel
) : Serializable
