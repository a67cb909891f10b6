// Stand-in for the Google Mobile Ads SDK class RewardedAdLoadCallback (no ad server here, so only
// onAdFailedToLoad is ever called).
package com.google.android.gms.ads.rewarded;

import com.google.android.gms.ads.LoadAdError;

public abstract class RewardedAdLoadCallback {
    public void onAdLoaded(RewardedAd rewardedAd) {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }
}
