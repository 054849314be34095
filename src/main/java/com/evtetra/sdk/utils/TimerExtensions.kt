package com.evtetra.sdk.utils

/** Seconds as "mm:ss": 125 gives "02:05". */
internal fun Int.toTimer(): String = formatSeconds()
