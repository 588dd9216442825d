/*
 * Reports battery level, charging state and power events to a listener through a broadcast
 * receiver registered for five battery and power actions. When built with an AppCompatActivity, it
 * ties monitoring to that activity: ON_RESUME starts it, and ON_PAUSE or ON_DESTROY stop it. With
 * any other context nothing starts until startMonitoring is called. The receiver and listener
 * fields are shared state: a non-null receiver means it is registered, and stopMonitoring clears
 * both fields.
 */
package com.norvovex.cloudgame.battery;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.text.TextUtils;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;

public class MBatteryManager {
    private BatteryReceiver receiver;
    private BatteryChangeListener listener;

    public interface BatteryChangeListener {
        void onBatteryChanged(int level, boolean isCharging, String chargeType);

        void onBatteryLow();

        void onBatteryOkay();

        void onPowerConnected();

        void onPowerDisconnected();
    }

    public MBatteryManager(Context context, BatteryChangeListener batteryChangeListener) {
        // For a non-activity context the listener argument is not stored anywhere.
        if (context instanceof AppCompatActivity) {
            ((AppCompatActivity) context).getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
                if (event == Lifecycle.Event.ON_RESUME) {
                    startMonitoring(context, batteryChangeListener);
                } else if (event == Lifecycle.Event.ON_PAUSE) {
                    stopMonitoring(context);
                } else if (event == Lifecycle.Event.ON_DESTROY) {
                    stopMonitoring(context);
                }
            });
        }
    }

    public void startMonitoring(Context context, BatteryChangeListener batteryChangeListener) {
        listener = batteryChangeListener;
        // Calling start again while registered only replaces the listener; it does not register a
        // second time.
        if (receiver == null) {
            receiver = new BatteryReceiver();
            IntentFilter filter = new IntentFilter();
            filter.addAction(Intent.ACTION_BATTERY_CHANGED);
            filter.addAction(Intent.ACTION_BATTERY_LOW);
            filter.addAction(Intent.ACTION_BATTERY_OKAY);
            filter.addAction(Intent.ACTION_POWER_CONNECTED);
            filter.addAction(Intent.ACTION_POWER_DISCONNECTED);
            // ACTION_BATTERY_CHANGED is a sticky broadcast, so registerReceiver returns its last
            // intent at once, and the listener gets a first reading without waiting for a change.
            batteryInfo(context.registerReceiver(receiver, filter));
        }
    }

    public void stopMonitoring(Context context) {
        if (receiver != null) {
            // The receiver must be unregistered with the same context that registered it. Clearing
            // the field lets a later ON_RESUME register again, and makes the ON_DESTROY that
            // follows ON_PAUSE a no-op.
            context.unregisterReceiver(receiver);
            receiver = null;
            listener = null;
        }
    }

    public void batteryInfo(Intent intent) {
        // Any exception from reading extras or from the listener is caught and printed here, so it
        // never propagates out of onReceive.
        try {
            if (listener == null) return;
            if (intent == null) return;
            int currentLevel = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
            int total = intent.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
            // Converts to a percentage, e.g. level 45 on scale 50 gives 4500 / 50 = 90. The int
            // cast truncates rather than rounds, and a missing level extra gives 0.
            int level = (int) (((float) (currentLevel * 100) / total));
            int state = intent.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
            // Only the charging status counts, so a full battery reports false even while it is
            // plugged in.
            boolean isCharging = state == BatteryManager.BATTERY_STATUS_CHARGING;

            int plugState = intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1);
            String chargeType = getChargeTypeString(plugState);

            Log.e("vex", String.format("电量: %d, 充电: %s, 方式: %s", level, isCharging, chargeType));

            listener.onBatteryChanged(level, isCharging, chargeType);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Maps the plugged extra to a label; 0, the default -1 and any unlisted value all give None.
     */
    private String getChargeTypeString(int plugState) {
        String chargeType;
        switch(plugState) {
            case BatteryManager.BATTERY_PLUGGED_AC:
                chargeType = "AC";
                break;
            case BatteryManager.BATTERY_PLUGGED_USB:
                chargeType = "USB";
                break;
            case BatteryManager.BATTERY_PLUGGED_WIRELESS:
                chargeType = "Wireless";
                break;
            default:
                chargeType = "None";
                break;
        }
        return chargeType;
    }

    private class BatteryReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // After stopMonitoring clears the listener, late broadcasts are dropped.
            if (listener == null) return;
            String action = intent.getAction();
            if (TextUtils.isEmpty(action)) return;
            switch (action) {
                case Intent.ACTION_BATTERY_CHANGED:
                    batteryInfo(intent);
                    break;
                case Intent.ACTION_BATTERY_LOW:
                    listener.onBatteryLow();
                    break;
                case Intent.ACTION_BATTERY_OKAY:
                    listener.onBatteryOkay();
                    break;
                case Intent.ACTION_POWER_CONNECTED:
                    listener.onPowerConnected();
                    break;
                case Intent.ACTION_POWER_DISCONNECTED:
                    listener.onPowerDisconnected();
                    break;
            }
        }
    }
}
