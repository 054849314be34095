package com.lanberex.findnow.ui.search

import android.os.Handler
import androidx.lifecycle.Observer
import com.lanberex.findnow.data.model.local.ApiError
import com.lanberex.findnow.ui.main.MainActivity
import com.lanberex.findnow.utils.AdUtils

internal class ApiErrorObserver<T>(
    val fragment: SearchFragment
) : Observer<ApiError?> {
    override fun onChanged(e: ApiError?) {
        e?.let { it ->

            // Error code 404002 sends the user to the premium page
            if (it.errorCode.equals("404002")) {
                AdUtils.getAddKeys("afterLimitLanding")
                // Only a MainActivity host can be trying to show an ad. During an
                // ad attempt, the redirect runs 1300 ms later, and loading stays on until then.
                if ((fragment.activity as? MainActivity)?.tryingToShowAd == true) {
                    Handler().postDelayed(DelayedPremiumRedirect(this), 1300)
                } else {
                    fragment.viewModel.isLoading.value = false
                    fragment.goToPremiumActivity(1)
                }
            } else {
                fragment.viewModel.isLoading.value = false
                fragment.showAlertDialog(
                    ApiErrorDialog(
                        it,
                        this
                    )
                )
            }
            // Cleared on both paths so this error is handled once.
            fragment.viewModel.apiError.value = null
        }
    }
}
