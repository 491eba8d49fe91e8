/*
 * Turns bytes into their MD5 digest written as 32 lowercase hex characters.
 */
package com.tordetix.nsdk.util;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 签名摘要
 */
public final class DigestUtil {

    private DigestUtil() {
    }

    /**
     * 小写十六进制的MD5
     *
     * @param data
     * @return String
     */
    public static String digest(byte[] data) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(data)) {
                // b & 0xff maps the signed byte to 0..255, so -1 prints as ff and not as a
                // sign-extended value; %02x pads, so 10 prints as 0a.
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform is required to provide MD5, so this path is not expected to run;
            // the exception is rethrown unchecked.
            throw new IllegalStateException(e);
        }
    }
}
