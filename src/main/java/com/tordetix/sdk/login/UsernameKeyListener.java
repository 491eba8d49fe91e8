/*
 * Limits username input to ASCII digits, letters and underscore: NumberKeyListener drops any other
 * typed character. The input type asks for plain text with no keyboard suggestions.
 */
package com.tordetix.sdk.login;

import android.text.InputType;
import android.text.method.NumberKeyListener;

class UsernameKeyListener extends NumberKeyListener {

    final LoginView owner;

    UsernameKeyListener(LoginView loginView) {
        owner = loginView;
    }

    @Override
    protected char[] getAcceptedChars() {
        return "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ_".toCharArray();
    }

    @Override
    public int getInputType() {
        return InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS;
    }
}
