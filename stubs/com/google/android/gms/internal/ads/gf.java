// Stand-in for Google Mobile Ads' internal app-open loader (obfuscated name gf): b() answers on the
// main looper, J(ad) when MobileAds.testFill is set, otherwise I(no fill).
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;

public class gf {
    private final com.bumptech.glide.d_2 callback;

    public gf(Context context, String adUnitId, Object requestData, int orientation, com.bumptech.glide.d_2 callback) {
        this.callback = callback;
    }

    public void b() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (MobileAds.testFill) {
                    callback.J(new we());
                } else {
                    callback.I(new LoadAdError(3, "No fill."));
                }
            }
        });
    }
}
