// Stand-in for play-services-base (left out of the build: Play services is not on this device).
// Only the type is used; the stand-in GoogleApiClient never fails to connect.

package com.google.android.gms.common;

public final class ConnectionResult {

    private ConnectionResult() {
    }
}
