package com.brirodex.enums;

/**
 * The three units, saved by value. toString gives the unit label that the main screen shows and
 * that its unit buttons compare.
 */
public enum TemperatureType {
    DEGREE(1, "°C"),
    FAHRENHEIT(2, "°F"),
    KELVIN(3, "°K");

    private final int value;
    private final String label;

    TemperatureType(int value, String label) {
        this.value = value;
        this.label = label;
    }

    public int getValue() {
        return value;
    }

    /**
     * An unknown value reads as DEGREE.
     */
    public static TemperatureType fromValue(int value) {
        for (TemperatureType type : values()) {
            if (type.value == value) {
                return type;
            }
        }
        return DEGREE;
    }

    @Override
    public String toString() {
        return label;
    }
}
