// Stand-in for Google Mobile Ads' internal logger (com.google.android.gms.internal.ads, obfuscated
// name jv): writes to Logcat.
package com.google.android.gms.internal.ads;

import android.util.Log;

public final class jv {
    private static final String TAG = "Ads";

    public static void b(String msg) {
        Log.d(TAG, msg);
    }

    public static void e(String msg, Throwable t) {
        Log.e(TAG, msg, t);
    }

    public static void h(String msg, Throwable t) {
        Log.w(TAG, msg, t);
    }

    public static void i(String msg, Throwable t) {
        Log.w(TAG, msg, t);
    }
}
