/*
 * Converts whole seconds to coarser units and reads the clock in seconds.
 */
package com.norvovex.cloudgame.utils;

/**
 * Time conversions. Divisions truncate toward zero, so 59 seconds is 0 minutes.
 */
public class TimeUtils {

    public static int secondToMinute(int second) {
        return second / 60;
    }

    public static int secondToDay(int second) {
        // 24 * 60 * 60 = 86400, so 86399 seconds is still day 0.
        return second / (24 * 60 * 60);
    }

    public static long getCurrentSecond() {
        return System.currentTimeMillis() / 1000;
    }
}
