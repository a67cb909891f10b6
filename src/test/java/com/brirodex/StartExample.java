/*
 * Drives the app screen by screen under Robolectric for inspection rather than assertion. It
 * prepares device state, then for up to eight screens in a row builds each activity, feeds it a
 * fix, lets timers and replies run, prints its texts and renders it, plus any open dialog, to a
 * PNG. The taps in -Dtap are shared out in order: a screen keeps taking taps until it starts
 * another activity, and that activity becomes the next screen. The run ends when a screen starts
 * nothing.
 */
package com.brirodex;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.location.Location;
import android.location.LocationManager;
import android.os.BatteryManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLocationManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;

/**
 * The start: Robolectric plays the device (location fix, geocoder, battery, permissions) and the
 * OpenWeather stand-in plays the server; the app starts at its launcher activity (or the one named
 * by -Dactivity=...) and each screen it opens is printed and saved as target/screens/NAME.png.
 * Settings: -Dlat, -Dlon, -Dplace (default London, one of stubs/openweather/places.csv; empty for
 * no address), -Dtap,
 * -Dbattery (its temperature in tenths of a degree).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi", shadows = TestHost.Geocoding.class)
public class StartExample {

    /**
     * Its shadow records permissions and every activity the screens start; the loop and settle
     * poll it.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void start() throws Exception {
        // Starts the local OpenWeatherServer at most once and publishes its address in
        // openweather.url, which must be set before the first screen asks for weather.
        TestHost.server();
        System.out.println("OpenWeather stand-in: " + System.getProperty("openweather.url"));
        // Granted before any screen is built, so the app's location permission check passes from
        // the start.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);

        // The defaults are London's coordinates, matching the default -Dplace.
        double lat = Double.parseDouble(System.getProperty("lat", "51.5074"));
        double lon = Double.parseDouble(System.getProperty("lon", "-0.1278"));
        String place = System.getProperty("place", "London");
        if (!place.isEmpty()) { // -Dplace= (empty): the geocoder finds no address
            TestHost.place(place);
        }
        ShadowLocationManager locations = shadowOf(app.getSystemService(LocationManager.class));
        // Both providers are enabled and hold a last known fix, so whichever one the app picks
        // answers.
        for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
            locations.setProviderEnabled(provider, true);
            locations.setLastKnownLocation(provider, fix(provider, lat, lon));
        }

        // Sticky, so BatteryService's registerReceiver(null, ...) returns it; the default 285
        // reads as 285 / 10.0 = 28.5 °C.
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_TEMPERATURE, Integer.getInteger("battery", 285))
                .putExtra(BatteryManager.EXTRA_LEVEL, 80)
                .putExtra(BatteryManager.EXTRA_SCALE, 100)
                .putExtra(BatteryManager.EXTRA_VOLTAGE, 3900)
                .putExtra(BatteryManager.EXTRA_HEALTH, BatteryManager.BATTERY_HEALTH_GOOD)
                .putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_DISCHARGING)
                .putExtra(BatteryManager.EXTRA_TECHNOLOGY, "Li-ion"));

        String name = System.getProperty("activity");
        // Without -Dactivity the launcher activity starts; otherwise the property must be a fully
        // qualified class in the app package.
        Intent intent = name == null
                ? app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())
                : new Intent().setClassName(app, name);
        // An absent or empty -Dtap gives no taps; "a,b#2" gives the two entries "a" and "b#2".
        String[] taps = System.getProperty("tap", "").isEmpty() ? new String[0] : System.getProperty("tap").split(",");
        // The index into taps carries across screens, so later taps land on later screens.
        int next = 0;
        // The cap of eight stops a chain of screens that keep starting one another; intent is null
        // once a screen starts nothing.
        for (int screens = 0; intent != null && screens < 8; screens++) {
            // asSubclass throws if the named class is not an Activity.
            Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
            // The device reports its position to the screen's listeners (each context has its own
            // LocationManager here).
            shadowOf(activity.getSystemService(LocationManager.class)).simulateLocation(fix(LocationManager.GPS_PROVIDER, lat, lon));
            settle();
            show(cls.getSimpleName(), activity.getWindow().getDecorView());
            // The latest dialog may belong to an earlier screen, so it is rendered only while it
            // is still showing.
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing()) {
                show(cls.getSimpleName() + "-dialog", dialog.getWindow().getDecorView());
            }
            // -Dtap=id,id,...: taps those views in turn, each on the screen or dialog that shows it
            // ("back" presses Back), as a user would.
            while (next < taps.length && shadowOf(app).peekNextStartedActivity() == null) {
                Dialog open = ShadowDialog.getLatestDialog();
                View root = open != null && open.isShowing() ? open.getWindow().getDecorView() : activity.getWindow().getDecorView();
                String[] tap = taps[next].split("#"); // id#n taps the view's n-th child (a grid cell)
                View target = root.findViewById(app.getResources().getIdentifier(tap[0], "id", app.getPackageName()));
                if (target != null && tap.length > 1) {
                    // With "#n" the id must name a ViewGroup, otherwise this cast throws.
                    target = ((ViewGroup) target).getChildAt(Integer.parseInt(tap[1]));
                }
                // "back" is tested before the lookup result, so its failed id lookup is harmless.
                if (taps[next].equals("back")) {
                    activity.onBackPressed();
                } else if (target != null) {
                    target.performClick();
                } else {
                    // The tap's view is missing and next is not advanced; since this screen
                    // started nothing, the next getNextStartedActivity is null and the run ends
                    // here.
                    break;
                }
                System.out.println("-- tapped " + taps[next++]);
                // A fix is sent again because a tap such as refresh can register new location
                // listeners that are still waiting.
                shadowOf(activity.getSystemService(LocationManager.class)).simulateLocation(fix(LocationManager.GPS_PROVIDER, lat, lon));
                settle();
                open = ShadowDialog.getLatestDialog();
                // The screenshot is named after the tap just done, taps[next - 1], because next
                // was already advanced.
                show(cls.getSimpleName() + "-" + taps[next - 1], open != null && open.isShowing()
                        ? open.getWindow().getDecorView() : activity.getWindow().getDecorView());
            }
            // Consumes the started intent; peekNextStartedActivity in settle and in the tap loop
            // only looks at it.
            intent = shadowOf(app).getNextStartedActivity();
        }
    }

    private static Location fix(String provider, double lat, double lon) {
        Location location = new Location(provider);
        location.setLatitude(lat);
        location.setLongitude(lon);
        location.setAccuracy(10);
        location.setTime(System.currentTimeMillis());
        return location;
    }

    /** Lets timers (splash delay, loading delays) and network replies pass: 3 s real, 10 s of clock. */
    private void settle() throws InterruptedException {
        // Stops early once a screen has started another activity, so the next screen is not
        // delayed; otherwise 100 × 100 ms of looper time and 100 × 30 ms of real sleep give the 10
        // s and 3 s.
        for (int i = 0; i < 100 && shadowOf(app).peekNextStartedActivity() == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(30);
        }
    }

    private static void show(String name, View root) throws Exception {
        // The locale is printed so screenshots taken in different app languages can be told apart.
        System.out.println("== " + name + " [" + root.getResources().getConfiguration().getLocales().get(0) + "]");
        texts(root);
        int width = root.getResources().getDisplayMetrics().widthPixels;
        int height = root.getResources().getDisplayMetrics().heightPixels;
        // Measured and laid out at exactly the display size, so the bitmap covers the whole screen
        // at the configured xxhdpi size.
        root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and an earlier file of the same name is
        // overwritten.
        File file = new File("target/screens", name + ".png");
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("   screenshot: " + file);
    }

    private static void texts(View view) {
        // A hidden or gone view is skipped along with its whole subtree, so texts inside it are
        // never printed.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            // Views without an id print with an empty name before the colon.
            String id = view.getId() == View.NO_ID ? "" : view.getResources().getResourceEntryName(view.getId());
            System.out.println("   " + id + ": " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
