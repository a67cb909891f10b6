/*
 * Shows the battery's health, charge level, voltage, technology and temperature, with an anchored
 * adaptive banner ad underneath. onCreate builds the views and the banner through initView.
 * updateBatteryInfo runs on every onResume and reads the sticky battery broadcast once, without
 * keeping a receiver. The figures therefore refresh only when the activity comes back to the
 * foreground. useCelsius chooses the displayed temperature unit; it starts true and nothing in
 * this class changes it.
 */
package com.brirodex.activities;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.brirodex.R;
import com.brirodex.databinding.ActivityPhoneTempBinding;

public class PhoneTempActivity extends AppCompatActivity {
    private ActivityPhoneTempBinding binding;
    /**
     * When false, the temperature is converted to Fahrenheit before display.
     */
    boolean useCelsius = true;
    int batteryHealth;
    private AdView adView;

    /**
     * Converts the screen width from pixels to dp for the adaptive banner, for example 1080 px at
     * density 2.75 gives 392.7, which is truncated to 392.
     */
    private AdSize createAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;
        int adWidth = (int) (widthPixels / density);

        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    private void loadBannerAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        AdSize adSize = createAdSize();
        adView.setAdSize(adSize);
        adView.loadAd(adRequest);
    }

    private void initView() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_phone_temp);
        // The AdView is created in code and added to the included container, so its size can be
        // set before loadBannerAd requests an ad.
        adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.banner_id));
        binding.adInclude.adContainer.addView(adView);
        loadBannerAd();
        setSupportActionBar(binding.contentInclude.toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(getString(R.string.phone_temp));
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    private void updateBatteryInfo() {
        String status;
        // A null receiver with the ACTION_BATTERY_CHANGED filter returns the current sticky intent
        // without registering anything.
        Intent intent = registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        // The level is -1 if the extra is absent, and it is shown with a "%" suffix as given.
        int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
        this.batteryHealth = intent.getIntExtra(BatteryManager.EXTRA_HEALTH, -1);
        status = "";
        this.batteryHealth = intent.getIntExtra(BatteryManager.EXTRA_HEALTH, 0);
        // Any other health value leaves the status as the empty string.
        if (this.batteryHealth == BatteryManager.BATTERY_HEALTH_COLD) {
            status = getString(R.string.cold);
        }
        if (this.batteryHealth == BatteryManager.BATTERY_HEALTH_DEAD) {
            status = getString(R.string.dead);
        }
        if (this.batteryHealth == BatteryManager.BATTERY_HEALTH_GOOD) {
            status = getString(R.string.good);
        }
        if (this.batteryHealth == BatteryManager.BATTERY_HEALTH_OVERHEAT) {
            status = getString(R.string.over_heat);
        }
        if (this.batteryHealth == BatteryManager.BATTERY_HEALTH_OVER_VOLTAGE) { 
            status = getString(R.string.over_voltage);
        }
        if (this.batteryHealth == BatteryManager.BATTERY_HEALTH_UNKNOWN) {
            status = getString(R.string.unknown);
        }
        if (this.batteryHealth == BatteryManager.BATTERY_HEALTH_UNSPECIFIED_FAILURE) {
            status = getString(R.string.unspecified_failure);
        }
        // The extra is in tenths of a degree Celsius, so 315 becomes 31.5, and 88.7 in Fahrenheit.
        double temperature = intent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0) / 10.0d;
        if (!this.useCelsius) {
            temperature = temperature * 9.0d / 5.0d + 32.0d;
        }
        // The voltage is in millivolts, with 0 when the extra is missing.
        int voltage = intent.getIntExtra(BatteryManager.EXTRA_VOLTAGE, 0);

        binding.contentInclude.statusText.setText(status);
        binding.contentInclude.levelText.setText(String.valueOf(level) + "%");
        binding.contentInclude.voltageText.setText(String.valueOf(voltage) + "mV");
        // The technology extra is a plain string reported by the battery, shown as given.
        String technology = intent.getExtras().getString(BatteryManager.EXTRA_TECHNOLOGY);
        binding.contentInclude.technologyText.setText(technology);
        binding.contentInclude.celsiusUnit.setText(this.getString(R.string.celcius_unit));
        float temperatureValue = (float) temperature;
        binding.contentInclude.temperatureText.setText(String.valueOf(temperatureValue));
        // The gauge is scaled to 100 and shows the rounded temperature, for example 31.5 rounds to
        // 32 for both the progress and the sub-progress.
        binding.contentInclude.batteryGauge.setProgressMax(100);
        binding.contentInclude.batteryGauge.setSubProgressMax(100);
        binding.contentInclude.batteryGauge.setProgress(Math.round(temperatureValue));
        binding.contentInclude.batteryGauge.setSubProgress(Math.round(temperatureValue));
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Any exception from setup is printed and swallowed, so onCreate returns normally.
        try {
            super.onCreate(savedInstanceState);
            initView();
        }
        catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (adView != null) {
            adView.destroy();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow acts as back; the method returns true for every item, including
        // ones it does not handle.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return true;
    }

    @Override
    public void onPause() {
        super.onPause();
        if (adView != null) {
            adView.pause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The battery readings are refreshed each time the activity resumes, and the banner
        // resumes afterwards.
        updateBatteryInfo();
        if (adView != null) {
            adView.resume();
        }
    }
}
