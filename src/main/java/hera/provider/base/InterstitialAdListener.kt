package hera.provider.base

interface InterstitialAdListener {
    fun onDismiss()
    fun adOnScreen(onScreen: Boolean)
    fun adOnFailed()
}
