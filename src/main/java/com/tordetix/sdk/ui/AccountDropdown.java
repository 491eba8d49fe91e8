/*
 * Builds a popup list of saved accounts and shows it under a given view. showDropdown wraps a new
 * ListView in a PopupWindow and hands both to an AccountAdapter, which calls back into
 * createDeleteIcon, createNameView and createItemLayout to build each row. The accounts list is
 * shared by reference with the adapter and its listeners, so a delete there removes the entry here
 * too.
 */
package com.tordetix.sdk.ui;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tordetix.sdk.SdkConfig;
import com.tordetix.sdk.util.DensityHelper;
import com.tordetix.sdk.util.DrawableLoader;
import com.tordetix.sdk.util.ResourceLoader;

import java.util.List;

import org.json.JSONObject;

public final class AccountDropdown {
    Activity activity;
    List<JSONObject> accounts;
    /**
     * Row height in pixels, used for both the name view and the delete icon.
     */
    private int itemHeight;

    public AccountDropdown(Activity activity, List<JSONObject> accounts, int itemHeight) {
        this.activity = activity;
        this.itemHeight = itemHeight;
        this.accounts = accounts;
    }

    final ImageView createDeleteIcon() {
        // The icon is one tenth of the screen width, for example 108 px on a 1080 px wide screen,
        // and is pinned to the right edge and centred vertically.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams((int) (0.1D * SdkConfig.screenSize.width), this.itemHeight);
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        params.addRule(RelativeLayout.CENTER_VERTICAL);
        params.setMargins(0, 0, 0, 0);
        ImageView icon = new ImageView(this.activity);
        icon.setLayoutParams(params);
        icon.setScaleType(ImageView.ScaleType.CENTER);
        icon.setImageDrawable(ResourceLoader.getInstance().getDrawable(activity, "yhsdk_del_normal.png"));
        return icon;
    }

    final RelativeLayout createItemLayout(TextView nameView, ImageView deleteView) {
        RelativeLayout layout = new RelativeLayout(this.activity);
        // These padding values are raw pixels and are not scaled for density.
        layout.setPadding(20, 10, 0, 10);
        layout.addView(nameView);
        layout.addView(deleteView);
        return layout;
    }

    final TextView createNameView(int anchorId) {
        TextView nameView = new TextView(this.activity);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, this.itemHeight);
        // The name fills the width to the left of the view whose id is passed, so a long name
        // stops before the delete icon.
        params.addRule(RelativeLayout.LEFT_OF, anchorId);
        nameView.setLayoutParams(params);
        nameView.setSingleLine(true);
        nameView.setTextSize(TypedValue.COMPLEX_UNIT_SP, DensityHelper.getInstance().scale(19.0f, false));
        nameView.setTextColor(Color.BLACK);
        nameView.setGravity(Gravity.CENTER_VERTICAL);
        return nameView;
    }

    public void showDropdown(View view, EditText usernameField, EditText passwordField) {
        ListView listView = new ListView(this.activity);
        // The popup is as wide as the anchor view and as tall as its rows need.
        PopupWindow popup = new PopupWindow(listView, view.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);
        listView.setAdapter(new AccountAdapter(this, usernameField, passwordField, popup));
        listView.setDivider(new ColorDrawable(Color.rgb(214, 220, 222)));
        listView.setDividerHeight(1);
        listView.setBackgroundResource(DrawableLoader.getInstance().getDrawableId(this.activity, "yhsdk_drop_list"));
        // With a background drawable and outside touch enabled, a tap outside closes the popup;
        // focusable lets it receive key events such as back.
        popup.setBackgroundDrawable(new BitmapDrawable());
        popup.setFocusable(true);
        popup.setOutsideTouchable(true);
        popup.showAsDropDown(view);
    }

    class ViewHolder {
        public TextView nameView;
        public ImageView deleteView;
    }
}
