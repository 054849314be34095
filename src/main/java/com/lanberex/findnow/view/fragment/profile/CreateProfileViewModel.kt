/*
 * Runs a profile screen's sign-up, sign-in and profile load against ProfileRepository and reports
 * results through LiveData. registerEvteTra and loginEvteTra run on an IO scope bound to
 * viewModelJob and post either the VerifyResponse or a message into error. getProfile then joins
 * that stored VerifyResponse with the fetched profile, so it has to follow a successful register
 * or login. Clearing the view model cancels the IO scope.
 */
package com.lanberex.findnow.view.fragment.profile

import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.google.gson.reflect.TypeToken
import com.lanberex.findnow.data.network.ApiException
import com.lanberex.findnow.data.repository.ProfileRepository
import com.lanberex.findnow.helper.Utils
import com.lanberex.findnow.model.request.EvteTraRequest
import com.lanberex.findnow.model.response.ProfileData
import com.lanberex.findnow.model.response.SaveProfileResponse
import com.lanberex.findnow.model.response.VerifyResponse
import com.teldetro.aresx.core.helper.datamanger.AresXDataStore

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class CreateProfileViewModel @Inject constructor(
    private val profileRepository: ProfileRepository,
    private val aresXDataStore: AresXDataStore
) : ViewModel() {

    /**
     * Field-injected, so it has to be set before any request fails; reading a lateinit property
     * before then throws.
     */
    @Inject
    lateinit var error: MutableLiveData<String>

    /**
     * Stays an empty string until setData posts the phone from the verify response.
     */
    private val _phone = MutableLiveData("")
    val phone: LiveData<String> get() = _phone

    private val _userData = MutableLiveData<ProfileData>()
    val userData: LiveData<ProfileData> get() = _userData

    /**
     * Written by register and login, and read later by getProfile for the phone number.
     */
    var verifyResponse = MutableLiveData<VerifyResponse>()

    private val viewModelJob = Job()
    /**
     * Network calls here run off the main thread, which is why every result from this scope goes
     * out through postValue rather than value.
     */
    private val viewModelCoroutineScope = CoroutineScope(Dispatchers.IO + viewModelJob)

    fun registerEvteTra(evteTraRequest: EvteTraRequest) {
        viewModelCoroutineScope.launch {
            viewModelCoroutineScope.launch {
                try {
                    val response = profileRepository.registerEvteTra(evteTraRequest)
                    verifyResponse.postValue(response)
                } catch (e: ApiException) {
                    // Only the exact message Unauthenticated gets this handling. Any other message
                    // goes through Utils.errorMessage, and a null message makes the !! throw.
                    if (e.message == "Unauthenticated") {
                        // The stored user counts as signed in only when it has a non-empty profile name
                        val storedUser = aresXDataStore.getSyncDataObject<ProfileData?>(
                            "user", null, TypeToken.get(ProfileData::class.java)
                        )
                        // With a stored name, the error is posted only when that name is empty; no
                        // stored user or no name always posts it. Otherwise the empty reset value
                        // is posted, which only hides the loading.
                        if (storedUser?.profile?.name != null) {
                            if (storedUser.profile?.name!!.length <= 0)
                                error.postValue(Utils.errorMessage("CREATEPROFILE_BTN_SIGNIN_ALREADY"))
                            else
                                error.postValue("")
                        } else
                            error.postValue(Utils.errorMessage("CREATEPROFILE_BTN_SIGNIN_ALREADY"))
                    } else {
                        error.postValue(Utils.errorMessage(e.message!!))
                    }
                }
            }
        }
    }

    fun loginEvteTra(evteTraRequest: EvteTraRequest) {

        viewModelCoroutineScope.launch {
            try {
                val response = profileRepository.loginEvteTra(evteTraRequest)
                verifyResponse.postValue(response)

            } catch (e: ApiException) {
                // On sign-in, Unauthenticated maps straight to the login validation text without
                // checking the stored user.
                if (e.message == "Unauthenticated") {
                    error.postValue(Utils.errorMessage("LOGIN_SIGNIN_VALIDATIONTEXT"))
                } else {
                    error.postValue(Utils.errorMessage(e.message!!))
                }
                // Every sign-in failure is also logged under the EvteTraTest tag.
                Log.i("EvteTraTest", e.message.toString())

            }


        }
    }

    fun getProfile() {

        // viewModelScope runs on the main thread, so the error below is set directly through
        // value.
        viewModelScope.launch {
            try {
                val profileResponse = profileRepository.getProfile()
                // Requires an earlier registerEvteTra or loginEvteTra call to have set
                // verifyResponse; if it is still empty, the !! throws.
                setData(verifyResponse.value!!, profileResponse)
            } catch (e: ApiException) {
                error.value = Utils.errorMessage(e.message!!)
            }
        }
    }

    /**
     * Both values are posted, so observers see them on a later main-thread pass.
     */
    private fun setData(
        verifyResponse: VerifyResponse,
        profileResponse: SaveProfileResponse
    ) {
        _phone.postValue(verifyResponse.data.phone)
        _userData.postValue(profileResponse.data)
    }

    override fun onCleared() {
        super.onCleared()
        // Stops any register or login still running in the IO scope; viewModelScope is cancelled
        // by the framework itself.
        viewModelJob.cancel()
    }


}
