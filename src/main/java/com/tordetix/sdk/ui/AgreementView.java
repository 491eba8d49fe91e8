/*
 * Abstract row holding a checkbox and a text button for the registration agreement; subclasses
 * supply onCheckedChanged. The constructor builds both views straight away. A click on the text
 * opens YhSDKActivity with the agreement layout id.
 */
package com.tordetix.sdk.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import com.tordetix.sdk.SdkConfig;
import com.tordetix.sdk.YhSDKActivity;
import com.tordetix.sdk.util.DensityHelper;
import com.tordetix.sdk.util.ResourceLoader;
import com.tordetix.sdk.login.LayoutId;

public abstract class AgreementView extends LinearLayout implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {
    private Activity activity = null;
    private ResourceLoader resourceHelper = null;
    private DensityHelper sizeHelper = null;

    public AgreementView(Activity activity) {
        super(activity);
        this.activity = activity;
        this.resourceHelper = ResourceLoader.getInstance();
        this.sizeHelper = DensityHelper.getInstance();
        initViews(activity);
    }

    private void initViews(Context context) {
        CheckBox checkBox = new CheckBox(context);
        checkBox.setPadding(0, 0, 0, 0);
        checkBox.setText("");
        checkBox.setGravity(Gravity.CENTER);
        // A transparent button drawable replaces the standard check mark graphic.
        checkBox.setButtonDrawable(new ColorDrawable(Color.TRANSPARENT));
        checkBox.setOnCheckedChangeListener(this);
        // The listener is set before this call, so checking here fires onCheckedChanged during
        // construction, before the subclass's own field initializers have run.
        checkBox.setChecked(true);
        // The two leading spaces keep the text away from the checkbox.
        String str = "  " + this.resourceHelper.getString(context, "register_agreement_text");
        SpannableStringBuilder builder = new SpannableStringBuilder(str);
        // Everything from the first 《 to the end of the string is coloured blue, which sets the
        // agreement title apart from the rest of the text.
        builder.setSpan(new ForegroundColorSpan(Color.rgb(111, 155, 235)), str.indexOf("《"), str.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        Button button = new Button(context);
        button.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        button.setPadding(0, 0, 0, 0);
        button.setText(builder);
        button.setTextColor(Color.rgb(102, 113, 136));
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, this.sizeHelper.scale(14.0f, true));
        button.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
        button.setBackgroundColor(Color.rgb(250, 251, 252));
        button.setOnClickListener(this);
        // This is 2.5% of the screen height, for example 48 px on a 1920 px tall screen.
        int topPadding = (int) (0.025D * SdkConfig.screenSize.height);
        setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        setGravity(Gravity.LEFT);
        setPadding(0, topPadding, 0, 0);
        addView(checkBox);
        addView(button);
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(this.activity, YhSDKActivity.class);
        // The layout id is passed as the enum's string form.
        intent.putExtra("layoutId", LayoutId.AGREEMENT_ACTIVITY.toString());
        this.activity.startActivity(intent);
    }
}
