package com.brirodex.airmeter;

/**
 * One air quality reading: the 1-5 index as text and the eight component values (CO, NO, NO2,
 * O3, SO2, PM2.5, PM10, NH3, in micrograms per cubic metre). A failed request has none (null).
 */
public class AirQuality {
    private final String qualityIndex;
    private final String[] values;

    public AirQuality(String qualityIndex, String[] values) {
        this.qualityIndex = qualityIndex;
        this.values = values;
    }

    public String getQualityIndex() {
        return qualityIndex;
    }

    public String getValue1() {
        return values[0];
    }

    public String getValue2() {
        return values[1];
    }

    public String getValue3() {
        return values[2];
    }

    public String getValue4() {
        return values[3];
    }

    public String getValue5() {
        return values[4];
    }

    public String getValue6() {
        return values[5];
    }

    public String getValue7() {
        return values[6];
    }

    public String getValue8() {
        return values[7];
    }
}
