/*
 * Checks input lengths for the login forms.
 */
package com.tordetix.sdk.util;

/**
 * 输入校验
 */
public final class InputValidator {

    private InputValidator() {
    }

    /**
     * Whether the length of s lies in [min, max], both ends included.
     */
    public static boolean isLengthBetween(String s, int min, int max) {
        // Null always fails. With bounds 6 and 20, a 6-character value passes and a 5-character
        // value fails.
        return s != null && s.length() >= min && s.length() <= max;
    }
}
