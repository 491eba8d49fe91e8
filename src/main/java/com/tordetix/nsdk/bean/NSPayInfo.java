/*
 * Plain data holder for one purchase, with public fields for game, role, user, product, quantity,
 * price, server and gift details. Callers set each field directly; nothing is checked, and unset
 * Strings stay null while unset ints stay 0.
 */
package com.tordetix.nsdk.bean;

/**
 * 支付信息
 */

public class NSPayInfo {

    public String gameName;

    public String roleId;

    public String roleName;

    public int roleLevel;

    /**
     * 用户ID
     */
    public String uid;

    /**
     * 产品ID
     */
    public String productId;

    /**
     * 产品名
     */
    public String productName;

    public int ratio;
    /**
     * 数量
     */
    public int buyNum;

    public int coinNum;
    /**
     * 产品描述
     */
    public String productDesc;

    /**
     * 金额
     */
    public int price;

    /**
     * 游戏服务器id
     */
    public int serverId;
    /**
     * 私有域字段
     */
    public String privateField;
    
    /**
     * 礼包id
     */
    public String giftId;

}
