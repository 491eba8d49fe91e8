/*
 * Gives one lazily created NSdk that reports the channel the game put in SdkConfig and a fixed
 * version string.
 */
package com.tordetix.nsdk;

/**
 * SDK入口
 */
public final class NSdk {

    /**
     * SDK版本
     */
    private static final String SDK_VERSION = "1.0.0";

    /**
     * 单例实例
     */
    private static NSdk instance = null;

    private NSdk() {
    }

    /**
     * 获取单例实例
     *
     * @return NSdk
     */
    public static NSdk getInstance() {
        // The instance is built on the first call and reused after that.
        if (instance == null) {
            instance = new NSdk();
        }
        return instance;
    }

    /**
     * 游戏配置的渠道
     *
     * @return 渠道
     */
    public String getChannel() {
        // This stays null until the game sets SdkConfig.channel.
        return SdkConfig.channel;
    }

    /**
     * SDK版本
     *
     * @return 版本
     */
    public String getSdkVersion() {
        return SDK_VERSION;
    }
}
