/*
 * Fills the weather layout from intent extras set by the caller, animates the sun path from
 * sunrise to sunset, and loads an adaptive banner into the ad layout. The banner view is created
 * in code and kept in a field so onDestroy can release it.
 */
package com.brirodex.activities;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.github.tianma8023.ssv.Time;
import com.brirodex.BaseActivity;
import com.brirodex.R;
import com.brirodex.databinding.WeatherTestBinding;

import java.util.Calendar;

/**
 * Weather details of the main screen's last reading, passed as intent extras.
 */
public class WeatherActivity extends BaseActivity {

    private AdView adView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WeatherTestBinding binding = DataBindingUtil.setContentView(this, R.layout.weather_test);
        // A missing humidity extra reads as 0, and missing string extras come back as null.
        int humidity = getIntent().getIntExtra("humidity", 0);
        binding.textView.setText(getIntent().getStringExtra("temp"));
        binding.tempUnitTV.setText(getIntent().getStringExtra("tempUnit"));
        binding.txvFragmentTodayDescreption.setText(getIntent().getStringExtra("description"));
        binding.locationTV.setText(getIntent().getStringExtra("location"));
        binding.humi.setText(humidity + "%");
        binding.circularProgress.setProgressMax(100);
        // Humidity is a percent, so with a max of 100 the ring's share equals the value: 65 fills
        // 65% of the circle.
        binding.circularProgress.setProgress(humidity);
        // The double is concatenated as it is, so 3.6 gives "3.6 m/s".
        binding.txvFragmentTodayWind.setText(getIntent().getDoubleExtra("wind", 0) + " m/s");
        binding.ssv.setSunriseTime(toTime(getIntent().getDoubleExtra("sunrise", 0)));
        binding.ssv.setSunsetTime(toTime(getIntent().getDoubleExtra("sunset", 0)));
        binding.ssv.startAnimate();
        binding.backArrow.setOnClickListener(view -> onBackPressed());

        adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.banner_id));
        binding.adLayout.addView(adView);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError adError) {
                // The loading text shows while no ad is in place and is hidden once one loads.
                binding.loadingTv.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdLoaded() {
                binding.loadingTv.setVisibility(View.GONE);
            }
        });
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        // widthPixels / density is the screen width in dp, e.g. 1080 px at density 2.75 gives
        // 392.7, which the cast cuts to 392.
        adView.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this,
                (int) (metrics.widthPixels / metrics.density)));
        // The unit id and size are both set above, before the request, as AdView needs them for
        // loading.
        adView.loadAd(new AdRequest.Builder().build());
    }

    /** Unix seconds to the local hour and minute. */
    private static Time toTime(double unixSeconds) {
        // Uses the device's default time zone, so the hour and minute are local.
        Calendar calendar = Calendar.getInstance();
        // The seconds are multiplied by 1000 before the cast, so a fractional second keeps its
        // milliseconds: 12.5 s becomes 12500 ms.
        calendar.setTimeInMillis((long) (unixSeconds * 1000));
        return new Time(calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE));
    }

    @Override
    public void onDestroy() {
        // Releases the banner before the activity is torn down.
        adView.destroy();
        super.onDestroy();
    }
}
