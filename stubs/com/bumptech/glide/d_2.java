// Stand-in for a Google Mobile Ads class under the obfuscated name com.bumptech.glide.d_2 (not
// Glide): the app-open load callback (I = failed, J = loaded) with the Preconditions statics.
package com.bumptech.glide;

import android.os.Looper;

import com.google.android.gms.ads.LoadAdError;

public abstract class d_2 {
    public void I(LoadAdError loadAdError) {
    }

    public void J(Object ad) {
    }

    public static <T> T n(T reference, String message) {
        if (reference == null) {
            throw new NullPointerException(message);
        }
        return reference;
    }

    public static void j(String message) {
        if (Looper.getMainLooper() != Looper.myLooper()) {
            throw new IllegalStateException(message);
        }
    }
}
