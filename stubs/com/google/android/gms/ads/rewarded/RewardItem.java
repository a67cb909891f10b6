// Stand-in for the Google Mobile Ads SDK interface RewardItem: the reward a rewarded ad grants (no
// ad server here; the code reads none of its members).
package com.google.android.gms.ads.rewarded;

public interface RewardItem {
}
