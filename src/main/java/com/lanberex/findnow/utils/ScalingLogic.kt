/*
 * Enumerates two scaling modes, crop and fit, for callers to choose between.
 */
package com.lanberex.findnow.utils

enum class ScalingLogic {
    CROP, FIT
}
