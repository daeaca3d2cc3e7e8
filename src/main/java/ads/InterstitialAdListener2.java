/*
 * Listens to the first two Facebook interstitials of the chain, with kind 0 for the main id loaded
 * by the InterstitialAdManager constructor and kind 1 for facebookInterstitialId2. On an error,
 * kind 0 loads the second id with a kind 1 listener, and kind 1 loads the third id with a
 * FallbackInterstitialListener. Each falls back to loadGoogleInterstitial when the next id is
 * empty. On dismissal both kinds start the manager's pending Intent, and the remaining callbacks
 * log the same line for either kind.
 */
package ads;

import android.content.Context;
import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import config.AdConfig;

public final class InterstitialAdListener2 implements InterstitialAdListener {
    private static final String TAG = "ContentValues";

    /**
     * Every switch tests only 0, so any other value behaves as kind 1.
     */
    public final int kind;

    public final InterstitialAdManager manager;

    public final Context context;

    /**
     * The context is kept so that onError can build the next InterstitialAd, which is then stored
     * on the manager.
     */
    public InterstitialAdListener2(InterstitialAdManager interstitialAdManager, Context context, int kind) {
        this.kind = kind;
        this.manager = interstitialAdManager;
        this.context = context;


    }

    @Override
    public final void onAdClicked(Ad ad) {
        switch (this.kind){
            case 0:
                Log.d(TAG, "Interstitial ad clicked!");
                break;
            default:
                Log.d(TAG, "Interstitial ad clicked!");
                break;
        }
    }

    @Override
    public final void onAdLoaded(Ad adError) {

        switch (this.kind){
            case 0:
                Log.d(TAG, "Interstitial ad is loaded and ready to be displayed!");
                break;
            default:
                Log.d(TAG, "Interstitial ad is loaded and ready to be displayed!");
                break;
        }


    }

    @Override
    public final void onError(Ad displayResult, AdError adError) {
        switch (this.kind){
            case 0:
                InterstitialAdManager owner;
                Log.e(TAG, "Interstitial ad failed to load: " + adError.getErrorMessage());
                Log.e("Int ADS Check:  ", "FB Inter Ads error");

                owner = this.manager;
                if (!AdConfig.facebookInterstitialId2.isEmpty()) {
                    // Stored in facebookInterstitial, a field separate from
                    // facebookInterstitialMain, which still holds the kind 0 ad.
                    owner.facebookInterstitial = new InterstitialAd(this.context, AdConfig.facebookInterstitialId2);
                    InterstitialAdListener2 interstitialAdListener2 = new InterstitialAdListener2(owner, this.context, 1);
                    owner.facebookInterstitial.loadAd(owner.facebookInterstitial.buildLoadAdConfig().withAdListener(interstitialAdListener2).build());

                } else {
                    owner.loadGoogleInterstitial();
                }
                break;

            default:
                InterstitialAdManager fallbackOwner;
                Log.e("Int ADS Check:  ", "FB 1 Inter Ads error");
                Log.e(TAG, "Interstitial ad failed to load: " + adError.getErrorMessage());

                fallbackOwner = this.manager;
                if (!AdConfig.facebookInterstitialId3.isEmpty()) {
                    // The third Facebook ad goes into facebookInterstitialFallback, and its
                    // failures go to FallbackInterstitialListener rather than to another instance
                    // of this class.
                    fallbackOwner.facebookInterstitialFallback = new InterstitialAd(this.context, AdConfig.facebookInterstitialId3);
                    FallbackInterstitialListener fallbackListener = new FallbackInterstitialListener(fallbackOwner);
                    fallbackOwner.facebookInterstitialFallback.loadAd(fallbackOwner.facebookInterstitialFallback.buildLoadAdConfig().withAdListener(fallbackListener).build());
                    // Returning skips the loadGoogleInterstitial call below, which runs only when
                    // the third id is empty.
                    return;
                }

                fallbackOwner.loadGoogleInterstitial();
                break;
        }
    }

    @Override
    public final void onInterstitialDismissed(Ad ad) {
        switch (this.kind){
            case 0:
                Log.e(TAG, "Interstitial ad dismissed.");
                Log.e("Int ADS Check:  ", "FB Inter Ads Dismiss");
                // pendingIntent and activity are static, so this starts whichever Intent
                // launchWithInterstitial stored last, from the Activity of the most recently
                // constructed manager.
                if (InterstitialAdManager.pendingIntent != null) {
                    InterstitialAdManager.activity.startActivity(InterstitialAdManager.pendingIntent);
                }
                break;

            default:
                Log.e(TAG, "Interstitial ad dismissed.");
                Log.e("Int ADS Check:  ", "FB Inter 1 Ads Dismiss");
                if (InterstitialAdManager.pendingIntent != null) {
                    InterstitialAdManager.activity.startActivity(InterstitialAdManager.pendingIntent);
                }
                break;
        }
    }

    @Override
    public final void onInterstitialDisplayed(Ad ad) {
        switch (this.kind){
            case 0:
                Log.e(TAG, "Interstitial ad displayed.");
                break;

            default:
                Log.e(TAG, "Interstitial ad displayed.");
                break;
        }
    }

    @Override
    public final void onLoggingImpression(Ad ad) {
        switch (this.kind){
            case 0:
                Log.d(TAG, "Interstitial ad impression logged!");
                break;

            default:
                Log.d(TAG, "Interstitial ad impression logged!");
                break;
        }
    }
}
