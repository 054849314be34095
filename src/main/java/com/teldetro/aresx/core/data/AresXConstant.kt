/*
 * Holds string and number constants in one object; because they are const, their values are copied
 * into each caller at compile time, so callers need recompiling after a change.
 */
package com.teldetro.aresx.core.data

object AresXConstant {
    const val APP_SUCCESS = "success"
    const val EMPTY = ""
    const val LANDING_LOADING_COUNT = "landing_loading_count"
    const val IS_PREMIUM = "is_premium"
    const val INIT_FAIL_COUNT_NUMBER = 2
    const val APP_PLATFORM = "Android"
    const val PROGRESS_BAR_DURATION = 1000L
    const val PROGRESS_BAR_MAX_SCALE = 2.0f
    const val PROGRESS_BAR_MIN_SCALE = 0.0f
    /**
     * Keep these two codes distinct so they can be told apart when compared.
     */
    const val IN_APP_IMMEDIATE_UPDATE_CODE = 100
    const val IN_APP_FLEXIBLE_UPDATE_CODE = 101
    const val APP_UPDATE_RESTART_TEXT = "Restart"
    const val APP_UPDATE_TITLE = "An update has just been downloaded."
}
