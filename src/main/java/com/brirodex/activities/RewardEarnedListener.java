/*
 * Applies the pending language when the user earns the reward from LanguageActivity's rewarded ad.
 * It saves the code to SharePrefs and restarts with that locale, reading the code through
 * getLanguageCode when the reward arrives.
 */
package com.brirodex.activities;

import android.util.Log;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.brirodex.projectUtils.SharePrefs;

class RewardEarnedListener implements OnUserEarnedRewardListener {
    final LanguageActivity activity;

    RewardEarnedListener(LanguageActivity languageActivity) {
        this.activity = languageActivity;
    }

    @Override
    public void onUserEarnedReward(@NonNull RewardItem rewardItem) {
        Log.d("LanguageActivity", "The user earned the reward.");
        SharePrefs.getInstance(this.activity).setLANGUAGE(LanguageActivity.getLanguageCode(this.activity));
        this.activity.restartWithLocale(LanguageActivity.getLanguageCode(this.activity));
    }
}
