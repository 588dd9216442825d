/*
 * Receives what a running stream reports back: that it started, periodic network figures, and
 * keyed data from the game.
 */
package com.norvovex.cloudgame.sdk.base;

/**
 * Stream events, all on the main thread.
 */
public interface ICloudSdkListener {

    void onStreamStarted();

    /**
     * rtt in ms, fps in frames per second, bitRate in kbps, packetLoss in percent.
     */
    void onNetworkStats(int rtt, int fps, int bitRate, float packetLoss);

    void onDataFromGame(String key, byte[] data);
}
