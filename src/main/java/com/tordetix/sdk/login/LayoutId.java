/*
 * Names the pages YhSDKActivity can show; the intent extra carries the constant's name as text.
 */
package com.tordetix.sdk.login;

/**
 * YhSDKActivity 显示的页面
 */
public enum LayoutId {
    AGREEMENT_ACTIVITY
}
