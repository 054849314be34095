// Stand-in for play-services-maps' CameraUpdate (see SupportMapFragment): a camera position, given or worked out
// from bounds that must fit the map's view less padding (Web Mercator, 256 dp tiles).
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public final class CameraUpdate {
    static final float MIN_ZOOM = 2f, MAX_ZOOM = 21f;
    private final CameraPosition position;
    private final LatLngBounds bounds;
    private final int padding;

    CameraUpdate(CameraPosition position, LatLngBounds bounds, int padding) {
        this.position = position;
        this.bounds = bounds;
        this.padding = padding;
    }

    boolean needsSize() {
        return position == null;
    }

    CameraPosition resolve(int width, int height, float density) {
        if (position != null) return position;
        int w = width - 2 * padding, h = height - 2 * padding;
        if (w <= 0 || h <= 0) throw new IllegalStateException("Error using newLatLngBounds(LatLngBounds, int): View size is too small after padding is applied.");
        double dx = x(bounds.northeast.longitude) - x(bounds.southwest.longitude);
        double dy = y(bounds.southwest.latitude) - y(bounds.northeast.latitude);
        double tile = 256 * density;
        double zoom = Math.min(Math.log(w / (Math.max(dx, 1e-9) * tile)), Math.log(h / (Math.max(dy, 1e-9) * tile))) / Math.log(2);
        LatLng centre = new LatLng(lat((y(bounds.southwest.latitude) + y(bounds.northeast.latitude)) / 2),
                (bounds.southwest.longitude + bounds.northeast.longitude) / 2);
        return new CameraPosition(centre, (float) Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, zoom)));
    }

    /** The position's place on the world square at zoom 0, from 0 to 1 west to east. */
    static double x(double longitude) {
        return (longitude + 180) / 360;
    }

    /** From 0 to 1 north to south. */
    static double y(double latitude) {
        double sin = Math.sin(Math.toRadians(latitude));
        return 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
    }

    static double lat(double y) {
        return Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * y))));
    }
}
