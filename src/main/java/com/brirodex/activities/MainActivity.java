/*
 * Runs the main screen, which shows an inside temperature read from device sensors (or from the
 * battery when there is no temperature sensor) beside an outside temperature fetched from a
 * weather service for the current location. For the outside value, the code checks location
 * permission and providers, starts location updates, and sends a weather request for each fix; it
 * shows and caches the parsed response in Parameters, and shows the cached values instead while
 * they are still fresh. Inside readings arrive through SensorEventListener callbacks and are
 * stored already converted to the display unit, so a unit change converts the stored value. The
 * flags isOutsideLoading, isOutsideError and isInsideLoading are shared between these paths and
 * decide which views are visible and whether the next call fetches again. Navigation and shown
 * results advance a shared ad counter that may show an interstitial first, and at start remote
 * config can show an update dialog.
 */
package com.brirodex.activities;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.databinding.DataBindingUtil;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseApp;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.shashank.sony.fancydialoglib.Animation;
import com.shashank.sony.fancydialoglib.FancyAlertDialog;
import com.shashank.sony.fancydialoglib.FancyAlertDialogListener;
import com.stepstone.apprating.AppRatingDialog;
import com.stepstone.apprating.listener.RatingDialogListener;
import com.brirodex.BaseActivity;
import com.brirodex.R;
import com.brirodex.databinding.ActivityMainBinding;
import com.brirodex.enums.TemperatureType;
import com.brirodex.models.OpenWeather.OpenWeatherModel;
import com.brirodex.models.OpenWeather.Weather;
import com.brirodex.models.Parameters;
import com.brirodex.projectUtils.AppUpdateDialog;
import com.brirodex.projectUtils.LoadAds;
import com.brirodex.projectUtils.SharePrefs;
import com.brirodex.projectUtils.Utils;
import com.brirodex.services.BatteryService;
import com.brirodex.services.OpenWeatherService;
import com.brirodex.services.TemperatureService;
import com.uniquestudio.library.CircleCheckBox;

import java.io.IOException;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

/**
 * The activity is also the sensor listener for inside readings and the rating dialog listener, so
 * onSensorChanged and onPositiveButtonClicked receive those callbacks directly.
 */
public class MainActivity extends BaseActivity implements SensorEventListener, RatingDialogListener {

    /**
     * The same value is the minimum interval passed to requestLocationUpdates and the delay, in
     * milliseconds, before GPS updates are requested again inside the listener.
     */
    private static final long LOCATION_REFRESH_TIME = 3000; // 3 seconds to update
    private static final String TAG = "MainActivity";
    private SharedPreferences prefs;
    private AdView adView;
    private ActivityMainBinding mBinding;
    TextView btn_cls, btn_frn, btn_klvn;
    private ImageView inside_image, outside_image;
    private BatteryService batteryService = new BatteryService();
    /**
     * serializeNulls only affects writing JSON; this instance is used here only to parse the
     * weather response.
     */
    final Gson gson = new GsonBuilder().serializeNulls().create();
    /**
     * temperature holds the latest inside reading, already converted to
     * Parameters.DefaultTemperatureType; pressure and humidity keep raw sensor values. _wind,
     * sunrise and sunset hold the last outside values and are passed to WeatherActivity.
     */
    private double temperature, pressure, humidity, _wind, sunset, sunrise;
    /**
     * _humidity and _pressure are rounded from the weather response; _humidity is also sent to
     * WeatherActivity as an int extra.
     */
    private int _humidity, _temp_max, _temp_min, _pressure;
    private String _description, _locationName;
    /**
     * isOutsideError blocks setTextOutsideTemperature and makes the next GetOutsideTemperature
     * fetch again. isOutsideLoading and isInsideLoading make changeTemperatureType skip a panel
     * that is still loading. isInsideTemperature marks that a temperature has been shown, which
     * lets showInsideTemperature stop the sensors.
     */
    private boolean isCalculatingInside = true,
            isInsideHumidity = false,
            isInsideLoading = false,
            isInsidePressure = false,
            isInsideTemperature = false,
            isOutsideError = false,
            isOutsideLoading = false;
    /**
     * Holds the string ID last passed to outsideError, or -1 before any error; manageErrorClick
     * compares it with the two GPS message IDs to choose a dialog.
     */
    public int lastErrorMessage = -1;
    private SensorManager mSensorManager;
    private Sensor mTemperature, mHumidity, mPressure;
    LocationManager locationManager;
    /**
     * Both providers deliver here. Each non-null fix starts its own weather request; a null fix
     * only ends the loading state.
     */
    public final LocationListener mLocationListener = new LocationListener() {
        @Override
        public void onLocationChanged(final Location location) {
            Log.i("TAG", "onLocationChanged: aya");
            if (location != null) {
                // For a GPS fix below JELLY_BEAN, the listener unregisters itself and, after
                // LOCATION_REFRESH_TIME, registers both providers again. It checks permission
                // again first; if neither permission is held, it ends the loading state instead of
                // registering.
                if (location.getProvider().equals(LocationManager.GPS_PROVIDER) && Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                    locationManager.removeUpdates(this);

                    (new Handler()).postDelayed(new Runnable() {
                        public void run() {

                            if (ActivityCompat.checkSelfPermission(MainActivity.this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(MainActivity.this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                                setOutsideLoading(false);
                                return;
                            }
                            locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, LOCATION_REFRESH_TIME, 0f, mLocationListener);
                            locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, LOCATION_REFRESH_TIME, 0f, mLocationListener);

                        }
                    }, LOCATION_REFRESH_TIME);
                }

                // Runs for every non-null fix, including the GPS case above, so that fix still
                // starts a request while its updates are paused.
                callWeatherData(location);
            } else {
                setOutsideLoading(false);
            }

        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {

        }

        @Override
        public void onProviderEnabled(String provider) {

        }

        @Override
        public void onProviderDisabled(String provider) {

        }

    };

    /**
     * Counts refresh taps since onCreate; GetOutsideTemperature honours a forced refresh only
     * while this is at most 2.
     */
    public int numberRefreshTry = 0;
    private int sensorCount = 0;
    public TemperatureService temperatureService = new TemperatureService();

    /**
     * Requests the weather for the fix's coordinates. On success it reverse-geocodes a place name,
     * converts the Kelvin temperature into the display unit, fills the outside fields, shows the
     * result and caches it. Any exception while reading the response, such as a missing section in
     * the JSON, becomes the response-error alert. A failed request becomes the request-error
     * alert. Both failure paths end the loading state.
     */
    private void callWeatherData(Location location) {
        new OpenWeatherService(this).GetTemperature(location.getLatitude(), location.getLongitude(), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                try {
                    Locale loc = Locale.getDefault();
                    // A geocoding IOException is not fatal: addresses stays null and the name
                    // becomes empty. Only one result is requested, and only its first address line
                    // is kept.
                    Geocoder gcd = new Geocoder(MainActivity.this, loc);
                    List<Address> addresses = null;
                    try {
                        addresses = gcd.getFromLocation(location.getLatitude(), location.getLongitude(), 1);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    _locationName = addresses != null && !addresses.isEmpty() ? addresses.get(0).getAddressLine(0) : "";

                    // The sections read below (main, sys, wind) must all be present; a null
                    // section throws and is handled by the catch at the end of this listener.
                    OpenWeatherModel params = gson.fromJson(response, OpenWeatherModel.class);

                    float temperature = (float) temperatureService.convertTemperature(params.main.temp, TemperatureType.KELVIN, Parameters.DefaultTemperatureType);
                    // Math.round gives the nearest whole number: a humidity of 64.5 becomes 65 and
                    // 64.4 becomes 64.
                    int humidity = (int) Math.round(params.main.humidity);
                    sunrise = params.sys.sunrise;
                    sunset = params.sys.sunset;
                    _humidity = humidity;
                    _wind = params.wind.speed;
                    Log.i("TAG", "onResponse: _wind:" + _wind);
                    _pressure = (int) Math.round(params.main.pressure);
                    _temp_max = (int) temperatureService.convertTemperature(params.main.temp, TemperatureType.KELVIN, TemperatureType.DEGREE);
                    _temp_min = (int) temperatureService.convertTemperature(params.main.temp, TemperatureType.KELVIN, TemperatureType.DEGREE);

                    String weatherIcon = "";
                    // When the response has no weather entries, weatherIcon keeps its initial
                    // value, which getWeatherIcon does not list and so maps to its default
                    // drawable, and _description keeps its earlier value.
                    if (params.weather != null && !params.weather.isEmpty()) {
                        Weather obWeather = params.weather.get(0);
                        if (obWeather != null) {
                            weatherIcon = obWeather.icon;
                            _description = obWeather.description;

                        }
                    }
                    // Shown before saving: showOutsideTemperature ends loading, which removes the
                    // location updates, and counts the request; saveTemperature then persists the
                    // same values. Wind, sunrise and sunset travel as String.valueOf text; a
                    // sunrise of 1600000000.0 becomes "1.6E9", which Double.parseDouble in
                    // setTextOutsideTemperature reads back exactly.
                    showOutsideTemperature(temperature, _humidity, weatherIcon, String.valueOf(_wind), _locationName, _description, String.valueOf(sunrise), String.valueOf(sunset));
                    saveTemperature(temperature, _humidity, weatherIcon, String.valueOf(_wind), _locationName, _description, String.valueOf(sunrise), String.valueOf(sunset));
                } catch (Exception ex) {
                    Log.i("TAG", "onResponse: error:" + ex.getLocalizedMessage());

                    // The error is recorded before loading ends so that setOutsideLoading(false)
                    // shows the error text instead of the values.
                    outsideError(R.string.alert_response_error);
                    setOutsideLoading(false);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Same order as the response-error path: record the error first, then end loading
                // so the error text is shown.
                outsideError(R.string.alert_request_error);
                setOutsideLoading(false);
                Log.i("TAG", "onErrorResponse: " + error.getMessage());
            }
        });
    }

    /**
     * Set-up order matters: the binding must exist before any findViewById. The location manager
     * must be set before GetOutsideTemperature, because its loading and error paths call
     * removeUpdates on it. The outside and inside fetches start here, and later taps restart them
     * through refreshBtn.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_main);
        FirebaseApp.initializeApp(this);
        prefs = getSharedPreferences("sample_user", MODE_PRIVATE);
        // The banner is placed in the layout and its request sent before the listener is attached.
        // The listener shows loading_tv when the ad fails and hides it once the ad loads.
        adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.banner_id));
        mBinding.adLayout.addView(adView);
        loadBanner();
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError adError) {
                super.onAdFailedToLoad(adError);
                Log.i(TAG, "onAdFailedToLoad: error:" + adError.getMessage());
                findViewById(R.id.loading_tv).setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                Log.i(TAG, "onAdLoaded: ");
                findViewById(R.id.loading_tv).setVisibility(View.GONE);
            }
        });
        inside_image = findViewById(R.id.inside_img);
        outside_image = findViewById(R.id.outside_img);
        btn_cls = findViewById(R.id.btn_cls);
        btn_frn = findViewById(R.id.btn_frn);
        btn_klvn = findViewById(R.id.btn_klvn);
        // Only one of the three unit buttons is selected at a time; each click handler below
        // selects its own button and clears the other two.
        btn_cls.setSelected(true);
        btn_frn.setSelected(false);
        btn_klvn.setSelected(false);

        TextView txtTemperature = findViewById(R.id.txtTemperature);
        TextView txtParam = findViewById(R.id.txtParam);
        TextView txtTemperatureInside = findViewById(R.id.txtTemperatureInside);
        TextView txtParamInside = findViewById(R.id.txtParamInside);
        TextView txtErrorMessage = findViewById(R.id.txtErrorMessage);

        // Tapping any of these four texts advances the unit one step, separately from the three
        // unit buttons.
        txtTemperature.setOnClickListener(changeTemperatureTypeClick());
        txtParam.setOnClickListener(changeTemperatureTypeClick());
        txtTemperatureInside.setOnClickListener(changeTemperatureTypeClick());
        txtParamInside.setOnClickListener(changeTemperatureTypeClick());
        txtErrorMessage.setOnClickListener(manageErrorClick());

        locationManager = (LocationManager) this.getSystemService(Context.LOCATION_SERVICE);

        // Reset so that each creation of the activity allows two forced network refreshes from
        // refreshBtn.
        numberRefreshTry = 0;

        GetOutsideTemperature(false);
        GetInsideTemperature();
        // changeTemperatureType advances one unit per call. The call counts in these handlers
        // follow the cycle °C, °F, °K, back to °C, read from the txtParam label. From °K one call
        // reaches °C, and from °F two calls do. A label that already matches the button causes no
        // call.
        btn_cls.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                btn_cls.setSelected(true);
                btn_frn.setSelected(false);
                btn_klvn.setSelected(false);
                String temp_change = ((TextView) findViewById(R.id.txtParam)).getText().toString();
                if (temp_change.equals("°K")) {
                    changeTemperatureType();
                } else if (temp_change.equals("°F")) {
                    changeTemperatureType();
                    changeTemperatureType();

                }
            }
        });
        // From °C one call reaches °F; from °K two calls pass through °C to reach °F.
        btn_frn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                btn_frn.setSelected(true);
                btn_klvn.setSelected(false);
                btn_cls.setSelected(false);
                String temp_change = ((TextView) findViewById(R.id.txtParam)).getText().toString();
                if (temp_change.equals("°K")) {
                    changeTemperatureType();
                    changeTemperatureType();
                } else if (temp_change.equals("°C")) {
                    changeTemperatureType();
                }
            }
        });
        // From °F one call reaches °K; from °C two calls pass through °F to reach °K.
        btn_klvn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                btn_klvn.setSelected(true);
                btn_frn.setSelected(false);
                btn_cls.setSelected(false);
                String temp_change = ((TextView) findViewById(R.id.txtParam)).getText().toString();
                if (temp_change.equals("°C")) {
                    changeTemperatureType();
                    changeTemperatureType();
                } else if (temp_change.equals("°F")) {
                    changeTemperatureType();

                }
            }
        });

        // Both images open the info dialog; any condition other than "inside" uses the outside
        // layout.
        inside_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogInfo("inside");
            }
        });
        outside_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogInfo("outside");
            }
        });

        // Each tap advances the shared ad counter. Past LoadAds.counter, a loaded interstitial is
        // shown, and WeatherActivity opens only after the ad is dismissed, once the counter is
        // reset and another ad requested. If no ad is loaded, one is requested and the screen
        // opens at once. Below the threshold the screen opens directly. All branches send the same
        // extras; temperature and unit come from the text currently on screen.
        mBinding.weaherBtn.setOnClickListener(view -> {

            LoadAds.counter_incremental++;
            if (LoadAds.counter_incremental > LoadAds.counter) {
                if (LoadAds.getInstance(MainActivity.this).isInterstitalLoaded()) {
                    LoadAds.getInstance(MainActivity.this).showInterstitial();
                    // The dismissal callback is attached to the ad just shown, so opening
                    // WeatherActivity waits for the user to close it.
                    LoadAds.getInstance(MainActivity.this).getmInterstitialAd()
                            .setFullScreenContentCallback(new FullScreenContentCallback() {
                                @Override
                                public void onAdDismissedFullScreenContent() {
                                    super.onAdDismissedFullScreenContent();
                                    LoadAds.counter_incremental = 0;
                                    LoadAds.getInstance(MainActivity.this).load_interstital();
                                    Intent intent=new Intent(MainActivity.this,WeatherActivity.class);
                                    intent.putExtra("humidity",_humidity);
                                    intent.putExtra("wind",_wind);
                                    intent.putExtra("location",_locationName);
                                    intent.putExtra("description",_description);
                                    intent.putExtra("temp",mBinding.txtTemperature.getText().toString());
                                    intent.putExtra("tempUnit",mBinding.txtParam.getText().toString());
                                    intent.putExtra("sunrise",sunrise);
                                    intent.putExtra("sunset",sunset);
                                    startActivity(intent);
                                    overridePendingTransition(R.anim.trans_in_left,R.anim.trans_out_left);

                                }
                            });


                } else {
                    LoadAds.getInstance(MainActivity.this).load_interstital();
                    Intent intent=new Intent(MainActivity.this,WeatherActivity.class);
                    intent.putExtra("humidity",_humidity);
                    intent.putExtra("wind",_wind);
                    intent.putExtra("location",_locationName);
                    intent.putExtra("description",_description);
                    intent.putExtra("temp",mBinding.txtTemperature.getText().toString());
                    intent.putExtra("tempUnit",mBinding.txtParam.getText().toString());
                    intent.putExtra("sunrise",sunrise);
                    intent.putExtra("sunset",sunset);
                    startActivity(intent);
                    overridePendingTransition(R.anim.trans_in_left,R.anim.trans_out_left);

                }

            } else {
                Intent intent=new Intent(MainActivity.this,WeatherActivity.class);
                intent.putExtra("humidity",_humidity);
                intent.putExtra("wind",_wind);
                intent.putExtra("location",_locationName);
                intent.putExtra("description",_description);
                intent.putExtra("temp",mBinding.txtTemperature.getText().toString());
                intent.putExtra("tempUnit",mBinding.txtParam.getText().toString());
                intent.putExtra("sunrise",sunrise);
                intent.putExtra("sunset",sunset);
                startActivity(intent);
                overridePendingTransition(R.anim.trans_in_left,R.anim.trans_out_left);

            }

        });

        checkAppUpdate();
    }

    /**
     * Sets the locale through the public Configuration field, the path used before N.
     */
    @SuppressWarnings("deprecation")
    public void setSystemLocaleLegacy(Configuration config, Locale locale) {
        config.locale = locale;
    }

    /**
     * Configuration.setLocale; setLocale below calls this only from N onward.
     */
    @TargetApi(Build.VERSION_CODES.N)
    public void setSystemLocale(Configuration config, Locale locale) {
        config.setLocale(locale);
    }


    /**
     * Reads the stored language code, makes its Locale the default for the process, and builds a
     * Configuration with it. From N the locale goes through setLocale, and on earlier releases
     * through the field. The configuration is applied to the application resources only below
     * JELLY_BEAN_MR1.
     */
    public void setLocale() {

        String lang = SharePrefs.getInstance(MainActivity.this).getLANGUAGE();
        // A short toast shows the stored language code each time this runs.
        Toast.makeText(this, "Main:" + lang, Toast.LENGTH_SHORT).show();

        Locale myLocale = new Locale(lang);

        Locale.setDefault(myLocale);
        Configuration config = new Configuration();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            setSystemLocale(config, myLocale);
        } else {
            setSystemLocaleLegacy(config, myLocale);
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
            getApplicationContext().getResources().updateConfiguration(config,
                    getResources().getDisplayMetrics());
        }


    }

    /**
     * The ad size must be set on the AdView before loadAd, so the size is computed and applied
     * first.
     */
    private void loadBanner() {

        AdRequest adRequest = new AdRequest.Builder().build();
        AdSize adSize = getAdSize();
        adView.setAdSize(adSize);
        adView.loadAd(adRequest);
    }


    /**
     * Converts the display width from pixels to density-independent pixels, e.g. 1080 px at
     * density 3.0 gives 360. That width sizes an anchored adaptive banner for the current
     * orientation.
     */
    private AdSize getAdSize() {
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;

        float adWidthPixels = outMetrics.widthPixels;

        int adWidth = (int) (adWidthPixels / density);

        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * The banner is destroyed before the activity's own teardown runs.
     */
    @Override
    public void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    /**
     * Shows a borderless info dialog whose layout depends on condition, with its check box set to
     * checked when it opens. "Rate us" dismisses the dialog before opening the rating dialog, so
     * the two never stack; cancel just closes it. A touch outside also closes it.
     */
    public void dialogInfo(String condition) {

        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        if (condition.equals("inside")) {
            dialog.setContentView(R.layout.dialog_info_inside);
        } else {
            dialog.setContentView(R.layout.dialog_info_outside);
        }
        dialog.setCanceledOnTouchOutside(true);
        // The transparent window background lets the layout's own shape show; requireNonNull fails
        // at once if the dialog has no window.
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        Button btn_rateUs = dialog.findViewById(R.id.btn_rateUs);
        Button btn_canel = dialog.findViewById(R.id.btn_cancel);
        CircleCheckBox circcb = dialog.findViewById(R.id.circle_check_box);
        circcb.setChecked(true);

        btn_rateUs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                RateUs();
            }
        });

        btn_canel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                dialog.cancel();


            }
        });

        dialog.show();


    }

    /**
     * Returns the listener for the error text. Only the GPS-disabled and GPS-permission messages
     * open a dialog; for any other lastErrorMessage a tap does nothing. The two checks are
     * separate ifs, but distinct resource IDs mean at most one can match.
     */
    private View.OnClickListener manageErrorClick() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (lastErrorMessage == R.string.alert_gps_enable) {
                    // Offers to turn location on through Utils.requestEnableGps. The dialog is
                    // built non-cancellable, so only its two buttons close it.
                    FancyAlertDialog.Builder.with(MainActivity.this)
                            .setTitle(getString(R.string.beware_message_two))
                            .setBackgroundColor(Color.parseColor("#FFFFFF"))
                            .setMessage(getString(R.string.gps_description))
                            .setNegativeBtnText(getString(R.string.cancel))
                            .setPositiveBtnBackground(Color.parseColor("#FF9801"))
                            .setPositiveBtnText(getString(R.string.optin_yesbtn))
                            .setNegativeBtnBackground(Color.parseColor("#A9A8A8"))
                            .setAnimation(Animation.POP)
                            .isCancellable(false)
                            .setIcon(R.drawable.ic_baseline_back_hand_24, View.VISIBLE)
                            .onPositiveClicked(new FancyAlertDialogListener() {
                                @Override
                                public void onClick(Dialog dialog) {
                                    dialog.dismiss();
                                    Utils.requestEnableGps(MainActivity.this);
                                }
                            })
                            .onNegativeClicked(new FancyAlertDialogListener() {
                                @Override
                                public void onClick(Dialog dialog) {

                                    dialog.dismiss();

                                }
                            })
                            .build()
                            .show();

                }

                // Asks for fine location again with request code 2, so the answer arrives in case
                // 2 of onRequestPermissionsResult.
                if (lastErrorMessage == R.string.alert_gps_permission) {
                    FancyAlertDialog.Builder.with(MainActivity.this)
                            .setTitle(getString(R.string.beware_message))
                            .setBackgroundColor(Color.parseColor("#FFFFFF"))
                            .setMessage(getString(R.string.location_description))
                            .setNegativeBtnText(getString(R.string.cancel))
                            .setPositiveBtnBackground(Color.parseColor("#FF9801"))
                            .setPositiveBtnText(getString(R.string.optin_yesbtn))
                            .setNegativeBtnBackground(Color.parseColor("#A9A8A8"))
                            .setAnimation(Animation.POP)
                            .isCancellable(false)
                            .setIcon(R.drawable.ic_baseline_back_hand_24, View.VISIBLE)
                            .onPositiveClicked(new FancyAlertDialogListener() {
                                @Override
                                public void onClick(Dialog dialog) {
                                    dialog.dismiss();
                                    ActivityCompat.requestPermissions(MainActivity.this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 2);
                                }
                            })
                            .onNegativeClicked(new FancyAlertDialogListener() {
                                @Override
                                public void onClick(Dialog dialog) {

                                    dialog.dismiss();

                                }
                            })
                            .build()
                            .show();
                }
            }

        };
    }

    /**
     * Back does not leave at once: it shows an exit dialog carrying its own medium-rectangle ad.
     * Both buttons dismiss the dialog, so the dismiss listener destroys that ad either way.
     */
    @Override
    public void onBackPressed() {
        Dialog dialog = new Dialog(this);
        // requestWindowFeature must come before setContentView, or Android throws when the feature
        // is requested.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.exit_dialog);
        Button yes = dialog.findViewById(R.id.btn_yes);
        Button cancel = dialog.findViewById(R.id.btn_cancel);

        FrameLayout adLayout = dialog.findViewById(R.id.adLayout);
        AdView adView = new AdView(this);
        adView.setAdSize(AdSize.MEDIUM_RECTANGLE);
        adLayout.addView(adView);
        dialog.setOnDismissListener(d -> adView.destroy());
        adView.setAdUnitId(getString(R.string.banner_id));
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);


        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        // finishAffinity closes this activity and the activities below it in the task that share
        // its affinity.
        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                finishAffinity();

            }
        });
        dialog.show();

    }

    /**
     * Only request code 2 is handled, and every requestPermissions call in this activity uses it.
     * An empty result array, which Android delivers when the request is interrupted, falls into
     * the denied branch.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 2:
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    try {
                        // On grant the location fetch starts; any exception from it becomes the
                        // request-error alert and ends loading.
                        GetCurrentLocation();
                    } catch (Exception e) {
                        e.printStackTrace();
                        outsideError(R.string.alert_request_error);
                        setOutsideLoading(false);
                    }
                } else {
                    // Permission denied: show the error instead of the outside temperature.
                    outsideError(R.string.alert_gps_permission);
                    setOutsideLoading(false);
                }
                break;
        }
    }

    /**
     * Routes each reading by sensor type and uses values[0]. A temperature reading is converted
     * into the display unit and, once shown, stops all sensor listeners. Humidity and pressure
     * readings store their value and redisplay the current temperature, which stops the sensors
     * only if a temperature has already been shown.
     */
    @Override
    public final void onSensorChanged(SensorEvent event) {

        if (event.sensor == null)
            return;

        if (event.sensor.getType() == Sensor.TYPE_AMBIENT_TEMPERATURE || event.sensor.getType() == Sensor.TYPE_TEMPERATURE) {
            temperature = event.values[0];
            defineInsideTemperature(temperature);
        } else if (event.sensor.getType() == Sensor.TYPE_RELATIVE_HUMIDITY) {
            humidity = event.values[0];
            isInsideHumidity = true;
            showInsideTemperature();
        } else if (event.sensor.getType() == Sensor.TYPE_PRESSURE) {
            pressure = event.values[0];
            isInsidePressure = true;
            showInsideTemperature();
        }
    }

    @Override
    public final void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    /**
     * Resumes the banner before the activity's own resume.
     */
    @Override
    public void onResume() {

        if (adView != null) {
            adView.resume();
        }

        super.onResume();
    }

    /**
     * Unregisters every sensor this activity listens to and pauses the banner while the screen is
     * hidden.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (mSensorManager != null) {
            mSensorManager.unregisterListener(this);
        }

        if (adView != null) {
            adView.pause();
        }
    }

    /**
     * Checks in order that at least one location permission is held and then that at least one
     * provider is enabled. Each failure records its own message, which lets manageErrorClick offer
     * the matching remedy, and ends loading. On success it only registers for updates; the weather
     * request starts in mLocationListener.
     */
    private void GetCurrentLocation() {

        // Cleared before the checks, so only a failure in this attempt leaves the flag set.
        isOutsideError = false;
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            outsideError(R.string.alert_gps_permission);
            setOutsideLoading(false);
            return;
        }

        if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) && !locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
            outsideError(R.string.alert_gps_enable);
            setOutsideLoading(false);
            return;
        }
        // Both providers feed the same listener, and each fix starts a weather request. The first
        // completed response stops updates through setOutsideLoading(false). A provider that the
        // device lacks is skipped, since asking it for updates throws.
        List<String> providers = locationManager.getAllProviders();
        if (providers.contains(LocationManager.GPS_PROVIDER))
            locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, LOCATION_REFRESH_TIME, 0f, mLocationListener);
        if (providers.contains(LocationManager.NETWORK_PROVIDER))
            locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, LOCATION_REFRESH_TIME, 0f, mLocationListener);

    }

    /**
     * Starts an inside reading: shows the inside spinner and looks for an ambient temperature
     * sensor, then the older temperature type. If neither exists, it shows the battery temperature
     * from BatteryService at once. It then resets the reading flags and registers for each of the
     * temperature, humidity and pressure sensors the device has. A missing SensorManager is
     * reported through outsideError.
     */
    public void GetInsideTemperature() {

        isInsideLoading = true;
        setInsideLoading(true);

        mSensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);

        if (mSensorManager == null) {
            outsideError(R.string.alert_sensor_manager);
            return;
        }
        // Apply sensor type
        mTemperature = mSensorManager.getDefaultSensor(Sensor.TYPE_AMBIENT_TEMPERATURE);

        // The older TYPE_TEMPERATURE sensor is tried only when no ambient temperature sensor
        // exists.
        if (mTemperature == null)
            mTemperature = mSensorManager.getDefaultSensor(Sensor.TYPE_TEMPERATURE);

        if (mTemperature == null) {
            double temperature = batteryService.getAdaptedTemperature(this);
            defineInsideBatteryTemperature(temperature);
        }

        mHumidity = mSensorManager.getDefaultSensor(Sensor.TYPE_RELATIVE_HUMIDITY);

        mPressure = mSensorManager.getDefaultSensor(Sensor.TYPE_PRESSURE);

        // The flags are reset after the battery path and before registering, so the first
        // temperature event from a sensor is what stops the listeners.
        isCalculatingInside = true;

        isInsideTemperature = false;
        isInsideHumidity = false;
        isInsidePressure = false;

        sensorCount = 0;

        // Null entries are skipped, so a device that lacks some of these sensors registers only
        // the ones it has.
        for (Sensor sensor : new Sensor[]{mTemperature, mHumidity, mPressure}) {
            if (sensor != null) mSensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_NORMAL);
        }

    }

    /**
     * Shows the stored temperature cut toward zero by the int cast: 21.7 shows as 21 and -3.6 as
     * -3. Once a temperature has been set, the reading is finished and the sensors stop.
     */
    private void showInsideTemperature() {

        int temperatureValue = (int) temperature;

        setTextInsideTemperature(temperatureValue, 0);

        if (isInsideTemperature) {
            stopInsideTemperature();
        }

    }

    /**
     * Clears the calculating and loading flags, then removes this activity as listener for every
     * sensor at once before showing the inside values.
     */
    private void stopInsideTemperature() {

        isCalculatingInside = false;

        isInsideLoading = false;

        // Close listener for saving battery

        if (mSensorManager != null) {
            mSensorManager.unregisterListener(this);
        }

        setInsideLoading(isInsideLoading);

    }

    /**
     * true hides the value, unit and state icon and shows the spinner at once. false swaps them
     * back after 500 ms, posted through a Handler on the current thread's looper.
     */
    private void setInsideLoading(boolean state) {

        final View txtTemperatureInside = findViewById(R.id.txtTemperatureInside);
        final View txtParamInside = findViewById(R.id.txtParamInside);
        View imgState = findViewById(R.id.imgState);
        final View wangAvi = findViewById(R.id.wangAviInside);

        if (state) {

            txtTemperatureInside.setVisibility(View.GONE);
            txtParamInside.setVisibility(View.GONE);
            imgState.setVisibility(View.GONE);
            wangAvi.setVisibility(View.VISIBLE);

        } else {

            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {

                    txtTemperatureInside.setVisibility(View.VISIBLE);
                    txtParamInside.setVisibility(View.VISIBLE);
                    imgState.setVisibility(View.VISIBLE);
                    wangAvi.setVisibility(View.GONE);

                }
            }, 500);

        }

    }

    /**
     * Chooses between a network fetch and the cached values. It fetches when Parameters reports
     * the cache as obsolete, when forced with numberRefreshTry at most 2, or after an earlier
     * outside error. Because refreshBtn increments first, taps one and two force a fetch, and tap
     * three uses the cache unless it is obsolete or an error is pending. With no network it ends
     * on the network error before the spinner shows.
     */
    public void GetOutsideTemperature(boolean forceRefresh) {
        if (Parameters.isObsoleteTemperature() || (forceRefresh && numberRefreshTry <= 2) || isOutsideError) {

            if (!Utils.isNetworkConnected(this)) {
                outsideError(R.string.alert_network_failed);
                setOutsideLoading(false);
                return;
            }
            searchTemperature();

            // Without location permission, if Android says a rationale should be shown,
            // GetCurrentLocation runs and ends on the permission error, whose tap offers the
            // request again. Otherwise an explanatory dialog asks first, and declining records the
            // permission error.
            if (ActivityCompat.checkSelfPermission(MainActivity.this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(MainActivity.this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) // No location permission granted yet.
            {
                if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
                    try {
                        GetCurrentLocation();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    FancyAlertDialog.Builder.with(this)
                            .setTitle(getResources().getString(R.string.beware_message))
                            .setBackgroundColor(Color.parseColor("#FFFFFF"))
                            .setMessage(getResources().getString(R.string.location_description))
                            .setNegativeBtnText(getResources().getString(R.string.cancel))
                            .setPositiveBtnBackground(Color.parseColor("#FF9801"))
                            .setPositiveBtnText(getResources().getString(R.string.optin_yesbtn))
                            .setNegativeBtnBackground(Color.parseColor("#A9A8A8"))
                            .setAnimation(Animation.POP)
                            .isCancellable(false)
                            .setIcon(R.drawable.ic_baseline_back_hand_24, View.VISIBLE)
                            .onPositiveClicked(new FancyAlertDialogListener() {
                                @Override
                                public void onClick(Dialog dialog) {
                                    dialog.dismiss();
                                    // Request code 2 routes the answer to
                                    // onRequestPermissionsResult.
                                    ActivityCompat.requestPermissions(MainActivity.this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 2);
                                }
                            })
                            .onNegativeClicked(new FancyAlertDialogListener() {
                                @Override
                                public void onClick(Dialog dialog) {

                                    dialog.dismiss();
                                    outsideError(R.string.alert_gps_permission);
                                    setOutsideLoading(false);

                                }
                            })
                            .build()
                            .show();

                }

            } else {
                try {
                    GetCurrentLocation();
                } catch (Exception e) {
                    e.printStackTrace();
                    outsideError(R.string.alert_request_error);
                    setOutsideLoading(false);
                }

            }
        } else {
            // Cached path: the spinner shows for one second, then the Parameters values are shown.
            // showOutsideTemperature also counts this as a shown request.
            searchTemperature();

            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    showOutsideTemperature(Parameters.LastTemperature, Parameters.LastHumidity, Parameters.LastWeatherIcon, Parameters.LastWind, Parameters.LastLocation, Parameters.LastDescription, Parameters.LastSunRise, Parameters.LastSunSet);
                }
            }, 1000);

        }
    }

    /**
     * Writes the outside values to the views and copies them into the fields sent to
     * WeatherActivity. Nothing happens while isOutsideError is set, so the error text stays in
     * place. Humidity arrives as a float, so 65 shows as "65.0%".
     */
    private void setTextOutsideTemperature(int temperatureValue, float humidityValue, String weatherIcon, String wind, String locationName, String description, String sunriseTime, String sunsetTime) {
        if (isOutsideError) return;

        _wind = Double.parseDouble(wind);
        _humidity = (int) humidityValue;
        _locationName = locationName;
        _description = description;
        sunrise = Double.parseDouble(sunriseTime);
        sunset = Double.parseDouble(sunsetTime);
        TextView temperature = findViewById(R.id.txtTemperature);

        TextView temperatureTypeText = findViewById(R.id.txtParam);
        TextView txtHumidity = findViewById(R.id.txtHumidity);

        ImageView imgState = findViewById(R.id.imgWeather);

        temperature.setText(String.valueOf(temperatureValue));
        // The unit label is written from the current display unit; the unit buttons read it back
        // to decide how many steps to advance.
        temperatureTypeText.setText(Parameters.DefaultTemperatureType.toString());

        txtHumidity.setText(getResources().getString(R.string.humidity) + " : " + humidityValue + "%");
        imgState.setImageResource(getWeatherIcon(weatherIcon));
    }

    /**
     * Updates the inside value, unit label and hot-or-cold icon; getStateIcon picks the icon from
     * the same whole-number value.
     */
    private void setTextInsideTemperature(int temperatureValue, int humidityValue) {

        TextView temperatureTypeText = findViewById(R.id.txtParamInside);
        ImageView imgState = findViewById(R.id.imgState);

        TextView temperature = findViewById(R.id.txtTemperatureInside);
        temperature.setText(String.valueOf(temperatureValue));
        temperatureTypeText.setText(Parameters.DefaultTemperatureType.toString());

        imgState.setImageResource(getStateIcon(temperatureValue));

    }

    /**
     * true hides the outside values, error text and weather button and shows the spinner; layInfos
     * becomes INVISIBLE, so it keeps its space. false first removes mLocationListener's updates,
     * which needs locationManager to be set. It then shows either the values and the weather
     * button or, when isOutsideError is set, only the error text.
     */
    public void setOutsideLoading(boolean state) {
        final View imgState = findViewById(R.id.imgWeather);
        final View txtTemperature = findViewById(R.id.txtTemperature);
        final View txtParam = findViewById(R.id.txtParam);
        final View layInfos = findViewById(R.id.layInfos);
        final View wangAvi = findViewById(R.id.wangAvi);
        final View txtErrorMessage = findViewById(R.id.txtErrorMessage);

        isOutsideLoading = state;

        if (isOutsideLoading) {
            imgState.setVisibility(View.GONE);
            txtTemperature.setVisibility(View.GONE);
            txtParam.setVisibility(View.GONE);
            layInfos.setVisibility(View.INVISIBLE);
            wangAvi.setVisibility(View.VISIBLE);
            txtErrorMessage.setVisibility(View.GONE);
            mBinding.weaherBtn.setVisibility(View.GONE);

        } else {
            locationManager.removeUpdates(mLocationListener);

            if (!isOutsideError) {
                imgState.setVisibility(View.VISIBLE);
                txtTemperature.setVisibility(View.VISIBLE);
                txtParam.setVisibility(View.VISIBLE);
                layInfos.setVisibility(View.VISIBLE);
                txtErrorMessage.setVisibility(View.GONE);
                mBinding.weaherBtn.setVisibility(View.VISIBLE);

            } else {
                imgState.setVisibility(View.GONE);
                txtTemperature.setVisibility(View.GONE);
                txtParam.setVisibility(View.GONE);
                layInfos.setVisibility(View.GONE);
                txtErrorMessage.setVisibility(View.VISIBLE);
                mBinding.weaherBtn.setVisibility(View.GONE);

            }


            wangAvi.setVisibility(View.GONE);

        }

    }

    /**
     * Ends loading and shows the values. The temperature goes through Math.round, so 20.5 becomes
     * 21 and -0.5 becomes 0. Each call counts a request in Parameters and on the shared ad
     * counter, and past LoadAds.counter an interstitial may appear. changeTemperatureType also
     * calls this, so a unit change counts too.
     */
    public void showOutsideTemperature(float temperature, float humidity, String weatherIcon, String wind, String locationName, String description, String sunriseTime, String sunsetTime) {

        setOutsideLoading(false);

        setTextOutsideTemperature(Math.round(temperature), humidity, weatherIcon, wind, locationName, description, sunriseTime, sunsetTime);


        LoadAds.counter_incremental++;
        Parameters.IncrementRequestNumber(this);

        if (LoadAds.counter_incremental > LoadAds.counter) {
            loadInterstitialAds();

        }

    }


    /**
     * Shows a loaded interstitial; when it is dismissed, the counter is reset and the next ad
     * requested. With none loaded it only starts loading and leaves the counter above the
     * threshold, so a later call tries again.
     */
    private void loadInterstitialAds() {


        if (LoadAds.getInstance(this).isInterstitalLoaded()) {
            LoadAds.getInstance(this).showInterstitial();
            LoadAds.getInstance(this).getmInterstitialAd().setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    Log.d("TAG", "The ad was dismissed.");
                    LoadAds.counter_incremental = 0;
                    LoadAds.getInstance(MainActivity.this).load_interstital();
                }
            });

        } else {
            LoadAds.getInstance(this).load_interstital();
        }
    }

    /**
     * Only switches the outside panel into its loading state; the fetch itself is started by the
     * caller.
     */
    private void searchTemperature() {
        setOutsideLoading(true);
    }


    /**
     * Stores the shown outside values in the static Parameters fields, with the current time as
     * LastMeasureTime, then persists them through Parameters.save. The strings are kept exactly as
     * callWeatherData built them, so the cached path hands them back to setTextOutsideTemperature
     * unchanged.
     */
    public void saveTemperature(float temperatureValue, int humidityValue, String weatherIcon, String wind, String locationName, String description, String sunriseTime, String sunsetTime) {
        Parameters.LastTemperature = temperatureValue;
        Parameters.LastHumidity = humidityValue;
        Parameters.LastWeatherIcon = weatherIcon;
        Parameters.LastMeasureTime = Calendar.getInstance().getTime();
        Parameters.LastWind = wind;
        Parameters.LastLocation = locationName;
        Parameters.LastDescription = description;
        Parameters.LastSunRise = sunriseTime;
        Parameters.LastSunSet = sunsetTime;
        Log.i("TAG", "saveTemperature: wind:" + wind + "\nlastLocation:" + locationName + "\ndesc:" + description + "\nrise:" + sunriseTime + "\nsunset:" + sunsetTime);

        Parameters.save(this);
    }


    /**
     * Advances the display unit through temperatureService, then redisplays each panel that is not
     * loading. The old unit is captured first because the inside temperature is stored already
     * converted; it must be converted from that old unit into the new one. The outside panel is
     * redrawn from the cached Parameters values.
     */
    public void changeTemperatureType() {

        TemperatureType beforeTypeTemperature = Parameters.DefaultTemperatureType;

        temperatureService.changeTemperatureType(this);

        if (!isOutsideLoading) {
            showOutsideTemperature(Parameters.LastTemperature, Parameters.LastHumidity, Parameters.LastWeatherIcon, Parameters.LastWind, Parameters.LastLocation, Parameters.LastDescription, Parameters.LastSunRise, Parameters.LastSunSet);
        }

        temperature = temperatureService.convertTemperature(temperature, beforeTypeTemperature, Parameters.DefaultTemperatureType);
        if (!isInsideLoading) {
            showInsideTemperature();
        }
    }

    private View.OnClickListener changeTemperatureTypeClick() {

        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                changeTemperatureType();

            }
        };

    }

    /**
     * Returning true consumes the touch, and each touch event delivered to the view advances the
     * unit.
     */
    private View.OnTouchListener changeTemperatureTypeTouch() {

        return new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent e) {
                changeTemperatureType();
                return true;

            }
        };

    }

    /**
     * Sensor readings are taken as TemperatureType.DEGREE and converted before they are stored,
     * keeping this.temperature in the display unit; the parameter shadows the field, hence
     * this.temperature.
     */
    private void defineInsideTemperature(double temperature) {

        this.temperature = temperatureService.convertTemperature(temperature, TemperatureType.DEGREE, Parameters.DefaultTemperatureType);
        isInsideTemperature = true;
        showInsideTemperature();

    }

    /**
     * Uses the same conversion and flag as defineInsideTemperature, fed with the battery reading
     * from BatteryService.
     */
    private void defineInsideBatteryTemperature(double temperature) {

        this.temperature = temperatureService.convertTemperature(temperature, TemperatureType.DEGREE, Parameters.DefaultTemperatureType);
        isInsideTemperature = true;
        showInsideTemperature();

    }


    /**
     * Sets the error flag, stores the message ID for manageErrorClick, and shows the alert through
     * Utils. It leaves the views alone; the location and weather paths follow it with
     * setOutsideLoading(false) so that the error text appears.
     */
    public void outsideError(int messageID) {

        isOutsideError = true;

        lastErrorMessage = messageID;

        Utils.displayAlertErrorMessage(this, getString(messageID));

    }

    /**
     * Maps an icon code from the weather response to the drawable with the same suffix. Any code
     * that is not listed falls to default, and default being first in the switch does not change
     * which case matches.
     */
    private int getWeatherIcon(String icon) {

        switch (icon) {
            default:
                return R.drawable.weather_state_none;
            case "01d":
                return R.drawable.weather_state_01d;
            case "01n":
                return R.drawable.weather_state_01n;
            case "02d":
                return R.drawable.weather_state_02d;
            case "02n":
                return R.drawable.weather_state_02n;
            case "03d":
                return R.drawable.weather_state_03d;
            case "03n":
                return R.drawable.weather_state_03n;
            case "04d":
                return R.drawable.weather_state_04d;
            case "04n":
                return R.drawable.weather_state_04n;
            case "09d":
                return R.drawable.weather_state_09d;
            case "09n":
                return R.drawable.weather_state_09n;
            case "10d":
                return R.drawable.weather_state_10d;
            case "10n":
                return R.drawable.weather_state_10n;
            case "11d":
                return R.drawable.weather_state_11d;
            case "11n":
                return R.drawable.weather_state_11n;
            case "13d":
                return R.drawable.weather_state_13d;
            case "13n":
                return R.drawable.weather_state_13n;
            case "50d":
                return R.drawable.weather_state_50d;
            case "50n":
                return R.drawable.weather_state_50n;
        }

    }

    /**
     * Converts the displayed whole number back to DEGREE and picks the hot icon only when the
     * result is strictly above 15: 16 gives inside_hot and 15 gives inside_cold. With DEGREE as
     * the display unit, a reading of 15.9 is shown and tested as 15, so it counts as cold.
     */
    private int getStateIcon(int temperatureValue) {

        return temperatureService.convertTemperature(temperatureValue, Parameters.DefaultTemperatureType, TemperatureType.DEGREE) > 15 ? R.drawable.inside_hot : R.drawable.inside_cold;

    }

    /**
     * Increments the try counter before fetching, so the second tap is the last that forces a
     * network refresh; the inside reading is restarted every time.
     */
    public void refreshBtn(View view) {
        numberRefreshTry++;
        GetOutsideTemperature(true);

        GetInsideTemperature();

    }

    /**
     * Follows the same ad pattern as the weather button: past the threshold, SettingActivity opens
     * after a loaded interstitial is dismissed, or at once while a new ad loads; below it, the
     * screen opens directly.
     */
    public void SettingButton(View view) {
        LoadAds.counter_incremental++;
        if (LoadAds.counter_incremental > LoadAds.counter) {
            if (LoadAds.getInstance(this).isInterstitalLoaded()) {
                LoadAds.getInstance(this).showInterstitial();
                LoadAds.getInstance(this).getmInterstitialAd().setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        super.onAdDismissedFullScreenContent();
                        LoadAds.counter_incremental = 0;
                        LoadAds.getInstance(MainActivity.this).load_interstital();
                        startActivity(new Intent(MainActivity.this, SettingActivity.class));
                        overridePendingTransition(R.anim.trans_in_left, R.anim.trans_out_left);

                    }
                });

            } else {
                LoadAds.getInstance(this).load_interstital();
                startActivity(new Intent(this, SettingActivity.class));
                overridePendingTransition(R.anim.trans_in_left, R.anim.trans_out_left);
            }

        } else {
            startActivity(new Intent(this, SettingActivity.class));
            overridePendingTransition(R.anim.trans_in_left, R.anim.trans_out_left);
        }
    }

    /**
     * Remote config keys: the counter value is copied into SharePrefs, and the latest version is
     * compared with 25.
     */
    FirebaseRemoteConfig mFirebaseRemoteConfig;
    private static final String FB_RC_KEY_COUNTER = "room_counter";
    private static final String FB_RC_KEY_LATEST_VERSION = "room_latest_version";

    AppUpdateDialog appUpdateDialog;

    /**
     * Sets local defaults and a one-hour minimum fetch interval, then fetches with a cache
     * expiration of four hours (14400 seconds). After a successful fetch, fetchAndActivate runs;
     * its completion stores the counter in SharePrefs and shows a non-cancellable, full-width
     * update dialog when the latest version is above 25. A failed fetch shows a short toast.
     */
    public void checkAppUpdate() {

        HashMap<String, Object> defaults = new HashMap<>();
        defaults.put(FB_RC_KEY_COUNTER, 2);
        defaults.put(FB_RC_KEY_LATEST_VERSION, "25");
        mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();

        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(3600)
                .build();
        mFirebaseRemoteConfig.setConfigSettingsAsync(configSettings);
        mFirebaseRemoteConfig.setDefaultsAsync(defaults);
        mFirebaseRemoteConfig.fetch(TimeUnit.HOURS.toSeconds(4)).addOnCompleteListener(new OnCompleteListener<Void>() {
            @Override
            public void onComplete(@NonNull Task<Void> task) {
                if (task.isSuccessful()) {
                    // The values are read once activation has completed, not before.
                    mFirebaseRemoteConfig.fetchAndActivate().addOnCompleteListener(activated -> {
                        String counterValue = getValue(FB_RC_KEY_COUNTER, defaults);
                        String latestversion = getValue(FB_RC_KEY_LATEST_VERSION, defaults);

                        int counter = Integer.parseInt(counterValue);
                        int latest_version = Integer.parseInt(latestversion);
                        Log.i("TAG", "onComplete: " + latest_version + "==counter:" + counter);
                        SharePrefs.getInstance(MainActivity.this).setCOUNTER(counter);
                        // With the default of "25" the dialog stays hidden; only a remote value of
                        // 26 or more shows it.
                        if (latest_version > 25) {
                            appUpdateDialog = new AppUpdateDialog(MainActivity.this);
                            appUpdateDialog.setCancelable(false);
                            appUpdateDialog.show();
                            appUpdateDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
                        }
                    });

                } else {
                    Toast.makeText(MainActivity.this, "Fetch Failed",
                            Toast.LENGTH_SHORT).show();
                }
            }
        });

    }

    /**
     * Reads the key from remote config as a string and uses the local defaults entry when that
     * string is empty.
     */
    public String getValue(String key, HashMap<String, Object> defaults) {
        String value = mFirebaseRemoteConfig.getString(key);
        if (TextUtils.isEmpty(value)) {
            value = (String) defaults.get(key);

        }
        return value;
    }

    /**
     * Builds a rating dialog with five labels from very bad to excellent, three stars preselected
     * and no comment field; only its buttons close it. Its results come back through the
     * RatingDialogListener methods this activity implements.
     */
    public void RateUs() {
        new AppRatingDialog.Builder()
                .setPositiveButtonText(getString(R.string.submit))
                .setNegativeButtonText(getString(R.string.cancel))
                .setNeutralButtonText(getString(R.string.later))
                .setNoteDescriptions(Arrays.asList(
                        getString(R.string.very_bad),
                        getString(R.string.not_good),
                        getString(R.string.quiet_ok),
                        getString(R.string.very_good),
                        getString(R.string.excellent)))
                .setDefaultRating(3)
                .setTitle(R.string.rate_this_application)
                .setDescription(R.string.please_select_star)
                .setCommentInputEnabled(false)
                .setStarColor(R.color.colorPrimary)
                .setNoteDescriptionTextColor(R.color.colorPrimary)
                .setTitleTextColor(R.color.colorPrimary)
                .setDescriptionTextColor(R.color.white_dummy)
                .setWindowAnimation(R.style.MyDialogFadeAnimation)
                .setCancelable(false)
                .setCanceledOnTouchOutside(false)
                .create(MainActivity.this)
                .show();
    }

    /**
     * Only a rating of 3 or more calls Utils.rateApp; ratings of 1 and 2 are dropped.
     */
    @Override
    public void onPositiveButtonClicked(int rate, String comment) {

        if (rate >= 3) {
            Utils.rateApp(this);
        }
    }

    /**
     * Cancel needs no action; the dialog closes through its own button handling.
     */
    @Override
    public void onNegativeButtonClicked() {

    }

    @Override
    public void onNeutralButtonClicked() {

    }
}
