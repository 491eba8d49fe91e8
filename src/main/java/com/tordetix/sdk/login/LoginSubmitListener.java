/*
 * Checks the username and password in the login view on submit, then hands them to the account
 * store's login. The checks run in a fixed order: empty username, username length 4 to 12, empty
 * password, then password length 6 to 12. Only the first failing check shows its localized toast,
 * and nothing is sent.
 */
package com.tordetix.sdk.login;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.tordetix.sdk.core.AccountStore;
import com.tordetix.sdk.ui.DebouncedClickListener;
import com.tordetix.sdk.ui.ToastUtil;
import com.tordetix.sdk.util.InputValidator;
import com.tordetix.sdk.util.SdkLogger;

class LoginSubmitListener extends DebouncedClickListener {

    final LoginView owner;
    final Activity activity;

    /**
     * The context and module key go to the debounced base class; the activity is kept for toasts,
     * string lookup and the login call.
     */
    LoginSubmitListener(LoginView loginView, Context context, String moduleKey, Activity activity) {
        super(context, moduleKey);
        owner = loginView;
        this.activity = activity;
    }

    @Override
    public void onSubmit(View v) {
        if (owner.usernameField != null && TextUtils.isEmpty(owner.usernameField.getText())) {
            ToastUtil.get().show(activity, owner.resources.getString(activity, "login_uid_is_empty"));
        } else if (!InputValidator.isLengthBetween(owner.usernameField.getText().toString(), 4, 12)) {
            ToastUtil.get().show(activity, owner.resources.getString(activity, "login_uid_is_empty"));
        } else if (owner.passwordField != null && TextUtils.isEmpty(owner.passwordField.getText())) {
            ToastUtil.get().show(activity, owner.resources.getString(activity, "login_pwd_is_empty"));
        } else if (!InputValidator.isLengthBetween(owner.passwordField.getText().toString(), 6, 12)) {
            ToastUtil.get().show(activity, owner.resources.getString(activity, "login_pwd_is_empty"));
        } else {
            // Any exception from login is logged and turned into a generic toast, so it does not
            // leave the click handler.
            try {
                AccountStore.getInstance().login(
                        activity, owner.usernameField.getText(), owner.passwordField.getText()
                );
            } catch (Exception e) {
                SdkLogger.get().error("[ 账号登录 ] 提交信息异常：", e);
                ToastUtil.get().show(activity, owner.resources.getString(activity, "login_excep_toast"));
            }
        }
    }
}
