/*
 * Keeps one app-wide StreamClient and forwards the game screen's requests to it. setImplProviderId
 * must run before startGame, and every other method does nothing (or returns false) while no
 * client exists. startGame puts the client's render view into the container, starts the stream
 * with the dispatch ids and relays the client's events to the ICloudSdkListener.
 */
package com.norvovex.cloudgame.sdk;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.ViewGroup;

import com.cloudprovider.stream.StreamClient;
import com.norvovex.cloudgame.define.bean.MinMaxBean;
import com.norvovex.cloudgame.define.bean.PlatformStartGameBean;
import com.norvovex.cloudgame.sdk.base.ICloudSdk;
import com.norvovex.cloudgame.sdk.base.ICloudSdkListener;

/**
 * The app's entry to cloud streaming. setImplProviderId picks the provider's streaming SDK for the
 * provider the server dispatched the game to (PlatformStartGameBean.providerType); the game screen
 * then drives the stream through ICloudSdk.
 */
public class KRCloudSdk implements ICloudSdk {
    private static final String TAG = "knight KRCloudSdk";
    /**
     * volatile, so a thread that skips the lock in getInstance sees a fully built instance.
     */
    private static volatile KRCloudSdk mInstance;

    /**
     * The application context, so the long-lived singleton holds on to no Activity.
     */
    private final Context mContext;
    /**
     * Replaced on every setImplProviderId and kept after stopGame, so the setters still reach the
     * last client.
     */
    private StreamClient mImpl;

    private KRCloudSdk(Context context) {
        mContext = context.getApplicationContext();
    }

    /**
     * The first caller's context is the one kept; contexts passed on later calls are ignored.
     */
    public static KRCloudSdk getInstance(Context context) {
        if (mInstance == null) {
            synchronized (KRCloudSdk.class) {
                if (mInstance == null) {
                    mInstance = new KRCloudSdk(context);
                }
            }
        }
        return mInstance;
    }

    /**
     * Called before each game: a stream still running on the previous provider is stopped.
     */
    public void setImplProviderId(int providerId) {
        Log.i(TAG, "setImplProviderId: " + providerId);
        // Stopping first means the old client's stream does not run on beside the new one.
        if (mImpl != null) {
            mImpl.stop();
        }
        mImpl = new StreamClient(mContext, providerId);
    }

    @Override
    public void startGame(Activity activity, ViewGroup container, PlatformStartGameBean startGameBean,
                          int bitRate, MinMaxBean bitRateRange, int fps, ICloudSdkListener listener) {
        // With no client yet, the call returns without telling the listener, so the screen never
        // gets onStreamStarted.
        if (mImpl == null) {
            Log.e(TAG, "startGame without a provider");
            return;
        }
        PlatformStartGameBean.DispatchResult dispatch = startGameBean.dispatchResult;
        Log.i(TAG, "startGame, provider: " + mImpl.getProviderId() + ", bitRate: " + bitRate + ", fps: " + fps);
        // Clearing first leaves only one render view in the container when a game restarts in the
        // same screen.
        container.removeAllViews();
        container.addView(mImpl.createRenderView(activity),
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // A bean without dispatchResult still starts, with a null game id, instance id and token;
        // the range bounds come from bitRateRange.
        mImpl.start(dispatch == null ? null : dispatch.gameId, dispatch == null ? null : dispatch.instanceId,
                dispatch == null ? null : dispatch.token, bitRate, bitRateRange.getMin(), bitRateRange.getMax(), fps,
                new StreamClient.Listener() {
                    @Override
                    public void onStarted() {
                        listener.onStreamStarted();
                    }

                    @Override
                    public void onStats(int fps, int bitRate, int rtt, float packetLoss) {
                        // The client reports fps, bit rate and rtt in that order, but the listener
                        // takes rtt first, so the arguments are reordered here.
                        listener.onNetworkStats(rtt, fps, bitRate, packetLoss);
                    }

                    @Override
                    public void onData(String key, byte[] data) {
                        listener.onDataFromGame(key, data);
                    }
                });
    }

    @Override
    public void stopGame() {
        if (mImpl != null) {
            mImpl.stop();
        }
    }

    @Override
    public void setBitRate(int bitRate, MinMaxBean bitRateRange) {
        if (mImpl != null) {
            mImpl.setBitRate(bitRate, bitRateRange.getMin(), bitRateRange.getMax());
        }
    }

    @Override
    public void setFps(int fps) {
        if (mImpl != null) {
            mImpl.setFps(fps);
        }
    }

    @Override
    public boolean isSuperResolutionSupported() {
        // False while there is no client, whatever the provider supports.
        return mImpl != null && mImpl.isSuperResolutionSupported();
    }

    @Override
    public void openSuperResolution(boolean open) {
        if (mImpl != null) {
            mImpl.setSuperResolution(open);
        }
    }

    @Override
    public void sendDataToGameWithKey(String key, byte[] data, int length) {
        // Covers both a missing client and a client that refuses the data; in either case the data
        // is only logged by its key.
        if (mImpl == null || !mImpl.sendData(key, data, length)) {
            Log.w(TAG, "no game streams, data dropped: " + key);
        }
    }
}
