/*
 * Keeps string constants in a companion object, so they are read as AresXFirebaseConstant.NAME
 * with no instance; each ARES_ or KAIROS_ value is its constant name in lowercase, a pattern to
 * follow when adding one.
 */
package com.teldetro.aresx.core.data

class AresXFirebaseConstant {

    companion object {
        /**
         * Startup status event.
         */
        const val ARES_START_UP_STATUS = "ares_start_up_status"
        const val ARES_LAST_OPEN = "ares_last_open"
        const val ARES_APP_TERMINATE = "ares_app_terminate"
        const val ARES_INIT_FAILURE = "ares_init_failure"
        const val ARES_MAINTENANCE_DELAY = "ares_maintenance_delay"
        const val ARES_REGISTER_SUCCESS = "ares_register_success"
        const val ARES_REGISTER_FAILURE = "ares_register_failure"
        const val ARES_GIFT_OPEN = "ares_gift_open"
        const val ARES_GIFT_RATE = "ares_gift_rate"
        const val ARES_GIFT_CANCEL = "ares_gift_cancel"

        const val ARES_REPEAT_INTRO = "ares_repeat_intro"

        const val KAIROS_PAGE_OPENED = "kairos_page_opened"
        const val KAIROS_PAGE_CLOSED = "kairos_page_closed"
        const val KAIROS_GENERIC_ERROR = "kairos_generic_error"

        /**
         * PARAMETER_ constants break that pattern: their values are bare words such as status or
         * delay, with no ares_ or kairos_ prefix.
         */
        const val PARAMETER_STATUS = "status"
        const val PARAMETER_ERROR = "error"
        const val PARAMETER_DELAY = "delay"
        const val PARAMETER_TIMESTAMP = "timestamp"
        const val PARAMETER_SCREEN = "screen"
        const val PARAMETER_CODE = "code"
    }

}
