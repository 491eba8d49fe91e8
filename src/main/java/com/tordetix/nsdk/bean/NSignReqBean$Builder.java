package com.tordetix.nsdk.bean;

import com.tordetix.nsdk.SdkConfig;
import com.tordetix.nsdk.util.DigestUtil;

/**
 * 构造者
 *
 */
public class NSignReqBean$Builder{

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
        // Signs only gameId|userId|roleId|serverId|channel|srcType|money|appKey. With serverId 3
        // and money 600 the tail reads "|3|c|4|600|k". Item, gift, private and extend fields are
        // not covered.
        StringBuilder sb = new StringBuilder(512);
        sb.append(bean.gameId).append("|");
        sb.append(bean.userId).append("|");
        sb.append(bean.roleId).append("|");
        sb.append(bean.serverId).append("|");
        sb.append(bean.channel).append("|");
        sb.append(bean.srcType).append("|");
        sb.append(bean.money).append("|");
        sb.append(SdkConfig.appInfo.appKey);
        // The sign is built from the bean's copied fields, so it matches what toJson sends.
        bean.sign = DigestUtil.digest(sb.toString().getBytes());
    	return bean;
    }
    
}
