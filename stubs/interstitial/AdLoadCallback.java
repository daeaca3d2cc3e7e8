// Stand-in for Google Mobile Ads' InterstitialAdLoadCallback
// (com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback), under the name the built
// code uses.
package interstitial;

import mobileads.AdLoadResult;

public abstract class AdLoadCallback {
    public void onAdFailedToLoad(AdLoadResult loadAdError) {
    }

    public void onAdLoaded(Object ad) {
    }
}
