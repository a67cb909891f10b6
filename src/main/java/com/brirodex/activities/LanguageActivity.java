/*
 * Lets the user choose an app language from a two-column grid and applies it by saving it and
 * restarting at the splash screen. Tapping a tile only records its code through
 * onLanguageSelected. Continue then saves the code to SharePrefs and calls restartWithLocale,
 * either directly or later from RewardEarnedListener or DismissCallback once an ad ends. Those two
 * callback classes read the pending code through the static getLanguageCode. A rewarded ad and a
 * banner start loading in onCreate, and the banner is paused, resumed and destroyed with the
 * activity lifecycle.
 */
package com.brirodex.activities;

import android.annotation.TargetApi;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.brirodex.R;
import com.brirodex.projectUtils.LoadAds;
import com.brirodex.projectUtils.SharePrefs;

import java.util.ArrayList;
import java.util.Locale;

import com.brirodex.BaseActivity;
import com.brirodex.databinding.ActivityLanguageBinding;
import com.brirodex.models.LanguageItem;

public class LanguageActivity extends BaseActivity implements LanguageAdapter.LanguageSelectListener {

    /**
     * Data-binding object for activity_language, set in onCreate and used to reach the grid and
     * both buttons.
     */
    private ActivityLanguageBinding binding;
    private ArrayList<LanguageItem> languages;
    /**
     * The pending selection, written only by onLanguageSelected; it stays null until a tile is
     * tapped.
     */
    private String languageCode;
    /**
     * Stays null until the asynchronous load succeeds, so an early Continue skips the rewarded
     * path.
     */
    private RewardedAd rewardedAd;
    private com.google.android.gms.ads.AdView adView;

    /**
     * Package-level static accessor that lets the ad callback classes read the private field of
     * the activity they hold.
     */
    static String getLanguageCode(LanguageActivity activity) {
        return activity.languageCode;
    }

    private void onBackClick(View view) {
        onBackPressed();
    }

    /**
     * Exactly one path runs. A loaded rewarded ad comes first, then an interstitial if LoadAds
     * has one loaded and due, otherwise the language is applied at once. On the ad paths, saving
     * and restarting happen in the callbacks. A language must be selected first, because
     * restartWithLocale passes the code to the Locale constructor, which does not accept null.
     */
    private void onContinueClick(View view) {
        if (rewardedAd != null) {
            rewardedAd.show(LanguageActivity.this, new RewardEarnedListener(this));
        } else if (LoadAds.getInstance(LanguageActivity.this).isInterstitalLoaded()
                && LoadAds.counter_incremental > LoadAds.counter) {
            // Resetting before showing means the next interstitial again needs counter_incremental
            // to climb past LoadAds.counter, starting from 0.
            LoadAds.counter_incremental = 0;
            LoadAds.getInstance(LanguageActivity.this).showInterstitial();
            // The dismiss callback does the same save and restart that the final branch does at
            // once.
            LoadAds.getInstance(LanguageActivity.this).getmInterstitialAd()
                    .setFullScreenContentCallback(new DismissCallback(this));
        } else {
            SharePrefs.getInstance(LanguageActivity.this).setLANGUAGE(languageCode);
            restartWithLocale(languageCode);
        }
    }

    /**
     * Loads asynchronously with the unit id from resources; the result only sets the rewardedAd
     * field and shows nothing by itself.
     */
    private void loadRewardedAd() {
        String adUnitId = getString(R.string.rewarded_id);
        AdRequest adRequest = new AdRequest.Builder().build();
        RewardedAd.load(this, adUnitId, adRequest, new RewardedAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                Log.d("CHECKAD:", loadAdError.toString());
                // A failed load leaves the field null, so Continue falls through to the
                // interstitial check or the immediate restart.
                rewardedAd = null;
            }

            @Override
            public void onAdLoaded(@NonNull RewardedAd loadedRewardedAd) {
                rewardedAd = loadedRewardedAd;
                Log.d("CHECKAD:", "Ad was loaded.");
            }
        });
    }

    @Override
    public void onLanguageSelected(String languageCode) {
        // Only remembers the choice; nothing is saved or applied until Continue is pressed.
        this.languageCode = languageCode;
    }

    /**
     * Sets the process default Locale, for example "de" makes Locale.getDefault() German, then
     * starts SplashScreen and finishes this activity.
     */
    public void restartWithLocale(String languageCode) {
        Locale locale = new Locale(languageCode);
        Locale.setDefault(locale);
        Configuration configuration = new Configuration();
        // API 24 (N) and later use Configuration.setLocale; older releases assign the deprecated
        // public locale field.
        if (Build.VERSION.SDK_INT >= 24) {
            setConfigLocale(configuration, locale);
        } else {
            setLegacyLocale(configuration, locale);
        }
        Intent intent = new Intent(LanguageActivity.this, SplashScreen.class);
        // CLEAR_TOP removes activities that sit above an existing SplashScreen in the task, so the
        // app is rebuilt from the splash screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        finish();
        // Called after finish so that the slide animation replaces the default exit transition of
        // this activity.
        overridePendingTransition(R.anim.trans_in_left, R.anim.trans_out_left);
    }

    @TargetApi(Build.VERSION_CODES.N)
    public void setConfigLocale(Configuration configuration, Locale locale) {
        configuration.setLocale(locale);
    }

    @SuppressWarnings("deprecation")
    public void setLegacyLocale(Configuration configuration, Locale locale) {
        configuration.locale = locale;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_language);
        // Started first so that a rewarded ad may be ready by the time the user presses Continue.
        loadRewardedAd();
        adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        // A failed banner load hides the ad and shows the loading text; a successful load swaps
        // them back.
        adView.setAdListener(new com.google.android.gms.ads.AdListener() {
            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError adError) {
                super.onAdFailedToLoad(adError);
                adView.setVisibility(View.GONE);
                findViewById(R.id.loading_tv).setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                adView.setVisibility(View.VISIBLE);
                findViewById(R.id.loading_tv).setVisibility(View.GONE);
            }
        });
        // Each entry pairs a localized label, the code later passed to Locale, and a flag
        // drawable; list order is the grid order.
        languages = new ArrayList<>();
        languages.add(new LanguageItem(getString(R.string.english), "en", R.drawable.english));
        languages.add(new LanguageItem(getString(R.string.german), "de", R.drawable.german));
        languages.add(new LanguageItem(getString(R.string.french), "fr", R.drawable.french));
        languages.add(new LanguageItem(getString(R.string.italian), "it", R.drawable.italy));
        languages.add(new LanguageItem(getString(R.string.dutch), "nl", R.drawable.netherlands));
        languages.add(new LanguageItem(getString(R.string.arabic), "ar", R.drawable.arabic));
        languages.add(new LanguageItem(getString(R.string.spanish), "es", R.drawable.spainsh));
        languages.add(new LanguageItem(getString(R.string.japanies), "ja", R.drawable.japan));
        languages.add(new LanguageItem(getString(R.string.turkish), "tr", R.drawable.turkey));
        languages.add(new LanguageItem(getString(R.string.urdu), "ur", R.drawable.pakistan));
        languages.add(new LanguageItem(getString(R.string.hindi), "hi", R.drawable.india));
        languages.add(new LanguageItem(getString(R.string.portugese), "pt", R.drawable.portugal));
        languages.add(new LanguageItem(getString(R.string.indonisan), "in", R.drawable.indonesia));
        languages.add(new LanguageItem(getString(R.string.korean), "ko", R.drawable.korea));
        languages.add(new LanguageItem(getString(R.string.russian), "ru", R.drawable.russia));
        languages.add(new LanguageItem(getString(R.string.denmark), "da", R.drawable.denmark));
        languages.add(new LanguageItem(getString(R.string.finland), "fi", R.drawable.finland));
        languages.add(new LanguageItem(getString(R.string.norway), "nn", R.drawable.norway));
        // Two columns, so the 18 entries fill nine rows.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        binding.languageRecycler.setLayoutManager(layoutManager);
        LanguageAdapter languageAdapter = new LanguageAdapter(this, languages);
        binding.languageRecycler.setAdapter(languageAdapter);
        binding.backButton.setOnClickListener(this::onBackClick);
        binding.continueButton.setOnClickListener(this::onContinueClick);
    }

    @Override
    public void onDestroy() {
        // The banner is released before the superclass tears the activity down.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        if (adView != null) {
            // The banner is paused before the superclass pause and resumed after the superclass
            // resume, mirroring the lifecycle order.
            adView.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }
}
