/*
 * Routes process lifecycle events to AppOpenManager. It calls onStart for ON_START only and
 * ignores every other event as well as the onAny pass.
 */
package com.cytaza.facee.maker.Adsutil;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.MethodCallsLogger;

import java.util.HashMap;

public class AppOpenManager_LifecycleAdapter  {

    public final AppOpenManager ApSelector;
    public AppOpenManager_LifecycleAdapter(AppOpenManager appOpenManager) {
        ApSelector = appOpenManager;
    }
    
    public final void callMethods(Lifecycle.Event event, boolean onAny, MethodCallsLogger mockCallLogger) {
        boolean hasLogger = mockCallLogger != null;
        if (onAny) {
        } else if (event == Lifecycle.Event.ON_START) {
            if (hasLogger) {
                // skip the call if the logger has already seen it
                HashMap calledMethods = mockCallLogger.a;
                Integer previous = (Integer) calledMethods.get("onStart");
                int previousMask = previous != null ? previous : 0;
                // Bit 1 of the "onStart" entry marks the call as made. On the first pass there is
                // no entry, so the mask is 0, 1 is stored and onStart runs. A second pass finds 1
                // and returns.
                boolean wasCalled = (previousMask & 1) != 0;
                calledMethods.put("onStart", previousMask | 1);
                if (wasCalled) {
                    return;
                }
            }
            ApSelector.onStart();
        }
    }
}
