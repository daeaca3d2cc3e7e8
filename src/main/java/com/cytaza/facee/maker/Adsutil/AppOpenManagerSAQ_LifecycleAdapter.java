/*
 * Forwards lifecycle events to the app-open ad manager. Calls flagged onAny are ignored, and only
 * ON_START reaches the manager, as a call to onStart. A non-null logger keeps a bitmask per method
 * name in calledMethods, which limits forwarding.
 */
package com.cytaza.facee.maker.Adsutil;

import androidx.lifecycle.Lifecycle;

import java.util.Map;

import ads.AppOpenAdManager;

import lifecycle.AdPlaceholderFactory;

public class AppOpenManagerSAQ_LifecycleAdapter {

    public final AppOpenAdManager receiver;

    public AppOpenManagerSAQ_LifecycleAdapter(AppOpenAdManager receiver) {
        this.receiver = receiver;
    }

    public final void callMethods(Lifecycle.Event event, boolean onAny, AdPlaceholderFactory logger) {
        boolean hasLogger = logger != null;
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_START) {
            if (hasLogger) {
                // The logger remembers which methods were already called; onStart runs only once per logger
                Integer previous = (Integer) ((Map) logger.calledMethods).get("onStart");
                int mask = previous != null ? previous : 0;
                // Bit 1 marks onStart, so a missing entry gives mask 0 and the call goes through.
                boolean alreadyCalled = (mask & 1) != 0;
                ((Map) logger.calledMethods).put("onStart", mask | 1);
                if (alreadyCalled) {
                    return;
                }
            }
            receiver.onStart();
        }
    }
}
