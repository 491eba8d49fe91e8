/*
 * Integer status codes grouped by range: 0 to 3 for general network results, 101 and 102 for the
 * client and init, 201 to 203 for login, and 300 and 301 for registration. The private constructor
 * prevents instances.
 */
package com.tordetix.sdk;

/**
 * 网络状态码
 */

public final class YhStatusCode {

    /**
     * 私有构造函数
     */
    private YhStatusCode() {}

    public static final int SUCCESS = 0;
    public static final int NET_UNAVAILABLE = 1;
    public static final int SERVER_ERROR = 2;
    public static final int RESULT_FORMAT_ERROR = 3;

    public static final int CLIENT_INVALID = 101;
    public static final int INIT_FAIL = 102;

    public static final int ACCOUNT_LOGIN_FAIL = 201;
    public static final int PHONE_LOGIN_FAIL = 202;
    public static final int VERIFY_CODE_ERROR = 203;
    
    public static final int REG_SUCCESS = 300;
    public static final int REG_FAIL = 301;
}
