/*
 * Backs a contacts screen by calling the follow, profile and search repositories from
 * viewModelScope and publishing the results as LiveData. The follow actions and the profile load
 * store the returned profile under the "user" key in AresXDataStore. They also refresh myFollows
 * and myRequests from the sizes of the followed and followedRequest lists. An ApiException goes to
 * the injected error LiveData, or to a typed error object for phone searches, and a "Validation
 * Unknown" failure on profile load clears the cached user and fires logout.
 */
package com.lanberex.findnow.view.fragment.contacts

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.lanberex.findnow.data.network.ApiException
import com.lanberex.findnow.data.repository.FollowRepository
import com.lanberex.findnow.data.repository.ProfileRepository
import com.lanberex.findnow.data.repository.SearchRepository
import com.lanberex.findnow.helper.Utils
import com.lanberex.findnow.model.request.AcceptRejectRequest
import com.lanberex.findnow.model.request.SearchPhoneRequest
import com.lanberex.findnow.model.request.UnFollowRequest
import com.lanberex.findnow.model.response.ProfileData
import com.lanberex.findnow.model.response.SearchPhoneErrorResponse
import com.lanberex.findnow.model.response.SearchPhoneResponse
import com.lanberex.findnow.utils.SingleLiveEvent
import com.teldetro.aresx.core.helper.datamanger.AresXDataStore
import javax.inject.Inject
import kotlinx.coroutines.launch
import org.json.JSONObject

class ContactsViewModel @Inject constructor(private val repository: FollowRepository,
                                            private val profileRepository: ProfileRepository,
                                            private val searchRepository: SearchRepository,
                                            private val aresXDataStore: AresXDataStore) :  ViewModel() {
    /**
     * Field-injected after construction, so, as with any lateinit property, reading it before
     * injection throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var error: MutableLiveData<String>

    private val gson = Gson()

    private val _searchPhoneErrorResponse = MutableLiveData<SearchPhoneErrorResponse>()
    val searchPhoneErrorResponse: LiveData<SearchPhoneErrorResponse>
        get() = _searchPhoneErrorResponse

    private val _searchResult = MutableLiveData<SearchPhoneResponse>()
    val searchResult: LiveData<SearchPhoneResponse> get() = _searchResult

    /**
     * Shared by deleteRequest, unFollow and blockUser, so an observer cannot tell which of the
     * three actions set it.
     */
    private val _isDeleteSuccess = MutableLiveData(false)
    val isDeleteSuccess: LiveData<Boolean> get() = _isDeleteSuccess

    var followInfo = MutableLiveData<ProfileData>()
    var circleType = MutableLiveData("2")
    var isJustFamily = MutableLiveData(false)
    /**
     * Used by checkPhoneNumberHasCurrentUser as the prefix, and its "+90" value also turns on the
     * leading-zero stripping there.
     */
    var countryCodeAsNumber = "+90"

    val logout = SingleLiveEvent<Boolean>()

    /**
     * The anonymous subclass keeps the generic type ProfileData so the data store can rebuild the
     * cached object.
     */
    private val token = object : TypeToken<ProfileData>() {}
    /**
     * Read once at construction, so this only seeds the two counters below and is not updated
     * later.
     */
    private var user : ProfileData? = aresXDataStore.getSyncDataObject("user",null,token)

    /**
     * Holds null, not zero, when no user is cached or the profile has no follow info.
     */
    var myFollows = MutableLiveData(user?.followInfo?.followed?.size)
    var myRequests = MutableLiveData(user?.followInfo?.followedRequest?.size)

    /**
     * The flag is set before the counters, and setValue notifies observers synchronously, so an
     * isDeleteSuccess observer still sees the old counts.
     */
    fun deleteRequest(acceptRejectRequest: AcceptRejectRequest) {
        viewModelScope.launch {
            try {
                val response = repository.deleteRequest(acceptRejectRequest)
                aresXDataStore.putDataObject("user", response.data)
                _isDeleteSuccess.value = true
                myFollows.value = response.data.followInfo?.followed?.size
                myRequests.value = response.data.followInfo?.followedRequest?.size
            } catch (e: ApiException) {
                _isDeleteSuccess.value = false
                error.value = Utils.errorMessage(e.message!!)
            }
        }
    }

    /**
     * Same store, flag and count steps as deleteRequest, only the repository call differs.
     */
    fun unFollow(unFollowRequest: UnFollowRequest) {
        viewModelScope.launch {
            try {
                val response = repository.unFollow(unFollowRequest)
                aresXDataStore.putDataObject("user", response.data)
                _isDeleteSuccess.value = true
                myFollows.value = response.data.followInfo?.followed?.size
                myRequests.value = response.data.followInfo?.followedRequest?.size
            } catch (e: ApiException) {
                _isDeleteSuccess.value = false
                error.value = Utils.errorMessage(e.message!!)
            }
        }
    }

    /**
     * Same store, flag and count steps as deleteRequest, with the block call.
     */
    fun blockUser(unFollowRequest: UnFollowRequest) {
        viewModelScope.launch {
            try {
                val response = repository.blockUser(unFollowRequest)
                aresXDataStore.putDataObject("user", response.data)
                _isDeleteSuccess.value = true
                myFollows.value = response.data.followInfo?.followed?.size
                myRequests.value = response.data.followInfo?.followedRequest?.size
            } catch (e: ApiException) {
                _isDeleteSuccess.value = false
                error.value = Utils.errorMessage(e.message!!)
            }
        }
    }

    fun searchPhoneNumber(searchPhoneRequest: SearchPhoneRequest) {
        viewModelScope.launch {
            try {
                val response = searchRepository.searchPhone(searchPhoneRequest)
                _searchResult.value = response
            } catch (e: ApiException) {
                // The JSONObject round trip rejects a message that is not a JSON object before
                // Gson maps it.
                kotlin.runCatching {
                    val errorResponse = gson.fromJson(
                        JSONObject(e.message!!).toString(),
                        SearchPhoneErrorResponse::class.java
                    )
                    _searchPhoneErrorResponse.value = errorResponse
                }.onFailure {
                    // Reached for non-JSON text, for a null message (the !! throws inside
                    // runCatching) and for mapping errors. For example, a message "timeout"
                    // becomes a response with code "500" and "timeout" as its third argument.
                    _searchPhoneErrorResponse.value =
                        SearchPhoneErrorResponse(
                            "500",
                            "",
                            e.message
                                ?: "COMMON_INTERNET_CONNECTION_ALERT_MESSAGE_DESCRIPTION",
                            null
                        )
                }

            }
        }
    }

    fun getProfile() {
        viewModelScope.launch {
            try {
                val response = profileRepository.getProfile()
                // Unlike the follow actions, this uses the synchronous put and also stores the
                // phone separately under "user_phone".
                aresXDataStore.putSyncDataObject("user",response.data)
                aresXDataStore.putSyncDataObject("user_phone",response.data.profile?.phone)
                followInfo.value = response.data
                myFollows.value = response.data.followInfo?.followed?.size
                myRequests.value = response.data.followInfo?.followedRequest?.size
            }catch (e : ApiException) {
                // Exact string match only: both cached keys are cleared and logout fires once,
                // while any other error is posted with postValue.
                if (e.message == "Validation Unknown") {
                    aresXDataStore.putSyncDataObject("user",null)
                    aresXDataStore.putSyncDataObject("user_phone",null)
                    logout.value = true
                } else {
                    error.postValue(Utils.errorMessage(e.message!!))
                }
            }
        }
    }

    /**
     * Returns false when no user is cached. With "+90" and input "05551112233", the leading zero
     * is dropped, giving "+905551112233", and the result is true if that string contains the
     * stored phone.
     */
    fun checkPhoneNumberHasCurrentUser(enteredPhoneNumber: String): Boolean {
        var phoneNumber = enteredPhoneNumber
        val user = aresXDataStore.getSyncDataObject<ProfileData?>("user", null, token)
        user?.let { profileData ->
            if (countryCodeAsNumber == "+90" && phoneNumber.startsWith("0")) {
                phoneNumber = phoneNumber.substring(1)
            }
            val newNumber = (countryCodeAsNumber + phoneNumber).trim()
            // A null stored phone turns into the text "null" through toString, which a plain
            // number never contains.
            return newNumber.contains(profileData.profile?.phone?.trim().toString())
        } ?: return false
    }
}
