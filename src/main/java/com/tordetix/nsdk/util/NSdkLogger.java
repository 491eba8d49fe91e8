/*
 * Singleton wrapper over android.util.Log that tags every message "NSdk". debug needs both the
 * SdkConfig debug flag and level 0, the info methods need a level of at most 1, and the warn and
 * error methods always log. info also splits "x|name" messages and hands the name to
 * FunctionRecord before deciding whether to print.
 */
package com.tordetix.nsdk.util;

import android.util.Log;

import com.tordetix.nsdk.SdkConfig;

/**
 * 日志输出
 */
public final class NSdkLogger {

    /**
     * 单例实例
     */
    private static NSdkLogger instance = null;
    /**
     * 是否输出日志开关
     */
    private boolean enabled = false;
    /**
     * 日志输出等级
     */
    private int logLevel = SdkConfig.getLogLevel();

    /**
     * 构造函数
     */
    private NSdkLogger() {
        // Both the flag and the level are read once, when the singleton is built, so later
        // SdkConfig changes have no effect.
        this.enabled = SdkConfig.isDebug();
    }

    /**
     * 获取单例实例
     * 
     * @return NSdkLogger
     */
    public static NSdkLogger getInstance() {
        if (instance == null) {
            instance = new NSdkLogger();
        }
        return instance;
    }

    /**
     * debug日志输出
     * 
     * @param info
     */
    public void debug(String info) {
        if (this.enabled && this.logLevel <= 0) {
            Log.d("NSdk", info);
        }
    }

    /**
     * 信息日志输出
     * 
     * @param info
     * @param th
     */
    public void logInfo(String info, Throwable th) {
        // Unlike debug, this ignores the enabled flag.
        if (this.logLevel <= 1) {
            Log.i("NSdk", info, th);
        }
    }

    /**
     * 信息日志输出
     * 
     * @param info
     */
    public void info(String info) {
    	// Example: "pay|onPay" splits into two parts and records "onPay", while "a|b|c" splits
    	// into three and records nothing. A message that holds both "|" and the lifecycle text is
    	// never printed.
    	if(info.contains("|")){
    		String[] vars = info.split("\\|");
    		if(vars.length==2){
    			String funcName = vars[1];
    			FunctionRecord.recordFunction(funcName);
    		}
    		//Activity生命周期
    		if(info.contains("Activity生命周期")){
    			return;
    		}
    	}
    	
        if (this.logLevel <= 1) {
            Log.i("NSdk", info);
        }
    }

    /**
     * 警告日志输出
     * 
     * @param info
     * @param th
     */
    public void logWarn(String info, Throwable th) {
        // The warning and error methods ignore both enabled and logLevel.
        Log.w("NSdk", info, th);
    }

    /**
     * 警告日志输出
     * 
     * @param info
     */
    public void warn(String info) {
        Log.w("NSdk", info);
    }

    /**
     * 错误日志输出
     * 
     * @param info
     * @param th
     */
    public void logError(String info, Throwable th) {
        Log.e("NSdk", info, th);
    }

    /**
     * 错误日志输出
     * 
     * @param info
     */
    public void error(String info) {
        Log.e("NSdk", info);
    }
}
