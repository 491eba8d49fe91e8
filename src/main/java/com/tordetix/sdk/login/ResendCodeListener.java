/*
 * On click, asks the account store to send a new verification code to the stored phone for the
 * stored scene. If the presenter reports a request in progress, the click does nothing.
 */
package com.tordetix.sdk.login;

import android.app.Activity;
import android.view.View;

import com.tordetix.sdk.core.AccountStore;
import com.tordetix.sdk.ui.ToastUtil;
import com.tordetix.sdk.util.SdkLogger;

class ResendCodeListener implements View.OnClickListener {

    final Activity activity;
    final String phone;
    final String scene;
    final LoginPresenter controller;

    ResendCodeListener(LoginPresenter controller, Activity activity, String phone, String scene) {
        this.controller = controller;
        this.activity = activity;
        this.phone = phone;
        this.scene = scene;
    }

    @Override
    public void onClick(View v) {
        if (!controller.isRequesting()) {
            // Exceptions from the request are logged and shown as a toast from the presenter's
            // resources instead of propagating.
            try {
                AccountStore.getInstance().requestVerifyCode(activity, phone, 1, scene);
            } catch (Exception e) {
                SdkLogger.get().error("[手机登录提交验证码] 重新获取验证码异常：", e);
                ToastUtil.get().show(activity, controller.resources.getString(activity, "phone_vcode_excpt_toast"));
            }
        }
    }
}
