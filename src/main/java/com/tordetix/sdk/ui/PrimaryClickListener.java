/*
 * Starts login through AccountStore using the primary style's action, which is read from the
 * Builder at click time, with a null third argument.
 */
package com.tordetix.sdk.ui;

import android.view.View;

import com.tordetix.sdk.core.AccountStore;

class PrimaryClickListener implements View.OnClickListener {
    final ButtonRow.Builder builder;

    PrimaryClickListener(ButtonRow.Builder builder) {
        this.builder = builder;
    }

    @Override
    public void onClick(View v) {
        AccountStore.getInstance().loginWith(builder.context, this.builder.primary.action, null);
    }
}
