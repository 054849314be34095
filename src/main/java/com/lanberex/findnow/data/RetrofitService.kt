package com.lanberex.findnow.data

import com.lanberex.findnow.data.model.remote.GeneralResponse
import com.lanberex.findnow.data.model.remote.SubscriptionResponse
import com.lanberex.findnow.data.model.remote.modelforpost.GiftSubsForRaitingModel
import com.lanberex.findnow.data.model.remote.modelforpost.SubsPostModel
import com.lanberex.findnow.data.model.remote.advertisement.AdvertisementResponse
import com.lanberex.findnow.data.model.remote.lcoalizationresponse.LocalizationResponse
import com.lanberex.findnow.data.model.remote.modelforpost.DeeplinkPostModel
import com.lanberex.findnow.data.model.remote.modelforpost.ImageDeletePostModel
import com.lanberex.findnow.data.model.remote.modelforpost.InitPostModel
import com.lanberex.findnow.data.model.remote.modelforpost.LocalizationForPost
import com.lanberex.findnow.data.model.remote.modelforpost.RegisterPostModel
import com.lanberex.findnow.data.model.remote.modelforpost.UserContactForm
import com.lanberex.findnow.data.model.remote.permissions.PermissionForPost
import com.lanberex.findnow.data.model.remote.permissions.PermissionResponse
import com.lanberex.findnow.data.model.remote.premiumstate.CheckPremiumStateResponse
import com.lanberex.findnow.data.model.remote.profile.DeeplinkResponse
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The service endpoints of the older version; paths come from ApiConstants.
 */
interface RetrofitService {

    @POST(ApiConstants.register)
    fun register(@Body registerPostModel: RegisterPostModel): Call<GeneralResponse>

    @POST(ApiConstants.initializer)
    fun initializer(@Body initPostModel: InitPostModel): Call<GeneralResponse>

    @POST(ApiConstants.localization)
    fun getLocalization(@Body localizationForPost: LocalizationForPost): Call<LocalizationResponse>

    @POST(ApiConstants.advertisement)
    fun advertisement(@Body tokenModel: ImageDeletePostModel): Call<AdvertisementResponse?>

    @POST(ApiConstants.checkPremiumState)
    fun checkPremiumState(@Body tokenModel: ImageDeletePostModel): Call<CheckPremiumStateResponse?>

    @POST(ApiConstants.permission)
    fun permission(@Body permissionForPost: PermissionForPost): Call<PermissionResponse>

    @POST(ApiConstants.sendDeeplink)
    fun sendDeeplink(@Body deeplinkPostModel: DeeplinkPostModel): Call<DeeplinkResponse>

    @POST(ApiConstants.contactUs)
    fun contactUs(@Body userContactForm: UserContactForm): Call<GeneralResponse>

    @POST(ApiConstants.subscribe)
    fun subscription(@Body subsPostModel: SubsPostModel): Call<SubscriptionResponse>

    @POST(ApiConstants.giftSubscribe)
    fun giftSubscribe(@Body giftSubsModel: GiftSubsForRaitingModel): Call<SubscriptionResponse>
}
