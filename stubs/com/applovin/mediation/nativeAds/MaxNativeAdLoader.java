// Stand-in for AppLovin MAX's com.applovin.mediation.nativeAds.MaxNativeAdLoader. A load answers
// on the main looper: onNativeAdLoaded with a plain view when AppLovinSdk.testFill is set,
// otherwise onNativeAdLoadFailed.
package com.applovin.mediation.nativeAds;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.sdk.AppLovinSdk;

public class MaxNativeAdLoader {
    private final String adUnitId;
    private final Context context;
    private MaxNativeAdListener listener;

    public MaxNativeAdLoader(String adUnitId, Context context) {
        this.adUnitId = adUnitId;
        this.context = context;
    }

    public void setNativeAdListener(MaxNativeAdListener listener) {
        this.listener = listener;
    }

    /**
     * Sends no request, unlike AppLovin MAX; a fill here gives an empty MaxNativeAdView.
     */
    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) {
                    return;
                }
                if (AppLovinSdk.testFill) {
                    listener.onNativeAdLoaded(new MaxNativeAdView(context), new MaxAd() {
                    });
                } else {
                    listener.onNativeAdLoadFailed(adUnitId, new MaxError() {
                        @Override
                        public String getMessage() {
                            return "No fill";
                        }
                    });
                }
            }
        });
    }

    /**
     * Does nothing here; AppLovin MAX frees the ad.
     */
    public void destroy(MaxAd ad) {
    }
}
