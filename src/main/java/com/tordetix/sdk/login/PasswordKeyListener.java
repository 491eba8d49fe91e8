/*
 * Limits password input to ASCII digits and letters: NumberKeyListener drops any typed character
 * not in getAcceptedChars. The input type asks the keyboard for plain text without suggestions.
 */
package com.tordetix.sdk.login;

import android.text.InputType;
import android.text.method.NumberKeyListener;

class PasswordKeyListener extends NumberKeyListener {

    final LoginView owner;

    PasswordKeyListener(LoginView loginView) {
        owner = loginView;
    }

    @Override
    protected char[] getAcceptedChars() {
        return "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ".toCharArray();
    }

    @Override
    public int getInputType() {
        return InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS;
    }
}
