package com.brirodex.activities;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.brirodex.projectUtils.SharePrefs;

/**
 * Applies the pending language once the interstitial is closed.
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
        SharePrefs.getInstance(this.activity).setLANGUAGE(LanguageActivity.getLanguageCode(this.activity));
        this.activity.restartWithLocale(LanguageActivity.getLanguageCode(this.activity));
    }
}
