/*
 * The three states NetworkManager.getNetworkMode reports.
 */
package com.norvovex.cloudgame.network;

/**
 * 网络类型. Wifi covers every unmetered link (Wi-Fi, Ethernet); Mobile every other connected one.
 */
public enum ENetworkMode {
    Wifi,
    Mobile,
    NotConnect,
}
