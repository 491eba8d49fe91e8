/*
 * Shows short toasts through one shared instance; every message in the login flow goes through
 * show.
 */
package com.tordetix.sdk.ui;

import android.app.Activity;
import android.widget.Toast;

/**
 * 提示
 */
public final class ToastUtil {
    private static final ToastUtil instance = new ToastUtil();

    private ToastUtil() {
    }

    public static ToastUtil get() {
        return instance;
    }

    public void show(Activity activity, String text) {
        // Each call makes a new toast with the short duration.
        Toast.makeText(activity, text, Toast.LENGTH_SHORT).show();
    }
}
