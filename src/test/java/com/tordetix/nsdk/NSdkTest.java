/*
 * Checks how the SDK's request beans build signed JSON, and how its logger filters by the debug
 * switch and log level. The beans read the app id, key and channel from static SdkConfig fields,
 * so configure sets them before every test. Each sign is recomputed here as the lowercase MD5 of
 * the listed fields joined by "|" with the app key last. The logger is rebuilt for each setting
 * through reflection, and its output is read back from Robolectric's ShadowLog.
 */
package com.tordetix.nsdk;

import static org.junit.Assert.assertEquals;

import com.tordetix.nsdk.bean.NSVipReqBean;
import com.tordetix.nsdk.bean.NSignReqBean;
import com.tordetix.nsdk.util.NSdkLogger;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

@RunWith(RobolectricTestRunner.class)
public class NSdkTest {

    @Before
    public void configure() {
        SdkConfig.appInfo.appId = "10001";
        SdkConfig.appInfo.appKey = "key";
        SdkConfig.channel = "store";
    }

    private static String md5(String s) throws Exception {
        // BigInteger drops leading zero bytes, so %032x pads the hex back to the full 32 digits.
        byte[] d = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
        return String.format("%032x", new BigInteger(1, d));
    }

    @Test
    public void vipRequestIsSigned() throws Exception {
        // toJson takes the sid first and the user id second, while the sign orders them userId
        // then sid.
        JSONObject json = new JSONObject(new NSVipReqBean().toJson("sid9", "user7"));
        String version = NSdk.getInstance().getSdkVersion();
        assertEquals("10001", json.getString("gameId"));
        assertEquals("store", json.getString("channel"));
        assertEquals("user7", json.getString("userId"));
        assertEquals("sid9", json.getString("sid"));
        assertEquals(version, json.getString("version"));
        // The sign covers gameId, channel, userId, sid and version in that order, then the app
        // key; for example 10001|store|user7|sid9|<version>|key.
        assertEquals(md5("10001|store|user7|sid9|" + version + "|key"), json.getString("sign"));
    }

    @Test
    public void paymentSignRequestIsSigned() throws Exception {
        NSignReqBean.Builder builder = new NSignReqBean.Builder();
        builder.userId = "user7";
        builder.roleId = "role5";
        builder.serverId = 3;
        builder.money = 600;
        builder.itemSubject = "gems";
        builder.itemBody = "60 gems";
        JSONObject json = new JSONObject(builder.build().toJson());
        // srcType comes out as "4" although no builder field sets it.
        assertEquals("4", json.getString("srcType"));
        assertEquals("store", json.getString("channel"));
        assertEquals(600, json.getInt("money"));
        assertEquals("gems", json.getString("itemSubject"));
        assertEquals("60 gems", json.getString("itemBody"));
        // The signed order is appId, userId, roleId, serverId, channel, srcType, money and then
        // key; itemSubject and itemBody are sent but not signed.
        assertEquals(md5("10001|user7|role5|3|store|4|600|key"), json.getString("sign"));
    }

    private static NSdkLogger freshLogger(boolean debug, int level) throws Exception {
        SdkConfig.debug = debug;
        SdkConfig.logLevel = level;
        // Clearing the private static instance makes getInstance build a new logger, which picks
        // up the SdkConfig values just set; the test shows a reused instance would keep its old
        // settings.
        java.lang.reflect.Field instance = NSdkLogger.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        ShadowLog.clear();
        NSdkLogger logger = NSdkLogger.getInstance();
        logger.debug("d");
        logger.info("i");
        logger.warn("w");
        logger.error("e");
        return logger;
    }

    /**
     * Joins the messages logged under the "NSdk" tag in order, so "diwe" means all four calls
     * printed.
     */
    private static String printed() {
        StringBuilder sb = new StringBuilder();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("NSdk")) {
            sb.append(item.msg);
        }
        return sb.toString();
    }

    @Test
    public void loggerFollowsDebugSwitchAndLevel() throws Exception {
        // Traced: debug on at level 0 prints all four; debug off drops only the debug line; level
        // 1 drops debug; level 2 drops debug and info.
        freshLogger(true, 0);
        assertEquals("diwe", printed());
        freshLogger(false, 0);
        assertEquals("iwe", printed());
        freshLogger(true, 1);
        assertEquals("iwe", printed());
        freshLogger(true, 2);
        assertEquals("we", printed());
    }
}
