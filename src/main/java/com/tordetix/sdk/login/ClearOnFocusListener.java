/*
 * Empties the login view's password field each time the watched view gains focus; losing focus
 * leaves the text as it is.
 */
package com.tordetix.sdk.login;

import android.view.View;

class ClearOnFocusListener implements View.OnFocusChangeListener {

    final LoginView owner;

    ClearOnFocusListener(LoginView loginView) {
        owner = loginView;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus)
            owner.passwordField.setText("");
    }
}
