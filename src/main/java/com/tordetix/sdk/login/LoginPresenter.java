/*
 * Builds the phone login dialog in code. It has a phone field with a get-code button, a code
 * field, a submit button, and a secondary row that links to account login. The get-code button
 * hands the phone text to ResendCodeListener, and submit hands phone and code to
 * AccountStore.loginByPhone, whose answer closes the dialog on success. The dialog is shown and
 * then returned so AccountStore can hold it as the open one.
 */
package com.tordetix.sdk.login;

import android.app.Activity;
import android.graphics.Color;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.tordetix.sdk.core.AccountStore;
import com.tordetix.sdk.model.ButtonStyle;
import com.tordetix.sdk.ui.ButtonRow;
import com.tordetix.sdk.ui.CustomDialog;
import com.tordetix.sdk.util.ResourceLoader;

/**
 * 手机登录对话框
 */
public class LoginPresenter {
    /**
     * Passed to ResendCodeListener as the scene of every code request from this dialog.
     */
    private static final String SCENE = "login";

    final Activity activity;
    final ResourceLoader resources = ResourceLoader.getInstance();

    public LoginPresenter(Activity activity) {
        this.activity = activity;
    }

    /**
     * True while a code request is in flight.
     */
    boolean isRequesting() {
        // Reads AccountStore's shared flag, so it also sees a code request started from another
        // dialog.
        return AccountStore.getInstance().isRequestingCode();
    }

    /**
     * Builds the phone dialog, shows it and returns it.
     */
    public CustomDialog show() {
        LinearLayout content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.VERTICAL);

        LinearLayout phoneRow = new LinearLayout(activity);
        final EditText phoneField = LoginView.field(activity, "phone_hint");
        phoneField.setInputType(InputType.TYPE_CLASS_PHONE);
        // Width 0 with weight 1 lets the field take all the row width the button leaves.
        phoneRow.addView(phoneField, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f));
        Button codeButton = LoginView.button(activity, "phone_get_code");
        codeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new listener is made on each tap, so it reads the phone text at that moment
                // and not when the dialog was built.
                new ResendCodeListener(LoginPresenter.this, activity, phoneField.getText().toString(), SCENE).onClick(v);
            }
        });
        phoneRow.addView(codeButton);
        content.addView(phoneRow);

        final EditText codeField = LoginView.field(activity, "phone_code_hint");
        codeField.setInputType(InputType.TYPE_CLASS_NUMBER);
        content.addView(codeField);

        Button loginButton = LoginView.button(activity, "login_submit");
        loginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing is checked here; empty fields go to the server as they are, and the
                // server's answer decides.
                AccountStore.getInstance().loginByPhone(activity, phoneField.getText().toString(), codeField.getText().toString());
            }
        });
        content.addView(loginButton);

        ButtonStyle account = new ButtonStyle();
        account.text = resources.getString(activity, "login_account");
        account.textColor = Color.rgb(111, 155, 235);
        account.action = AccountStore.ACCOUNT_LOGIN;
        content.addView(new ButtonRow.Builder(activity).setSecondary(account).build());

        // The title comes from the login_phone string, the same text LoginView uses for its link
        // to this dialog.
        CustomDialog dialog = new CustomDialog(activity, resources.getString(activity, "login_phone"), content);
        dialog.show();
        return dialog;
    }
}
