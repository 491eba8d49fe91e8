/*
 * Runs the example as a Robolectric test. It starts AccountServer on the example's port with one
 * known account, builds GameActivity through its full setup so that onCreate opens the login
 * dialog, and then walks that dialog's view tree to print its texts. The server stops in finally,
 * so the port is freed even when setup or printing throws.
 */
package com.tordetix.example;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.Collections;

import accountserver.AccountServer;

/**
 * Starts the example under Robolectric, with the account server stand-in running and knowing one
 * account (player01 / secret123), then prints the SDK's log and the texts of the dialog it opened.
 * Run it with the README's start command; the test run leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
public class GameExample {

    @Test
    public void start() throws Exception {
        // Sends Android Log output to standard output so the run shows it.
        ShadowLog.stream = System.out;
        AccountServer server = new AccountServer(GameActivity.SERVER_PORT, Collections.singletonMap("player01", "secret123"));
        server.start();
        try {
            Robolectric.buildActivity(GameActivity.class).setup();
            System.out.println("--- the login dialog shows:");
            // The latest dialog is the account dialog that showAccounts opened in onCreate; its
            // decor view holds the title bar and the content.
            print(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        } finally {
            server.stop();
        }
    }

    /**
     * Depth-first walk: a visible TextView (Buttons, EditTexts and CheckBoxes are subclasses)
     * prints its text, or its hint when the text is empty. Any other ViewGroup passes every child
     * on in order, whatever its own visibility. An invisible TextView prints nothing.
     */
    private static void print(View view) {
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            TextView text = (TextView) view;
            // A field with empty text and no hint is skipped.
            if (text.getText().length() > 0 || text.getHint() != null) {
                System.out.println(text.getText().length() > 0 ? text.getText() : "(hint) " + text.getHint());
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
