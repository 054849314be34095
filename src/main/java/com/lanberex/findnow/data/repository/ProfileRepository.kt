/*
 * Wraps the profile and account endpoints of FindNowApi. Each suspend method passes its Retrofit
 * call to apiRequest from SafeApiRequest and returns the parsed body. The photo upload is the one
 * exception: it enqueues a Call and reports through success and failure lambdas instead. No state
 * is kept beyond the injected API.
 */
package com.lanberex.findnow.data.repository

import com.lanberex.findnow.data.network.FindNowApi
import com.lanberex.findnow.data.network.SafeApiRequest
import com.lanberex.findnow.model.request.CheckAccountRequest
import com.lanberex.findnow.model.request.SaveProfileRequest
import com.lanberex.findnow.model.request.EvteTraRequest
import com.lanberex.findnow.model.response.CheckAccountResponse
import com.lanberex.findnow.model.response.SaveProfileResponse
import com.lanberex.findnow.model.response.VerifyResponse

import javax.inject.Inject

import okhttp3.MultipartBody
import okhttp3.RequestBody

import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response

class ProfileRepository @Inject constructor(
    val findNowApi: FindNowApi
) : SafeApiRequest() {

    /**
     * Registration and login take the same EvteTraRequest and both yield a VerifyResponse; only
     * the endpoint differs.
     */
    suspend fun registerEvteTra(evteTraRequest: EvteTraRequest): VerifyResponse {
        return apiRequest { findNowApi.registerEvteTra(evteTraRequest) }
    }

    suspend fun loginEvteTra(evteTraRequest: EvteTraRequest): VerifyResponse {
        return apiRequest { findNowApi.loginEvteTra(evteTraRequest) }
    }

    suspend fun saveProfile(saveProfileRequest: SaveProfileRequest): SaveProfileResponse {
        return apiRequest { findNowApi.saveProfile(saveProfileRequest) }
    }

    suspend fun checkAccount(checkAccountRequest: CheckAccountRequest): CheckAccountResponse {
        return apiRequest { findNowApi.checkAccount(checkAccountRequest) }
    }

    /**
     * Fetching the profile returns SaveProfileResponse, the same type as saving and deleting the
     * image.
     */
    suspend fun getProfile(): SaveProfileResponse {
        return apiRequest { findNowApi.getProfile() }
    }

    /**
     * Returns as soon as the call is enqueued; one of the two handlers runs later on Retrofit's
     * callback executor.
     */
    fun doUpdateImage(
        fileToUpload: MultipartBody.Part,
        keyForUpload: RequestBody,
        successHandler: (SaveProfileResponse?) -> Unit,
        failureHandler: (Throwable) -> Unit
    ) {
        val call = findNowApi.profilePhotoUpload(fileToUpload, keyForUpload)
        call.enqueue(object : Callback<SaveProfileResponse> {
            override fun onResponse(
                call: Call<SaveProfileResponse>,
                response: Response<SaveProfileResponse>
            ) {
                // A response outside the 2xx range reaches the failure handler as an HttpException.
                if (response.isSuccessful) {
                    // The body can be null even on a 2xx response, for example when the server
                    // sends no content, so the success handler takes a nullable value.
                    successHandler.invoke(response.body())
                } else {
                    failureHandler.invoke(HttpException(response))
                }
            }

            // Reached when no usable HTTP response arrived, such as a network error or a body that
            // failed to convert.
            override fun onFailure(call: Call<SaveProfileResponse>, t: Throwable) {
                failureHandler.invoke(t)
            }
        })
    }

    suspend fun deleteImage(): SaveProfileResponse {
        return apiRequest { findNowApi.deleteImage() }
    }

}
