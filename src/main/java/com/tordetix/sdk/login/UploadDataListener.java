/*
 * On each click, sets the view's upload flag from isUploadEnabled and shows the matching on or off
 * icon. It then builds the upload payload from that flag, logs it and sends it through the account
 * store.
 */
package com.tordetix.sdk.login;

import android.view.View;

import com.tordetix.sdk.core.AccountStore;
import com.tordetix.sdk.util.SdkLogger;

class UploadDataListener implements View.OnClickListener {

    final LoginView owner;

    UploadDataListener(LoginView loginView) {
        owner = loginView;
    }

    @Override
    public void onClick(View v) {
        // The flag is copied from isUploadEnabled, not flipped here, so the new state comes from
        // that method.
        if (owner.isUploadEnabled()) {
            owner.uploadEnabled = true;
            owner.setUploadIcon(owner.getUploadOnIcon());
        } else {
            owner.uploadEnabled = false;
            owner.setUploadIcon(owner.getUploadOffIcon());
        }
        String uploadData = owner.buildUploadData(owner.uploadEnabled);
        SdkLogger.get().debug("upload data:" + uploadData);
        AccountStore.getInstance().uploadData(owner.context, uploadData);
    }
}
