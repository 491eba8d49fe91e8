package com.tordetix.nsdk.bean;

import com.tordetix.nsdk.NSdk;
import com.tordetix.nsdk.SdkConfig;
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
     * Fixed to "4" in the constructor and part of the signed string.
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
    NSignReqBean(NSignReqBean$Builder builder){
    	// Values are copied from the builder once, so later changes to the builder do not reach
    	// this bean.
    	this.userId = builder.userId;
    	this.roleId = builder.roleId;
    	this.serverId = builder.serverId;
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
        // sign is set by the Builder after construction; until then it is null and the key is
        // dropped.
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
            obj.put("sign", this.sign);
            return obj.toString();
        } catch (JSONException e) {
        	NSdkLogger.getInstance().logError("转换签名Json异常：", e);
        	// On failure an empty object is returned, so callers never get null.
        	return "{}";
        }
    }
}
