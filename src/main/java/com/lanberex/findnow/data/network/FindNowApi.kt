/*
 * Declares the Retrofit endpoints of the backend, one method per HTTP call, with the request
 * models sent as request bodies. All but profilePhotoUpload are suspend functions returning
 * Response, so callers see the status code and can pass them to SafeApiRequest.apiRequest. Most of
 * the mutating calls return SaveProfileResponse. Paths begin with a slash, so Retrofit resolves
 * them against the host of the base URL and drops any path that the base URL carries.
 */
package com.lanberex.findnow.data.network

import com.lanberex.findnow.model.request.AcceptRejectRequest
import com.lanberex.findnow.model.request.CheckAccountRequest
import com.lanberex.findnow.model.request.FollowRequest
import com.lanberex.findnow.model.request.NullBodyRequest
import com.lanberex.findnow.model.request.SaveProfileRequest
import com.lanberex.findnow.model.request.SearchPhoneRequest
import com.lanberex.findnow.model.request.UnFollowRequest
import com.lanberex.findnow.model.request.EvteTraRequest
import com.lanberex.findnow.model.response.CheckAccountResponse
import com.lanberex.findnow.model.response.FirebaseSecurityResponse
import com.lanberex.findnow.model.response.SaveProfileResponse
import com.lanberex.findnow.model.response.SearchPhoneResponse
import com.lanberex.findnow.model.response.SettingsResponse
import com.lanberex.findnow.model.response.VerifyResponse
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

interface FindNowApi {
    @GET("/api/v1/pre-settings")
    suspend fun getSettings() : Response<SettingsResponse>

    @GET("/api/v1/profile-get")
    suspend fun getProfile() : Response<SaveProfileResponse>

    @POST("/api/v1/check-account")
    suspend fun checkAccount(@Body checkAccountRequest: CheckAccountRequest): Response<CheckAccountResponse>

    /**
     * Register and login use separate paths but share EvteTraRequest as the body and
     * VerifyResponse as the result.
     */
    @POST("/api/register/verify-kit")
    suspend fun registerEvteTra(@Body evteTraRequest: EvteTraRequest): Response<VerifyResponse>

    @POST("/api/login/verify-kit")
    suspend fun loginEvteTra(@Body evteTraRequest: EvteTraRequest): Response<VerifyResponse>

    @POST("/api/v1/profile-save")
    suspend fun saveProfile(@Body saveProfileRequest: SaveProfileRequest): Response<SaveProfileResponse>

    /**
     * The endpoint takes no data, yet a NullBodyRequest is still sent as the declared body.
     */
    @POST("/api/v1/followers-update-firebase")
    suspend fun firebaseSecurityRegister(@Body nullbodyRequest: NullBodyRequest): Response<FirebaseSecurityResponse>

    @POST("/api/v1/search")
    suspend fun searchPhoneNumber(@Body searchPhoneRequest: SearchPhoneRequest): Response<SearchPhoneResponse>

    @POST("/api/v1/follow-request")
    suspend fun followRequest(@Body followRequest: FollowRequest): Response<SaveProfileResponse>

    @POST("/api/v1/unfollow")
    suspend fun unFollow(@Body unFollowRequest: UnFollowRequest): Response<SaveProfileResponse>

    /**
     * Unblock and block, like unFollow, all send an UnFollowRequest; only the path differs.
     */
    @POST("/api/v1/unblock")
    suspend fun unBlockUser(@Body unFollowRequest: UnFollowRequest): Response<SaveProfileResponse>

    @POST("/api/v1/block")
    suspend fun blockUser(@Body unFollowRequest: UnFollowRequest): Response<SaveProfileResponse>

    @POST("/api/v1/reject")
    suspend fun reject(@Body acceptRejectRequest: AcceptRejectRequest): Response<SaveProfileResponse>

    @POST("/api/v1/accept")
    suspend fun accept(@Body acceptRejectRequest: AcceptRejectRequest): Response<SaveProfileResponse>

    /**
     * delete-request2 and delete-request take the same AcceptRejectRequest body and return the
     * same type; only the path tells them apart.
     */
    @POST("/api/v1/delete-request2")
    suspend fun deleteUser(@Body acceptRejectRequest: AcceptRejectRequest): Response<SaveProfileResponse>

    @POST("/api/v1/delete-request")
    suspend fun deleteRequest(@Body acceptRejectRequest: AcceptRejectRequest): Response<SaveProfileResponse>

    /**
     * An HTTP DELETE with no parameters and no body.
     */
    @DELETE("/api/v1/profile-image-delete")
    suspend fun deleteImage(): Response<SaveProfileResponse>

    /**
     * Multipart upload in which image is a part that carries its own name and headers, while
     * profileImage is sent as a form part named profileImage. It returns a Call rather than
     * suspending, so it does not fit apiRequest directly and the caller must execute or enqueue
     * it.
     */
    @Multipart
    @POST("/api/v1/profile-image")
    fun profilePhotoUpload(
        @Part image: MultipartBody.Part,
        @Part("profileImage") profileImage: RequestBody
    ): Call<SaveProfileResponse>

}
