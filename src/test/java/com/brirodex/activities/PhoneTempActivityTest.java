/*
 * Checks with Robolectric that the phone-temperature screen fills its views from the battery's
 * ACTION_BATTERY_CHANGED broadcast. Before each test, TestHost is reset. The start helper then
 * sends a sticky battery broadcast before it builds the activity, so the screen finds that intent
 * once it is running. Each assertion reads a view's text, or the gauge's progress, by its id.
 */
package com.brirodex.activities;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import com.brirodex.R;
import com.brirodex.TestHost;
import com.brirodex.projectUtils.CircularProgressBar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PhoneTempActivityTest {

    @Before
    public void setUp() throws Exception {
        TestHost.reset();
    }

    /** Starts the screen with a sticky battery broadcast of the given health. */
    private PhoneTempActivity start(int health) {
        // The broadcast is sticky and is sent before the build, because a sticky intent is still
        // handed to a receiver that registers after it was sent. Temperature 315 is in tenths of a
        // degree, so the screen should show "31.5".
        RuntimeEnvironment.getApplication().sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra("health", health).putExtra("level", 80).putExtra("voltage", 4100)
                .putExtra("technology", "Li-ion").putExtra("temperature", 315));
        return Robolectric.buildActivity(PhoneTempActivity.class).setup().get();
    }

    private static String text(PhoneTempActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheBatteryReadings() {
        PhoneTempActivity activity = start(2);
        // Health 2 is Android's BATTERY_HEALTH_GOOD, shown as "Good".
        assertEquals("Good", text(activity, R.id.status_text));
        assertEquals("80%", text(activity, R.id.level_text));
        assertEquals("4100mV", text(activity, R.id.voltage_text));
        assertEquals("Li-ion", text(activity, R.id.technology_text));
        assertEquals("31.5", text(activity, R.id.temperature_text));
        assertEquals("°C", text(activity, R.id.celsius_unit));
        // The gauge holds 32 for a reading of 31.5 degrees.
        assertEquals(32, ((CircularProgressBar) activity.findViewById(R.id.battery_gauge)).getProgress());
    }

    @Test
    public void healthOutsideOneToSevenLeavesTheStatusEmpty() {
        // Android's battery health constants run from 1 to 7. The value 9 matches none of them, so
        // the status stays empty.
        assertEquals("", text(start(9), R.id.status_text));
    }
}
