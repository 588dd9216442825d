/*
 * Reads Android's active network on every call and keeps no state between calls. getIsConnected
 * and getNetworkMode share getActiveNetworkInfo, so both agree on what counts as connected.
 */
package com.norvovex.cloudgame.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.norvovex.cloudgame.MyApplication;

/**
 * Reads the current network from Android's ConnectivityManager on each call.
 */
public class NetworkManager {

    private static NetworkInfo getActiveNetworkInfo() {
        ConnectivityManager cm = (ConnectivityManager) MyApplication.Instance.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no connectivity service, both public methods report not connected.
        if (cm == null) {
            return null;
        }
        return cm.getActiveNetworkInfo();
    }

    public static boolean getIsConnected() {
        NetworkInfo info = getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static ENetworkMode getNetworkMode() {
        NetworkInfo info = getActiveNetworkInfo();
        // A network that exists but is not connected counts the same as having no network.
        if (info == null || !info.isConnected()) {
            return ENetworkMode.NotConnect;
        }
        int type = info.getType();
        // Ethernet maps to Wifi. Every other connected type, such as cellular, maps to Mobile.
        if (type == ConnectivityManager.TYPE_WIFI || type == ConnectivityManager.TYPE_ETHERNET) {
            return ENetworkMode.Wifi;
        }
        return ENetworkMode.Mobile;
    }
}
