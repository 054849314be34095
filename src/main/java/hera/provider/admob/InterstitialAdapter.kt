package hera.provider.admob

import android.app.Activity
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.InterstitialAd

/**
 * One AdMob interstitial. Setting the listener starts loading it.
 */
class InterstitialAdapter(activity: Activity, private val adId: String) {

    private val interstitialAd = InterstitialAd(activity).apply { adUnitId = adId }

    fun setListener(listener: AdmobAdListener) {
        interstitialAd.adListener = object : AdListener() {
            override fun onAdLoaded() = listener.onReady(adId)
            override fun onAdFailedToLoad(errorCode: Int) = listener.onFail(errorCode)
            override fun onAdOpened() = listener.onShown(adId)
            override fun onAdClosed() = listener.onDismiss(adId)
        }
        interstitialAd.loadAd(AdRequest.Builder().build())
    }

    fun isLoaded(): Boolean = interstitialAd.isLoaded

    fun isLoading(): Boolean = interstitialAd.isLoading

    fun show() = interstitialAd.show()
}
