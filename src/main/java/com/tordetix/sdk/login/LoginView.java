/*
 * Builds the account login dialog in code and keeps its widgets in package-visible fields that the
 * listener classes, given this view, can reach. The dropdown button fills the username and
 * password fields from AccountStore's kept accounts. The password row has two clear buttons that
 * both empty the password. Submit goes through LoginSubmitListener. The bottom row holds the phone
 * link carrying PHONE_LOGIN and an agreement box whose state enables or disables submit. show
 * returns the dialog so AccountStore can dismiss it later.
 */
package com.tordetix.sdk.login;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.tordetix.sdk.SdkConfig;
import com.tordetix.sdk.core.AccountStore;
import com.tordetix.sdk.model.ButtonStyle;
import com.tordetix.sdk.ui.AccountDropdown;
import com.tordetix.sdk.ui.AgreementView;
import com.tordetix.sdk.ui.ButtonRow;
import com.tordetix.sdk.ui.CustomDialog;
import com.tordetix.sdk.util.ResourceLoader;

/**
 * 账号登录对话框
 */
public class LoginView {
    final Activity activity;
    final Context context;
    final ResourceLoader resources = ResourceLoader.getInstance();
    EditText usernameField;
    EditText passwordField;
    Button clearButton;
    Button secondaryClearButton;
    boolean uploadEnabled;
    private CheckBox uploadBox;
    private Button loginButton;

    public LoginView(Activity activity) {
        this.activity = activity;
        this.context = activity;
    }

    /**
     * Builds the account dialog, shows it and returns it.
     */
    public CustomDialog show() {
        // One tenth of the screen height recorded by init, for example 72 pixels on a 720-high
        // screen; it is 0 if init never ran.
        final int rowHeight = (int) (0.1 * SdkConfig.screenSize.height);
        LinearLayout content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.VERTICAL);

        final LinearLayout userRow = new LinearLayout(activity);
        usernameField = field(activity, "login_username_hint");
        // UsernameKeyListener gets this view, so it can reach the other fields kept here.
        usernameField.setKeyListener(new UsernameKeyListener(this));
        userRow.addView(usernameField, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f));
        Button dropButton = button(activity, "login_account_list");
        dropButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The kept list is read on every tap, so an account saved since the dialog opened
                // shows up. passwordField is read at tap time, after show has assigned it.
                new AccountDropdown(activity, AccountStore.getInstance().forContext(activity).list(), rowHeight)
                        .showDropdown(userRow, usernameField, passwordField);
            }
        });
        userRow.addView(dropButton);
        content.addView(userRow);

        LinearLayout passwordRow = new LinearLayout(activity);
        passwordField = field(activity, "login_password_hint");
        passwordField.setKeyListener(new PasswordKeyListener(this));
        passwordField.setTransformationMethod(PasswordTransformationMethod.getInstance());
        passwordField.setOnFocusChangeListener(new ClearOnFocusListener(this));
        passwordField.addTextChangedListener(new ClearButtonWatcher(this));
        passwordRow.addView(passwordField, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f));
        // One listener serves both clear buttons, and either one empties only the password.
        View.OnClickListener clear = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                passwordField.setText("");
            }
        };
        clearButton = button(activity, "login_clear");
        clearButton.setOnClickListener(clear);
        // INVISIBLE keeps the button's space in the row, while GONE below takes none, so the
        // field's width does not move when the first button appears.
        clearButton.setVisibility(View.INVISIBLE);
        secondaryClearButton = button(activity, "login_clear_all");
        secondaryClearButton.setOnClickListener(clear);
        secondaryClearButton.setVisibility(View.GONE);
        passwordRow.addView(clearButton);
        passwordRow.addView(secondaryClearButton);
        content.addView(passwordRow);

        uploadBox = new CheckBox(activity);
        uploadBox.setText(resources.getString(activity, "login_upload_data"));
        uploadBox.setTextColor(Color.rgb(102, 113, 136));
        // Must come after uploadBox is created above, since setUploadIcon writes to it; the off
        // icon matches the box's unchecked start.
        setUploadIcon(getUploadOffIcon());
        uploadBox.setOnClickListener(new UploadDataListener(this));
        content.addView(uploadBox);

        loginButton = button(activity, "login_submit");
        loginButton.setOnClickListener(new LoginSubmitListener(this, activity, "account_login", activity));
        content.addView(loginButton);

        ButtonStyle phone = new ButtonStyle();
        phone.text = resources.getString(activity, "login_phone");
        phone.textColor = Color.rgb(111, 155, 235);
        phone.action = AccountStore.PHONE_LOGIN;
        content.addView(new ButtonRow.Builder(activity).setPrimary(phone).setExtraView(new AgreementView(activity) {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // loginButton is a field assigned above, so this override can reach it whenever
                // the agreement box changes.
                loginButton.setEnabled(isChecked);
            }
        }).build());

        CustomDialog dialog = new CustomDialog(activity, resources.getString(activity, "login_account"), content);
        // Key presses on the dialog go to DismissOnBackListener, which gets this view.
        dialog.setOnKeyListener(new DismissOnBackListener(this));
        dialog.show();
        return dialog;
    }

    /**
     * Shared with LoginPresenter: a single-line EditText whose hint is the named string resource.
     */
    static EditText field(Activity activity, String hintName) {
        EditText field = new EditText(activity);
        field.setSingleLine(true);
        field.setHint(ResourceLoader.getInstance().getString(activity, hintName));
        return field;
    }

    /**
     * Shared with LoginPresenter: a Button labelled with the named string resource.
     */
    static Button button(Activity activity, String textName) {
        Button button = new Button(activity);
        button.setText(ResourceLoader.getInstance().getString(activity, textName));
        return button;
    }

    /**
     * Reads the check box itself, so it works only after show has built it.
     */
    boolean isUploadEnabled() {
        return uploadBox.isChecked();
    }

    void setUploadIcon(Drawable icon) {
        uploadBox.setButtonDrawable(icon);
    }

    /**
     * Looks the image up by file name through ResourceLoader on every call.
     */
    Drawable getUploadOnIcon() {
        return resources.getDrawable(activity, "yhsdk_upload_on.png");
    }

    Drawable getUploadOffIcon() {
        return resources.getDrawable(activity, "yhsdk_upload_off.png");
    }

    /**
     * Builds the JSON text by hand; true gives {"upload":true}. A boolean only ever prints as true
     * or false, so no escaping is needed.
     */
    String buildUploadData(boolean enabled) {
        return "{\"upload\":" + enabled + "}";
    }
}
