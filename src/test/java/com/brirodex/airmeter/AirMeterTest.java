/*
 * Checks the air meter screen with Robolectric, with the shadow class TestHost.Geocoding installed
 * for every test. Before each test, TestHost is reset and TestHost.server() is called. The
 * location tests grant coarse location, set a last known network location and build the activity.
 * They then wait with TestHost.await for the result, which arrives after setup returns, before
 * they check the views. The remaining tests cover a failed request, a denied permission, a missing
 * network and the info icon, each through the dialog it leaves behind.
 */
package com.brirodex.airmeter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.widget.TextView;

import com.brirodex.R;
import com.brirodex.TestHost;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import openweather.OpenWeatherServer;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = TestHost.Geocoding.class)
public class AirMeterTest {
    /**
     * The application serves as the source of permissions, system services and expected strings.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        TestHost.reset();
        TestHost.server();
    }

    private static String text(AirMeter meter, int id) {
        return ((TextView) meter.findViewById(id)).getText().toString();
    }

    /**
     * Fails unless the newest AlertDialog is showing with exactly the given title.
     */
    private static void latestDialog(String title) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals(title, shadowOf(dialog).getTitle().toString());
    }

    @Test
    public void showsTheAirQualityOfTheDevicesPlace() throws Exception {
        // The permission is granted before the activity is built, so the screen goes on to read
        // the location.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        // Each row holds latitude, longitude, place name, the expected rating string resource, and
        // eight concentrations in the order of value1 to value8.
        Object[][] places = {
                {51.51, -0.13, "London", R.string.moderate,
                        new String[]{"283.72", "2.46", "38.39", "45.06", "5.96", "26.8", "32.4", "1.8"}},
                {31.52, 74.36, "Lahore", R.string.very_poor,
                        new String[]{"3097.35", "105.5", "95.29", "3.58", "52.93", "178.2", "246.1", "26.6"}}};
        int[] valueIds = {R.id.value1, R.id.value2, R.id.value3, R.id.value4,
                R.id.value5, R.id.value6, R.id.value7, R.id.value8};
        for (Object[] place : places) {
            Location fix = new Location(LocationManager.NETWORK_PROVIDER);
            fix.setLatitude((double) place[0]);
            fix.setLongitude((double) place[1]);
            // The location is replaced on each pass, so the second activity sees Lahore's
            // coordinates rather than London's.
            shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE))
                    .setLastKnownLocation(LocationManager.NETWORK_PROVIDER, fix);
            TestHost.place((String) place[2]);

            AirMeter meter = Robolectric.buildActivity(AirMeter.class).setup().get();
            String label = app.getString((int) place[3]);
            // The rating label is the last thing the test waits for, so the other views are read
            // only once it matches.
            TestHost.await(() -> label.equals(text(meter, R.id.evaulate_text)));

            // The place name appears twice, for example "London / London region".
            assertEquals(place[2] + " / " + place[2] + " region", text(meter, R.id.locationName));
            String[] values = (String[]) place[4];
            for (int i = 0; i < values.length; i++) {
                // Each concentration ends in " μg/m³", for example "283.72 μg/m³".
                assertEquals(values[i] + " \u03bcg/m\u00b3", text(meter, valueIds[i]));
            }
        }
    }

    @Test
    public void aFailedRequestDismissesTheProgressAndKeepsTheEvaluation() throws Exception {
        // A server started on port 0 and then stopped leaves a URL that nothing answers. Pointing
        // openweather.url at it makes the request fail.
        OpenWeatherServer stopped = OpenWeatherServer.start(0);
        stopped.stop();
        System.setProperty("openweather.url", stopped.url());
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        // The fix has no coordinates set, so a Location's latitude and longitude are 0.
        Location fix = new Location(LocationManager.NETWORK_PROVIDER);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.NETWORK_PROVIDER, fix);

        AirMeter meter = Robolectric.buildActivity(AirMeter.class).setup().get();
        // The progress dialog is already showing when setup returns. The test then waits for the
        // failure to dismiss it.
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress instanceof ProgressDialog);
        TestHost.await(() -> !progress.isShowing());
        assertEquals("", text(meter, R.id.evaulate_text));
    }

    @Test
    public void aDenialShowsThePermissionDialog() {
        AirMeter meter = Robolectric.buildActivity(AirMeter.class).setup().get();
        // No permission is granted here. The test calls the result callback directly with request
        // code 1000 and a denial.
        meter.onRequestPermissionsResult(1000, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION},
                new int[]{PackageManager.PERMISSION_DENIED});
        latestDialog(app.getString(R.string.perm_req_dialog_caption));
    }

    @Test
    public void noNetworkShowsTheNoInternetDialog() {
        // A null active network means the device reports no connection.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        Robolectric.buildActivity(AirMeter.class).setup();
        latestDialog(app.getString(R.string.no_internet_caption));
    }

    @Test
    public void theInfoIconShowsTheInfoDialog() {
        AirMeter meter = Robolectric.buildActivity(AirMeter.class).setup().get();
        meter.findViewById(R.id.info_imageview).performClick();
        latestDialog(app.getString(R.string.info_caption));
    }
}
