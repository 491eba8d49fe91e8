/*
 * Plain holder for a button's look and the login it opens; callers set its public fields directly.
 */
package com.tordetix.sdk.model;

import android.graphics.drawable.Drawable;

/**
 * 按钮样式
 */
public class ButtonStyle {
    public String text;
    public int textColor;
    /**
     * 0 or less takes the default size.
     */
    public float textSize;
    public Drawables drawable;
    /**
     * Buttons start enabled unless a caller clears this.
     */
    public boolean enabled = true;
    /**
     * 点击后的登录方式，见 AccountStore.loginWith
     */
    public String action;

    /**
     * Optional images for each side of the button; any of them may be left null.
     */
    public static class Drawables {
        public Drawable left;
        public Drawable top;
        public Drawable right;
        public Drawable bottom;
    }
}
