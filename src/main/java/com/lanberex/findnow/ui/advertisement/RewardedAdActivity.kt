/*
 * Shows a full-screen AdMost rewarded video and closes itself once the outcome is known. onCreate
 * asks RewardedAdViewModel whether rewarded video is enabled. If it is, the keys are read, the SDK
 * is initialised, and an AdMostInterstitial is loaded and shown as soon as it reports ready.
 * Completing the video sends the gift subscription request, and its result ends in finish(), as do
 * a failed load and a dismissal. Lifecycle events are forwarded to the SDK, and the ad object is
 * destroyed with the activity.
 */
package com.lanberex.findnow.ui.advertisement

import admost.sdk.AdMostInterstitial
import admost.sdk.base.AdMost
import admost.sdk.base.AdMostConfiguration
import admost.sdk.listener.AdMostAdListener
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.Observer
import com.orhanobut.logger.Logger
import com.lanberex.findnow.R
import com.lanberex.findnow.base.BaseActivity
import com.lanberex.findnow.databinding.ActivityAdvertismentBinding
import com.lanberex.findnow.utils.delegates.contentView
import org.koin.androidx.viewmodel.ext.android.getViewModel

class RewardedAdActivity : BaseActivity() {
    val viewModel by lazy { getViewModel<RewardedAdViewModel>() }
    private val binding by contentView<ActivityAdvertismentBinding>(R.layout.activity_advertisment)
    var mRewardedVideoAd:AdMostInterstitial?=null


    companion object {
        fun newInstance(context: Context): Intent = Intent(context, RewardedAdActivity::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Setting the status before observe() does not lose it, because LiveData hands its latest
        // value to an observer once the activity is started.
        viewModel.getRewardedVideoStatus()
        observe()
        viewModel.isLoading.value = true
    }

    override fun onResume() {
        super.onResume()
        AdMost.getInstance().onResume(this)
    }


    override fun onStart() {
        super.onStart()
        AdMost.getInstance().onStart(this)
    }

    override fun onPause() {
        super.onPause()
        AdMost.getInstance().onPause(this)
    }

    override fun onStop() {
        super.onStop()
        AdMost.getInstance().onStop(this)
    }

    override fun onDestroy() {
        mRewardedVideoAd?.destroy()
        super.onDestroy()
    }

    fun observe() {
        viewModel.rewardedAdStatus.observe(this, Observer {
            // Null or false does nothing here, and the view model only ever posts true.
            if (it ?: false) {
                setRewardedAdvertisement()
            }
        })
        viewModel.isLoading.observe(this, Observer {
            binding.isLoading = it
        })
        // These three observers ignore the posted value. Any failure, error or successful
        // subscription closes the screen.
        viewModel.apiFailure.observe(this, Observer { finish() })
        viewModel.subsResponse.observe(this, Observer { finish() })
        viewModel.apiError.observe(this, Observer {
            finish()
        })
    }

    fun setRewardedAdvertisement() {
        viewModel.setRewardedVideDetails()
        // setRewardedVideDetails must fill the keys before the builder reads the init key and
        // setRewardedVideo reads the unit key.
        val builder = AdMostConfiguration.Builder(this,viewModel.rewardedInitKey)
        AdMost.getInstance().init(builder.build())
        setRewardedVideo()
    }

    private fun setRewardedVideo() {
        mRewardedVideoAd = AdMostInterstitial(this,viewModel.rewardedUnitKey, object:AdMostAdListener{
            override fun onReady(identifier : String?, priority : Int) {
                // Showing is driven by readiness, so the video appears as soon as refreshAd
                // finishes loading it.
                showRewardedAd()
            }
            override fun onFail(code : Int) {
                Logger.d(" Admost onFail $code")
                viewModel.isLoading.value = false
                finish()
            }
            override fun onComplete(identifier : String?) {
                Logger.d(" Admost onComplete $identifier")
                viewModel.doGiftSubscription()
            }
            override fun onDismiss(identifier : String?) {
                Logger.d(" Admost onDismiss $identifier")
                // Dismissal records the show time and closes the screen.
                viewModel.saveLastAdShowedTime()
                finish()
            }
            override fun onClicked(identifier : String?) {
                Logger.d(" Admost onClicked $identifier")
            }
            override fun onShown(identifier : String?) {
                Logger.d(" Admost onShown $identifier")
            }
        })
        // Starts loading the ad, and the listener above answers with onReady or onFail.
        mRewardedVideoAd?.refreshAd(false)
    }

    fun showRewardedAd() {
        // A loaded ad is shown. An ad that is still loading is left to reach onReady. Otherwise a
        // new interstitial is built and loaded, replacing the old reference.
        if (mRewardedVideoAd!= null && mRewardedVideoAd!!.isLoaded) {
            mRewardedVideoAd!!.show()
        } else {
            if (mRewardedVideoAd != null && mRewardedVideoAd!!.isLoading)
                return
            viewModel.showBtnClicked = true
                setRewardedVideo()
        }
    }
}
