package com.evtetra.sdk.ui.uimodel

import com.evtetra.sdk.core.def.ValidationMethod
import com.evtetra.sdk.core.model.response.start.StartResult

/**
 * Model class start result with validation method.
 */
data class StartResultWithValidationMethod(
    val startResult : StartResult,
    val validationMethod: ValidationMethod
)
