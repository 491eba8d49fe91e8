/*
 * Writes debug and error lines to the Android log under one fixed tag, through a single stateless
 * instance; error also logs the throwable's stack trace.
 */
package com.tordetix.sdk.util;

import android.util.Log;

/**
 * 登录SDK日志
 */
public final class SdkLogger {
    private static final String TAG = "YYSDK";
    private static final SdkLogger instance = new SdkLogger();

    private SdkLogger() {
    }

    public static SdkLogger get() {
        return instance;
    }

    public void debug(String msg) {
        Log.d(TAG, msg);
    }

    public void error(String msg, Throwable e) {
        Log.e(TAG, msg, e);
    }
}
