// Stand-in for the Google Mobile Ads SDK class AdRequest: an empty request (no ad server here).
package com.google.android.gms.ads;

public class AdRequest {
    private AdRequest() {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
