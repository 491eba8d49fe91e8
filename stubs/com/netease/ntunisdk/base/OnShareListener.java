/*
 * Stand-in for the unified SDK's share listener, which can't be had here.
 */
package com.netease.ntunisdk.base;

public interface OnShareListener {
    void onShareFinished(boolean result);
}
