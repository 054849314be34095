package hera.provider.base

interface RewardedAdListener {
    fun onComplete()
    fun onDismiss()
    fun adOnScreen(onScreen: Boolean)
}
