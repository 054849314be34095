package hera.utils

/**
 * Gates ads by elapsed time. The first ad needs delayTime ms since construction, and later ones
 * need adInterval ms since the last adShown. Callers must call adShown after each display, or the
 * first-ad rule keeps applying.
 */
class TimeCheck(
    val delayTime: Long = 0,
    val adInterval: Long = 0
) {

    private var firstAdTime = true
    /**
     * Starts at construction, so the first delay counts from creation.
     */
    private var lastAdTime: Long = System.currentTimeMillis()

    fun isIntervalPassed(): Boolean {
        val currentTime = System.currentTimeMillis()
        // The check is strict: with delayTime 30000 and creation at t=0, this is false at 30000 ms
        // and true at 30001 ms.
        val shouldShowFirst = firstAdTime && lastAdTime + delayTime < currentTime
        val shouldShowNext = !firstAdTime && lastAdTime + adInterval < currentTime

        val report = """
                is it first ad:                                 $firstAdTime
                should show if it is first ad:                  $shouldShowFirst
                should show it it is next ad:                   $shouldShowNext
                time since last ad:                             ${currentTime - lastAdTime}
                delay:                                          $delayTime
                adInterval:                                     $adInterval
            """.trimIndent()
        Logger.log("Hera", report)

        return shouldShowFirst || shouldShowNext
    }

    fun adShown() {
        val currentTime = System.currentTimeMillis()
        firstAdTime = false
        lastAdTime = currentTime
        Logger.log("Hera", "lastAdTime: $lastAdTime")
    }
}
