/*
 * Listens to the third Facebook interstitial, the last Facebook step of the chain that
 * InterstitialAdManager starts. A load error hands the chain to the manager's AdMob step.
 * Dismissal starts the manager's static pendingIntent from its static activity, and the other
 * callbacks only log.
 */
package ads;

import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

public final class FallbackInterstitialListener implements InterstitialAdListener {
    private static final String TAG = "ContentValues";

    public final InterstitialAdManager manager;

    public FallbackInterstitialListener(InterstitialAdManager interstitialAdManager) {

        this.manager = interstitialAdManager;
    }

    @Override
    public final void onAdClicked(Ad ad) {
        Log.d(TAG, "Interstitial ad clicked!");
    }

    @Override
    public final void onAdLoaded(Ad adError) {
        Log.d(TAG, "Interstitial ad is loaded and ready to be displayed!");
    }

    @Override
    public final void onError(Ad displayResult, AdError adError) {
        Log.e("Int ADS Check:  ", "FB Inter 2 Ads error");
        this.manager.loadGoogleInterstitial();
        Log.e(TAG, "Interstitial ad failed to load: " + adError.getErrorMessage());
    }

    @Override
    public final void onInterstitialDismissed(Ad ad) {
        Log.e(TAG, "Interstitial ad dismissed.");
        Log.e("Int ADS Check:  ", "FB Inter 2 Ads Dismiss");
        // pendingIntent stays null until launchWithInterstitial sets it, so a dismissal before any
        // launch starts nothing.
        if (InterstitialAdManager.pendingIntent != null) {
            InterstitialAdManager.activity.startActivity(InterstitialAdManager.pendingIntent);
        }
    }

    @Override
    public final void onInterstitialDisplayed(Ad ad) {
        Log.e(TAG, "Interstitial ad displayed.");
    }

    @Override
    public final void onLoggingImpression(Ad ad) {
        Log.d(TAG, "Interstitial ad impression logged!");
    }
}
