/*
 * Holds the profile screen's state: name, photo, follow counts, errors and a one-shot logout
 * signal, all as LiveData for the view to observe. Initial values come from the "user" object
 * cached in the data store, read synchronously at construction. getProfile fetches a fresh profile
 * from the repository, saves it back under the same keys and then updates the LiveData. A
 * "Validation Unknown" API failure clears the cached user and phone and fires logout; any other
 * API failure posts a readable error message.
 */
package com.lanberex.findnow.view.fragment.profile

import android.graphics.drawable.Drawable
import android.util.Log

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.bumptech.glide.request.RequestListener
import com.google.gson.reflect.TypeToken
import com.lanberex.findnow.data.network.ApiException
import com.lanberex.findnow.data.repository.ProfileRepository
import com.lanberex.findnow.helper.Utils
import com.lanberex.findnow.model.response.ProfileData
import com.lanberex.findnow.utils.SingleLiveEvent
import com.teldetro.aresx.core.helper.datamanger.AresXDataStore

import javax.inject.Inject

import kotlinx.coroutines.launch

class ProfileViewModel @Inject constructor(
    private val profileRepository: ProfileRepository,
    private val aresXDataStore: AresXDataStore
) : ViewModel() {
    @Inject lateinit var error: MutableLiveData<String>
    /**
     * Null when nothing is stored under "user", which leaves every count null and userName empty.
     */
    private val user: ProfileData? =
        aresXDataStore.getSyncDataObject<ProfileData?>("user", null, TypeToken.get(ProfileData::class.java))
    private val profile = user?.profile
    private val followData = user?.followInfo
    /**
     * Each count is the size of a follow list, or null when follow info or that list is absent.
     */
    val followed = MutableLiveData(followData?.followed?.size)
    val followers = MutableLiveData(followData?.follower?.size)
    val followerRequest = MutableLiveData(followData?.followerRequest?.size)
    val blocked = MutableLiveData(followData?.blocked?.size)
    /**
     * A name "Ana" and surname "Lee" give "Ana Lee".
     */
    var userName = MutableLiveData<String>(if (profile != null) "${profile.name} ${profile.surname}" else "")
    var userPhoto = MutableLiveData<String>()
    var photoLoad = MutableLiveData(false)
    internal lateinit var listener: RequestListener<Drawable>
    val logout = SingleLiveEvent<Boolean>()
    fun getProfile() {
        viewModelScope.launch {
            try {
                val apiProfileResponse = profileRepository.getProfile()
                Log.i("ProfileApiResponseTEST", apiProfileResponse.success.toString())
                // Both keys are saved before any LiveData changes, so observers never see values
                // that the store lacks.
                aresXDataStore.putSyncDataObject("user", apiProfileResponse.data)
                aresXDataStore.putSyncDataObject("user_phone", apiProfileResponse.data.profile?.phone!!)
                val data = apiProfileResponse.data
                val updatedProfile = apiProfileResponse.data.profile
                val updatedUser = data.followInfo
                // Setting value directly works because viewModelScope runs on the main dispatcher.
                userName.value = updatedProfile.name + " " + updatedProfile.surname
                // A missing avatar becomes an empty string.
                userPhoto.value = updatedProfile.avatar ?: ""
                followed.value = updatedUser?.followed?.size
                followers.value = updatedUser?.follower?.size
                followerRequest.value = updatedUser?.followerRequest?.size
                blocked.value = updatedUser?.blocked?.size
            } catch (e: ApiException) {
                // The stored session is no longer valid: clear the saved user and log out
                if (e.message == "Validation Unknown") {
                    aresXDataStore.putSyncDataObject<ProfileData?>("user", null)
                    aresXDataStore.putSyncDataObject<String?>("user_phone", null)
                    logout.value = true
                } else error.postValue(Utils.errorMessage(e.message!!))
            }
        }
    }

    /**
     * listener is lateinit, so reading it before this call throws
     * UninitializedPropertyAccessException.
     */
    fun setListener(listener: RequestListener<Drawable>) {
        this.listener = listener
    }

    fun getDeleteAccountTopicID(): String {
        // Falls back to "600" when the static keys have no entry or hold null. A non-string value
        // throws.
        return aresXDataStore.getStaticKeysSync()["ACCOUNT_DELETED_DESK360_TYPE_ID"]
            ?: "600"
    }

}
