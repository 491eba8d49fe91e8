/*
 * Dismisses the dialog on the back key and returns true to mark the key consumed. Any other key
 * returns false, so the dialog handles it as usual.
 */
package com.tordetix.sdk.login;

import android.content.DialogInterface;
import android.view.KeyEvent;

class DismissOnBackListener implements DialogInterface.OnKeyListener {
    final LoginView owner;

    DismissOnBackListener(LoginView loginView) {
        owner = loginView;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            dialog.dismiss();
            return true;
        } else {
            return false;
        }
    }
}
