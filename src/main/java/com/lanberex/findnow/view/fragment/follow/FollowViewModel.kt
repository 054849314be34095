/*
 * Holds the state for a follow screen. Each action launches a coroutine in viewModelScope and
 * calls one FollowRepository operation. It then saves the returned user under the "user" key in
 * AresXDataStore and publishes one of that user's followInfo lists through followers. An
 * ApiException becomes a message from Utils.errorMessage posted to error; other exceptions are not
 * caught here.
 */
package com.lanberex.findnow.view.fragment.follow

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.lanberex.findnow.data.network.ApiException
import com.lanberex.findnow.data.repository.FollowRepository
import com.lanberex.findnow.helper.Utils
import com.lanberex.findnow.model.request.AcceptRejectRequest
import com.lanberex.findnow.model.request.UnFollowRequest
import com.lanberex.findnow.model.response.FollowerItem
import com.teldetro.aresx.core.helper.datamanger.AresXDataStore

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.launch

@HiltViewModel
class FollowViewModel @Inject constructor(
    private val followRepository: FollowRepository,
    private val aresXDataStore: AresXDataStore,
) : ViewModel() {

    /**
     * Field-injected, so Dagger assigns it after the constructor runs; every catch block below
     * writes to it.
     */
    @Inject
    lateinit var error: MutableLiveData<String>

    /**
     * Read only by getUser to choose which list to publish; the action methods ignore it.
     */
    val index: MutableLiveData<Int> = MutableLiveData(0)
    val titleText: MutableLiveData<String> = MutableLiveData("")

    /**
     * Holds whichever list the last successful call chose; it becomes null when followInfo or the
     * chosen list is null.
     */
    private val _followers: MutableLiveData<List<FollowerItem>?> = MutableLiveData()
    val followers: LiveData<List<FollowerItem>?>
        get() = _followers

    fun acceptUser(acceptRejectRequest: AcceptRejectRequest) {
        viewModelScope.launch {
            try {
                val response = followRepository.acceptUser(acceptRejectRequest)
                // Stores the whole updated user before publishing, so readers of the store see the
                // state after the accept.
                aresXDataStore.putSyncDataObject("user", response.data)
                _followers.value = response.data.followInfo?.followerRequest
            } catch (e: ApiException) {
                // On failure the store and the followers list keep their previous values.
                error.value = Utils.errorMessage(e.message!!)
            }
        }
    }

    fun rejectUser(acceptRejectRequest: AcceptRejectRequest) {
        viewModelScope.launch {
            try {
                val response = followRepository.rejectUser(acceptRejectRequest)
                aresXDataStore.putSyncDataObject("user", response.data)
                // Publishes the request list, the same list acceptUser publishes.
                _followers.value = response.data.followInfo?.followerRequest
            } catch (e: ApiException) {
                error.value = Utils.errorMessage(e.message!!)
            }
        }
    }

    fun unFollow(unFollowRequest: UnFollowRequest) {
        viewModelScope.launch {
            try {
                val response = followRepository.unFollow(unFollowRequest)
                aresXDataStore.putSyncDataObject("user", response.data)
                // After an unfollow the followed list is published, not the followers.
                _followers.value = response.data.followInfo?.followed
            } catch (e: ApiException) {
                error.value = Utils.errorMessage(e.message!!)
            }
        }
    }

    fun deleteUser(acceptRejectRequest: AcceptRejectRequest) {
        viewModelScope.launch {
            try {
                val response = followRepository.deleteUser(acceptRejectRequest)
                aresXDataStore.putSyncDataObject("user", response.data)
                // Publishes the follower list.
                _followers.value = response.data.followInfo?.follower
            } catch (e: ApiException) {
                error.value = Utils.errorMessage(e.message!!)
            }
        }
    }

    fun blockUser(unFollowRequest: UnFollowRequest) {
        viewModelScope.launch {
            try {
                val response = followRepository.blockUser(unFollowRequest)
                aresXDataStore.putSyncDataObject("user", response.data)
                // Publishes the follower list, not the blocked list.
                _followers.value = response.data.followInfo?.follower
            } catch (e: ApiException) {
                error.value = Utils.errorMessage(e.message!!)
            }
        }
    }

    fun unBlockUser(unFollowRequest: UnFollowRequest) {
        viewModelScope.launch {
            try {
                val response = followRepository.unBlockUser(unFollowRequest)
                aresXDataStore.putSyncDataObject("user", response.data)
                // After unblocking, the blocked list is published.
                _followers.value = response.data.followInfo?.blocked
            } catch (e: ApiException) {
                error.value = Utils.errorMessage(e.message!!)
            }
        }
    }

    fun getUser() {
        viewModelScope.launch {
            try {
                // Reloads the whole profile instead of acting on one user.
                val response = followRepository.getProfile()
                aresXDataStore.putSyncDataObject("user", response.data)
                // The selected index picks which list is shown: followed, followers or follow requests
                when (index.value) {
                    // With no else branch, an index outside 0 to 2, or null, leaves followers
                    // holding its previous list, though the user is still stored.
                    0 -> _followers.value = response.data.followInfo?.followed
                    1 -> _followers.value = response.data.followInfo?.follower
                    2 -> _followers.value = response.data.followInfo?.followerRequest
                }
            } catch (e: ApiException) {
                error.value = Utils.errorMessage(e.message!!)
            }
        }
    }
}
