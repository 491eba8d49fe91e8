/*
 * Wraps a content view in a dialog with a title bar above it: the title text takes the free width
 * and a close button sits at the right. A click on close goes to DialogClickListener with this
 * dialog.
 */
package com.tordetix.sdk.ui;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tordetix.sdk.util.ResourceLoader;

/**
 * 带标题栏和关闭按钮的对话框
 */
public class CustomDialog extends Dialog {
    /**
     * Told before the dialog closes through its close button; may be null.
     */
    public View.OnClickListener listener;
    /**
     * The content passed in, which also sits under the title bar.
     */
    public final View view;

    public CustomDialog(Activity activity, String title, View view) {
        super(activity);
        this.view = view;
        // requestWindowFeature has to be called before setContentView below; calling it later
        // throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.rgb(250, 251, 252));
        LinearLayout bar = new LinearLayout(activity);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        TextView titleView = new TextView(activity);
        titleView.setText(title);
        titleView.setTextColor(Color.BLACK);
        // Width 0 and weight 1 give the title all the width the close button leaves.
        bar.addView(titleView, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f));
        Button close = new Button(activity);
        close.setText(ResourceLoader.getInstance().getString(activity, "dialog_close"));
        close.setOnClickListener(new DialogClickListener(this));
        bar.addView(close);
        root.addView(bar);
        root.addView(view);
        setContentView(root);
    }
}
