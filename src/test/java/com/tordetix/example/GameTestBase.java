/*
 * Base for the game tests, run under Robolectric. Before each test it starts the stub
 * AccountServer with two accounts and then builds GameActivity. After each test it dismisses every
 * shown dialog and stops the server. Helpers find a dialog's text view by string resource name,
 * tap with simulated time between taps, and poll the main looper until an asynchronous condition
 * holds.
 */
package com.tordetix.example;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tordetix.sdk.util.ResourceLoader;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;

import java.io.IOException;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import accountserver.AccountServer;

/** Starts the game as the example does, with the account server stand-in knowing two accounts. */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTestBase {
    protected AccountServer server;
    protected GameActivity activity;

    @Before
    public void startGame() throws IOException {
        Map<String, String> accounts = new HashMap<>();
        accounts.put("player01", "secret123");
        accounts.put("player02", "secret456");
        // The server binds the fixed GameActivity.SERVER_PORT and starts before the activity is
        // built, so it is already listening when the game begins.
        server = new AccountServer(GameActivity.SERVER_PORT, accounts);
        server.start();
        activity = Robolectric.buildActivity(GameActivity.class).setup().get();
    }

    @After
    public void stopGame() {
        // Dialogs left shown by a test are dismissed before the server goes down.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            dialog.dismiss();
        }
        // The port is fixed, so the server must be stopped here or the next test's AccountServer
        // could not bind it.
        server.stop();
    }

    /**
     * Resolves through ResourceLoader, so an unknown name throws instead of matching nothing.
     */
    protected String string(String name) {
        return ResourceLoader.getInstance().getString(activity, name);
    }

    /** The view of the latest dialog whose text or hint is the named string. */
    protected <T extends TextView> T view(String name) {
        return find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), string(name));
    }

    @SuppressWarnings("unchecked")
    protected static <T extends TextView> T find(View view, String text) {
        // A view matches on its text or its hint; a null hint becomes the string "null", so it
        // never matches a real resource string.
        if (view instanceof TextView && (text.equals(((TextView) view).getText().toString())
                || text.equals(String.valueOf(((TextView) view).getHint())))) {
            return (T) view;
        }
        // Depth-first search of the children in order, so the first match in layout order wins; a
        // view that is not a ViewGroup ends the loop at once.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** A person's tap: time passes between two taps. */
    protected static void tap(View view) {
        // Moving the clock two seconds keeps the click debounce (a second tap within a second is
        // dropped) from swallowing this tap; performClick returns true only when a click listener
        // ran, so the assert also proves one is attached.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        assertTrue(view.performClick());
    }

    /** Runs the main looper until done holds, for ten seconds at most. */
    protected static void waitFor(BooleanSupplier done) throws InterruptedException {
        // 500 rounds of 20 ms gives the ten seconds; the sleep lets network threads progress, and
        // idle runs whatever they posted to the main looper, where the callbacks that change done
        // actually run.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Fails the test if the condition still doesn't hold after the last round.
        assertTrue(done.getAsBoolean());
    }
}
