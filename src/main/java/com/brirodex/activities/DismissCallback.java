package com.brirodex.activities;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.brirodex.projectUtils.AdManager;
import com.brirodex.projectUtils.PrefManager;

/**
 * Applies the pending language once the interstitial is closed, then clears AdManager.skipNextAd.
 * The code is read from the activity at dismissal time.
 */
class DismissCallback extends FullScreenContentCallback {
    final LanguageActivity activity;

    DismissCallback(LanguageActivity languageActivity) {
        this.activity = languageActivity;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        super.onAdDismissedFullScreenContent();
        AdManager.getInstance(this.activity).dismissDialog();
        PrefManager.getInstance(this.activity).saveLanguage(LanguageActivity.getLanguageCode(this.activity));
        this.activity.restartWithLocale(LanguageActivity.getLanguageCode(this.activity));
        AdManager.skipNextAd = false;
    }
}
