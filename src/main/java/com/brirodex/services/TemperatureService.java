/*
 * Converts temperatures between the three units by way of Celsius, and rotates the app's default
 * unit while converting the cached outside reading along with it.
 */
package com.brirodex.services;

import androidx.appcompat.app.AppCompatActivity;

import com.brirodex.enums.TemperatureType;
import com.brirodex.models.Parameters;

public class TemperatureService {

    public double convertTemperature(double value, TemperatureType from, TemperatureType to) {
        // Any source unit other than FAHRENHEIT or KELVIN is taken as Celsius; for example, 59.45
        // °F gives (59.45 − 32) × 5 / 9 = 15.25.
        double degree = value;
        if (from == TemperatureType.FAHRENHEIT) {
            degree = (value - 32) * 5 / 9;
        } else if (from == TemperatureType.KELVIN) {
            degree = value - 273.15;
        }
        if (to == TemperatureType.FAHRENHEIT) {
            return degree * 9 / 5 + 32;
        }
        if (to == TemperatureType.KELVIN) {
            return degree + 273.15;
        }
        return degree;
    }

    /**
     * Moves the default unit one step along °C → °F → °K → °C, converts the cached outside reading
     * to it and saves both.
     */
    public void changeTemperatureType(AppCompatActivity activity) {
        TemperatureType before = Parameters.DefaultTemperatureType;
        TemperatureType after = before == TemperatureType.DEGREE ? TemperatureType.FAHRENHEIT
                : before == TemperatureType.FAHRENHEIT ? TemperatureType.KELVIN : TemperatureType.DEGREE;
        // Must run before DefaultTemperatureType is overwritten, because the reading is converted
        // from the old unit; for example, 15.25 °C becomes 59.45 °F.
        Parameters.LastTemperature = (float) convertTemperature(Parameters.LastTemperature, before, after);
        Parameters.DefaultTemperatureType = after;
        // Persists the new unit and the converted reading together, so a later load agrees with
        // what is shown.
        Parameters.save(activity);
    }
}
