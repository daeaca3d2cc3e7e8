/*
 * Handles AdMob interstitial load results, with kind marking the requested unit: 0 for
 * admobInterstitialId, 1 for the second unit and 2 for the third. A failure clears one of the
 * manager's Google fields and then requests the next unit with kind plus one. It calls
 * loadAppLovinInterstitial instead when that unit's id is empty or when the third unit failed. A
 * success stores the ad on the manager and attaches a FullScreenAdCallback numbered kind plus one.
 */
package ads;

import android.util.Log;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import config.AdConfig;

public final class InterstitialLoadCallback extends InterstitialAdLoadCallback {
    private static final String TAG = "ContentValues";

    public final int kind;

    public final InterstitialAdManager manager;

    public InterstitialLoadCallback(InterstitialAdManager interstitialAdManager, int kind) {
        this.kind = kind;
        this.manager = interstitialAdManager;

    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        InterstitialAdManager primaryOwner;
        InterstitialAdManager secondaryOwner;
        InterstitialAdManager tertiaryOwner;
        String message = loadAdError.getMessage();

        // Each case nulls the field that its own kind fills on success (secondary for 0, tertiary
        // for 1, primary for others), which drops an ad left by an earlier load.
        switch (this.kind){
            case 0:
                Log.i(TAG, message);
                Log.e("Int ADS Check:  ", "google Inter Ads error");

                secondaryOwner = this.manager;
                secondaryOwner.googleInterstitialSecondary = null;
                if (!AdConfig.admobInterstitialId2.isEmpty()) {
                    // Tagged kind 1, so a failure of the second unit returns to case 1.
                    InterstitialAd.load(InterstitialAdManager.activity, AdConfig.admobInterstitialId2, new AdRequest.Builder().build(), new InterstitialLoadCallback(secondaryOwner, 1));
                } else {
                    InterstitialAdManager.loadAppLovinInterstitial(InterstitialAdManager.activity);
                }
                break;
            case 1:
                Log.i(TAG, message);
                Log.e("Int ADS Check:  ", "google Inter 1 Ads error");

                tertiaryOwner = this.manager;
                tertiaryOwner.googleInterstitialTertiary = null;
                if (!AdConfig.admobInterstitialId3.isEmpty()) {
                    InterstitialAd.load(InterstitialAdManager.activity, AdConfig.admobInterstitialId3, new AdRequest.Builder().build(), new InterstitialLoadCallback(tertiaryOwner, 2));
                } else {
                    InterstitialAdManager.loadAppLovinInterstitial(InterstitialAdManager.activity);
                }
                break;
            default:
                Log.i(TAG, message);
                Log.e("Int ADS Check:  ", "google Inter 2 Ads error");

                primaryOwner = this.manager;
                primaryOwner.googleInterstitialPrimary = null;
                // No AdMob unit follows the third, so this case always ends in AppLovin.
                InterstitialAdManager.loadAppLovinInterstitial(InterstitialAdManager.activity);
                break;
        }
    }

    @Override
    public final void onAdLoaded(InterstitialAd adManagerInterstitialAd) {

        // All three cases make the same call, and the per-kind choice is made in
        // storeLoadedInterstitial.
        switch (this.kind){
            case 0:
                storeLoadedInterstitial(adManagerInterstitialAd);
                break;
            case 1:
                storeLoadedInterstitial(adManagerInterstitialAd);
                break;
            default:
                storeLoadedInterstitial(adManagerInterstitialAd);
                break;
        }

    }
    /**
     * Kind 0 stores into googleInterstitialSecondary, kind 1 into googleInterstitialTertiary, and
     * any other kind into googleInterstitialPrimary. Each gets a FullScreenAdCallback built from
     * this callback and the number kind plus one, for example 2 for kind 1.
     */
    public final void storeLoadedInterstitial(InterstitialAd adManagerInterstitialAd){
        switch (this.kind){
            case 0:
                this.manager.googleInterstitialSecondary = adManagerInterstitialAd;
                Log.i(TAG, "onAdLoaded");
                this.manager.googleInterstitialSecondary.setFullScreenContentCallback(new FullScreenAdCallback(this, 1));

                break;
            case 1:
                this.manager.googleInterstitialTertiary = adManagerInterstitialAd;
                Log.i(TAG, "onAdLoaded");
                this.manager.googleInterstitialTertiary.setFullScreenContentCallback(new FullScreenAdCallback(this, 2));
                break;
            default:
                this.manager.googleInterstitialPrimary = adManagerInterstitialAd;
                Log.i(TAG, "onAdLoaded");
                this.manager.googleInterstitialPrimary.setFullScreenContentCallback(new FullScreenAdCallback(this, 3));
                break;
        }
    }
}
