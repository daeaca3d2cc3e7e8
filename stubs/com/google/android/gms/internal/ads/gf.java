// Stand-in for Google Mobile Ads' internal app-open loader (obfuscated name gf): b() answers on the
// main looper, onAdLoaded(ad) when MobileAds.testFill is set, otherwise onAdFailedToLoad(no fill).
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.appopen.AppOpenAd;

public class gf {
    private final AppOpenAd.AppOpenAdLoadCallback callback;

    public gf(Context context, String adUnitId, Object requestData, int orientation, AppOpenAd.AppOpenAdLoadCallback callback) {
        this.callback = callback;
    }

    public void b() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (MobileAds.testFill) {
                    callback.onAdLoaded(new we());
                } else {
                    callback.onAdFailedToLoad(new LoadAdError(3, "No fill."));
                }
            }
        });
    }
}
