/*
 * Mutable triple of angles. GameActivity builds one per reading and wraps it in
 * DeviceMotionAttitude to send to the game as JSON.
 */
package com.norvovex.cloudgame.entity;

/**
 * 传感器数据: the device's attitude in degrees.
 */
public class SensorBean {
    public float pitch;
    public float roll;
    public float azimuth;

    public SensorBean(float pitch, float roll, float azimuth) {
        this.pitch = pitch;
        this.roll = roll;
        this.azimuth = azimuth;
    }
}
