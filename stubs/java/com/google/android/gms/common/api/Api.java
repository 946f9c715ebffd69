// Stand-in for play-services-base (left out of the build: Play services is not on this device).

package com.google.android.gms.common.api;

public final class Api {
}
