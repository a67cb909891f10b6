/*
 * Shows the splash layout, loads Parameters and starts ad initialisation, then after SPLASH_DELAY
 * opens MainActivity and finishes itself.
 */
package com.brirodex.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.databinding.DataBindingUtil;

import com.brirodex.BaseActivity;
import com.brirodex.R;
import com.brirodex.models.Parameters;
import com.brirodex.projectUtils.LoadAds;

/**
 * Launcher: loads the saved parameters, starts the ads and opens the main screen after a short
 * delay.
 */
public class SplashScreen extends BaseActivity {

    /**
     * In milliseconds, as postDelayed expects.
     */
    private static final long SPLASH_DELAY = 2000;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DataBindingUtil.setContentView(this, R.layout.activity_splash_screen);
        Parameters.load(this);
        LoadAds.getInstance(this).initAds(this);
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            startActivity(new Intent(SplashScreen.this, MainActivity.class));
            // Finishing keeps the splash off the back stack, so pressing back on the main screen
            // does not return here.
            finish();
        }, SPLASH_DELAY);
    }
}
