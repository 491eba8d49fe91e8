package com.tordetix.sdk;

/**
 * 网络请求回调
 * 
 * 
 */
public interface RequestCallback {
    /**
     * 回调函数
     * 
     * @param code
     * @param result
     */
    public void callback(String code, String result);
}
