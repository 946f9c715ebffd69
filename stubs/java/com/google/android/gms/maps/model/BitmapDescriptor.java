// Stand-in for play-services-maps (not served here): a marker icon, kept as its drawable resource id.

package com.google.android.gms.maps.model;

public final class BitmapDescriptor {
    final int resourceId;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }
}
