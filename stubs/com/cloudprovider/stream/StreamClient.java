// Stand-in for the cloud-streaming provider's SDK behind KRCloudSdk (not served; a renderer): one
// plain client for every provider id. It shows the stream as a solid-colour surface view, renders
// frames at the asked fps on the main looper and reports its figures once a second (the frames it
// drew, the bit rate it was set to within its range, the round trip of a ping through the main
// looper, and the frames it had to skip), says whether super-resolution is supported (when the
// screen is at least as large as its 1280x720 frames), and carries keyed data both ways: what the
// client sends is kept on the game side, and a test sends data as the game would with gameSend.
package com.cloudprovider.stream;

import android.content.Context;
import android.graphics.Canvas;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class StreamClient {
    public static final int FRAME_WIDTH = 1280;
    public static final int FRAME_HEIGHT = 720;
    private static final int STREAM_COLOR = 0xFF1F4E5F;
    private static final long STATS_PERIOD_MS = 1000;

    public interface Listener {
        void onStarted();

        /** fps: frames drawn per second; bitRate in kbps; rtt in ms; packetLoss in percent. */
        void onStats(int fps, int bitRate, int rtt, float packetLoss);

        void onData(String key, byte[] data);
    }

    /** One keyed message on the data channel. */
    public static final class Data {
        public final String key;
        public final byte[] bytes;

        Data(String key, byte[] bytes) {
            this.key = key;
            this.bytes = bytes;
        }

        public String text() {
            return new String(bytes, StandardCharsets.UTF_8);
        }
    }

    private static StreamClient sActive;

    private final Context mContext;
    private final int mProviderId;
    private final Handler mMain = new Handler(Looper.getMainLooper());
    private final List<Data> mGameReceived = new ArrayList<>();
    private SurfaceView mView;
    private Listener mListener;
    private boolean mStreaming;
    private String mInstanceId;
    private int mFps;
    private int mBitRate;
    private boolean mSuperResolution;

    // frames: due times follow frame index * 1000 / fps from mFrameBase
    private long mFrameBase;
    private long mFrameIndex;
    private int mFramesDrawn;
    private int mFramesLost;
    private long mStatsFrom;
    private int mRtt;

    private final Runnable mFrame = this::renderFrame;
    private final Runnable mStats = this::reportStats;

    public StreamClient(Context context, int providerId) {
        mContext = context;
        mProviderId = providerId;
    }

    /** The client streaming now, or null. */
    public static StreamClient active() {
        return sActive;
    }

    public int getProviderId() {
        return mProviderId;
    }

    /**
     * The view the stream is shown in. Its background has the stream's colour too, so the view
     * shows the same where no surface is composed.
     */
    public View createRenderView(Context context) {
        mView = new SurfaceView(context);
        mView.setBackgroundColor(STREAM_COLOR);
        mView.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                draw();
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
                draw();
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
            }
        });
        return mView;
    }

    /** Starts (or restarts) the stream of a dispatched game instance (the stand-in needs no token). */
    public void start(String gameId, String instanceId, String token, int bitRate, int minBitRate, int maxBitRate,
                      int fps, Listener listener) {
        stop();
        mInstanceId = instanceId;
        mListener = listener;
        setBitRate(bitRate, minBitRate, maxBitRate);
        mFps = Math.max(1, fps);
        mStreaming = true;
        sActive = this;
        mGameReceived.clear();
        restartFrames();
        mStatsFrom = SystemClock.uptimeMillis();
        mFramesDrawn = 0;
        mFramesLost = 0;
        mMain.postAtTime(mStats, mStatsFrom + STATS_PERIOD_MS);
        mMain.post(() -> {
            if (mStreaming && mListener != null) {
                mListener.onStarted();
            }
        });
    }

    public void stop() {
        if (!mStreaming) {
            return;
        }
        mStreaming = false;
        mMain.removeCallbacks(mFrame);
        mMain.removeCallbacks(mStats);
        mListener = null;
        if (sActive == this) {
            sActive = null;
        }
    }

    public boolean isStreaming() {
        return mStreaming;
    }

    public String getInstanceId() {
        return mInstanceId;
    }

    /** The bit rate streamed is bitRate kept within min..max. */
    public void setBitRate(int bitRate, int minBitRate, int maxBitRate) {
        mBitRate = Math.max(minBitRate, Math.min(maxBitRate, bitRate));
    }

    public int getBitRate() {
        return mBitRate;
    }

    public void setFps(int fps) {
        mFps = Math.max(1, fps);
        if (mStreaming) {
            restartFrames();
        }
    }

    public int getFps() {
        return mFps;
    }

    /**
     * Super-resolution upscales the frames, so it needs a screen at least as large as they are
     * (the screen the render view is on, once made).
     */
    public boolean isSuperResolutionSupported() {
        Context context = mView != null ? mView.getContext() : mContext;
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        int longSide = Math.max(metrics.widthPixels, metrics.heightPixels);
        int shortSide = Math.min(metrics.widthPixels, metrics.heightPixels);
        return longSide >= FRAME_WIDTH && shortSide >= FRAME_HEIGHT;
    }

    /** Ignored when not supported. */
    public void setSuperResolution(boolean on) {
        mSuperResolution = on && isSuperResolutionSupported();
    }

    public boolean isSuperResolutionOn() {
        return mSuperResolution;
    }

    /** Sends data to the game; only while streaming. Returns whether it was sent. */
    public boolean sendData(String key, byte[] data, int length) {
        if (!mStreaming) {
            return false;
        }
        mGameReceived.add(new Data(key, Arrays.copyOf(data, length)));
        return true;
    }

    // ---- the game side, for tests ----

    /** What reached the game, oldest first. */
    public List<Data> gameReceived() {
        return new ArrayList<>(mGameReceived);
    }

    /** The game sends data to the client; it arrives on the main looper. */
    public void gameSend(String key, byte[] data) {
        final byte[] copy = Arrays.copyOf(data, data.length);
        mMain.post(() -> {
            if (mStreaming && mListener != null) {
                mListener.onData(key, copy);
            }
        });
    }

    // ---- rendering ----

    private void restartFrames() {
        mMain.removeCallbacks(mFrame);
        mFrameBase = SystemClock.uptimeMillis();
        mFrameIndex = 0;
        mMain.postAtTime(mFrame, mFrameBase);
    }

    private long dueTime(long index) {
        return mFrameBase + index * 1000L / mFps;
    }

    /** Draws the due frame; frames whose time has passed meanwhile are skipped and counted lost. */
    private void renderFrame() {
        long now = SystemClock.uptimeMillis();
        long next = mFrameIndex + 1;
        while (dueTime(next) <= now) {
            mFramesLost++;
            next++;
        }
        draw();
        mFramesDrawn++;
        mFrameIndex = next;
        mMain.postAtTime(mFrame, dueTime(mFrameIndex));
    }

    private void draw() {
        if (mView == null) {
            return;
        }
        SurfaceHolder holder = mView.getHolder();
        if (holder.getSurface() == null || !holder.getSurface().isValid()) {
            return;
        }
        Canvas canvas = holder.lockCanvas();
        if (canvas == null) {
            return;
        }
        canvas.drawColor(STREAM_COLOR);
        holder.unlockCanvasAndPost(canvas);
    }

    private void reportStats() {
        long now = SystemClock.uptimeMillis();
        long elapsed = Math.max(1, now - mStatsFrom);
        int fps = (int) (mFramesDrawn * 1000L / elapsed);
        int frames = mFramesDrawn + mFramesLost;
        float loss = frames == 0 ? 0f : mFramesLost * 100f / frames;
        mFramesDrawn = 0;
        mFramesLost = 0;
        mStatsFrom = now;
        if (mListener != null) {
            mListener.onStats(fps, mBitRate, mRtt, loss);
        }
        // A ping through the main looper; its round trip is reported with the next figures.
        final long sent = SystemClock.uptimeMillis();
        mMain.post(() -> mRtt = (int) (SystemClock.uptimeMillis() - sent));
        mMain.postAtTime(mStats, now + STATS_PERIOD_MS);
    }
}
