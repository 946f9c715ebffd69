// Stand-in for play-services-maps (not served here): a marker the map keeps; nothing is drawn.

package com.google.android.gms.maps.model;

public final class Marker {
    final MarkerOptions options;

    public Marker(MarkerOptions options) {
        this.options = options;
    }

    public void showInfoWindow() {
        // No renderer: there is no info window to open.
    }
}
