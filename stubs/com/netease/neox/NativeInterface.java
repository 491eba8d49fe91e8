/*
 * Stand-in for the game engine's native bridge, which can't be had here: it logs each call and
 * keeps the last one's values for a run to read.
 */
package com.netease.neox;

import android.util.Log;

public final class NativeInterface {
    public static int lastShareCode;
    public static int lastShareResult = -1;
    public static String lastShareMessage;

    private NativeInterface() {
    }

    public static void NativeOnShareEnd(int code, int result, String message) {
        Log.i("NativeInterface", "NativeOnShareEnd(" + code + ", " + result + ", " + message + ")");
        lastShareCode = code;
        lastShareResult = result;
        lastShareMessage = message;
    }
}
