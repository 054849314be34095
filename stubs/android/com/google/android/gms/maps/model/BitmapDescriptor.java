// Stand-in for play-services-maps' BitmapDescriptor (see LatLng): a marker icon, a bitmap or a drawable resource
// that the map decodes when the marker is added.
package com.google.android.gms.maps.model;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public final class BitmapDescriptor {
    private final Bitmap bitmap;
    private final int resourceId;

    BitmapDescriptor(Bitmap bitmap, int resourceId) {
        this.bitmap = bitmap;
        this.resourceId = resourceId;
    }

    /** As Google's map does, only bitmaps can be icons. */
    public Bitmap decode(Context context) {
        Bitmap b = bitmap != null ? bitmap : BitmapFactory.decodeResource(context.getResources(), resourceId);
        if (b == null) throw new IllegalArgumentException("Failed to decode image. The provided image must be a Bitmap.");
        return b;
    }
}
