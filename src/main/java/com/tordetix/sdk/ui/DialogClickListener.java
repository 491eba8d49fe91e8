/*
 * Runs the dialog's optional listener, passing the dialog's own view rather than the clicked one,
 * then always dismisses the dialog.
 */
package com.tordetix.sdk.ui;

import android.view.View;

class DialogClickListener implements View.OnClickListener {
    final CustomDialog dialog;

    DialogClickListener(CustomDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (this.dialog.listener != null) {
            this.dialog.listener.onClick(this.dialog.view);
        }
        this.dialog.dismiss();
    }
}
