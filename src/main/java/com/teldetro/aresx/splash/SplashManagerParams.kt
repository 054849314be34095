/*
 * Groups the use-case bundle, localization, utility helper and Firebase logger into one immutable
 * value.
 */
package com.teldetro.aresx.splash

import com.teldetro.aresx.core.helper.AresXUtils
import com.teldetro.aresx.core.helper.FirebaseLogger
import com.teldetro.aresx.core.helper.localization.AresXLocalization

/**
 * Equality and copy() cover all four properties.
 */
data class SplashManagerParams(
    val splashManagerUseCaseParams: SplashManagerUseCaseParams,
    val aresXLocalization: AresXLocalization,
    val utils: AresXUtils,
    val firebaseLogger: FirebaseLogger
)
