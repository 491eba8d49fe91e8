/*
 * Opens the saved-account list through AccountStore. The Builder's context must be an Activity;
 * otherwise the cast throws, and the exception is only printed.
 */
package com.tordetix.sdk.ui;

import android.app.Activity;
import android.view.View;

import com.tordetix.sdk.core.AccountStore;

class SecondaryClickListener implements View.OnClickListener {
    final ButtonRow.Builder builder;

    SecondaryClickListener(ButtonRow.Builder builder) {
        this.builder = builder;
    }

    @Override
    public void onClick(View v) {
        try {
            AccountStore.getInstance().showAccounts((Activity) this.builder.context);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
