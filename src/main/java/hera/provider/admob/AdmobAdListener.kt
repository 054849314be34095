package hera.provider.admob

/**
 * Callbacks of one AdMob ad unit, each with the unit id (or AdMob's error code).
 */
interface AdmobAdListener {
    fun onShown(adId: String?)
    fun onFail(error: Int?)
    fun onComplete(adId: String?)
    fun onReady(adId: String?)
    fun onDismiss(adId: String?)
}
