/*
 * Finishes registration. An AccountInfo result becomes the global account, ad and token state, and
 * the token and language version are saved to preferences. The view model then receives hasToken
 * and apiResponse. Without a result, error meta from the body is copied into the repository's
 * apiError and published, and transport failures send their message through apiFailure.
 */
package com.lanberex.findnow.ui.splash

import com.lanberex.findnow.data.model.remote.GeneralResponse
import com.lanberex.findnow.data.model.remote.Meta
import com.lanberex.findnow.data.model.remote.profile.AccountInfo
import com.lanberex.findnow.data.repository.InitRepository
import com.lanberex.findnow.utils.Constants
import com.lanberex.findnow.utils.helper.PreferenceHelper
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class RegisterCallback(
    private val repository: InitRepository,
    private val viewModel: SplashViewModel
) : Callback<GeneralResponse> {

    override fun onFailure(call: Call<GeneralResponse>?, t: Throwable?) {
        viewModel.apiFailure.value = t?.localizedMessage
    }

    override fun onResponse(call: Call<GeneralResponse>?, response: Response<GeneralResponse>?) {
        var meta : Meta? = null
        // isSuccessful is not checked, so a body with a result counts as success whatever the
        // status code.
        val data : AccountInfo?  = if (response != null && response.body() != null) {
            response.body()?.result
        } else {
            null
        }
        when {
            data != null -> {
                // This local shadows the response parameter and holds the AccountInfo; the token
                // and languageVersion below come from it.
                val response = response!!.body()!!.result
                Constants.accountInformation = response
                Constants.adInfo = response.advertisement
                PreferenceHelper.set(viewModel.pref, "PREF_KEY_FOR_TOKEN", response.token)
                Constants.token = response.token
                viewModel.hasToken.value = true
                PreferenceHelper.set(
                    viewModel.pref,
                    "PREF_KEY_LAST_LANG_VERSION",
                    response.languageVersion
                )
                viewModel.apiResponse.value = response
            }
            else -> {
                // With a null response or body, meta stays null and nothing is published.
                if (response != null && response.body() != null) {
                    meta = response.body()!!.meta
                }

                if (meta != null) {
                    response!!.body()?.let {
                        repository.apiError.errorCode = it.meta?.errorCode
                        repository.apiError.errorMessage = it.meta?.errorMessage
                    }
                    val error = repository.apiError
                    viewModel.apiError.value = error
                }
            }
        }

    }

}
