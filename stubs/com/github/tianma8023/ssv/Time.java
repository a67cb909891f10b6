// Stand-in for the SunriseSunsetView library's class Time: an hour and minute of the day.
package com.github.tianma8023.ssv;

public class Time {
    public int hour;
    public int minute;

    public Time(int hour, int minute) {
        this.hour = hour;
        this.minute = minute;
    }
}
