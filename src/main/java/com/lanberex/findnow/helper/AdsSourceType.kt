/*
 * Declares three fixed ad source values for callers to pass or compare.
 */
package com.lanberex.findnow.helper

enum class AdsSourceType {
    AFTER_LIMIT_LANDING,
    AFTER_TAB_CHANGE,
    AFTER_STANDART_LANDING
}
