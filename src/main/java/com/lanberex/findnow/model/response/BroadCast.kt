/*
 * Exposes a mutable LiveData whose initial value is a NotificationBroadcast built with both
 * arguments null.
 */
package com.lanberex.findnow.model.response

import androidx.lifecycle.MutableLiveData

class BroadCast {
    var listenerLiveData: MutableLiveData<NotificationBroadcast?> = MutableLiveData(
        NotificationBroadcast(
            null,
            null
        )
    )

}
