// Stand-in for AppLovin MAX's com.applovin.mediation.ads.MaxInterstitialAd. A load answers on the
// main looper (filled only when AppLovinSdk.testFill is set); showAd() reports the display, then
// posts onAdHidden.
package com.applovin.mediation.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.sdk.AppLovinSdk;

public class MaxInterstitialAd {
    private final String adUnitId;
    private MaxAdListener listener;
    private boolean ready;
    private final MaxAd ad = new MaxAd() {
    };

    public MaxInterstitialAd(String adUnitId, Activity activity) {
        this.adUnitId = adUnitId;
    }

    public void setListener(MaxAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                ready = AppLovinSdk.testFill;
                if (listener == null) {
                    return;
                }
                if (ready) {
                    listener.onAdLoaded(ad);
                } else {
                    listener.onAdLoadFailed(adUnitId, new MaxError() {
                        @Override
                        public String getMessage() {
                            return "No fill";
                        }
                    });
                }
            }
        });
    }

    public boolean isReady() {
        return ready;
    }

    /**
     * Shows nothing: onAdDisplayed runs at once and onAdHidden is posted right after, while
     * AppLovin MAX opens a full-screen ad and calls onAdHidden when the user closes it.
     */
    public void showAd() {
        if (!ready) {
            return;
        }
        ready = false;
        if (listener != null) {
            listener.onAdDisplayed(ad);
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onAdHidden(ad);
                }
            }
        });
    }
}
