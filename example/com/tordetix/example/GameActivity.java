/*
 * Acts as the game in the example. onCreate fills both SdkConfig classes, hands itself to
 * AccountStore as activity and result callback, opens the account dialog and builds the
 * SocialNtsdk bridge. The settings must be set before AccountStore is used, because its dialogs
 * and requests read them.
 */
package com.tordetix.example;

import android.app.Activity;
import android.os.Bundle;

import com.netease.H40.SocialNtsdk;
import com.tordetix.nsdk.util.NSdkLogger;
import com.tordetix.sdk.RequestCallback;
import com.tordetix.sdk.SdkConfig;
import com.tordetix.sdk.core.AccountStore;

/**
 * The game's part, as an example: sets the SDK's settings, starts it, opens the login and makes
 * the share bridge. Login results come back to callback.
 */
public class GameActivity extends Activity implements RequestCallback {
    /** Where the account server stand-in listens on this machine. */
    public static final int SERVER_PORT = 18461;

    public SocialNtsdk share;
    public String loginCode;
    public String loginResult;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        com.tordetix.nsdk.SdkConfig.appInfo.appId = "10001";
        com.tordetix.nsdk.SdkConfig.appInfo.appKey = "example-app-key";
        com.tordetix.nsdk.SdkConfig.channel = "example";
        com.tordetix.nsdk.SdkConfig.debug = true;
        com.tordetix.nsdk.SdkConfig.logLevel = 0;
        SdkConfig.serverUrl = "http://127.0.0.1:" + SERVER_PORT;
        // init must run before showAccounts, because LoginView sizes its dropdown rows from the
        // screen size that init records.
        AccountStore.getInstance().init(this, this);
        AccountStore.getInstance().showAccounts(this);
        share = new SocialNtsdk(this);
        share.initialize();
    }

    @Override
    public void callback(String code, String result) {
        // AccountStore calls this only after a successful login, on the main thread, so these
        // fields hold the last success; a failed login only shows a toast.
        loginCode = code;
        loginResult = result;
        NSdkLogger.getInstance().debug("login result: " + code + " " + result);
    }
}
