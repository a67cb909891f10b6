package com.brirodex;

import static org.robolectric.Shadows.shadowOf;

import android.location.Address;
import android.location.Geocoder;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;

import com.brirodex.models.Parameters;
import com.brirodex.projectUtils.LoadAds;
import com.brirodex.projectUtils.SharePrefs;

import java.lang.reflect.Field;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.function.BooleanSupplier;

import openweather.OpenWeatherServer;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLocationManager;

/** The host's part shared by the tests: fresh app state, the OpenWeather stand-in, waiting. */
public final class TestHost {
    private static OpenWeatherServer server;

    /** The app keeps singletons and Parameters in static fields, which outlive a Robolectric test. */
    public static void reset() throws ReflectiveOperationException {
        Field prefs = SharePrefs.class.getDeclaredField("instance");
        prefs.setAccessible(true);
        prefs.set(null, null);
        LoadAds.instance = null;
        LoadAds.mInterstitialAd = null;
        LoadAds.counter_incremental = 0;
        Parameters.loadDefault();
        Parameters.LastTemperature = 0;
        Parameters.LastHumidity = 0;
        Parameters.LastWeatherIcon = "";
        Parameters.RequestNumber = 0;
        Parameters.LastWind = Parameters.LastLocation = Parameters.LastDescription = "";
        Parameters.LastSunRise = Parameters.LastSunSet = "";
    }

    /**
     * The device's geocoder: with @Config(shadows = TestHost.Geocoding.class) every Geocoder the app
     * makes answers with the place set by {@link #place}.
     */
    @Implements(Geocoder.class)
    public static class Geocoding {
        public static List<Address> addresses = Collections.emptyList();

        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            return addresses;
        }
    }

    /**
     * The device's location manager: with @Config(shadows = TestHost.Locations.class) asking a
     * provider that the device lacks for updates throws, as on a device.
     */
    @Implements(LocationManager.class)
    public static class Locations extends ShadowLocationManager {
        @Implementation
        @Override
        protected void requestLocationUpdates(String provider, long minTime, float minDistance, LocationListener listener) {
            if (!getAllProviders().contains(provider)) {
                throw new IllegalArgumentException("provider \"" + provider + "\" does not exist");
            }
            super.requestLocationUpdates(provider, minTime, minDistance, listener);
        }
    }

    /** Sets the geocoder's answer: one address whose line, area and region name the place. */
    public static void place(String name) {
        Address address = new Address(Locale.getDefault());
        address.setAddressLine(0, name);
        address.setSubAdminArea(name);
        address.setAdminArea(name + " region");
        Geocoding.addresses = Collections.singletonList(address);
    }

    public static synchronized OpenWeatherServer server() {
        if (server == null) {
            server = OpenWeatherServer.start(0);
        }
        System.setProperty("openweather.url", server.url());
        return server;
    }

    /** Runs the main looper until the condition holds; fails after 10 s. */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met in 10 s");
            }
            Thread.sleep(20);
        }
    }
}
