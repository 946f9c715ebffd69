// Stand-in for play-services-ads, which no registry here serves: only the type is used.

package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
