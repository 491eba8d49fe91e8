/*
 * Shows the agreement page as a screen built in code, with a title and a scrollable agreement text
 * taken from ResourceLoader strings. The page opens only when the intent's layoutId extra equals
 * the name of AGREEMENT_ACTIVITY.
 */
package com.tordetix.sdk;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.tordetix.sdk.login.LayoutId;
import com.tordetix.sdk.util.ResourceLoader;

/**
 * 显示 extra "layoutId" 指定的页面；未知页面直接关闭
 */
public class YhSDKActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The extra is compared with the enum's name. A missing extra is null, which never
        // matches, so the activity closes; the return keeps it from building a layout after
        // finish.
        if (!LayoutId.AGREEMENT_ACTIVITY.toString().equals(getIntent().getStringExtra("layoutId"))) {
            finish();
            return;
        }
        ResourceLoader resources = ResourceLoader.getInstance();
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(24, 24, 24, 24);
        TextView title = new TextView(this);
        title.setText(resources.getString(this, "agreement_title"));
        title.setTextColor(Color.BLACK);
        title.setTextSize(20);
        TextView text = new TextView(this);
        text.setText(resources.getString(this, "agreement_text"));
        text.setTextColor(Color.DKGRAY);
        // Only the body scrolls, so the title stays in place above a long agreement.
        ScrollView scroll = new ScrollView(this);
        scroll.addView(text);
        root.addView(title);
        root.addView(scroll);
        setContentView(root);
    }
}
