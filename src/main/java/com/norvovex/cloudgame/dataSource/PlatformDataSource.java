/*
 * Holds the current platform configuration for the whole process through a lazily created
 * singleton. The configuration is a tree of plain data classes recording, for menu, recharge,
 * user-center and push items, whether each is enabled and its default value. init stores whatever
 * config it is given, while update replaces it only with a non-null one. Readers such as the queue
 * settings in LocalDataSource fetch it through getPlatformConfig, which returns null until init or
 * update supplies one.
 */
package com.norvovex.cloudgame.dataSource;

public class PlatformDataSource {
    private PlatformConfig mCurrentPlatformConfig;

    private static PlatformDataSource instance;
    public static synchronized PlatformDataSource getInstance() {
        if (instance == null) {
            instance = new PlatformDataSource();
        }
        return instance;
    }

    public void init(PlatformConfig config) {
        mCurrentPlatformConfig = config;
    }

    /**
     * Null is ignored, keeping the config already held, whereas init would store it.
     */
    public void update(PlatformConfig config) {
        if (config != null) {
            mCurrentPlatformConfig = config;
        }
    }

    public PlatformConfig getPlatformConfig() {
        return mCurrentPlatformConfig;
    }

    public static class PlatformItemConfig {
        /**
         * Both flags default to false when a field is not set.
         */
        public boolean enable = false;
        public boolean defaultValue = false;
    }

    public static class MenuConfig {
        public PlatformItemConfig tool;
        public PlatformItemConfig userCenter;
        public PlatformItemConfig clientService;
        public PlatformItemConfig gameDownload;
        public PlatformItemConfig notice;
    }

    public static class ReChargeConfig {
        public PlatformItemConfig gameShop;
        public PlatformItemConfig cloudShop;
    }

    public static class SettingConfig {
        public boolean enable = true;
        public PlatformItemConfig vibrate;
        public PlatformItemConfig accelerationService;
        public PlatformItemConfig useDefaultNode;
    }

    public static class UserCenterConfig {
        public PlatformItemConfig account;
        public PlatformItemConfig cdKey;
        public PlatformItemConfig recordsOfConsumption;
        public PlatformItemConfig about;
        public PlatformItemConfig question;
        public SettingConfig setting;
    }

    public static class PlatformConfig {
        public MenuConfig menu;
        public ReChargeConfig rechargeConfig;
        public UserCenterConfig userCenter;
        public PlatformItemConfig push;
    }
}
