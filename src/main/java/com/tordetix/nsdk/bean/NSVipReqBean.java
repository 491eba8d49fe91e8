/*
 * Builds the signed JSON body for a membership-info request. The constructor copies the app id,
 * channel and SDK version from SdkConfig and the NSdk singleton. toJson then stores the token and
 * user id, signs a pipe-joined string and serializes every field.
 */
package com.tordetix.nsdk.bean;

import com.tordetix.nsdk.NSdk;
import com.tordetix.nsdk.SdkConfig;
import com.tordetix.nsdk.util.DigestUtil;
import com.tordetix.nsdk.util.NSdkLogger;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取会员信息 请求参数
 */
public class NSVipReqBean {

    /**
     * 游戏ID
     */
    private String appId;
    /**
     * 渠道信息
     */
    private String channel;
    /**
     * 版本
     */
    private String version;
    /**
     * 用户ID
     */
    private String userId;
    /**
     * 扩展
     */
    private String ext;

    /*
     * 令牌
     */
    private String sid;

    /**
     * 签名
     */
    private String sign;

    /**
     * SdkConfig.appInfo and the NSdk instance must already exist here, because these values are
     * read once and never refreshed afterwards.
     */
    public NSVipReqBean() {
        super();
        this.appId = SdkConfig.appInfo.appId;
        this.channel = NSdk.getInstance().getChannel();
        this.version = NSdk.getInstance().getSdkVersion();
    }

    /**
     * 转换成json
     * 
     * @return
     */
    public String toJson(String sid, String userId) {
        this.sid = sid;
        this.userId = userId;
        // The signature input order is appId|channel|userId|sid|version|appKey, and ext is left
        // out; a null value is appended as the text "null".
        StringBuilder sb = new StringBuilder().append(appId).append("|")
        		.append(channel).append("|")
        		.append(userId).append("|")
        		.append(sid).append("|")
        		.append(version).append("|")
                .append(SdkConfig.appInfo.appKey);
        this.sign = DigestUtil.digest(sb.toString().getBytes());
        JSONObject obj = new JSONObject();
        try {
            obj.put("gameId", appId);
            obj.put("channel", channel);
            obj.put("userId", this.userId);
            obj.put("sid", this.sid);
            // ext is never assigned in this class, so it stays null, and org.json's put with a
            // null value leaves the key out.
            obj.put("ext", ext);
            obj.put("version", version);
            obj.put("sign", this.sign);
        } catch (JSONException e) {
            NSdkLogger.getInstance().logWarn("组装获取会员会员信息异常：", e);
            // On failure this returns an empty string rather than a JSON object.
            return "";
        }
        return obj.toString();
    }

}
