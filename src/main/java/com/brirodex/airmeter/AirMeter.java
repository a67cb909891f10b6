/*
 * Shows air-quality readings for the device's coarse network location, with a banner ad and an
 * info dialog. onCreate builds the views and asks for location permission. onResume then calls
 * startLocationTracking, which uses the last known fix to resolve a place name through Geocoder
 * and to start an AirQualityTask, then waits for a fresh fix. onLocationChanged repeats that work
 * with the new fix and stops the updates. setAirQuality and updateViews are the public entry
 * points for a result: updateViews closes the progress dialog opened in requestAirData and fills
 * the eight value fields. If permission is denied, a dialog sends the user to app settings, and
 * returning from there retries tracking.
 */
package com.brirodex.airmeter;

import android.Manifest;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.brirodex.R;
import com.brirodex.databinding.ActivityAirMeterBinding;
import com.brirodex.projectUtils.Utils;

import java.util.List;
import java.util.Locale;

public class AirMeter extends AppCompatActivity implements LocationListener {

    /**
     * The banner is created in onCreate and destroyed in onDestroy.
     */
    private AdView adView;
    /**
     * The fix used for both the place name and the data request; it is replaced by each
     * onLocationChanged.
     */
    private Location lastLocation;
    /**
     * Assigned only in startLocationTracking after permission is granted, which is why onPause
     * checks it for null.
     */
    private LocationManager locationManager;
    private TextView locationName;
    private LinearLayout mainLayout;
    private ImageView statusImage;
    private ImageView infoImage;
    private TextView valueView1;
    private TextView valueView2;
    private TextView valueView3;
    private TextView valueView4;
    private TextView valueView5;
    private TextView valueView6;
    private TextView valueView7;
    private TextView valueView8;
    private TextView evaluateText;
    /**
     * Null until setAirQuality is called; updateEvaluation treats null as index 0 and leaves the
     * display unchanged.
     */
    private AirQuality airQuality;
    private ProgressDialog progressDialog;
    private ActivityAirMeterBinding binding;

    /**
     * Static helper called by the info icon's click listener to open the explanation dialog.
     */
    static void onInfoClick(AirMeter airMeter) {
        airMeter.showInfoDialog();
    }

    /**
     * Does nothing without a fix; otherwise it passes latitude then longitude as decimal strings,
     * for example "52.52", and shows the non-cancelable progress dialog until updateViews
     * dismisses it.
     */
    private void requestAirData() {
        if (lastLocation != null) {
            String latitude = Double.toString(lastLocation.getLatitude());
            String longitude = Double.toString(lastLocation.getLongitude());
            AirQualityTask airQualityTask = new AirQualityTask(this);
            airQualityTask.execute(latitude, longitude);
            Log.i("AirMeter", "requestAirData: ");
            progressDialog.show();
        }
    }

    /**
     * Maps index 1 to 5 onto good, fair, moderate, poor and very poor; 0, meaning no data, or any
     * other value leaves the image and text as they were, and a non-numeric index makes
     * Integer.valueOf throw NumberFormatException.
     */
    private void updateEvaluation() {
        int qualityIndex = 0;
        if (airQuality != null && airQuality.getQualityIndex() != null) {
            qualityIndex = Integer.valueOf(airQuality.getQualityIndex());
        }
        Log.i("TAG", "updateEvaluation: qualityIndex:" + qualityIndex);
        if (qualityIndex == 1) {
            statusImage.setImageResource(R.drawable.good);
            evaluateText.setText(getResources().getString(R.string.good));
        } else if (qualityIndex == 2) {
            statusImage.setImageResource(R.drawable.fair);
            evaluateText.setText(getResources().getString(R.string.fair));
        } else if (qualityIndex == 3) {
            statusImage.setImageResource(R.drawable.moderate);
            evaluateText.setText(getResources().getString(R.string.moderate));
        } else if (qualityIndex == 4) {
            statusImage.setImageResource(R.drawable.poor);
            evaluateText.setText(getResources().getString(R.string.poor));
        } else if (qualityIndex == 5) {
            statusImage.setImageResource(R.drawable.very_poor);
            evaluateText.setText(getResources().getString(R.string.very_poor));
        }
    }

    /**
     * Same pixel-to-dp width conversion as the other banners, for example 1440 px at density 3.5
     * gives 411 dp after truncation.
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

    /**
     * Asks only the network provider, and the result can be null when it has no cached fix.
     */
    private Location getLastLocation() {
        return locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
    }

    private void loadBannerAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        AdSize adSize = createAdSize();
        adView.setAdSize(adSize);
        adView.loadAd(adRequest);
    }

    /**
     * When granted, it uses any cached fix right away and still subscribes to updates, so a first
     * fix can arrive even when the cached one was null.
     */
    private void startLocationTracking() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            Log.i("TAG", "startLocationTracking: if");
            locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
            lastLocation = getLastLocation();
            if (lastLocation != null) {
                Log.i("TAG", "startLocationTracking: not null");
                resolveLocationName();
                requestAirData();
            } else {
                Log.i("TAG", "startLocationTracking: null");
            }
            requestLocationUpdates();
        } else {
            Log.i("TAG", "startLocationTracking: else");
        }
    }

    private void requestLocationUpdates() {
        // A minimum time of 0 and a minimum distance of 0 take the first update as soon as the
        // provider sends it; onLocationChanged then unsubscribes.
        locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 0, 0f, this);
    }

    /**
     * Request code 1000 is matched in onRequestPermissionsResult; if permission is already granted
     * nothing is asked, and onResume starts tracking.
     */
    private void requestLocationPermission() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION}
                    , 1000);
        }
    }

    /**
     * Empty provider callbacks required by LocationListener; enabling or disabling the provider
     * triggers nothing here.
     */
    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onProviderDisabled(String provider) {
    }

    /**
     * Only the first geocoder result is used. Any exception, such as an IOException or get(0) on
     * an empty list, leaves the name empty.
     */
    private void resolveLocationName() {
        // The request asks for at most 1 address and shows it as "sub-admin area / admin area".
        try {
            Geocoder geocoder = new Geocoder(this, Locale.getDefault());
            List<Address> addressList = geocoder.getFromLocation(
                    lastLocation.getLatitude(), lastLocation.getLongitude(), 1
            );
            locationName.setText(addressList.get(0).getSubAdminArea() + " / "
                    + addressList.get(0).getAdminArea());
        } catch (Exception e) {
            locationName.setText("");
        }
    }

    private void showInfoDialog() {
        AlertDialog.Builder alert = new AlertDialog.Builder(this);
        alert.setTitle(getResources().getString(R.string.info_caption));
        alert.setMessage(getResources().getString(R.string.info_text));
        alert.setCancelable(true);
        alert.setPositiveButton(getResources().getString(R.string.info_close), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
            }
        });
        alert.create().show();
    }

    /**
     * Only informs the user; onCreate carries on building the screen whether or not there is a
     * connection.
     */
    private void showNoInternetDialog() {
        AlertDialog.Builder alert = new AlertDialog.Builder(this);
        alert.setTitle(getResources().getString(R.string.no_internet_caption));
        alert.setMessage(getResources().getString(R.string.no_internet_text));
        alert.setCancelable(true);
        alert.setPositiveButton(getResources().getString(R.string.no_internet_close), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
            }
        });
        alert.create().show();
    }

    /**
     * Sends the user to this app's settings, where the permission is granted, with request code 1,
     * which onActivityResult checks for to retry tracking.
     */
    private void showPermissionDialog() {
        AlertDialog.Builder alert = new AlertDialog.Builder(this);
        alert.setTitle(getResources().getString(R.string.perm_req_dialog_caption));
        alert.setMessage(getResources().getString(R.string.perm_req_dialog_info_text));
        alert.setCancelable(true);
        alert.setPositiveButton(getResources().getString(R.string.perm_req_dialog_info_close), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
                // The package URI opens this app's own details page in system settings.
                Intent settingsIntent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        android.net.Uri.fromParts("package", getPackageName(), null));
                startActivityForResult(settingsIntent, 1);
            }
        });
        alert.create().show();
    }

    /**
     * Must be called before updateViews, which reads airQuality without a null check.
     */
    public void setAirQuality(AirQuality airQuality) {
        this.airQuality = airQuality;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result code is not checked; startLocationTracking repeats the permission check
        // itself, so a user who did not grant it sees nothing happen.
        if (requestCode == 1) startLocationTracking();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_air_meter);
        // With no connection only a dialog is shown; the screen is still set up.
        if (!Utils.isNetworkConnected(this)) {
            showNoInternetDialog();
        }
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(getResources().getString(R.string.air_meter));
        }
        adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.banner_id));
        binding.adContainer.addView(adView);
        loadBannerAd();
        progressDialog = new ProgressDialog(this);
        // Non-cancelable, so the dialog blocks the screen until updateViews dismisses it.
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Please wait");
        // Loads the expressway font from assets and applies it to the location name, the eight
        // values and the evaluation text.
        Typeface custom_font = Typeface.createFromAsset(getAssets(), "fonts/expressway.ttf");
        infoImage = findViewById(R.id.info_imageview);
        locationName = findViewById(R.id.locationName);
        valueView1 = findViewById(R.id.value1);
        valueView2 = findViewById(R.id.value2);
        valueView3 = findViewById(R.id.value3);
        valueView4 = findViewById(R.id.value4);
        valueView5 = findViewById(R.id.value5);
        valueView6 = findViewById(R.id.value6);
        valueView7 = findViewById(R.id.value7);
        valueView8 = findViewById(R.id.value8);
        evaluateText = findViewById(R.id.evaulate_text);
        locationName.setTypeface(custom_font);
        valueView1.setTypeface(custom_font);
        valueView2.setTypeface(custom_font);
        valueView3.setTypeface(custom_font);
        valueView4.setTypeface(custom_font);
        valueView5.setTypeface(custom_font);
        valueView6.setTypeface(custom_font);
        valueView7.setTypeface(custom_font);
        valueView8.setTypeface(custom_font);
        evaluateText.setTypeface(custom_font);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        mainLayout = findViewById(R.id.main_layout);
        statusImage = findViewById(R.id.status_imageview);
        // Only asks for permission; tracking starts from onResume or from the grant result.
        requestLocationPermission();
        // With no data yet the index is 0, so the initial layout images and text stay.
        updateEvaluation();
        infoImage.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                onInfoClick(AirMeter.this);
            }
        });
    }

    @Override
    public void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onLocationChanged(Location location) {
        // Each new fix replaces the stored one, refreshes the place name and starts a new request
        // before unsubscribing, so each tracking start yields at most one live update.
        lastLocation = location;
        resolveLocationName();
        requestAirData();
        locationManager.removeUpdates(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return true;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops location updates while paused; onResume subscribes again through
        // startLocationTracking.
        if (locationManager != null) {
            locationManager.removeUpdates(this);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1000) {
            // An empty result array, as when the request is cancelled, counts as a denial and
            // shows the settings dialog.
            if (grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                showPermissionDialog();
            } else {
                startLocationTracking();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so each return to the screen re-reads the cached fix and may send
        // a new request.
        startLocationTracking();
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    /**
     * Each of the eight values gets a micrograms-per-cubic-metre suffix, and the evaluation image
     * and text are refreshed from the same airQuality.
     */
    public void updateViews() {
        progressDialog.dismiss();
        valueView1.setText(airQuality.getValue1() + " \u03bcg/m\u00b3");
        valueView2.setText(airQuality.getValue2() + " \u03bcg/m\u00b3");
        valueView3.setText(airQuality.getValue3() + " \u03bcg/m\u00b3");
        valueView4.setText(airQuality.getValue4() + " \u03bcg/m\u00b3");
        valueView5.setText(airQuality.getValue5() + " \u03bcg/m\u00b3");
        valueView6.setText(airQuality.getValue6() + " \u03bcg/m\u00b3");
        valueView7.setText(airQuality.getValue7() + " \u03bcg/m\u00b3");
        valueView8.setText(airQuality.getValue8() + " \u03bcg/m\u00b3");
        updateEvaluation();
    }
}
