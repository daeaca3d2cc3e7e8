// Stand-in for AppLovin MAX's banner com.applovin.mediation.ads.MaxAdView. A load answers on the
// main looper: onAdLoaded when AppLovinSdk.testFill is set, otherwise onAdLoadFailed.
package com.applovin.mediation.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.sdk.AppLovinSdk;

public class MaxAdView extends FrameLayout {
    private final String adUnitId;
    private MaxAdViewAdListener listener;

    public MaxAdView(String adUnitId, Activity activity) {
        super(activity);
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setListener(MaxAdViewAdListener listener) {
        this.listener = listener;
    }

    /**
     * No request is sent and the view stays empty, while AppLovin MAX fetches and shows a banner;
     * here the answer depends only on AppLovinSdk.testFill.
     */
    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) {
                    return;
                }
                if (AppLovinSdk.testFill) {
                    listener.onAdLoaded(new MaxAd() {
                    });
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
}
