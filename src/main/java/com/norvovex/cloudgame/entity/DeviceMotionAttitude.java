/*
 * Holds one SensorBean attitude reading, set at construction and never reassigned.
 */
package com.norvovex.cloudgame.entity;

/**
 * 传感器数据
 */

public class DeviceMotionAttitude {
    private final SensorBean attitude;

    public DeviceMotionAttitude(SensorBean attitude) {
        this.attitude = attitude;
    }
}
