/*
 * Checks TemperatureService's conversions, Parameters.isObsoleteTemperature, and a save-and-load
 * round trip of Parameters. The first two tests touch only TemperatureService and the static
 * fields, so they need no setup. The third resets TestHost and uses a bare AppCompatActivity as
 * the Context for preferences.
 */
package com.brirodex.models;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.appcompat.app.AppCompatActivity;

import com.brirodex.R;
import com.brirodex.TestHost;
import com.brirodex.enums.TemperatureType;
import com.brirodex.projectUtils.Utils;
import com.brirodex.services.TemperatureService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Date;

/** The rules the readings rest on: unit conversions, staleness, the saved parameters. */
@RunWith(RobolectricTestRunner.class)
public class ParametersTest {

    @Test
    public void conversionsGoThroughCelsius() {
        TemperatureService service = new TemperatureService();
        // Checked cases: 100 °C gives 212 °F, and 32 °F gives 273.15 K. For 233.15 K, 233.15 -
        // 273.15 = -40 °C, and -40 * 9/5 + 32 = -40 °F. Converting 21.5 between the same unit
        // leaves it unchanged.
        assertEquals(212, service.convertTemperature(100, TemperatureType.DEGREE, TemperatureType.FAHRENHEIT), 1e-9);
        assertEquals(273.15, service.convertTemperature(32, TemperatureType.FAHRENHEIT, TemperatureType.KELVIN), 1e-9);
        assertEquals(-40, service.convertTemperature(233.15, TemperatureType.KELVIN, TemperatureType.FAHRENHEIT), 1e-9);
        assertEquals(21.5, service.convertTemperature(21.5, TemperatureType.KELVIN, TemperatureType.KELVIN), 1e-9);
    }

    @Test
    public void aReadingIsObsoleteAfterElevenMinutes() {
        long now = System.currentTimeMillis();
        // A reading 10 min 59 s old is still fresh and one 11 min old is obsolete, so the cutoff
        // lies between the two.
        Parameters.LastMeasureTime = new Date(now - (10 * 60 + 59) * 1000L);
        assertFalse(Parameters.isObsoleteTemperature());
        Parameters.LastMeasureTime = new Date(now - 11 * 60 * 1000L);
        assertTrue(Parameters.isObsoleteTemperature());
        // A measure time an hour in the future counts as fresh, not obsolete.
        Parameters.LastMeasureTime = new Date(now + 60 * 60 * 1000L);
        assertFalse(Parameters.isObsoleteTemperature());
    }

    @Test
    public void savedParametersLoadBackAndABadDateCountsAsObsolete() throws Exception {
        TestHost.reset();
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).create().get();
        Parameters.DefaultTemperatureType = TemperatureType.KELVIN;
        Parameters.LastTemperature = 288.4f;
        Parameters.LastWeatherIcon = "10d";
        Parameters.LastLocation = "London";
        Parameters.LastMeasureTime = new Date();
        // The test sets the fields and then resets before loading. It relies on the values being
        // stored by the time reset runs, and IncrementRequestNumber is the only call with the
        // Context in between.
        Parameters.IncrementRequestNumber(activity);
        TestHost.reset();
        Parameters.load(activity);
        assertEquals(TemperatureType.KELVIN, Parameters.DefaultTemperatureType);
        assertEquals(288.4f, Parameters.LastTemperature, 0);
        assertEquals("10d", Parameters.LastWeatherIcon);
        assertEquals("London", Parameters.LastLocation);
        // One increment after the first reset gives a request number of 1.
        assertEquals(1, Parameters.RequestNumber);
        assertFalse(Parameters.isObsoleteTemperature());
        // "yesterday" cannot be read back as a measure time, and after reloading, the reading
        // counts as obsolete.
        Utils.saveStringParam(activity, R.string.param_last_measure_time, "yesterday");
        Parameters.load(activity);
        assertTrue(Parameters.isObsoleteTemperature());
    }
}
