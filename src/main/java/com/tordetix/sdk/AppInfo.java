package com.tordetix.sdk;

/**
 * app信息
 * 
 */
public class AppInfo {
    /**
     * 游戏ID
     */
    public String appId;
    /**
     * 游戏秘钥
     */
    public String appKey;
    /**
     * 扩展
     */
    public String ext;
}
