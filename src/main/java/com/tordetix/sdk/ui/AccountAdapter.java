/*
 * Feeds the saved accounts of an AccountDropdown into the popup's ListView, one row per JSONObject
 * in owner.accounts. Each time a row is bound it gets two new click listeners that carry its
 * current position: one fills the login fields from that account, and the other deletes it. The
 * adapter holds the popup and both fields so that those listeners can reach them.
 */
package com.tordetix.sdk.ui;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.PopupWindow;

class AccountAdapter extends BaseAdapter {
    final PopupWindow popup;
    final AccountDropdown owner;
    final EditText usernameField;
    final EditText passwordField;

    AccountAdapter(AccountDropdown owner, EditText usernameField, EditText passwordField, PopupWindow popup) {
        this.owner = owner;
        this.usernameField = usernameField;
        this.passwordField = passwordField;
        this.popup = popup;
    }

    @Override
    public int getCount() {
        return this.owner.accounts.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself, not the account, so the listeners look accounts up by index
        // in owner.accounts.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        AccountDropdown.ViewHolder holder;
        View row;
        // Rows are built once and then recycled; the ViewHolder tag keeps the name and delete
        // views, so a reused row is rebound without being rebuilt.
        if (convertView == null) {
            holder = owner.new ViewHolder();
            holder.deleteView = owner.createDeleteIcon();
            holder.nameView = owner.createNameView(holder.deleteView.getId());
            row = owner.createItemLayout(holder.nameView, holder.deleteView);
            row.setTag(holder);
        } else {
            holder = (AccountDropdown.ViewHolder) convertView.getTag();
            row = convertView;
        }
        try {
            // A missing or non-string username throws here, and the row is then returned with
            // whatever text and listeners it had before.
            holder.nameView.setText(owner.accounts.get(position).getString("username"));
        } catch (Exception e) {
            Log.e("YYSDK", "生成下拉列表异常：", e);
            return row;
        }
        holder.nameView.setOnClickListener(new AccountFillListener(this, position));
        holder.deleteView.setOnClickListener(new DeleteItemListener(this, position));
        return row;
    }
}
