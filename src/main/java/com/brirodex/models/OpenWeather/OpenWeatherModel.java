package com.brirodex.models.OpenWeather;

import java.util.List;

/**
 * Gson model of OpenWeather's current-weather answer, with the parts the main screen reads. The
 * temperature is in Kelvin, humidity in percent, pressure in hPa, wind in m/s, sunrise and sunset in
 * Unix seconds.
 */
public class OpenWeatherModel {
    public Main main;
    public Wind wind;
    public Sys sys;
    public List<Weather> weather;

    public static class Main {
        public double temp;
        public double humidity;
        public double pressure;
    }

    public static class Wind {
        public double speed;
    }

    public static class Sys {
        public double sunrise;
        public double sunset;
    }
}
