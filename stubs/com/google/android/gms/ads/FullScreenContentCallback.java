// Stand-in for the Google Mobile Ads SDK class FullScreenContentCallback: told when a full-screen
// ad closes (no ad server here, so no full-screen ad is ever shown by the stand-in).
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {
    public void onAdDismissedFullScreenContent() {
    }
}
