// Stand-in for play-services-maps' UiSettings (see SupportMapFragment): the map's gesture and toolbar switches.
// The plain map view takes no gestures and shows no toolbar; the switches are kept as set.
package com.google.android.gms.maps;

public final class UiSettings {
    private boolean gestures = true;
    private boolean mapToolbar = true;

    public void setAllGesturesEnabled(boolean enabled) {
        gestures = enabled;
    }

    public boolean isMapToolbarEnabled() {
        return mapToolbar;
    }

    public void setMapToolbarEnabled(boolean enabled) {
        mapToolbar = enabled;
    }
}
