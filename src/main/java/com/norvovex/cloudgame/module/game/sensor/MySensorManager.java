/*
 * Keeps one ISensor registered only while the caller has enabled it and the owning activity is
 * resumed. The lifecycle observer keeps isResume in step with resume, pause and destroy, and
 * enable records the caller's choice. Both paths go through register and unregister, which use
 * isRegistered so the sensor is registered at most once per resume.
 */
package com.norvovex.cloudgame.module.game.sensor;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

/***
 *
 * 根据页面生命周期与启用状态注册/注销传感器
 *
 */
public class MySensorManager {


    private final ISensor iSensor;
    private boolean enable = false;
    private boolean isRegistered = false;

    private boolean isResume = false;


    /**
     * Only an AppCompatActivity context gets lifecycle tracking. With any other context isResume
     * stays false, so register never registers and enable(true) does nothing.
     */
    public MySensorManager(Context context,ISensor iSensor) {
        this.iSensor = iSensor;
        if (context instanceof AppCompatActivity){
            ((AppCompatActivity)context).getLifecycle().addObserver(new LifecycleEventObserver() {
                @Override
                public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
                    // Only resume, pause and destroy are handled; any other event leaves the state
                    // as it is.
                    if (event == Lifecycle.Event.ON_RESUME){
                        isResume = true;
                        register();
                    }else if (event == Lifecycle.Event.ON_PAUSE){
                        isResume = false;
                        unregister();
                    }else if (event == Lifecycle.Event.ON_DESTROY){
                        isResume = false;
                        unregister();
                    }
                }
            });
        }
    }

    private void register() {
        // All three conditions are needed. The isRegistered check stops a repeated ON_RESUME or
        // enable(true) from registering twice.
        if (enable && !isRegistered && isResume){
            // Exceptions from the sensor are logged and swallowed, so they never escape a
            // lifecycle callback or enable.
            try {
                iSensor.register();
            }catch (Exception e){
                e.printStackTrace();
            }
            isRegistered = true;
        }
    }

    /**
     * Runs even when nothing is registered, then clears isRegistered so the next ON_RESUME or
     * enable(true) can register again.
     */
    private void unregister() {
        try {
            iSensor.unregister();
        }catch (Exception e){
            e.printStackTrace();
        }
        isRegistered = false;
    }

    /**
     * The flag is stored before register runs, so register's check sees the new value. Calling
     * enable(true) while paused only stores it, and the next ON_RESUME does the registering.
     */
    public void enable(boolean enable) {
        this.enable = enable;
        if (enable)
            register();
        else
            unregister();
    }
}
