/*
 * Acts only when the AppLovin interstitial closes. If InterstitialAdManager holds a pending
 * intent, it is started from InterstitialAdManager's stored activity, not from this listener's own
 * activity field. Every other ad event, including load and display failures, is ignored here.
 */
package ads;

import android.app.Activity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;

/**
 * Listens to the AppLovin interstitial, whose dismissal opens the screen stored in
 * InterstitialAdManager.pendingIntent.
 */
public final class AppLovinInterstitialListener implements MaxAdListener {
    public final Activity activity;

    public AppLovinInterstitialListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAdHidden(MaxAd maxAd) {
        // With no pending intent, closing the ad leaves the user on the current screen.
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
