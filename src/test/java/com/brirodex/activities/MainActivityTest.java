/*
 * Exercises MainActivity under Robolectric against the local OpenWeatherServer. Each test starts
 * with location permissions granted, a London geocoder answer and a battery at 28.5 °C. Tests feed
 * the activity location fixes, sensor events, clicks and dialog choices, then check texts, images,
 * saved Parameters, dialogs and started activities. The fix helper waits on the main looper until
 * either the outside reading or the error text shows, which is how tests wait for the network
 * replies. Remote config comes from the file named by remoteconfig.file, which tearDown clears.
 */
package com.brirodex.activities;

import static android.Manifest.permission.ACCESS_COARSE_LOCATION;
import static android.Manifest.permission.ACCESS_FINE_LOCATION;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.brirodex.R;
import com.brirodex.TestHost;
import com.brirodex.enums.TemperatureType;
import com.brirodex.models.Parameters;
import com.brirodex.projectUtils.AppUpdateDialog;
import com.brirodex.projectUtils.LoadAds;
import com.brirodex.projectUtils.SharePrefs;
import com.android.volley.NetworkDispatcher;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = TestHost.Geocoding.class)
public class MainActivityTest {
    private Application app;
    private MainActivity activity;

    @Before
    public void setUp() throws Exception {
        // Parameters and the app's singletons live in static fields, so each test starts from
        // cleared values.
        TestHost.reset();
        // Restores openweather.url to the shared server, since
        // failedRequestAndUnreadableAnswerShowTheirErrors points it elsewhere.
        TestHost.server();
        TestHost.place("London");
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION);
        // "temperature" is the EXTRA_TEMPERATURE key; 285 tenths gives 28.5 °C for the inside
        // reading.
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("temperature", 285));
    }

    @After
    public void tearDown() {
        // Without the property the update check's fetch fails again, which
        // updateCheckFollowsTheRemoteConfig relies on first.
        System.clearProperty("remoteconfig.file");
    }

    private MainActivity start() {
        // setup() drives the activity through create, start and resume, so its startup checks and
        // dialogs have already run.
        return activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private void fix(double latitude, double longitude) throws InterruptedException {
        fix(LocationManager.GPS_PROVIDER, latitude, longitude);
    }

    /** Gives the provider's fix and waits until the outside reading or its error is shown. */
    private void fix(String provider, double latitude, double longitude) throws InterruptedException {
        Location location = new Location(provider);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        // The fix goes to activity.locationManager, the manager the activity registered its
        // listeners on.
        shadowOf(activity.locationManager).simulateLocation(location);
        View temperature = activity.findViewById(R.id.txtTemperature);
        View error = activity.findViewById(R.id.txtErrorMessage);
        // Returns as soon as either view is visible; await fails the test after 10 s.
        TestHost.await(() -> temperature.getVisibility() == View.VISIBLE || error.getVisibility() == View.VISIBLE);
    }

    private static long volleyThreads() {
        // Counts Volley's NetworkDispatcher threads, to show that a refresh reuses the request
        // queue rather than starting new dispatchers.
        return Thread.getAllStackTraces().keySet().stream().filter(t -> t instanceof NetworkDispatcher).count();
    }

    private static View find(View view, String text) {
        // Depth-first search that returns the first TextView, in child order, whose text equals
        // the argument.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static void click(Dialog dialog, String text) {
        // A missing text leaves find returning null, so the test fails here.
        find(dialog.getWindow().getDecorView(), text).performClick();
        // Runs the work the dialog button posted before the test inspects the result.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void outsideReadingComesFromTheServerInTheCurrentUnit() throws Exception {
        start();
        fix(51.5, -0.13);
        assertEquals("15", text(R.id.txtTemperature)); // 288.4 K
        assertEquals("°C", text(R.id.txtParam));
        assertEquals("Humidity : 87.0%", text(R.id.txtHumidity));
        ImageView icon = activity.findViewById(R.id.imgWeather);
        assertEquals(R.drawable.weather_state_10d, shadowOf(icon.getDrawable()).getCreatedFromResId());
        // 288.4 − 273.15 = 15.25 is cached unrounded, although "15" is shown.
        assertEquals(15.25f, Parameters.LastTemperature, 0.01f);
        assertEquals("10d", Parameters.LastWeatherIcon);
        assertEquals("London", Parameters.LastLocation);
        // A reading just fetched does not count as obsolete.
        assertFalse(Parameters.isObsoleteTemperature());
    }

    @Test
    @Config(shadows = TestHost.Locations.class)
    public void theReadingComesWithoutAPlaceNameOrAGpsProvider() throws Exception {
        // An empty geocoder answer leaves LastLocation empty, yet the reading still shows.
        TestHost.Geocoding.addresses = Collections.emptyList();
        start();
        fix(51.5, -0.13);
        assertEquals("15", text(R.id.txtTemperature));
        assertEquals("", Parameters.LastLocation);
        // With GPS removed and the network provider enabled, the refresh can only use the network
        // provider.
        shadowOf(activity.locationManager).removeProvider(LocationManager.GPS_PROVIDER);
        shadowOf(activity.locationManager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        activity.refreshBtn(null);
        fix(LocationManager.NETWORK_PROVIDER, 47.37, 8.54);
        assertEquals("22", text(R.id.txtTemperature));
    }

    @Test
    public void noNetworkShowsItsError() {
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // No active network makes Utils.isNetworkConnected false, so the error shows at start
        // without any fix.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        start();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.txtErrorMessage).getVisibility());
        assertEquals(app.getString(R.string.alert_network_failed), text(R.id.txtErrorMessage));
    }

    @Test
    public void deniedPermissionShowsItsErrorAndAClickAsksAgain() {
        shadowOf(app).denyPermissions(ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION);
        start();
        // Cancelling the first permission dialog leaves the permission error on screen.
        click(ShadowDialog.getLatestDialog(), app.getString(R.string.cancel));
        assertEquals(app.getString(R.string.alert_gps_permission), text(R.id.txtErrorMessage));
        activity.findViewById(R.id.txtErrorMessage).performClick();
        click(ShadowDialog.getLatestDialog(), app.getString(R.string.optin_yesbtn));
        // Tapping the error and agreeing asks for the permission again with request code 2.
        assertEquals(2, shadowOf(activity).getLastRequestedPermission().requestCode);
        // −1 is PERMISSION_DENIED, so the error stays visible.
        activity.onRequestPermissionsResult(2, new String[]{ACCESS_FINE_LOCATION}, new int[]{-1});
        assertEquals(View.VISIBLE, activity.findViewById(R.id.txtErrorMessage).getVisibility());
    }

    @Test
    public void locationOffShowsItsErrorAndAClickOpensTheSettings() {
        start();
        // Disabling both providers after start makes the refresh show the enable-location error;
        // tapping it and agreeing opens the location settings through requestEnableGps.
        shadowOf(activity.locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        shadowOf(activity.locationManager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        activity.refreshBtn(null);
        assertEquals(app.getString(R.string.alert_gps_enable), text(R.id.txtErrorMessage));
        activity.findViewById(R.id.txtErrorMessage).performClick();
        click(ShadowDialog.getLatestDialog(), app.getString(R.string.optin_yesbtn));
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
    }

    @Test
    public void failedRequestAndUnreadableAnswerShowTheirErrors() throws Exception {
        // A one-element array lets the handler see the status change between requests: 500 gives
        // the request error, then 200 with the body "{}" gives the response error.
        int[] status = {500};
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            exchange.sendResponseHeaders(status[0], 2);
            exchange.getResponseBody().write("{}".getBytes());
            exchange.close();
        });
        server.start();
        // Points the app at this server; the finally block restores the shared one.
        System.setProperty("openweather.url", "http://127.0.0.1:" + server.getAddress().getPort());
        try {
            start();
            fix(51.5, -0.13);
            assertEquals(app.getString(R.string.alert_request_error), text(R.id.txtErrorMessage));
            status[0] = 200;
            activity.refreshBtn(null);
            fix(51.5, -0.13);
            assertEquals(app.getString(R.string.alert_response_error), text(R.id.txtErrorMessage));
        } finally {
            server.stop(0);
            TestHost.server();
        }
    }

    @Test
    public void insideReadingComesFromTheAmbientSensorElseTheBattery() {
        start();
        assertEquals("28", text(R.id.txtTemperatureInside)); // 28.5 °C from the battery
        SensorManager sensors = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
        Sensor sensor = ShadowSensor.newInstance(Sensor.TYPE_AMBIENT_TEMPERATURE);
        shadowOf(sensors).addSensor(sensor);
        // The refresh after adding the sensor makes the activity register on the ambient sensor.
        activity.refreshBtn(null);
        assertTrue(shadowOf(sensors).hasListener(activity, sensor));
        shadowOf(sensors).sendSensorEventToListeners(
                SensorEventBuilder.newBuilder().setSensor(sensor).setValues(new float[]{12.6f}).build());
        // 12.6 °C shows as "12" with the cold image, and the listener is removed after that one
        // reading.
        assertEquals("12", text(R.id.txtTemperatureInside));
        ImageView state = activity.findViewById(R.id.imgState);
        assertEquals(R.drawable.inside_cold, shadowOf(state.getDrawable()).getCreatedFromResId());
        assertFalse(shadowOf(sensors).hasListener(activity, sensor));
    }

    @Test
    public void unitButtonsAndTapsConvertBothReadingsAndTheUnitIsKept() throws Exception {
        start();
        fix(51.5, -0.13);
        // In °F, 15.25 °C is 59.45 and 28.5 °C is 83.3; in Kelvin they are 288.4 and 301.65, so
        // both readings follow the unit.
        activity.btn_frn.performClick();
        assertEquals("°F", text(R.id.txtParam));
        assertEquals("59", text(R.id.txtTemperature));
        assertEquals("83", text(R.id.txtTemperatureInside));
        activity.btn_klvn.performClick();
        assertEquals("288", text(R.id.txtTemperature));
        assertEquals("301", text(R.id.txtTemperatureInside));
        activity.btn_cls.performClick();
        assertEquals("15", text(R.id.txtTemperature));
        // Tapping the outside temperature moves the unit one step, from °C to °F, through
        // changeTemperatureType.
        activity.findViewById(R.id.txtTemperature).performClick();
        assertEquals("°F", text(R.id.txtParamInside));
        // Resetting to defaults and then reloading from preferences proves that both the °F unit
        // and the converted 59.45 were saved.
        Parameters.loadDefault();
        Parameters.load(activity);
        assertEquals(TemperatureType.FAHRENHEIT, Parameters.DefaultTemperatureType);
        assertEquals(59.45f, Parameters.LastTemperature, 0.01f);
    }

    @Test
    public void refreshFetchesTwiceThenShowsTheCache() throws Exception {
        start();
        fix(51.5, -0.13);
        long dispatchers = volleyThreads();
        activity.refreshBtn(null);
        // A new place makes a second fetch whose result differs from the cached London reading.
        fix(47.37, 8.54); // Zurich, 294.65 K
        assertEquals("22", text(R.id.txtTemperature));
        // The same dispatcher count shows the refresh reused the existing Volley queue.
        assertEquals(dispatchers, volleyThreads());
        activity.refreshBtn(null);
        fix(51.5, -0.13);
        assertEquals("15", text(R.id.txtTemperature));
        // This third refresh registers no location listener and, within 2 s of clock, shows the
        // cached "15".
        activity.refreshBtn(null);
        assertTrue(shadowOf(activity.locationManager).getLocationUpdateListeners().isEmpty());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.txtTemperature).getVisibility());
        assertEquals("15", text(R.id.txtTemperature));
    }

    @Test
    public void backOpensTheExitDialog() {
        start();
        activity.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Cancel only closes the dialog; the second Back's yes finishes the activity.
        dialog.findViewById(R.id.btn_cancel).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_yes).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void updateCheckFollowsTheRemoteConfig() throws Exception {
        start();
        shadowOf(Looper.getMainLooper()).idle();
        // With no remoteconfig.file the fetch fails and a toast reports it.
        assertEquals("Fetch Failed", ShadowToast.getTextOfLatestToast());
        File file = File.createTempFile("remote", ".properties");
        // A latest version of 25 shows no update dialog, while 26 later shows one that cannot be
        // cancelled; room_counter is stored in the preferences.
        Files.writeString(file.toPath(), "room_counter=5\nroom_latest_version=25\n");
        System.setProperty("remoteconfig.file", file.getPath());
        activity.checkAppUpdate();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(5, SharePrefs.getInstance(app).getCOUNTER());
        assertFalse(ShadowDialog.getLatestDialog() instanceof AppUpdateDialog);
        Files.writeString(file.toPath(), "room_latest_version=26\n");
        activity.checkAppUpdate();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog update = ShadowDialog.getLatestDialog();
        assertTrue(update instanceof AppUpdateDialog && update.isShowing());
        assertFalse(shadowOf(update).isCancelable());
        // When the file has no room_counter, the stored counter becomes 2.
        assertEquals(2, SharePrefs.getInstance(app).getCOUNTER());
    }

    @Test
    public void rateUsOpensTheStoreFromThreeStars() {
        start();
        // Clears earlier starts, so later checks see only the rating path.
        shadowOf(activity).clearNextStartedActivities();
        activity.dialogInfo("outside");
        click(ShadowDialog.getLatestDialog(), app.getString(R.string.rate_us));
        Dialog rating = ShadowDialog.getLatestDialog();
        ((ViewGroup) find(rating.getWindow().getDecorView(), "\u2605").getParent()).getChildAt(1).performClick();
        click(rating, app.getString(R.string.submit));
        assertNull(shadowOf(activity).getNextStartedActivity());
        activity.dialogInfo("inside");
        click(ShadowDialog.getLatestDialog(), app.getString(R.string.rate_us));
        rating = ShadowDialog.getLatestDialog();
        ((ViewGroup) find(rating.getWindow().getDecorView(), "\u2605").getParent()).getChildAt(3).performClick();
        click(rating, app.getString(R.string.submit));
        // Read from the application's shadow, where the start made by Utils.rateApp is recorded.
        assertEquals(Uri.parse("market://details?id=com.brirodex"), shadowOf(app).getNextStartedActivity().getData());
    }

    @Test
    public void navigationGoesOnWhenTheDueInterstitialDidNotLoad() throws Exception {
        start();
        fix(51.5, -0.13);
        // Setting counter_incremental to counter makes an interstitial due; reset left
        // mInterstitialAd null, so none is loaded and navigation must still go on.
        LoadAds.counter_incremental = LoadAds.counter;
        activity.findViewById(R.id.weaher_btn).performClick();
        Intent weather = shadowOf(activity).getNextStartedActivity();
        assertEquals(WeatherActivity.class.getName(), weather.getComponent().getClassName());
        // The intent carries the place and the shown temperature text as extras.
        assertEquals("London", weather.getStringExtra("location"));
        assertEquals("15", weather.getStringExtra("temp"));
        activity.SettingButton(null);
        assertEquals(SettingActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aDueInterstitialShowsOnTheScreenThatAsksForIt() {
        Robolectric.buildActivity(SplashScreen.class).setup();
        start();
        shadowOf(Looper.getMainLooper()).idle();
        Activity[] shownOn = new Activity[1];
        // A fake ad that records the activity it is shown on; the callback setter does nothing.
        LoadAds.mInterstitialAd = new InterstitialAd() {
            @Override
            public void show(Activity screen) {
                shownOn[0] = screen;
            }

            @Override
            public void setFullScreenContentCallback(FullScreenContentCallback callback) {
            }
        };
        LoadAds.counter_incremental = LoadAds.counter;
        activity.findViewById(R.id.weaher_btn).performClick();
        // The ad must appear on MainActivity, the screen that asked for it, not on the
        // SplashScreen built earlier.
        assertSame(activity, shownOn[0]);
    }
}
