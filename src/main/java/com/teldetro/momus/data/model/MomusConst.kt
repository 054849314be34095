/*
 * Holds shared string constants in a companion object.
 */
package com.teldetro.momus.data.model

class MomusConst {
    companion object {
        const val FETCH_CONFIG = "config/fetch"
        const val CLIENT = "android"
        const val RATE = "rate"
    }
}
