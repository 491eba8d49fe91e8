/*
 * Drives the phone login dialog against the stub AccountServer. The account dialog's phone button
 * swaps to the phone dialog and back. A code is asked for and then read from the stub server in
 * place of a text message. A login with a wrong code and then the right one is checked. The
 * agreement checkbox gates the submit button, and its link opens YhSDKActivity, which finishes at
 * once for an unknown layout.
 */
package com.tordetix.sdk.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.tordetix.example.GameTestBase;
import com.tordetix.sdk.YhSDKActivity;
import com.tordetix.sdk.core.AccountStore;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class PhoneLoginTest extends GameTestBase {

    @Test
    public void recommendedButtonOpensPhoneLoginAndBack() {
        Dialog accountDialog = ShadowDialog.getLatestDialog();
        // Opening phone login hides the account dialog, and login_account swaps back, so only one
        // of the two shows at a time.
        tap(view("login_phone"));
        assertFalse(accountDialog.isShowing());
        Dialog phoneDialog = ShadowDialog.getLatestDialog();
        assertTrue(phoneDialog.isShowing());
        assertNotNull(view("phone_get_code"));

        tap(view("login_account"));
        assertFalse(phoneDialog.isShowing());
        assertNotNull(view("login_username_hint"));
    }

    @Test
    public void verifyCodeLogsInOnceRightAndIgnoresTapsInFlight() throws Exception {
        tap(view("login_phone"));
        EditText phone = view("phone_hint");
        Button getCode = view("phone_get_code");
        phone.setText("13800000000");
        // The second request, for another number, is sent while the first is still in flight and
        // is ignored: the stub keeps a code only for the first number.
        tap(getCode);
        phone.setText("13900000000");
        tap(getCode);
        waitFor(() -> !AccountStore.getInstance().isRequestingCode());
        String code = server.codeFor("13800000000");
        assertNotNull(code);
        assertNull(server.codeFor("13900000000"));

        phone.setText("13800000000");
        EditText codeField = view("phone_code_hint");
        // Picks a wrong code that surely differs from the real one: 111111 when the real code is
        // 000000, otherwise 000000.
        codeField.setText(code.equals("000000") ? "111111" : "000000");
        tap(view("login_submit"));
        // The stub answers code 203 for a wrong code and keeps the stored code, so the right code
        // still works afterwards.
        waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(activity.loginCode);

        codeField.setText(code);
        tap(view("login_submit"));
        waitFor(() -> activity.loginCode != null);
        assertEquals("0", activity.loginCode);
        // The stub server builds the user id as "p-" followed by the phone number, and removes the
        // code once it is used.
        assertEquals("p-13800000000", new JSONObject(activity.loginResult).getString("userId"));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void agreementBoxGatesLoginAndLinkOpensAgreement() {
        // The link's text is the agreement string with two leading spaces, and its checkbox is the
        // first child of the same LinearLayout.
        Button link = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(),
                "  " + string("register_agreement_text"));
        CheckBox box = (CheckBox) ((LinearLayout) link.getParent()).getChildAt(0);
        View login = view("login_submit");
        // The agreement box starts checked, so submit is enabled; unchecking it disables submit.
        assertTrue(login.isEnabled());
        box.setChecked(false);
        assertFalse(login.isEnabled());

        tap(link);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(YhSDKActivity.class.getName(), intent.getComponent().getClassName());
        // Starting YhSDKActivity with the link's intent shows the agreement title and text.
        YhSDKActivity agreement = Robolectric.buildActivity(YhSDKActivity.class, intent).setup().get();
        View content = agreement.findViewById(android.R.id.content);
        assertNotNull(find(content, string("agreement_title")));
        assertNotNull(find(content, string("agreement_text")));

        // With the layoutId extra set to "OTHER", the activity finishes during setup.
        intent.putExtra("layoutId", "OTHER");
        assertTrue(Robolectric.buildActivity(YhSDKActivity.class, intent).setup().get().isFinishing());
    }
}
