/*
 * Marker click listener that returns true, so Google Maps treats every click as consumed and skips
 * its default camera move and info window.
 */
package com.lanberex.findnow.ui.search

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker

object MapMarkerClickListener : GoogleMap.OnMarkerClickListener {
    override fun onMarkerClick(marker: Marker): Boolean {
        return true
    }
}
