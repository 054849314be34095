/*
 * Holds map-screen state: the friend id to observe, the friend's last location and a flag for
 * showing location. It converts Firebase snapshots into LocationForMap and builds the user's own
 * entry from Constants.
 */
package com.lanberex.findnow.ui.map

import android.os.Bundle

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.crashlytics.android.answers.Answers
import com.crashlytics.android.answers.ContentViewEvent
import com.facebook.appevents.AppEventsLogger
import com.google.android.gms.maps.model.LatLng
import com.google.firebase.database.DataSnapshot
import com.lanberex.findnow.data.model.local.LocationForMap
import com.lanberex.findnow.utils.Constants

class MapViewModel(private val logger: AppEventsLogger) : ViewModel() {
    var friendLocation: LatLng? = null
    var friendGuId = MutableLiveData<String>()
    var locationShowState = MutableLiveData<Boolean>()
    var paddingForMap: Int = 200


    /**
     * An empty id is ignored, so any earlier friendGuId value stays in place.
     */
    fun loginToFirebase(firendGuID: String) {
        if (firendGuID.isNotEmpty())
            friendGuId.value = firendGuID
    }

    fun sendLogEvent() {
        Answers.getInstance().logContentView(ContentViewEvent().putContentName("Map Tracker Tab"))
        val params = Bundle()
        params.putString("fb_mobile_content_view", "Map Tracker Tab")
        logger.logEvent("fb_mobile_content_view", params)
    }

    fun convertFromDataSnapshotToLocationInfo(dataSnapshot: DataSnapshot?): LocationForMap? {
        // This is posted before any check, so observers get true even when the result is null.
        // postValue also works off the main thread.
        locationShowState.postValue(true)

        val key = dataSnapshot?.key

        if (key.isNullOrEmpty())
            return null

        if (dataSnapshot?.value == null)
            return null

        // The value must be a map whose x and y entries are Doubles. For example, x=41.0 and
        // y=29.0 set friendLocation to (41.0, 29.0) and return LocationForMap(key, 41.0, 29.0).
        val values = dataSnapshot.value as HashMap<*, *>
        return if (values["x"] != null && values["y"] != null) {
            val x: Double = values["x"] as Double
            val y: Double = values["y"] as Double
            friendLocation = LatLng(x, y)
            LocationForMap(key, x, y)
        } else
            null
    }

    fun createLocationValue(): LocationForMap? {
        // Returns null until Constants.currentLocation is set.
        val currentLocation = Constants.currentLocation
        return if (currentLocation != null)
            LocationForMap(Constants.guID, currentLocation.x, currentLocation.y)
        else
            null
    }


}
