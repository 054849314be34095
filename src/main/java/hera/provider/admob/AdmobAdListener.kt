package hera.provider.admob

/**
 * Callbacks of one AdMob ad unit, each with the unit id (or AdMob's error code).
 */
interface AdmobAdListener {
    fun onShown(s: String?)
    fun onFail(error: Int?)
    fun onComplete(adId: String?)
    fun onReady(s: String?)
    fun onDismiss(s: String?)
}
