/*
 * Turns the rotation-vector sensor's readings into pitch, roll and azimuth in degrees for the
 * callback. Each accepted event, at most one per 100 ms, becomes a 4x4 rotation matrix that is
 * used twice. getScreenOrientationFromMatrix classifies how the phone is held, and getOrientation
 * yields the angles in radians. Azimuth is sign-flipped, and in the landscape-right case azimuth
 * and pitch are flipped again, before each angle is wrapped into its range and converted. An
 * Activity is required because the orientation fallback reads the display rotation.
 */
package com.norvovex.cloudgame.module.game.sensor;

import android.app.Activity;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.SystemClock;
import android.view.Surface;

import kotlin.jvm.functions.Function1;

public class SensorOnlyStrategy  implements ISensor,SensorEventListener {

    private final SensorManager sensorManager;



    //旋转矢量传感器
    private final Sensor rotationVectorSensor;


    // 设备方向常量
    private static final int ORIENTATION_UNKNOWN = 0;
    private static final int ORIENTATION_PORTRAIT = 1;          // 竖屏
    private static final int ORIENTATION_PORTRAIT_REVERSE = 2;  // 竖屏翻转
    private static final int ORIENTATION_LANDSCAPE_LEFT = 3;    // 横屏左转（逆时针旋转90度）
    private static final int ORIENTATION_LANDSCAPE_RIGHT = 4;   // 横屏右转（顺时针旋转90度）


    private static final long sensorTimeLimit = 100;

    /**
     * 4x4 size, so getRotationMatrixFromVector fills all 16 entries;
     * getScreenOrientationFromMatrix reads rows 0 and 2 from it.
     */
    private final float[] rotationMatrix = new float[16];
    private final float[] orientationAngles = new float[3];

    private long lastSensorTime = 0;

    private final Function1<float[],Boolean> resultCall;

    private final Activity mContext;
    public SensorOnlyStrategy(Activity context, Function1<float[],Boolean> resultCall){

        this.resultCall = resultCall;

        this.mContext = context;

        sensorManager = (SensorManager)context.getSystemService(Context.SENSOR_SERVICE);


        //旋转矢量传感器
        rotationVectorSensor = sensorManager.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR);
    }

    @Override
    public void register() {
        if (rotationVectorSensor != null)
            sensorManager.registerListener(this,rotationVectorSensor,SensorManager.SENSOR_DELAY_GAME);
    }

    @Override
    public void unregister() {
        sensorManager.unregisterListener(this);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {

        //控制sensor更改数值频率，避免频率过高
        long changeTime = SystemClock.elapsedRealtime() - lastSensorTime;
        if (Math.abs(changeTime) < sensorTimeLimit) {
            return;
        }
        lastSensorTime = SystemClock.elapsedRealtime();

        try {
            if (event.sensor.getType() == Sensor.TYPE_ROTATION_VECTOR) {
                SensorManager.getRotationMatrixFromVector(rotationMatrix, event.values);
                // 获取当前设备方向
                int orientation = getScreenOrientationFromMatrix(rotationMatrix);

                //获取原始
                SensorManager.getOrientation(rotationMatrix,orientationAngles);


                // Example: raw azimuth 0.5 rad and pitch 0.2 rad give -0.5 and 0.2 in portrait,
                // but 0.5 and -0.2 in landscape-right, where both are negated again. Of all the
                // orientation results, only LANDSCAPE_RIGHT changes the output.
                float azimuth = -orientationAngles[0];
                float pitch = orientationAngles[1];
                float roll = orientationAngles[2];

                // 在横屏右转状态下反转方位和俯仰角度
                if (orientation == ORIENTATION_LANDSCAPE_RIGHT) { // 横屏右转
                    azimuth = -azimuth;
                    pitch = -pitch;
                }
                // Negation keeps getOrientation's ranges, so these calls normally return the
                // values unchanged.
                azimuth = normalizeAngle(azimuth,(float)(-Math.PI),(float)Math.PI);
                pitch = normalizeAngle(pitch,(float) (-Math.PI / 2),(float) (Math.PI / 2 ));
                roll = normalizeAngle(roll,(float)(-Math.PI),(float)Math.PI);


                float azimuthDegrees = (float) Math.toDegrees(azimuth);
                float pitchDegrees = (float) Math.toDegrees(pitch);
                float rollDegrees =  (float) Math.toDegrees(roll);

                updateAngleDisplay(rollDegrees, pitchDegrees, azimuthDegrees);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 从旋转矩阵确定当前屏幕方向
     * @param rotationMatrix 旋转矩阵
     * @return 设备方向常量
     */
    private int getScreenOrientationFromMatrix(float[] rotationMatrix) {
        // 从旋转矩阵提取设备方向向量
        float[] up = new float[3];
        float[] right = new float[3];

        // 设备Z轴方向（上方向）
        up[0] = rotationMatrix[8];
        up[1] = rotationMatrix[9];
        up[2] = rotationMatrix[10];

        // 设备X轴方向（右方向）
        right[0] = rotationMatrix[0];
        right[1] = rotationMatrix[1];
        right[2] = rotationMatrix[2];

        // 计算欧拉角
        float azimuth = (float) Math.atan2(right[1], right[0]);
        float pitch = (float) Math.asin(-up[1]);  // 前后倾斜角
        float roll = (float) Math.atan2(up[0], up[2]);  // 左右倾斜角

        // 转换为度数以便理解
        float azimuthDeg = (float) Math.toDegrees(azimuth);
        float pitchDeg = (float) Math.toDegrees(pitch);
        float rollDeg = (float) Math.toDegrees(roll);

        // 标准化到0-360度范围
        rollDeg = (rollDeg + 360) % 360;
        // 判断设备方向
        if (Math.abs(pitchDeg) < 45) {  // 设备不是过于前后倾斜
            if (rollDeg >= 315 || rollDeg < 45) {
                return ORIENTATION_PORTRAIT;  // 竖屏
            } else if (rollDeg >= 45 && rollDeg < 135) {
                return ORIENTATION_LANDSCAPE_LEFT;  // 横屏左转
            } else if (rollDeg >= 135 && rollDeg < 225) {
                return ORIENTATION_PORTRAIT_REVERSE;  // 竖屏翻转
            } else if (rollDeg >= 225 && rollDeg < 315) {
                return ORIENTATION_LANDSCAPE_RIGHT;  // 横屏右转
            }
        }

        // 当前方向不确定，尝试从Display获取
        try {
            // Maps the screen rotation to the same constants. Any exception falls through to
            // ORIENTATION_UNKNOWN, which causes no angle flip.
            int rotation = mContext.getWindowManager().getDefaultDisplay().getRotation();
            switch (rotation) {
                case Surface.ROTATION_0:
                    return ORIENTATION_PORTRAIT;
                case Surface.ROTATION_90:
                    return ORIENTATION_LANDSCAPE_LEFT;
                case Surface.ROTATION_180:
                    return ORIENTATION_PORTRAIT_REVERSE;
                case Surface.ROTATION_270:
                    return ORIENTATION_LANDSCAPE_RIGHT;
            }
        } catch (Exception e) {
            // 忽略
        }

        return ORIENTATION_UNKNOWN;
    }



    private void updateAngleDisplay(float roll, float pitch, float azimuth) {

        // Sends {pitch, roll, azimuth} in degrees. This order differs from SensorAllStrategy's
        // {azimuth, pitch, roll}, so callers must index accordingly.
        if (resultCall != null)
           resultCall.invoke(new float[]{pitch,roll,azimuth});

    }
    // 角度规范化方法：将角度限制在指定范围内
    private float normalizeAngle(float angle, float min, float max) {
        // Example: angle 4.0 with bounds [-π, π] has a range of about 6.283, so it becomes about
        // -2.283. A value exactly at min or max stays as it is.
        float range = max - min;
        while (angle < min) {
            angle += range;
        }
        while (angle > max) {
            angle -= range;
        }
        return angle;
    }


    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }
}
