// Stand-in for Google Mobile Ads' internal executors (obfuscated name dv): a background executor
// and the main-looper executor.
package com.google.android.gms.internal.ads;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class dv {
    public static final Executor a = Executors.newSingleThreadExecutor();
    public static final Executor b = new Executor() {
        @Override
        public void execute(Runnable command) {
            new Handler(Looper.getMainLooper()).post(command);
        }
    };
}
