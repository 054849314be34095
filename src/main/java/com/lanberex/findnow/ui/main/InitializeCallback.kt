/*
 * Applies the initialization reply. The returned AccountInfo, merged with the cached rating
 * settings, replaces Constants.accountInformation. Its token becomes Constants.token, its language
 * version is saved to preferences, and its advertisement fills Constants.adInfo only if that is
 * still empty. An error body that the repository parses as AccountInfo is applied the same way,
 * while a parsed ApiError is checked for auth problems and published. Meta error codes go to the
 * view model's apiError and transport failures to apiFailure.
 */
package com.lanberex.findnow.ui.main

import com.lanberex.findnow.data.model.local.ApiError
import com.lanberex.findnow.data.model.remote.GeneralResponse
import com.lanberex.findnow.data.model.remote.profile.AccountInfo
import com.lanberex.findnow.data.repository.InitRepository
import com.lanberex.findnow.utils.Constants
import com.lanberex.findnow.utils.helper.PreferenceHelper
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class InitializeCallback(
    private val repository: InitRepository,
    private val viewModel: MainViewModel
) : Callback<GeneralResponse> {
    override fun onResponse(
        call: Call<GeneralResponse>?,
        response: Response<GeneralResponse>?
    ) {
        response ?: return
        if (response.isSuccessful) {
            val generalResponse = response.body()
            if (generalResponse != null) {
                val result = generalResponse.result
                if (result != null) {

                    val currentProfileInfo = Constants.accountInformation
                    val raiting = currentProfileInfo?.raiting
                    // The rate prompt stays shown if either the cached or the new rating says so,
                    // and a cached non-zero pointLimit wins over the server's: cached 5 with
                    // server 10 keeps 5, while a cached 0 or null takes 10.
                    val newProfile = try {
                        result.copy(
                            raiting = result.raiting.copy(
                                isRateShow = raiting != null && raiting.isRateShow || result.raiting.isRateShow,
                                pointLimit = if (raiting?.pointLimit != null && raiting.pointLimit != 0) raiting.pointLimit else result.raiting.pointLimit
                            )
                        )
                    } catch (e: Exception) {
                        // If building the merged copy throws, the unmerged server result is stored
                        // instead.
                        e.printStackTrace()
                        result
                    }
                    Constants.accountInformation = newProfile
                    Constants.token = result.token
                    PreferenceHelper.set(
                        viewModel.pref,
                        "PREF_KEY_LAST_LANG_VERSION",
                        result.languageVersion
                    )

                    // Only the first advertisement info is kept; later initializations leave an
                    // existing Constants.adInfo untouched.
                    if (Constants.adInfo == null) {
                        Constants.adInfo = result.advertisement
                    }
                    return
                }
            }

            val responseBody = response.body()
            if (responseBody != null) {
                val meta = responseBody.meta
                if (meta != null) {
                    val errorCode = meta.errorCode
                    if (errorCode != null) {
                        repository.apiError.errorCode = errorCode
                        // A meta without a message keeps whatever message the shared apiError
                        // already held.
                        repository.apiError.errorMessage = meta.errorMessage ?: repository.apiError.errorMessage
                        viewModel.apiError.value = repository.apiError
                    }
                }
            }

        } else {
            val apiError = repository.parseErrorBody(response)
            if (apiError is ApiError) {
                repository.checkIfAuthError(apiError)
                viewModel.apiError.value = apiError
            } else {
                // Any parsed error body that is not an ApiError is treated as account data and
                // applied like a successful result, with the same rating merge.
                val data = apiError as AccountInfo
                val currentProfileInfo = Constants.accountInformation
                val raiting = currentProfileInfo?.raiting
                val newProfile = try {
                    data.copy(
                        raiting = data.raiting.copy(
                            isRateShow = raiting != null && raiting.isRateShow || data.raiting.isRateShow,
                            pointLimit = if (raiting?.pointLimit != null && raiting.pointLimit != 0) raiting.pointLimit else data.raiting.pointLimit
                        )
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                    data
                }
                Constants.accountInformation = newProfile
                Constants.token = data.token
                PreferenceHelper.set(
                    viewModel.pref,
                    "PREF_KEY_LAST_LANG_VERSION",
                    apiError.languageVersion
                )

                if (Constants.adInfo == null) {
                    Constants.adInfo = apiError.advertisement
                }
            }
        }
    }

    override fun onFailure(call: Call<GeneralResponse>?, t: Throwable?) {
        // A null throwable posts null to apiFailure.
        viewModel.apiFailure.value = t?.localizedMessage
    }
}
