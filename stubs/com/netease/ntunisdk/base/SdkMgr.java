/*
 * Stand-in for the unified SDK's manager, which can't be had here: it keeps the share it is
 * handed and answers the kept listener, and keeps each platform's key.
 */
package com.netease.ntunisdk.base;

import java.util.HashMap;
import java.util.Map;

public final class SdkMgr {
    private static final SdkMgr inst = new SdkMgr();

    /** The last share handed to ntShare. */
    public ShareInfo lastShare;
    /** The keys handed to ntUpdateApi, by platform. */
    public final Map<String, String> apiKeys = new HashMap<>();
    private OnShareListener shareListener;

    private SdkMgr() {
    }

    public static SdkMgr getInst() {
        return inst;
    }

    public void setShareListener(OnShareListener listener, int callbackThread) {
        shareListener = listener;
    }

    /**
     * A share succeeds when it names a channel and has a text or a live picture to send.
     */
    public void ntShare(ShareInfo info) {
        lastShare = info;
        boolean sent = info.getShareChannel() >= 0 && (info.getText() != null
                || (info.getShareBitmap() != null && !info.getShareBitmap().isRecycled()));
        if (shareListener != null) {
            shareListener.onShareFinished(sent);
        }
    }

    public void ntUpdateApi(String key, String platform) {
        apiKeys.put(platform, key);
    }
}
