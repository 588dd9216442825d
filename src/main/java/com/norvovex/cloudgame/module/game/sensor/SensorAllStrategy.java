/*
 * Derives device azimuth, pitch and roll from the accelerometer and magnetometer. register and
 * unregister attach and detach this object as the listener for whichever of the two sensors exist.
 * Each accepted event copies its values into the matching reading array. The newest pair is then
 * turned into a rotation matrix and orientation angles in degrees, which are logged and passed to
 * the callback as {azimuth, pitch, roll}.
 */
package com.norvovex.cloudgame.module.game.sensor;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.SystemClock;
import android.util.Log;

import java.util.Locale;

import kotlin.jvm.functions.Function1;

/**
 * 用于判断手机方位角
 */
public class SensorAllStrategy  implements ISensor, SensorEventListener {

    private final SensorManager sensorManager;

    // 传感器 加速度传感器 地磁传感器
    private final Sensor accelerometer;
    private final Sensor magnetometer;


    /**
     * Minimum gap in milliseconds between two processed events.
     */
    private static final long sensorTimeLimit = 100;
    /**
     * Latest x, y, z values from each sensor, kept between events so each update combines the
     * newest reading of both.
     */
    private final float[] accelerometerReading = new float[3];
    private final float[] magnetometerReading = new float[3];

    private final float[] rotationMatrix = new float[9];
    private final float[] orientationAngles = new float[3];


    //时间
    private long lastSensorTime = 0;

    /**
     * Receives {azimuth, pitch, roll} in degrees; the Boolean it returns is ignored.
     */
    private final Function1<float[],Boolean> resultCall;

    public SensorAllStrategy(Context context, Function1<float[],Boolean> resultCall){

        this.resultCall = resultCall;

        sensorManager = (SensorManager)context.getSystemService(Context.SENSOR_SERVICE);

        // getDefaultSensor returns null when the device lacks that sensor. register then skips it,
        // and no orientation is produced.
        accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        magnetometer = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);

    }

    @Override
    public void register() {
        if (accelerometer != null)
            sensorManager.registerListener(this,accelerometer,SensorManager.SENSOR_DELAY_UI);
        if (magnetometer != null)
            sensorManager.registerListener(this,magnetometer,SensorManager.SENSOR_DELAY_UI);
    }

    @Override
    public void unregister() {
        // Removes this listener from every sensor it was registered for, so one call covers both.
        sensorManager.unregisterListener(this);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {

        //控制sensor更改数值频率，避免频率过高
        long changeTime = SystemClock.elapsedRealtime() - lastSensorTime;
        // One timestamp gates both sensors, so any event within 100 ms of the last accepted one is
        // dropped, whichever sensor sent it. The first event passes because elapsedRealtime counts
        // from boot and is far above 0.
        if (Math.abs(changeTime) < sensorTimeLimit) {
            return;
        }
        lastSensorTime = SystemClock.elapsedRealtime();

        try {
            if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER){
                System.arraycopy(event.values,0,accelerometerReading,0,accelerometerReading.length);
            }else if (event.sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD){
                System.arraycopy(event.values,0,magnetometerReading,0,magnetometerReading.length);
            }

            updateOrientationAngles();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private void updateOrientationAngles(){
        // Returns false when the two vectors cannot fix an orientation, and then nothing is
        // reported for this event.
        boolean success = SensorManager.getRotationMatrix(rotationMatrix,null,accelerometerReading,magnetometerReading);
        if (success){
            // getOrientation yields radians: azimuth and roll in [-π, π], pitch in [-π/2, π/2].
            SensorManager.getOrientation(rotationMatrix,orientationAngles);

            //弧度转换角度
            float azimuth = (float) Math.toDegrees(orientationAngles[0]);
            float pitch = (float) Math.toDegrees(orientationAngles[1]);
            float roll =  (float) Math.toDegrees(orientationAngles[2]);

            displayAngles(azimuth,pitch,roll);
        }
    }
    private void displayAngles(float azimuth, float pitch, float roll) {

        Log.e("lsy"," angle " + String.format(Locale.getDefault(),
                "方位角: %.1f°\n俯仰角: %.1f°\n横滚角: %.1f°",
                azimuth, pitch, roll));

        // A new array is built on each call, so the callback may keep it.
        resultCall.invoke(new float[]{azimuth,pitch,roll});

    }



    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }
}
