// Stand-in for play-services-ads, which no registry here serves: the error every ad load reports.

package com.google.android.gms.ads;

public final class LoadAdError {
}
