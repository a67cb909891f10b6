/*
 * Fetches an air-pollution reading for a latitude and longitude off the main thread. It parses the
 * first list entry's index and components into an AirQuality, then on the main thread stores it in
 * the AirMeter and refreshes its views. Any exception during the request or parsing is caught and
 * turned into a reading with a null index and null values, so onPostExecute always passes a
 * non-null object.
 */
package com.brirodex.airmeter;

import android.os.AsyncTask;
import android.util.Log;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Asks OpenWeather's air-pollution endpoint for (latitude, longitude) in the background and hands
 * the reading to the AirMeter on the main thread. A failed request hands a reading without values.
 */
public class AirQualityTask extends AsyncTask<String, Void, AirQuality> {
    /**
     * This order fixes which getter returns which component: getValue1 is co and getValue8 is nh3.
     */
    private static final String[] COMPONENTS = {"co", "no", "no2", "o3", "so2", "pm2_5", "pm10", "nh3"};

    private final AirMeter airMeter;

    public AirQualityTask(AirMeter airMeter) {
        this.airMeter = airMeter;
    }

    @Override
    protected AirQuality doInBackground(String... params) {
        try {
            // params[0] is the latitude and params[1] the longitude, inserted as given; the
            // openweather.url system property can replace the base address.
            URL url = new URL(System.getProperty("openweather.url", "https://api.openweathermap.org")
                    + "/data/2.5/air_pollution?lat=" + params[0] + "&lon=" + params[1] + "&appid=YOUR_OPENWEATHER_API_KEY");
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            try (Reader in = new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8)) {
                JsonObject reading = JsonParser.parseReader(in).getAsJsonObject()
                        .getAsJsonArray("list").get(0).getAsJsonObject();
                JsonObject components = reading.getAsJsonObject("components");
                String[] values = new String[COMPONENTS.length];
                for (int i = 0; i < values.length; i++) {
                    // If a component is missing from the answer, get returns null and getAsString
                    // throws, which lands in the catch below.
                    values[i] = components.get(COMPONENTS[i]).getAsString();
                }
                return new AirQuality(reading.getAsJsonObject("main").get("aqi").getAsString(), values);
            } finally {
                // Runs after try-with-resources has closed the reader, on success and on failure
                // alike.
                connection.disconnect();
            }
        } catch (Exception e) {
            Log.e("AirQualityTask", "air quality request failed", e);
            return new AirQuality(null, new String[COMPONENTS.length]);
        }
    }

    @Override
    protected void onPostExecute(AirQuality airQuality) {
        // Stored before updateViews so that the views read this reading and not the previous one.
        airMeter.setAirQuality(airQuality);
        airMeter.updateViews();
    }
}
