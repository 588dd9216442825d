/*
 * Contract that KRCloudSdk implements for the game screen: a stream runs from startGame until
 * stopGame, and the tuning calls act on that stream.
 */
package com.norvovex.cloudgame.sdk.base;

import android.app.Activity;
import android.view.ViewGroup;

import com.norvovex.cloudgame.define.bean.MinMaxBean;
import com.norvovex.cloudgame.define.bean.PlatformStartGameBean;

/**
 * What the game screen asks of the cloud-streaming SDK: start and stop the stream of the game the
 * server dispatched, tune its bit rate, fps and super-resolution, and send data to the game by key.
 */
public interface ICloudSdk {

    /**
     * Streams the game of startGameBean into container. bitRate and bitRateRange are in kbps.
     * The listener hears the start, the network figures and the data the game sends.
     */
    void startGame(Activity activity, ViewGroup container, PlatformStartGameBean startGameBean,
                   int bitRate, MinMaxBean bitRateRange, int fps, ICloudSdkListener listener);

    void stopGame();

    /**
     * Sets the target bit rate together with its allowed range, both in kbps as in startGame.
     */
    void setBitRate(int bitRate, MinMaxBean bitRateRange);

    /**
     * Frames per second, as with the fps given to startGame.
     */
    void setFps(int fps);

    /**
     * Known once the stream has started.
     */
    boolean isSuperResolutionSupported();

    void openSuperResolution(boolean open);

    /**
     * Sends the first length bytes of data to the game under key; dropped while no game streams.
     */
    void sendDataToGameWithKey(String key, byte[] data, int length);
}
