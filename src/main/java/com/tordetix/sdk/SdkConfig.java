/*
 * Holds the account server address set by the game and the screen size that AccountStore.init
 * reads from the display.
 */
package com.tordetix.sdk;

/**
 * 登录SDK配置
 */
public final class SdkConfig {

    private SdkConfig() {
    }

    /**
     * 账号服务器地址，由游戏设置
     */
    public static String serverUrl;

    /**
     * 屏幕尺寸，SDK启动时从Activity的显示中读取
     */
    public static final ScreenSize screenSize = new ScreenSize();

    /**
     * The screen size stays at 0x0 until init fills it.
     */
    public static final class ScreenSize {
        public int width;
        public int height;
    }
}
