// Stand-in for the Google Mobile Ads SDK interface InitializationStatus: what initialize reports
// (no ad server here, so no adapter states).
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
