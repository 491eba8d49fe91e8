/*
 * Shows or hides the login view's two clear buttons after every text change: both hide when the
 * password field is null or empty, and both show otherwise.
 */
package com.tordetix.sdk.login;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

class ClearButtonWatcher implements TextWatcher {

    final LoginView owner;

    ClearButtonWatcher(LoginView loginView) {
        owner = loginView;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // This reads the password field, not the edited Editable s. The main button goes INVISIBLE
        // and keeps its layout space, while the secondary button goes GONE.
        if (owner.passwordField.getText() == null || owner.passwordField.getText().length() == 0) {
            owner.clearButton.setVisibility(View.INVISIBLE);
            owner.secondaryClearButton.setVisibility(View.GONE);
        } else {
            owner.clearButton.setVisibility(View.VISIBLE);
            owner.secondaryClearButton.setVisibility(View.VISIBLE);
        }
    }
}
