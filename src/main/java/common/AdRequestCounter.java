package common;

import android.app.Activity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;

import ads.InterstitialAdManager;

/**
 * Two roles under one name: {@code new AdRequestCounter(1)} is the builder behind each Google ad
 * request, and {@code new AdRequestCounter(activity)} listens to the AppLovin interstitial, whose
 * dismissal opens the screen stored in InterstitialAdManager.pendingIntent.
 */
public final class AdRequestCounter implements MaxAdListener {
    public final int count;
    public final Activity activity;

    public AdRequestCounter(int count) {
        this.count = count;
        this.activity = null;
    }

    public AdRequestCounter(Activity activity) {
        this.count = 0;
        this.activity = activity;
    }

    @Override
    public final void onAdHidden(MaxAd maxAd) {
        if (InterstitialAdManager.pendingIntent != null) {
            InterstitialAdManager.activity.startActivity(InterstitialAdManager.pendingIntent);
        }
    }

    @Override
    public final void onAdLoaded(MaxAd maxAd) {
    }

    @Override
    public final void onAdDisplayed(MaxAd maxAd) {
    }

    @Override
    public final void onAdClicked(MaxAd maxAd) {
    }

    @Override
    public final void onAdLoadFailed(String s, MaxError maxError) {
    }

    @Override
    public final void onAdDisplayFailed(MaxAd maxAd, MaxError maxError) {
    }
}
