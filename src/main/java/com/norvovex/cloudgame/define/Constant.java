/*
 * Holds app-wide configuration that is loaded once from a bundled JSON asset, plus fixed stream
 * and display-flag tables. init reads the asset into a string, parses it into AssetConfig and
 * publishes both parts in the static fields, which getCdnUrls and getCdnImageUrls then read.
 * Calling either getter before init fails on the null containerConfig. The nested classes hold
 * constants that do not depend on init.
 */
package com.norvovex.cloudgame.define;

import android.content.Context;
import android.util.Log;

import com.norvovex.cloudgame.define.bean.CloudGameConfig;
import com.norvovex.cloudgame.define.bean.ContainerConfig;
import com.norvovex.cloudgame.define.bean.MinMaxBean;
import com.norvovex.cloudgame.utils.JsonUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;

/**
 * App-wide settings. cloudGameConfig and containerConfig come from the assets file that ships
 * with the app (CONFIG_ASSET), so init must run before either is read.
 */
public class Constant {
    private static final String TAG = "knight Constant";

    /**
     * {"cloudGameConfig": {...}, "containerConfig": {...}}; containerConfig names the CDN.
     */
    public static final String CONFIG_ASSET = "cloud_game_config.json";

    public static CloudGameConfig cloudGameConfig;
    public static ContainerConfig containerConfig;

    /**
     * Mirrors the asset's top-level object; init throws unless both members are non-null after
     * parsing.
     */
    private static class AssetConfig {
        CloudGameConfig cloudGameConfig;
        ContainerConfig containerConfig;
    }

    /**
     * Reads CONFIG_ASSET. A missing or unreadable file is a packaging fault and throws.
     */
    public static void init(Context context) {
        String json;
        // try-with-resources closes the asset stream even when a read fails.
        try (InputStream in = context.getAssets().open(CONFIG_ASSET)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // Reads in 4096-byte chunks until read returns -1, then decodes all bytes at once as
            // UTF-8, so a multi-byte character split across chunks is still decoded correctly.
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            json = new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new IllegalStateException("cannot read assets/" + CONFIG_ASSET, e);
        }

        AssetConfig config = JsonUtils.fromJson(json, AssetConfig.class);
        // A null parse result or a missing section is rejected here, so the static fields are
        // never set from an incomplete config.
        if (config == null || config.cloudGameConfig == null || config.containerConfig == null) {
            throw new IllegalStateException("assets/" + CONFIG_ASSET + " lacks cloudGameConfig or containerConfig");
        }
        // Both fields are assigned only after validation, so a failed init leaves any earlier
        // values in place.
        cloudGameConfig = config.cloudGameConfig;
        containerConfig = config.containerConfig;
        Log.i(TAG, "config loaded, cdn: " + Arrays.toString(getCdnUrls(2)));
    }

    /**
     * The remote config urls of env (see ContainerConfig); empty, never null, when env has none.
     */
    public static String[] getCdnUrls(int env) {
        // Reads both cloudGameConfig and containerConfig, so init must have completed first.
        String[] urls = containerConfig.getEnvIndexArray(cloudGameConfig, env);
        return urls == null ? new String[0] : urls;
    }

    /**
     * The image base urls of env, each ending with "/"; empty, never null, when env has none.
     */
    public static String[] getCdnImageUrls(int env) {
        String[] urls = containerConfig.getEnvImageUrls(env);
        return urls == null ? new String[0] : urls;
    }

    /**
     * Stream settings. bitRateRangeGear is indexed by the quality gear (0..2), fps by the fps
     * gear (0..1).
     */
    public static class WelinkConfig {
        // kbps
        public static final List<MinMaxBean> bitRateRangeGear = Arrays.asList(
                new MinMaxBean(1000, 3000),
                new MinMaxBean(3000, 6000),
                new MinMaxBean(6000, 10000));

        /**
         * For example, fps gear 1 gives fps.get(1) = 60, and an index outside 0..1 throws
         * IndexOutOfBoundsException.
         */
        public static final List<Integer> fps = Arrays.asList(30, 60);
    }

    /**
     * Bits of the network display mode flag: which figures the in-game network display shows.
     */
    public static class NetworkDisplayModeFlag {
        public static final int Delay = 1;
        public static final int Fps = 1 << 1;
        public static final int BitRate = 1 << 2;
        public static final int PacketLoss = 1 << 3;

        public static int getAllFlag() {
            // 1 | 2 | 4 | 8 = 15, so every figure is shown; clearing a bit, for example with
            // getAllFlag() & ~Fps, hides that figure.
            return Delay | Fps | BitRate | PacketLoss;
        }
    }
}
