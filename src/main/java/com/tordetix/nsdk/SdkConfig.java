/*
 * Holds the settings the game sets at start in static fields that any code reads directly; the
 * getters only return logLevel and debug.
 */
package com.tordetix.nsdk;

import com.tordetix.sdk.AppInfo;

/**
 * SDK配置，由游戏在启动时设置
 */
public final class SdkConfig {

    private SdkConfig() {
    }

    /**
     * app信息
     */
    public static AppInfo appInfo = new AppInfo();

    /**
     * 渠道信息
     */
    public static String channel;

    /**
     * 是否调试
     */
    public static boolean debug = false;

    /**
     * 日志输出等级：0 debug，1 info，更高只输出警告和错误
     */
    public static int logLevel = 1;

    /**
     * GameActivity sets this to 0, so every level is logged.
     */
    public static int getLogLevel() {
        return logLevel;
    }

    public static boolean isDebug() {
        return debug;
    }
}
