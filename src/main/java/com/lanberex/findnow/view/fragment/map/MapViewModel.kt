/*
 * Holds map screen state as LiveData and turns a Firebase DataSnapshot into the friend's location;
 * friendLocation stays at 0,0 until a usable snapshot arrives.
 */
package com.lanberex.findnow.view.fragment.map

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.android.gms.maps.model.LatLng
import com.google.firebase.database.DataSnapshot
import javax.inject.Inject

class MapViewModel @Inject constructor(): ViewModel() {

    val profileImage = MutableLiveData("")
    val guid = MutableLiveData("")
    val friendLocation = MutableLiveData(LatLng(0.0,0.0))

    var paddingForMap = 200

    fun convertFromDataSnapshotToLocationInfo(dataSnapshot: DataSnapshot?) {
        // Snapshots that are null, have no key, or have no value are ignored.
        if (dataSnapshot != null && dataSnapshot.key?.isNotEmpty() == true && dataSnapshot.value != null) {
            val data = dataSnapshot.value as HashMap<String, Any?>
            if (data["x"] == null || data["y"] == null) return

            try {
                // x becomes latitude and y becomes longitude, and a value that is not a Double
                // throws and is dropped, keeping the previous location.
                val x = data["x"] as Double
                val y = data["y"] as Double
                val latlng = LatLng(x, y)
                // postValue allows this to be called off the main thread.
                friendLocation.postValue(latlng)
            } catch (ex: Exception) {
                return
            }
        }
    }
}
