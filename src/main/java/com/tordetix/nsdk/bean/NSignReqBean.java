/*
 * Assembles the signed request sent before a payment. Callers fill the public Builder fields and
 * call build, which constructs the bean, adds the channel and a fixed source type, and signs a
 * pipe-joined subset of fields with the app key. toJson then serializes every field, including
 * that sign. The constructor is package-private, so code outside the package goes through build,
 * and gameId is read from SdkConfig when the bean is created.
 */
package com.tordetix.nsdk.bean;

import com.tordetix.nsdk.NSdk;
import com.tordetix.nsdk.SdkConfig;
import com.tordetix.nsdk.util.DigestUtil;
import com.tordetix.nsdk.util.NSdkLogger;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 签名请求参数
 * 
 */
public class NSignReqBean {
	
    /**
     * 游戏ID
     */
    String gameId = SdkConfig.appInfo.appId;

    /**
     * 用户ID
     */
    String userId;
    
    /**
     * 角色ID
     */
    String roleId;
    
    /**
     * 服务器ID
     */
    int serverId;
    
    /**
     * 渠道信息
     */
    String channel;
    
    /**
     * 明文金币数
     */
    int money;
    
    /**
     * The constructor always sets this to the string "4", and the value is part of the signature.
     */
    String srcType;
    
    /**
     * 产品名称
     */
    private String itemSubject;
    
    /**
     * 文字描述
     */
    private String itemBody;
    
    private String giftId;

    /**
     * 其他参数
     */
    private String privateField;

    /**
     * 扩展
     */
    private String extend;
    
    /**
     * 签名
     */
    String sign;
    
    /**
     * 组装参数
     * @param builder
     */
    NSignReqBean(Builder builder){
    	this.userId = builder.userId;
    	this.roleId = builder.roleId;
    	this.serverId = builder.serverId;
    	// The channel comes from the NSdk singleton rather than the builder, so callers cannot
    	// choose it.
    	this.channel = NSdk.getInstance().getChannel();
    	this.srcType = String.valueOf(4);
    	this.money = builder.money;
    	this.itemSubject = builder.itemSubject;
    	this.itemBody = builder.itemBody;
        this.giftId = builder.giftId;
        this.privateField = builder.privateField;
        this.extend = builder.extend;
    }
        
    /**
     * 转换成json
     * @return
     */
    public String toJson(){
        JSONObject obj = new JSONObject();
        try {
            obj.put("gameId", this.gameId);
            obj.put("userId", this.userId);
            obj.put("roleId", this.roleId);
            obj.put("serverId", this.serverId);
            obj.put("channel", this.channel);
            obj.put("srcType", this.srcType);
            obj.put("money", this.money);
            obj.put("itemSubject", this.itemSubject);
            obj.put("itemBody", this.itemBody);
            obj.put("itemSubject", this.itemSubject);
            obj.put("giftId", this.giftId);
            obj.put("privateField", this.privateField);
            obj.put("extend", this.extend);
            // sign is filled only by Builder.build; a bean made straight from the constructor has
            // a null sign, and org.json leaves that key out.
            obj.put("sign", this.sign);
            return obj.toString();
        } catch (JSONException e) {
        	NSdkLogger.getInstance().logError("转换签名Json异常：", e);
        	// On failure this returns "{}", whereas NSVipReqBean returns an empty string.
        	return "{}";
        }
    }

    /**
     * 构造者
     *
     */
    public static class Builder{

        /**
         * Builder fields left unset stay null or 0 and are signed as the text "null" or "0".
         */
        public String userId;
    
        public String roleId;
    
        public int serverId;
    
        public int money;
    
        public String itemSubject;
    
        public String itemBody;
    
        public String giftId;

        public String privateField;

        public String extend;
	
    
        public NSignReqBean build(){
        	NSignReqBean bean = new NSignReqBean(this);
            // The signature covers only
            // gameId|userId|roleId|serverId|channel|srcType|money|appKey, so itemSubject,
            // itemBody, giftId, privateField and extend are sent unsigned. Example: gameId "g1",
            // userId "u1", roleId "r1", serverId 3, channel "c" and money 60 give
            // "g1|u1|r1|3|c|4|60|" followed by the app key.
            StringBuilder sb = new StringBuilder(512);
            sb.append(bean.gameId).append("|");
            sb.append(bean.userId).append("|");
            sb.append(bean.roleId).append("|");
            sb.append(bean.serverId).append("|");
            sb.append(bean.channel).append("|");
            sb.append(bean.srcType).append("|");
            sb.append(bean.money).append("|");
            sb.append(SdkConfig.appInfo.appKey);
            // getBytes uses the platform default charset, which on Android is UTF-8.
            bean.sign = DigestUtil.digest(sb.toString().getBytes());
        	return bean;
        }
    
    }
}
