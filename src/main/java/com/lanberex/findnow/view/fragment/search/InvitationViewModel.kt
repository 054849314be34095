/*
 * Holds the invitation and follow-request screen state as LiveData bound to the layout, and sends
 * the follow request. The fragment fills phoneNumber, link, userId, circleType and isInvitation
 * from its arguments before it can call followRequest. followRequest runs on viewModelScope,
 * stores the returned user data and sets requestStatus to true on success. An ApiException becomes
 * invitationErrorResponse, or a false requestStatus when its body cannot be parsed.
 */
package com.lanberex.findnow.view.fragment.search

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.lanberex.findnow.data.network.ApiException
import com.lanberex.findnow.data.repository.FollowRepository
import com.lanberex.findnow.model.request.FollowRequest
import com.lanberex.findnow.model.response.InvitationErrorResponse
import com.teldetro.aresx.core.helper.datamanger.AresXDataStore
import kotlinx.coroutines.launch
import org.json.JSONObject
import javax.inject.Inject

class InvitationViewModel @Inject constructor(
    private val followRepository: FollowRepository,
    private val aresXDataStore: AresXDataStore
) : ViewModel() {

    private val gson = Gson()

    val phoneNumber = MutableLiveData("")
    val link = MutableLiveData("")

    val userId = MutableLiveData(0)
    /**
     * Starts as "2" but is overwritten from the arguments whenever a bundle is present, and it is
     * sent through toString in FollowRequest.
     */
    var circleType = MutableLiveData("2")

    val selectedCode = MutableLiveData("")

    val descriptionText = MutableLiveData("")
    val buttonText = MutableLiveData("")
    val spotText = MutableLiveData("")

    val invitationErrorResponse = MutableLiveData<InvitationErrorResponse>()

    var isInvitation = MutableLiveData(true)

    /**
     * Starts at false, so any new observer first receives false, and only a successful
     * followRequest sets true.
     */
    private val _requestStatus = MutableLiveData(false)
    val requestStatus: LiveData<Boolean>
        get() = _requestStatus

    fun followRequest() {
        // userId starts at 0, so this guard also passes for an unset id, and the fragment itself
        // only calls this when userId is not 0.
        if (userId.value != null) {
            viewModelScope.launch {
                try {
                    val user =
                        followRepository.followRequest(FollowRequest(circleType.value.toString(),userId.value.toString()))
                    // Stored before the status is set, so the fragment's success dialog only
                    // appears after this call returns.
                    aresXDataStore.putSyncDataObject("user", user.data)
                    _requestStatus.value = true
                } catch (e: ApiException) {
                    try {
                        // The exception message is expected to hold the JSON error body.
                        // JSONObject throws when it is not a JSON object, and that error
                        // posts a failed request status instead.
                        val invitationErrorResponse = gson.fromJson(
                            JSONObject(e.message).toString(),
                            InvitationErrorResponse::class.java
                        )
                        // Setting this wakes the fragment's error observer, which hides the
                        // loading indicator and picks the landing or dialog.
                        this@InvitationViewModel.invitationErrorResponse.value =
                            invitationErrorResponse
                    } catch (parseError: Exception) {
                        // Error bodies that are not valid JSON report a failed request
                        _requestStatus.value = false
                    }
                }
            }
        }
    }
}
