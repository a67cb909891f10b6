// Stand-in for the Google Mobile Ads SDK class AdListener: banner load callbacks (no ad server
// here, so only onAdFailedToLoad is ever called).
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdFailedToLoad(LoadAdError error) {
    }

    public void onAdLoaded() {
    }
}
