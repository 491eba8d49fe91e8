/*
 * Deletes one saved account when the delete icon on its row is clicked. It removes the stored
 * copy, clears the login fields if they show that account, drops the entry from the shared list
 * and refreshes the adapter.
 */
package com.tordetix.sdk.ui;

import android.util.Log;
import android.view.View;

import com.tordetix.sdk.core.AccountStore;

class DeleteItemListener implements View.OnClickListener {
    final int position;
    final AccountAdapter adapter;

    DeleteItemListener(AccountAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // A position outside the current list does nothing.
        if (position >= 0 && position < this.adapter.owner.accounts.size()) {
            try {
                // Removes the saved account, then the entry shown in the list
                AccountStore.getInstance().forContext(adapter.owner.activity).remove(this.adapter.owner.accounts.get(this.position).toString());
                if (this.adapter.owner.accounts.get(this.position).getString("username").equals(this.adapter.usernameField.getText().toString())) {
                    this.adapter.usernameField.setText("");
                    if (this.adapter.passwordField != null) {
                        this.adapter.passwordField.setText("");
                    }
                }
                this.adapter.owner.accounts.remove(this.position);
                // Rebinding gives every remaining row new listeners with their shifted positions.
                this.adapter.notifyDataSetChanged();
            } catch (Exception e) {
                Log.e("YYSDK", "删除Item选项异常：", e);
            }
        }
    }
}
