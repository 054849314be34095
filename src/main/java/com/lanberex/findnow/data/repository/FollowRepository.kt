/*
 * Sends follow actions and the profile fetch to FindNowApi, one endpoint per method, each wrapped
 * in apiRequest inherited from SafeApiRequest. Every method is a stateless suspend function
 * returning SaveProfileResponse, so it must be called from a coroutine.
 */
package com.lanberex.findnow.data.repository

import com.lanberex.findnow.data.network.ApiException
import com.lanberex.findnow.data.network.FindNowApi
import com.lanberex.findnow.data.network.SafeApiRequest
import com.lanberex.findnow.model.request.AcceptRejectRequest
import com.lanberex.findnow.model.request.FollowRequest
import com.lanberex.findnow.model.request.UnFollowRequest
import com.lanberex.findnow.model.response.SaveProfileResponse
import javax.inject.Inject

/**
 * Built by constructor injection, so the API client comes from the injection graph rather than
 * being created here.
 */
class FollowRepository @Inject constructor(
    private val findNowApi: FindNowApi
) : SafeApiRequest() {

    @Throws(ApiException::class)
    suspend fun followRequest(request: FollowRequest) : SaveProfileResponse {
        return apiRequest { findNowApi.followRequest(request) }
    }

    /**
     * Accept, reject, delete-request and delete-user all send AcceptRejectRequest and differ only
     * in the endpoint called.
     */
    @Throws(ApiException::class)
    suspend fun acceptUser(acceptRejectRequest: AcceptRejectRequest) : SaveProfileResponse {
        return apiRequest { findNowApi.accept(acceptRejectRequest) }
    }

    @Throws(ApiException::class)
    suspend fun rejectUser(acceptRejectRequest: AcceptRejectRequest) : SaveProfileResponse {
        return apiRequest { findNowApi.reject(acceptRejectRequest) }
    }

    @Throws(ApiException::class)
    suspend fun unFollow(unFollowRequest: UnFollowRequest) : SaveProfileResponse {
        return apiRequest { findNowApi.unFollow(unFollowRequest) }
    }

    @Throws(ApiException::class)
    suspend fun deleteRequest(acceptRejectRequest: AcceptRejectRequest) : SaveProfileResponse {
        return apiRequest { findNowApi.deleteRequest(acceptRejectRequest) }
    }

    @Throws(ApiException::class)
    suspend fun deleteUser(acceptRejectRequest: AcceptRejectRequest) : SaveProfileResponse {
        return apiRequest { findNowApi.deleteUser(acceptRejectRequest) }
    }

    /**
     * Block and unblock reuse UnFollowRequest as their payload.
     */
    @Throws(ApiException::class)
    suspend fun blockUser(unFollowRequest: UnFollowRequest) : SaveProfileResponse {
        return apiRequest { findNowApi.blockUser(unFollowRequest) }
    }

    @Throws(ApiException::class)
    suspend fun unBlockUser(unFollowRequest: UnFollowRequest) : SaveProfileResponse {
        return apiRequest { findNowApi.unBlockUser(unFollowRequest) }
    }

    /**
     * Sends no request body yet returns the same response type as the follow actions.
     */
    @Throws(ApiException::class)
    suspend fun getProfile() : SaveProfileResponse {
        return apiRequest { findNowApi.getProfile() }
    }
}
