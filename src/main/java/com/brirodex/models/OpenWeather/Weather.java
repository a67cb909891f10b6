package com.brirodex.models.OpenWeather;

/**
 * One entry of the answer's weather list: the icon code (such as 10d) and its description.
 */
public class Weather {
    public String icon;
    public String description;
}
