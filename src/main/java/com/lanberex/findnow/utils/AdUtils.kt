/*
 * Reads the remote ad configuration held in Constants.adInfo and copies its unit and placement ids
 * into flat Constants fields. It also picks which ad network to try next from each network's
 * priority and status, and reports how long an ad request took to Firebase Analytics. getAddKeys
 * must run before the loaders read the Constants keys. chooseAddType and chooseBannerAdType are
 * called again with the name of the network that just failed, and return the next network code.
 * The interstitial fallback uses Constants.addLine, through returner, to stop the chain once a
 * code repeats. startTimeDate and stopTimeDateAndSendEvent share Constants.startAdRequestTime, so
 * they must be called in that order.
 */
package com.lanberex.findnow.utils

import android.content.Context
import android.os.Bundle

import com.google.firebase.analytics.FirebaseAnalytics

import java.util.concurrent.TimeUnit

object AdUtils {

    /**
     * Fills interstitial, banner and rewarded keys. Base values come from adInfo.interstitial, and
     * the placement block named by adsType overrides them only when that block has a first unit
     * id. A missing id falls back to the literal placeholder string. If adInfo or a section is
     * null, that section is skipped and the earlier Constants values stay as they were.
     */
    fun getAddKeys(adsType: String) {
        Constants.adInfo?.interstitial?.let { getInt ->
            Constants.admobInitKey = getInt.admob.initKey ?: "YOUR_ADMOB_APP_ID**"
            // Placement overrides are checked only inside this branch. If the base interstitial
            // has no AdMob unit id, the placeholder is used even when the afterLanding block has
            // one.
            if (getInt.admob.unitId?.firstOrNull() != null) {
                Constants.admobUnitKey = getInt.admob.unitId?.get(0) ?: ""

                if (adsType == "afterLanding") {
                    if (Constants.adInfo?.interstitialAfterLanding?.admob?.unitId?.firstOrNull() != null) {
                        Constants.admobUnitKey =
                            Constants.adInfo?.interstitialAfterLanding?.admob?.unitId?.get(0) ?: ""
                        Constants.adInfo?.interstitialAfterLanding?.let {
                            // Swapping the whole interstitial object means later calls read the
                            // placement's priorities and statuses. That includes chooseAddType and
                            // the next getAddKeys call. The Admost and Facebook steps below still
                            // read getInt, which holds the object captured before the swap.
                            Constants.adInfo?.interstitial = it
                        }
                    }
                }

                if (adsType == "afterTabChange") {
                    if (Constants.adInfo?.interstitialAfterTabChange?.admob?.unitId?.firstOrNull() != null) {

                        Constants.admobUnitKey =
                            Constants.adInfo?.interstitialAfterTabChange?.admob?.unitId?.get(0) ?: ""

                        Constants.adInfo?.interstitialAfterTabChange?.let {
                            Constants.adInfo?.interstitial = it
                        }
                    }
                }

                if (adsType == "afterLimitLanding") {
                    if (Constants.adInfo?.interstitialAfterLimitLanding?.admob?.unitId?.firstOrNull() != null) {

                        Constants.admobUnitKey =
                            Constants.adInfo?.interstitialAfterLimitLanding?.admob?.unitId?.get(0)
                                ?: ""
                        Constants.adInfo?.interstitialAfterLimitLanding?.let {
                            Constants.adInfo?.interstitial = it
                        }
                    }
                }
            } else {
                Constants.admobUnitKey = "YOUR_ADMOB_UNIT_ID**"
            }


            Constants.admostInitId = getInt.admost.initKey ?: "YOUR_ADMOST_APP_ID"
            if (getInt.admost.unitId?.firstOrNull() != null) {

                Constants.admostUnit = getInt.admost.unitId?.get(0) ?: ""

                if (adsType == "afterLanding") {
                    if (Constants.adInfo?.interstitialAfterLanding?.admost?.unitId?.firstOrNull() != null) {
                        Constants.admostUnit =
                            Constants.adInfo?.interstitialAfterLanding?.admost?.unitId?.get(0) ?: ""
                    }
                }

                if (adsType == "afterTabChange") {
                    if (Constants.adInfo?.interstitialAfterTabChange?.admost?.unitId?.firstOrNull() != null) {
                        Constants.admostUnit =
                            Constants.adInfo?.interstitialAfterTabChange?.admost?.unitId?.get(0)
                                ?: ""
                    }
                }


                if (adsType == "afterLimitLanding") {
                    if (Constants.adInfo?.interstitialAfterLimitLanding?.admost?.unitId?.firstOrNull() != null) {
                        Constants.admostUnit =
                            Constants.adInfo?.interstitialAfterLimitLanding?.admost?.unitId?.get(0)
                                ?: ""
                    }
                }
            } else {
                Constants.admostUnit = "YOUR_ADMOST_ZONE_ID"
            }


            // Unlike AdMob and Admost, no base value is copied here. facebookPlacement changes
            // only when an adsType override has an id, or when the base list is empty. Otherwise
            // it keeps whatever an earlier call set.
            if (getInt.facebook.unitId?.firstOrNull() != null) {

                if (adsType == "afterLanding") {
                    if (Constants.adInfo?.interstitialAfterLanding?.facebook?.unitId?.firstOrNull() != null) {
                        Constants.facebookPlacement =
                            Constants.adInfo?.interstitialAfterLanding?.facebook?.unitId?.get(0)
                                ?: ""
                    }
                }

                if (adsType == "afterTabChange") {
                    if (Constants.adInfo?.interstitialAfterTabChange?.facebook?.unitId?.firstOrNull() != null) {
                        Constants.facebookPlacement =
                            Constants.adInfo?.interstitialAfterTabChange?.facebook?.unitId?.get(0)
                                ?: ""
                    }
                }

                if (adsType == "afterLimitLanding") {
                    if (Constants.adInfo?.interstitialAfterLimitLanding?.facebook?.unitId?.firstOrNull() != null) {
                        Constants.facebookPlacement =
                            Constants.adInfo?.interstitialAfterLimitLanding?.facebook?.unitId?.get(0)
                                ?: ""
                    }
                }

            } else {
                Constants.facebookPlacement = "YOUR_FACEBOOK_PLACEMENT_ID"
            }

        }


        // Banner ids have no adsType overrides; only the first entry of each network's list is
        // used.
        Constants.adInfo?.banner?.let { getBanner ->
            if (getBanner.admob.unitId?.firstOrNull() != null) {
                Constants.admobBannerUnitKey = getBanner.admob.unitId?.get(0) ?: ""
            } else {
                Constants.admobBannerUnitKey = "YOUR_ADMOB_UNIT_ID**"
            }

            if (getBanner.facebook.unitId?.firstOrNull() != null) {
                Constants.facebookBannerPlacement = getBanner.facebook.unitId?.get(0) ?: ""
            } else {
                Constants.facebookBannerPlacement = "YOUR_FACEBOOK_PLACEMENT_ID"
            }
        }

        Constants.adInfo?.rewardedAd?.let { rewardedAd ->
            Constants.rewardedInitKey = rewardedAd.initKey ?: "YOUR_ADMOB_APP_ID"
            if (rewardedAd.unitId?.firstOrNull() != null) {
                Constants.rewardedUnitKey = rewardedAd.unitId?.get(0) ?: ""
            } else {
                Constants.rewardedUnitKey = "YOUR_ADMOB_REWARDED_UNIT_ID"
            }
        }

        Constants.adInfo?.banner?.let { banner ->
            Constants.adHeightForBanner = banner.height
        }
    }

    // Ad network codes: 1 = Admost, 2 = Admob, 4 = Facebook, 0 = none
    private fun getFirstPriorityForAd(): Int {
        // Keeps the lowest priority among enabled networks, and the starting value 10 means a
        // priority of 10 or more never wins. For example, Facebook 3 on, Admost 1 off and AdMob 2
        // on leaves first = 2, which matches admob and returns 2. The when tests admob before
        // admost, so with equal priorities AdMob's code comes out. A value matching neither, or a
        // missing interstitial, gives 4.
        return Constants.adInfo?.interstitial?.let {
            var first = 10
            val face = it.facebook.priority
            val isFaceStatus = it.facebook.status
            val admost = it.admost.priority
            val isAdmostStatus = it.admost.status
            val admob = it.admob.priority
            val isAdmobStatus = it.admob.status

            first = if (isFaceStatus && face < first) {
                face
            } else {
                first
            }
            first = if (isAdmostStatus && admost < first) {
                admost
            } else {
                first
            }
            first = if (isAdmobStatus && admob < first) {
                admob
            } else {
                first
            }

            when (first) {
                admob -> {
                    2
                }

                admost -> {
                    1
                }

                else -> {
                    4
                }
            }
        } ?: 4
    }

    /**
     * Same selection as getFirstPriorityForAd, but over the banner section's priorities and
     * statuses.
     */
    private fun getFirstPriorityForBannerAd(): Int {
        return Constants.adInfo?.banner?.let {
            var first = 10
            val face = it.facebook.priority
            val isFaceStatus = it.facebook.status
            val admost = it.admost.priority
            val isAdmostStatus = it.admost.status
            val admob = it.admob.priority
            val isAdmobStatus = it.admob.status

            first = if (isFaceStatus && face < first) {
                face
            } else {
                first
            }
            first = if (isAdmostStatus && admost < first) {
                admost
            } else {
                first
            }
            first = if (isAdmobStatus && admob < first) {
                admob
            } else {
                first
            }

            when (first) {
                admob -> {
                    2
                }

                admost -> {
                    1
                }

                else -> {
                    4
                }
            }
        } ?: 4
    }


    /**
     * A null or empty name starts from the top priority. A network name picks between the two
     * others by priority, with ties going to the one compared on the left. A status counts as
     * enabled unless it is explicitly false, so a null chain does not block it. An unknown name or
     * a missing interstitial returns 0.
     */
    fun chooseAddType(triedAd: String?): Int {
        return Constants.adInfo?.interstitial?.let {
            val face = it.facebook.priority
            val admost = it.admost.priority
            val admob = it.admob.priority
            when (triedAd) {
                null, "" -> {
                    getFirstPriorityForAd()
                }

                "Facebook" -> {
                    // This branch does not go through returner, so codes chosen after a Facebook
                    // failure are not added to addLine.
                    if (admost <= admob && Constants.adInfo?.interstitial?.admost?.status != false) {
                        1
                    } else if (Constants.adInfo?.interstitial?.admob?.status != false) {
                        2
                    } else {
                        // If AdMob's priority is lower, Admost is not reconsidered even when it is
                        // enabled. The result is AdMob or 0.
                        return@let 0
                    }
                }

                "Admost" -> {
                    // For example, with admob 2, face 3 and AdMob enabled, this passes 2 to
                    // returner. If 2 is already in addLine, the list is cleared and 0 ends the
                    // fallback.
                    returner(
                        if (admob <= face && Constants.adInfo?.interstitial?.admob?.status != false) {
                            2
                        } else if (Constants.adInfo?.interstitial?.facebook?.status != false) {
                            4
                        } else {
                            // return@let leaves before returner runs, so addLine is neither
                            // updated nor cleared on this path.
                            return@let 0
                        }
                    )
                }

                "Admob" -> {
                    returner(
                        if (admost <= face && Constants.adInfo?.interstitial?.admost?.status != false) {
                            1
                        } else if (Constants.adInfo?.interstitial?.facebook?.status != false) {
                            4
                        } else {
                            return@let 0
                        }
                    )
                }

                else -> {
                    0
                }
            }
        } ?: 0
    }

    // Returns 0 and resets the line once a type repeats, otherwise records the type
    private fun returner(type: Int): Int {
        return if (addLineController(type)) {
            // Clearing lets the next fallback chain start empty. For example: "Admost" records 2,
            // then "Admob" records 1, and a second "Admost" finds 2, clears the list and returns
            // 0.
            Constants.addLine.clear()
            0
        } else {
            Constants.addLine.add(type)
            type
        }
    }

    /**
     * Linear scan of Constants.addLine; an empty list always gives false.
     */
    private fun addLineController(type: Int): Boolean {
        var findStatus = false
        Constants.addLine.forEach {
            if (it == type) {
                findStatus = true
            }
        }
        return findStatus
    }

    /**
     * Banner fallback mirrors chooseAddType but never touches addLine, so it has no repeat guard.
     * A missing priority counts as 10, so when both are missing the left-hand network wins the
     * tie.
     */
    fun chooseBannerAdType(triedAd: String?): Int {
        return when (triedAd) {
            null, "" -> {
                getFirstPriorityForBannerAd()
            }

            "Facebook" -> {
                // For example, with Admost 2 and AdMob 1, the else branch is taken. It returns
                // AdMob's 2 if AdMob is enabled and 0 otherwise, even when Admost is enabled.
                if ((Constants.adInfo?.banner?.admost?.priority
                        ?: 10) <= (Constants.adInfo?.banner?.admob?.priority ?: 10)
                ) {
                    //admost
                    if (Constants.adInfo?.banner?.admost?.status != false) {
                        1
                    } else if (Constants.adInfo?.banner?.admob?.status != false) {
                        //admob
                        2
                    } else {
                        return 0
                    }
                } else {
                    //admob
                    if (Constants.adInfo?.banner?.admob?.status != false) {
                        2
                    } else {
                        return 0
                    }
                }
            }

            "Admost" -> {
                if ((Constants.adInfo?.banner?.admob?.priority
                        ?: 10) <= (Constants.adInfo?.banner?.facebook?.priority ?: 10)
                ) {
                    //admob
                    if (Constants.adInfo?.banner?.admob?.status != false) {
                        2
                    } else if (Constants.adInfo?.banner?.facebook?.status != false) {
                        //face
                        4
                    } else {
                        return 0
                    }
                } else {
                    //face
                    if (Constants.adInfo?.banner?.facebook?.status != false) {
                        4
                    } else {
                        return 0
                    }
                }
            }

            "Admob" -> {
                if ((Constants.adInfo?.banner?.admost?.priority
                        ?: 10) <= (Constants.adInfo?.banner?.facebook?.priority ?: 10)
                ) {
                    //admost
                    if (Constants.adInfo?.banner?.admost?.status != false) {
                        1
                    } else if (Constants.adInfo?.banner?.facebook?.status != false) {
                        //face
                        4
                    } else {
                        return 0
                    }
                } else {
                    //face
                    if (Constants.adInfo?.banner?.facebook?.status != false) {
                        4
                    } else {
                        return 0
                    }
                }
            }

            else -> {
                0
            }
        }
    }

    fun isIntroActivityEnabled(): Boolean {
        // Only an explicit true enables it; a null config gives false.
        return Constants.adInfo?.introAdEnable == true
    }

    fun getRewardedVideoStatus(): Boolean {
        // Also true when accountInformation is null, as long as the landing check passes. That
        // check needs the first landing option to be named exactly "rewardedAd"; an empty list
        // gives false.
        return (Constants.accountInformation?.isPro != true) && (Constants.accountInformation?.landingOptionList?.firstOrNull()?.name
            ?: "") == "rewardedAd"
    }

    fun isAdEnabled(): Boolean {
        // Ads stay on unless status is explicitly false, so a missing config leaves them enabled.
        return Constants.adInfo?.status != false
    }

    /**
     * Returns false when the foreground activity equals any entry in adProhibitionList. An empty
     * list always allows showing.
     */
    fun activityCheck(): Boolean {
        var canShow = true
        Constants.adProhibitionList.forEach {
            if (Constants.foregroundActivity == it) {
                canShow = false
            }
        }
        return canShow
    }

    fun startTimeDate() {
        // Must be called before stopTimeDateAndSendEvent, which subtracts this stored start time.
        Constants.startAdRequestTime = System.currentTimeMillis()
    }

    /**
     * Logs an event named type plus "_success" or "_fail", with the delay in whole seconds.
     */
    fun stopTimeDateAndSendEvent(context: Context, type: String, succesState: Boolean) {
        Constants.stopAdRequestTime = System.currentTimeMillis()
        val timeDif = Constants.stopAdRequestTime - Constants.startAdRequestTime
        // toSeconds truncates, so a start at 1000 ms and a stop at 3500 ms give 2500 ms, which
        // becomes 2.
        val second = TimeUnit.MILLISECONDS.toSeconds(timeDif)

        // Requests under one second, or a negative difference from a stale start time, send no
        // event.
        if (second > 0) {
            val bundle = Bundle()
            val firebaseAnalytics = FirebaseAnalytics.getInstance(context)
            bundle.putString("open_time", "")
            bundle.putString("delay_time", "${second}")
            firebaseAnalytics.logEvent(
                "${type}_${if (succesState) "success" else "fail"}", bundle
            )
        }

    }
}
