/*
 * Maintenance notice text with a start time and an end time in milliseconds.
 */
package com.norvovex.cloudgame.define.bean;

public class MaintainConfig {
    public String title;
    public String content;
    public long startTimeMs;
    public long endTimeMs;
}
