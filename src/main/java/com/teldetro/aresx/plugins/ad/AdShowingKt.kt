/*
 * Extension functions give any AdShowing implementer access to the Hera ad SDK. initAds takes the
 * API key and debug flag from AresXConfigObject.configData and initializes Hera, and the load and
 * show calls then go to Hera. Each load and show function checks whether the receiver is a
 * Fragment or a ComponentActivity, and throws an Exception with EX_MESSAGE for any other receiver.
 */
@file:JvmName("AdShowingKt")

package com.teldetro.aresx.plugins.ad

import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import com.teldetro.aresx.core.helper.config.AresXConfigObject
import hera.Hera
import hera.models.AdConfig
import hera.provider.base.HeraBinder

fun AdShowing.initAds(){
  // Returns without doing anything when no config is loaded, and Hera.init is also skipped when
  // heraApiKey is null; a null isDebuggable is treated as false.
  val configData = AresXConfigObject.configData ?: return
  configData.heraApiKey?.let { key ->
      Hera.init(key, configData.isDebuggable == true)
  }
}
fun AdShowing.adsIsReady() = Hera.isReady()
fun AdShowing.loadAd(config: AdConfig) {
    when (this) {
        is Fragment -> {
            // Loading passes the Fragment's host Activity, while the show functions pass the
            // Fragment itself; requireActivity throws if the Fragment is not attached.
            Hera.loadAd(this.requireActivity(), config)
        }
        is ComponentActivity -> {
            Hera.loadAd(this, config)
        }
        else -> throw Exception(EX_MESSAGE)
    }
}
fun AdShowing.showAd(
    config: AdConfig.BannerAd,
    view: ViewGroup,
) {
    when (this) {
        is Fragment -> {
            Hera.showAd(this, config, view)
        }
        is ComponentActivity -> {
            Hera.showAd(this, config, view)
        }
        else -> throw Exception(EX_MESSAGE)
    }
}
@Throws(Exception::class)
fun AdShowing.showAd(
    config: AdConfig.NativeAd,
    view: ViewGroup,
    binder: HeraBinder,
) {
    when (this) {
        is Fragment -> {
            Hera.showAd(this, config, view, binder)
        }
        is ComponentActivity -> {
            Hera.showAd(this, config, view, binder)
        }
        else -> throw Exception(EX_MESSAGE)
    }
}
@Throws(Exception::class)
fun AdShowing.showAd(
    config: AdConfig.RewardedAd,
) {
    when (this) {
        is Fragment -> {
            Hera.showAd(this, config)
        }
        is ComponentActivity -> {
            Hera.showAd(this, config)
        }
        else -> throw Exception(EX_MESSAGE)
    }
}
fun AdShowing.showAd(
    config: AdConfig.InterstitialAd,
) {
    when (this) {
        is Fragment -> {
            Hera.showAd(this, config)
        }
        is ComponentActivity -> {
            Hera.showAd(this, config)
        }
        else -> throw Exception(EX_MESSAGE)
    }
}
/**
 * Both arguments default to null and are passed on unchanged, and the receiver's type is not
 * checked here as it is in the load and show functions.
 */
fun AdShowing.updateAdProperties(
    language: String? = null,
    extra: Map<String, Any>? = null,
) {
    Hera.updateUserProperties(language, extra)
}
const val EX_MESSAGE = "AdsShowing must be either activity or fragment"
