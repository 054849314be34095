/*
 * Backs the contact-us screen: it validates the email and message, sends the form through the
 * settings repository's API service, and publishes the outcome through LiveData fields the view
 * observes. A send sets isLoading to true, and the Retrofit callback clears it and then posts to
 * exactly one of apiResponse, apiError or apiFailure. setContactScreenModel logs a view event to
 * two analytics services and fills contactUsScreenModel with localized texts.
 */
package com.lanberex.findnow.ui.contactus

import android.content.SharedPreferences
import android.os.Bundle

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.crashlytics.android.answers.Answers
import com.crashlytics.android.answers.ContentViewEvent
import com.facebook.appevents.AppEventsLogger
import com.lanberex.findnow.data.model.local.ApiError
import com.lanberex.findnow.data.model.remote.GeneralResponse
import com.lanberex.findnow.data.model.remote.modelforpost.UserContactForm
import com.lanberex.findnow.data.model.screenmodels.ContactUsScreenModel
import com.lanberex.findnow.data.repository.SettingsRepository
import com.lanberex.findnow.extentions.isValidEmail
import com.lanberex.findnow.utils.Constants
import com.lanberex.findnow.utils.helper.LocalizationConstants

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ContactUsViewModel(private val settingsRepository: SettingsRepository, private val logger: AppEventsLogger,private val pref: SharedPreferences) : ViewModel() {

    /**
     * True while a contact request is in flight; every callback branch clears it before posting
     * its result.
     */
    var isLoading: MutableLiveData<Boolean> = MutableLiveData()
    var apiFailure: MutableLiveData<String> = MutableLiveData()
    var apiError: MutableLiveData<ApiError> = MutableLiveData()
    /**
     * Receives the literal "Success" when the server accepts the form.
     */
    var apiResponse: MutableLiveData<String> = MutableLiveData()



    /**
     * Set only by setContactScreenModel.
     */
    var contactUsScreenModel: MutableLiveData<ContactUsScreenModel> = MutableLiveData()

    /**
     * Validation
     */

    fun checIskEmailValid(email: String): Boolean {
        return email.isValidEmail()
    }

    fun checIsSubjectValid(message: String?): Boolean {
        // False for null or zero length, so a message of only spaces passes.
        return if(message==null || message.length==0) false else true
    }


    /**
     * Event Handler
     */

    fun contactUs(email: String, message: String) {
        isLoading.value = true
        // Retrofit on Android runs the callback on the main thread, which lets the branches assign
        // LiveData values directly.
        settingsRepository.apiService.contactUs(UserContactForm(email, message))
            .enqueue(object :
                Callback<GeneralResponse> {
                override fun onResponse(
                    call: Call<GeneralResponse>?,
                    response: Response<GeneralResponse>?
                ) {
                    // Success means an HTTP success status and meta carries neither an error code nor an error message.
                    if (response?.isSuccessful == true && response.body()?.meta?.errorCode == null && response.body()?.meta?.errorMessage == null) {
                        isLoading.value = false
                        apiResponse.value = "Success"
                    } else {
                        // An error response with a body copies its meta code and message into the
                        // repository's ApiError; with no response or no body, that object keeps
                        // whatever values it held before.
                        response?.let {
                            response.body()?.let {
                                settingsRepository.apiError.errorCode = response.body()!!.meta.errorCode
                                settingsRepository.apiError.errorMessage = response.body()!!.meta.errorMessage
                            }
                        }
                        isLoading.value = false
                        apiError.value = settingsRepository.apiError
                    }
                }

                override fun onFailure(call: Call<GeneralResponse>?, t: Throwable?) {
                    isLoading.value = false
                    // Posts null when the throwable or its localized message is null.
                    apiFailure.value = t?.localizedMessage
                }
            })
    }




    /**
     * Localization
     */

    fun setContactScreenModel(){
        // Each call logs one content view to Answers and one Facebook event with the same name, so
        // every call counts as a visit.
        Answers.getInstance().logContentView(ContentViewEvent().putContentName("Contact Us Tab"));

        val params = Bundle()
        params.putString("fb_mobile_content_view", "Contact Us Tab")
        logger.logEvent("fb_mobile_content_view", params)

        // Each text is looked up by key; a null localization map leaves all five null.
        contactUsScreenModel.value =  ContactUsScreenModel(
            Constants.localizationMap?.get(LocalizationConstants.contactUsTitle),
            Constants.localizationMap?.get(LocalizationConstants.contactUsLabelDescription),
            Constants.localizationMap?.get(LocalizationConstants.contactUsTextEmail),
            Constants.localizationMap?.get(LocalizationConstants.contactUsTextMessage),
            Constants.localizationMap?.get(LocalizationConstants.contactUsButtonSend)
        )
    }





}
