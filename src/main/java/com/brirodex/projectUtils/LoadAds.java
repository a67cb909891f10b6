/*
 * Keeps one interstitial ad for the whole app. getInstance returns a single shared instance,
 * re-reading the stored counter and keeping the latest context. initAds starts the Mobile Ads SDK
 * and requests an ad, and the load callback stores the result in a static field. showInterstitial
 * and isInterstitalLoaded read that field, so an ad shows only after a load has succeeded, and a
 * failed load resets it to null.
 */
package com.brirodex.projectUtils;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.brirodex.R;

public class LoadAds {
    private static final String TAG = "LoadAds";
    private Context context;
    public static LoadAds instance;

    /**
     * Static, so every caller sees the same ad; null means nothing has loaded yet or the last load
     * failed.
     */
    public static InterstitialAd mInterstitialAd;
    public static int counter_incremental=0;
    /**
     * Read from SharePrefs in the constructor and on every getInstance call, so it is 2 when no
     * counter has been stored.
     */
    public static int counter=0;


    public LoadAds(Context context) {
        this.context = context;
        counter=SharePrefs.getInstance(context).getCOUNTER();
    }

    public static LoadAds getInstance(Context context)
    {
        // Read before the null check, so an existing instance also gets the latest stored value.
        counter=SharePrefs.getInstance(context).getCOUNTER();
        if(instance==null)
            instance=new LoadAds(context);
        // The latest caller is kept, so an interstitial shows on the screen that asks for it.
        instance.context=context;
        return instance;
    }

    public void initAds(Context context)
    {
        MobileAds.initialize(context, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }
        });
        // The request starts right after initialize is called, without waiting for the completion
        // listener.
        load_interstital();
    }


    public void load_interstital()
    {
        AdRequest adRequest = new AdRequest.Builder().build();
        // The ad unit id comes from string resources, and the result arrives later through the
        // callback, not as a return value.
        InterstitialAd.load(context,context.getResources().getString(R.string.interstital), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                        LoadAds.mInterstitialAd = interstitialAd;
                        Log.i(TAG, "onAdLoaded");
                    }
                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        Log.i(TAG, loadAdError.getDomain());
                        LoadAds.mInterstitialAd = null;
                    }
                });
    }

    public void showInterstitial() {
        if (mInterstitialAd != null) {
            // The cast needs the context kept from the latest getInstance call to be an Activity.
            mInterstitialAd.show((Activity) context);
        } else {
            Log.i(TAG, "The interstitial ad wasn't ready yet.");
        }
    }

    public InterstitialAd getmInterstitialAd() {
        return mInterstitialAd;
    }

    public void setmInterstitialAd(InterstitialAd mInterstitialAd) {
        LoadAds.mInterstitialAd = mInterstitialAd;
    }

    public boolean isInterstitalLoaded()
    {
        return (mInterstitialAd!=null);
    }

}
