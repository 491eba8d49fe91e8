/*
 * One static map, shared by every instance, keeps the time of the last accepted tap for each
 * screen and key, so two listeners with the same key on one screen block each other.
 */
package com.tordetix.sdk.ui;

import android.content.Context;
import android.os.SystemClock;
import android.view.View;

import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Drops a second tap that comes within a second of the last one taken under the same key on the
 * same screen; the taps taken reach onSubmit.
 */
public abstract class DebouncedClickListener implements View.OnClickListener {
    private static final long INTERVAL_MS = 1000;
    /**
     * The keys are weak, but each listener holds its context strongly, so a screen's entry lasts
     * at least as long as its listeners do.
     */
    private static final Map<Context, Map<String, Long>> lastTaps = new WeakHashMap<>();

    private final Context context;
    private final String key;

    public DebouncedClickListener(Context context, String key) {
        this.context = context;
        this.key = key;
    }

    @Override
    public final void onClick(View v) {
        Map<String, Long> taps = lastTaps.get(context);
        if (taps == null) {
            taps = new HashMap<>();
            lastTaps.put(context, taps);
        }
        // elapsedRealtime counts from boot and does not jump when the wall clock is changed.
        long now = SystemClock.elapsedRealtime();
        Long last = taps.get(key);
        // Taps at 0 and 999 ms: the second is dropped and the stored time stays 0, so a third tap
        // at 1000 ms is accepted. A dropped tap never resets the timer.
        if (last != null && now - last < INTERVAL_MS) {
            return;
        }
        taps.put(key, now);
        onSubmit(v);
    }

    public abstract void onSubmit(View v);
}
