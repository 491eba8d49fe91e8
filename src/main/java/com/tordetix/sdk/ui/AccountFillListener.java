/*
 * Copies the clicked account's username into the login fields, and its password too when a
 * password field exists, with the cursor at the end of each, then closes the popup.
 */
package com.tordetix.sdk.ui;

import android.util.Log;
import android.view.View;

class AccountFillListener implements View.OnClickListener {
    final int position;
    final AccountAdapter adapter;

    AccountFillListener(AccountAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        try {
            String usr = this.adapter.owner.accounts.get(this.position).getString("username");
            this.adapter.usernameField.setText(usr);
            this.adapter.usernameField.setSelection(usr.length());
            // When passwordField is null, only the username is filled.
            if (this.adapter.passwordField != null) {
                String pwd = this.adapter.owner.accounts.get(this.position).getString("password");
                this.adapter.passwordField.setText(pwd);
                this.adapter.passwordField.setSelection(pwd.length());
            }
        } catch (Exception e) {
            Log.e("YYSDK", "点击Item列表异常：", e);
        }
        // This runs even when the lookup failed, so a click always closes the dropdown.
        if (this.adapter.popup.isShowing()) {
            this.adapter.popup.dismiss();
        }
    }
}
