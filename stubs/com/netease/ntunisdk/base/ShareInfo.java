/*
 * Stand-in for the unified SDK's share request, which can't be had here: it holds what the game
 * shares, for SdkMgr and a run to read back.
 */
package com.netease.ntunisdk.base;

import android.graphics.Bitmap;

public class ShareInfo {
    private int shareChannel;
    private String title;
    private String text;
    private Bitmap shareBitmap;
    private Bitmap shareThumb;

    public void setShareChannel(int shareChannel) {
        this.shareChannel = shareChannel;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setShareBitmap(Bitmap shareBitmap) {
        this.shareBitmap = shareBitmap;
    }

    public void setShareThumb(Bitmap shareThumb) {
        this.shareThumb = shareThumb;
    }

    public int getShareChannel() {
        return shareChannel;
    }

    public String getTitle() {
        return title;
    }

    public String getText() {
        return text;
    }

    public Bitmap getShareBitmap() {
        return shareBitmap;
    }

    public Bitmap getShareThumb() {
        return shareThumb;
    }
}
