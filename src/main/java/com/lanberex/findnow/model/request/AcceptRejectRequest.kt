package com.lanberex.findnow.model.request

/**
 * Names the follow request to accept, reject or delete.
 */
data class AcceptRejectRequest(
    val requestId: String?
)
