/*
 * Drives the account login dialog end to end against the stub AccountServer. Fields are filled by
 * finding views through their string resources, and taps go through GameTestBase. Asynchronous
 * answers are awaited with waitFor until GameActivity's loginCode is set or a toast shows. The
 * tests cover a good login with account saving, server errors, input checks and key filters. They
 * also cover the saved-account drop-down, the clear buttons, the upload toggle and closing the
 * dialog. Saved accounts are read back from AccountStore to check what was kept.
 */
package com.tordetix.sdk.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.text.InputFilter;
import android.text.SpannableStringBuilder;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.sun.net.httpserver.HttpServer;
import com.tordetix.example.GameTestBase;
import com.tordetix.sdk.SdkConfig;
import com.tordetix.sdk.core.AccountStore;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;

public class AccountLoginTest extends GameTestBase {

    /**
     * Finds the username and password fields by their hints and taps submit, without waiting for
     * any answer.
     */
    private void submit(String username, String password) {
        EditText user = view("login_username_hint");
        EditText pwd = view("login_password_hint");
        user.setText(username);
        pwd.setText(password);
        tap(view("login_submit"));
    }

    private void login(String username, String password) throws Exception {
        // loginCode is reset first, so the wait below only ends on this login's answer and not on
        // an earlier one.
        activity.loginCode = null;
        submit(username, password);
        waitFor(() -> activity.loginCode != null);
    }

    private List<JSONObject> kept() {
        return AccountStore.getInstance().forContext(activity).list();
    }

    @Test
    public void loginTellsGameClosesDialogAndKeepsAccount() throws Exception {
        // The dialog is taken before logging in, because a later dialog may become the latest once
        // login starts.
        Dialog dialog = ShadowDialog.getLatestDialog();
        login("player01", "secret123");
        assertEquals("0", activity.loginCode);
        JSONObject answer = new JSONObject(activity.loginResult);
        // The stub server builds the user id by prefixing "u-" to the username and makes a random
        // UUID token, so only the token's presence is checked.
        assertEquals("u-player01", answer.getString("userId"));
        assertFalse(answer.getString("token").isEmpty());
        assertFalse(dialog.isShowing());
        assertEquals(string("login_success_toast"), ShadowToast.getTextOfLatestToast());
        // Compares the whole JSON text, so the saved object must hold exactly username then
        // password in that order.
        assertEquals("{\"username\":\"player01\",\"password\":\"secret123\"}", kept().get(0).toString());

        // A successful login closes the dialog, so it is reopened; logging in again with the same
        // account still leaves one saved entry, not a duplicate.
        AccountStore.getInstance().showAccounts(activity);
        login("player01", "secret123");
        assertEquals(1, kept().size());
    }

    @Test
    public void wrongPasswordShowsServerMessageAndKeepsNothing() throws Exception {
        // For a wrong password the stub answers code 201 with a message, and the toast shows that
        // message as the server sent it.
        submit("player01", "wrong1234");
        waitFor(() -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(activity.loginCode);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(kept().isEmpty());
    }

    @Test
    public void unreachableOrMalformedServerShowsToastAndDialogStays() throws Exception {
        // With the server stopped, the request can't connect and the generic login_excep_toast
        // shows.
        server.stop();
        submit("player01", "secret123");
        waitFor(() -> string("login_excep_toast").equals(ShadowToast.getTextOfLatestToast()));

        // Port 0 picks a free port; this server answers 200 with HTML, so the body can't be read
        // as JSON.
        HttpServer broken = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        broken.createContext("/", exchange -> {
            byte[] body = "<html>not json</html>".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        broken.start();
        try {
            SdkConfig.serverUrl = "http://127.0.0.1:" + broken.getAddress().getPort();
            // Reset, so the identical toast from the refused connection can't satisfy the next
            // wait.
            ShadowToast.reset();
            submit("player01", "secret123");
            waitFor(() -> string("login_excep_toast").equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            broken.stop(0);
        }
        assertNull(activity.loginCode);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void fieldChecksShowTheirToastAndSendNothing() throws Exception {
        // Each case breaks one field: an empty or three-letter username, or an empty or
        // five-character password; "player01" and "secret123" pass.
        String[][] cases = {
                {"", "secret123", "login_uid_is_empty"},
                {"abc", "secret123", "login_uid_is_empty"},
                {"player01", "", "login_pwd_is_empty"},
                {"player01", "12345", "login_pwd_is_empty"},
        };
        for (String[] c : cases) {
            ShadowToast.reset();
            submit(c[0], c[1]);
            // The resource name is the assert message, so a failure names the case.
            assertEquals(c[2], string(c[2]), ShadowToast.getTextOfLatestToast());
        }
        // Gives any request that slipped through time to answer; loginCode stays null and the
        // latest toast is still the last check's.
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(activity.loginCode);
        assertEquals(string("login_pwd_is_empty"), ShadowToast.getTextOfLatestToast());

        ShadowToast.reset();
        // Called without tap's clock advance, so it lands within a second of the previous tap.
        view("login_submit").performClick();
        assertNull("a second tap within a second is dropped", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void keyListenersTakeOnlyTheirCharacters() {
        InputFilter user = (InputFilter) view("login_username_hint").getKeyListener();
        InputFilter pwd = (InputFilter) view("login_password_hint").getKeyListener();
        // Filtering "a-b_9 Z!" over 0..8: the username keeps letters, digits and underscore,
        // giving "ab_9Z", and the password keeps only letters and digits, giving "ab9Z".
        assertEquals("ab_9Z", user.filter("a-b_9 Z!", 0, 8, new SpannableStringBuilder(), 0, 0).toString());
        assertEquals("ab9Z", pwd.filter("a-b_9 Z!", 0, 8, new SpannableStringBuilder(), 0, 0).toString());
    }

    @Test
    public void dropDownListsFillsAndDeletesKeptAccounts() throws Exception {
        // Each successful login closes the dialog, so showAccounts reopens it between and after
        // the two logins.
        login("player01", "secret123");
        AccountStore.getInstance().showAccounts(activity);
        login("player02", "secret456");
        AccountStore.getInstance().showAccounts(activity);

        tap(view("login_account_list"));
        PopupWindow popup = latestPopup();
        ListView list = (ListView) popup.getContentView();
        assertEquals(2, list.getAdapter().getCount());
        // Row 1 holds player01, so the most recent account, player02, is listed first; child 0 of
        // a row fills both fields and closes the popup.
        RelativeLayout row = (RelativeLayout) list.getAdapter().getView(1, null, list);
        tap(row.getChildAt(0));
        assertEquals("player01", view("login_username_hint").getText().toString());
        assertEquals("secret123", view("login_password_hint").getText().toString());
        assertFalse(popup.isShowing());

        tap(view("login_account_list"));
        list = (ListView) latestPopup().getContentView();
        row = (RelativeLayout) list.getAdapter().getView(0, null, list);
        // Child 1 deletes its row: removing player02 shrinks the adapter at once and also removes
        // it from the store.
        tap(row.getChildAt(1));
        assertEquals(1, list.getAdapter().getCount());
        assertEquals(1, kept().size());
        assertEquals("player01", kept().get(0).getString("username"));

        // The reopened dialog still lists one account, so the deletion was saved and not only
        // shown.
        AccountStore.getInstance().showAccounts(activity);
        tap(view("login_account_list"));
        list = (ListView) latestPopup().getContentView();
        assertEquals(1, list.getAdapter().getCount());
    }

    private static PopupWindow latestPopup() {
        // Robolectric's application shadow records the popup window shown last.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    @Test
    public void passwordClearsOnFocusAndClearButtonsFollowItsText() {
        EditText pwd = view("login_password_hint");
        Button clear = view("login_clear");
        Button clearAll = view("login_clear_all");
        // With no text, clear is INVISIBLE and keeps its space while clearAll is GONE; any
        // password text shows both, and each empties the field and hides itself again.
        assertEquals(View.INVISIBLE, clear.getVisibility());
        assertEquals(View.GONE, clearAll.getVisibility());
        pwd.setText("secret123");
        assertEquals(View.VISIBLE, clear.getVisibility());
        assertEquals(View.VISIBLE, clearAll.getVisibility());
        tap(clear);
        assertEquals("", pwd.getText().toString());
        assertEquals(View.INVISIBLE, clear.getVisibility());
        pwd.setText("secret123");
        tap(clearAll);
        assertEquals("", pwd.getText().toString());
        assertEquals(View.GONE, clearAll.getVisibility());

        pwd.setText("secret123");
        // Moving focus away and back to the password field empties it.
        view("login_username_hint").requestFocus();
        pwd.requestFocus();
        assertEquals("", pwd.getText().toString());
    }

    @Test
    public void uploadToggleFlipsShowsIconAndSendsPayload() throws Exception {
        CheckBox upload = view("login_upload_data");
        // The placeholder icons are solid colours, grey (160,160,160) when off and green
        // (60,170,80) when on.
        assertEquals(Color.rgb(160, 160, 160), iconColor(upload));
        tap(upload);
        assertTrue(upload.isChecked());
        assertEquals(Color.rgb(60, 170, 80), iconColor(upload));
        // Each toggle posts its new state as the data field to /upload, and the stub server keeps
        // the text, so the wait checks for the exact JSON.
        waitFor(() -> server.uploads().contains("{\"upload\":true}"));
        tap(upload);
        assertFalse(upload.isChecked());
        assertEquals(Color.rgb(160, 160, 160), iconColor(upload));
        waitFor(() -> server.uploads().contains("{\"upload\":false}"));
    }

    /** The placeholder icons are solid: green for on, grey for off. */
    private static int iconColor(CheckBox box) {
        return ((BitmapDrawable) box.getButtonDrawable()).getBitmap().getPixel(0, 0);
    }

    @Test
    public void backKeyAndCloseButtonCloseTheDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A single back key-down event is enough to close the dialog.
        dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertFalse(dialog.isShowing());

        // Reopens the dialog to check the close button separately.
        AccountStore.getInstance().showAccounts(activity);
        dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        tap(view("dialog_close"));
        assertFalse(dialog.isShowing());
    }
}
