// Stand-in for play-services-maps' Marker (see LatLng): a marker the map shows; its title shows beside the icon
// once its info window is asked for.
package com.google.android.gms.maps.model;

import android.view.View;
import android.view.ViewGroup;

public final class Marker {
    private final LatLng position;
    private final String title;
    private final View infoWindow;

    public Marker(LatLng position, String title, View infoWindow) {
        this.position = position;
        this.title = title;
        this.infoWindow = infoWindow;
    }

    public LatLng getPosition() {
        return position;
    }

    public String getTitle() {
        return title;
    }

    public void showInfoWindow() {
        if (title != null && !title.isEmpty()) infoWindow.setVisibility(View.VISIBLE);
    }

    /** Takes the marker (its icon and title) off the map. */
    public void remove() {
        View row = (View) infoWindow.getParent();
        if (row != null && row.getParent() != null) ((ViewGroup) row.getParent()).removeView(row);
    }
}
