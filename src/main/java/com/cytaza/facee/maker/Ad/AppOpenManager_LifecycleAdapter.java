/*
 * Routes lifecycle events to AppOpenManager: only ON_START does anything, and it calls onStart at
 * most once per logger, using a bit in the logger's "onStart" map entry to detect a repeat call.
 */
package com.cytaza.facee.maker.Ad;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;

import java.util.Map;

import t0.e_2;
import t0.i_2;

public class AppOpenManager_LifecycleAdapter implements GeneratedAdapter {
    public final AppOpenManager manager;

    public AppOpenManager_LifecycleAdapter(AppOpenManager manager) {
        this.manager = manager;
    }

    @Override
    public void callMethods(e_2 owner, Lifecycle.Event event, boolean onAny, i_2 logger) {
        boolean hasLogger = logger != null;
        // The onAny pass returns at once because AppOpenManager has no handler for every event.
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_START) {
            // Skip if the logger already recorded an onStart call
            if (hasLogger) {
                // Example: the first pass finds no entry, reads 0, stores 1 and calls onStart; a
                // second pass with the same logger reads 1, sees the bit set and returns without
                // calling.
                Integer version = (Integer) ((Map) logger.f).get("onStart");
                int callsCount = version != null ? version.intValue() : 0;
                boolean hasLifecycleEvent = (callsCount & 1) != 0;
                ((Map) logger.f).put("onStart", callsCount | 1);
                if (hasLifecycleEvent) {
                    return;
                }
            }
            // Without a logger there is no record, so onStart runs on every ON_START.
            manager.onStart();
        }
    }
}
